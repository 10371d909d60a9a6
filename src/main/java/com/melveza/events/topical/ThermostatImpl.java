/*
 * Listener that sets a heater flag from the new-temperature property of each topic event the
 * service delivers to it.
 */
package com.melveza.events.topical;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ThermostatImpl extends UnicastRemoteObject implements TopicEventListener, Thermostat {
   private boolean heater;
   private static final boolean debug = true;

   public ThermostatImpl() throws RemoteException {
   }

   // called back by the EventService for each event under the topic we listen to.
   public void notify(TopicEvent event) {
      // Only the new reading is read; without it getProperty returns null and unboxing throws
      // NullPointerException.
      int temp = ((Integer)event.getProperty(TemperatureGauge.NEWTEMP_KEY)).intValue();
      // 63 turns the heater on and 64 turns it off.
      if (temp < 64) {
         setHeater(true);
      } 
      else {
         setHeater(false);
      }
   }

   public boolean isHeater() {
      return heater;
   }

   public void setHeater(boolean newHeater) {
      if (newHeater != heater) {
         if (debug) {
            System.out.println( "INFO::Thermostat::setHeater " + newHeater );
         }
         heater = newHeater;
      }
   }
}
