package com.melveza.events.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

public class EventServiceImpl extends UnicastRemoteObject implements EventService {
   /**
    * Vector methods are synchronized, so adds, removes and the clone from different RMI threads do
    * not interleave.
    */
   private Vector listeners = new Vector();

   public EventServiceImpl() throws RemoteException {
   }

   public void addTemperatureChangeListener( TemperatureChangeListener tcl ) {
      listeners.addElement( tcl );
   }

   public void removeTemperatureChangeListener( TemperatureChangeListener tcl ) {
      listeners.removeElement( tcl );
   }

   /**
    * Delivery runs in the caller's thread, one listener after another, so a slow listener delays
    * the rest.
    */
   public void fireTemperatureChangeEvent( TemperatureChangeEvent tce ) {
      // work on a copy, so listeners may be added or removed while we deliver
      Vector targets = (Vector)listeners.clone();
      for (int i = 0; i < targets.size(); i++) {
         try {
            ((TemperatureChangeListener)targets.elementAt(i)).updateTemperature( tce );
         }
         catch (RemoteException e) {
            // a listener that cannot be reached must not keep the others from the event
            e.printStackTrace();
         }
      }
   }
}
