package com.melveza.events.observer;

import java.util.Observable;
import java.util.Observer;

/**
 * Acts only on updates from an IndoorTemperature; other Observables and the arg value are ignored.
 */
public class Thermostat implements Observer {
   private boolean heater;
   private static final boolean debug = true;

   public void update( Observable o, Object arg ) {
      if (o instanceof IndoorTemperature) {
         IndoorTemperature it = (IndoorTemperature)o;
         if (it.getTemperature() < 64) {
            // here is where the thermostat will close the circuit to heater
            // which is the same as turning it on.
            setHeater(true);
         } 
         else {
            // here is where the thermostat will open the circuit to heater
            // which is the same as turning it off.
            setHeater(false);
         }
      } 
   }

   public boolean isHeater() {
      return heater;
   }

   public void setHeater( boolean newHeater ) {
      // Same guard as the JavaBeans thermostat: only a change of state is logged and stored.
      if (newHeater != heater) {
         if (debug) {
            System.out.println( "INFO::Thermostat::setHeater " + newHeater );
         }
         heater = newHeater;
      }
   }
}
