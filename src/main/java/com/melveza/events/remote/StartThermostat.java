package com.melveza.events.remote;

import java.rmi.Naming;
import java.rmi.registry.Registry;

public class StartThermostat {
   public static void main( String args[] ) {
      try {
         // first create an Thermostat
         ThermostatImpl t = new ThermostatImpl();
         EventService remoteService = null;
         String rmiServer = "rmi://" + args[0] + ":" + Registry.REGISTRY_PORT + "/EventService";
         // now locate the remote service
         remoteService = (EventService)Naming.lookup(rmiServer);
         // and add the thermostat as a listener to
         // receive temperature change events.
         remoteService.addTemperatureChangeListener( t );

         // now we use a standard trick to make our program block.
         Object o = new Object();
         synchronized (o) {
            try {
               // Nothing ever notifies o, so main never returns.
               o.wait();
            }
            catch (Exception e) {
               e.printStackTrace();
            }
         }
      } 
      catch (Exception nbe) { nbe.printStackTrace(); }
   }
}
