package com.melveza.events.javabeans;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reacts to bound property changes. Only "temperature" events switch the heater, and a reading
 * below 64 turns it on.
 */
public class Thermostat implements PropertyChangeListener {
   private boolean heater;
   private static final boolean debug = true;

   public Thermostat() {
   }

   public boolean isHeater() {
      return heater;
   }

   public void setHeater( boolean newHeater ) {
      // Only a real change is logged and stored, so repeated readings on the same side of 64 print
      // nothing.
      if (newHeater != heater) {
         if (debug) {
            System.out.println( "INFO::Thermostat::setHeater " + newHeater );
         }
         heater = newHeater;
      }
   }

   // we will receive propertyChange events which will
   // correspond to one of our bound properties, being fired from
   // one of the beans that we are listening to.
   public void propertyChange( PropertyChangeEvent p ) {
      // Test if the property that has changed is the one we are interested in.
      if (p.getPropertyName().equals("temperature")) {
         // if it is, then turn the heater on or off, based on whether
         // the new property value for temperature is below 64.
         int temp = ((Integer)p.getNewValue()).intValue();
         // Exactly 64 counts as warm, so the heater turns off; 63 turns it on.
         if (temp < 64) {
            setHeater(true);
         } 
         else {
            setHeater(false);
         }
      }
   }
}
