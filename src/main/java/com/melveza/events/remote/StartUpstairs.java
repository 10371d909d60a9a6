package com.melveza.events.remote;

import java.rmi.Naming;
import java.rmi.registry.Registry;

public class StartUpstairs {
   public static void main( String args[] ) {
      try {
         // create Upstairs object
         TemperatureGauge up = new UpstairsTemperature();
         // create Downstairs object
         TemperatureGauge down = new DownstairsTemperature();
         // declare EventService reference
         // this will be necessary for Upstairs and Downstairs to
         // fire events using this service
         EventService remoteService = null;
         String rmiServer = "rmi://" + args[0] + ":" + Registry.REGISTRY_PORT + "/EventService";
         // now locate the remote event service
         remoteService = (EventService)Naming.lookup(rmiServer);
         // and give Upstairs and Downstairs the EventService so that
         // they can fire events to this service
         up.setEventService( remoteService );
         // Both gauges share the one remote service reference.
         down.setEventService( remoteService );
         // now we use a standard trick to make our program block.
         Object o = new Object();
         synchronized (o) {
            try {
               // Never notified, so main blocks here indefinitely.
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
