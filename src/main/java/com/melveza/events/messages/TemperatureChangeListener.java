/*
 * Callback contract for receiving temperature change events through updateTemperature.
 */
package com.melveza.events.messages;

import java.util.EventListener;

public interface TemperatureChangeListener extends EventListener {
   public void updateTemperature( TemperatureChangeEvent tce );
}
