/*
 * Declares a listener callback that receives a TemperatureChangeEvent through updateTemperature.
 */
package com.melveza.events.standalone;

import java.util.EventListener;

public interface TemperatureChangeListener extends EventListener	{
public void updateTemperature(TemperatureChangeEvent e);
}
