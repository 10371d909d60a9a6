package com.melveza.events.remote;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class StartEventService {
   /**
    * If the registry port 1099 is already taken, createRegistry throws, and main prints the trace
    * and returns.
    */
   public static void main( String args[] ) {
      try {
         // create the registry in this process, so the service needs no rmiregistry
         Registry registry = LocateRegistry.createRegistry( Registry.REGISTRY_PORT );
         // and bind the service where StartThermostat and StartUpstairs look for it
         registry.rebind( "EventService", new EventServiceImpl() );

         // now we use a standard trick to make our program block.
         Object o = new Object();
         synchronized (o) {
            try {
               // Nothing calls notify on o, so main waits here until interrupted.
               o.wait();
            }
            catch (Exception e) {
               e.printStackTrace();
            }
         }
      } 
      catch (Exception e) { e.printStackTrace(); }
   }
}
