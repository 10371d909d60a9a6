/*
 * Fires property changes at a Thermostat the way a bean gauge would, checking heater switching
 * around 64.
 */
package com.melveza.events.javabeans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeSupport;

import org.junit.Test;

public class ThermostatTest {
   private PropertyChangeSupport gauge = new PropertyChangeSupport( this );
   private Thermostat thermostat = new Thermostat();

   @Test
   public void heaterIsOnBelow64Only() {
      gauge.addPropertyChangeListener( thermostat );
      gauge.firePropertyChange( "temperature", 64, 63 );
      assertTrue( thermostat.isHeater() );
      gauge.firePropertyChange( "temperature", 63, 64 );
      assertFalse( thermostat.isHeater() );
   }

   @Test
   public void changeOfAnotherPropertyLeavesHeaterAlone() {
      gauge.addPropertyChangeListener( thermostat );
      // If the name were ignored, 50 would read as a temperature below 64 and turn the heater on;
      // staying false shows only temperature counts.
      gauge.firePropertyChange( "humidity", 70, 50 );
      assertFalse( thermostat.isHeater() );
   }
}
