/*
 * Listener that keeps a heater flag from each reading it is sent, whatever the event's location.
 */
package com.melveza.events.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ThermostatImpl extends UnicastRemoteObject implements TemperatureChangeListener {
   private boolean heater;
   private static final boolean debug = true;

   public ThermostatImpl() throws RemoteException {
   }

   // called back by the EventService, in this thermostat's own process.
   public void updateTemperature( TemperatureChangeEvent tce ) {
      // The test is strictly below, so 63 switches the heater on and 64 switches it off.
      if (tce.getNewTemperature() < 64) {
         setHeater(true);
      } 
      else {
         setHeater(false);
      }
   }

   public boolean isHeater() {
      return heater;
   }

   public void setHeater( boolean newHeater ) {
      // Prints only on a real switch; heater starts false, so a first reading of 64 or more prints
      // nothing.
      if (newHeater != heater) {
         if (debug) {
            System.out.println( "INFO::Thermostat::setHeater " + newHeater );
         }
         heater = newHeater;
      }
   }
}
