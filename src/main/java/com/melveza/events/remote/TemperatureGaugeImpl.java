package com.melveza.events.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * A gauge with simulated readings, the stand-in for a real temperature sensor: a thread moves the
 * reading one degree at a time, every second or two, and turns back at LOW and HIGH, which lie on
 * either side of 64, so that a thermostat switches its heater both ways.
 */
public abstract class TemperatureGaugeImpl extends UnicastRemoteObject implements TemperatureGauge {
   private static final int LOW = 60;
   private static final int HIGH = 68;
   private static final boolean debug = true;
   private int temperature;
   private String location;
   private EventService eventService;

   public TemperatureGaugeImpl( String location, int temperature ) throws RemoteException {
      this.location = location;
      this.temperature = temperature;
      // The thread starts in the constructor, before setEventService, so the first changes may
      // only be printed.
      new Thread() {
         public void run() {
            // Starts downward, and a reading at or past a bound flips the direction: from 66 it
            // goes 65 … 60, 61 … 68, 67.
            int step = -1;
            while (true) {
               // A failed fire is printed and the loop goes on; the new reading is already stored,
               // so that event is not sent again.
               try {
                  // Waits 1000 to just under 2000 ms between steps.
                  Thread.sleep( 1000 + (long)(Math.random() * 1000) );
                  if (getTemperature() <= LOW) {
                     step = 1;
                  }
                  else if (getTemperature() >= HIGH) {
                     step = -1;
                  }
                  setTemperature( getTemperature() + step );
               }
               catch (Exception e) { e.printStackTrace(); }
            }
         }
      }.start();
   }

   public synchronized int getTemperature() {
      return temperature;
   }

   /**
    * The lock is held across the remote fire call, so events go out in the order of the changes,
    * and a slow service also stalls getTemperature.
    */
   public synchronized void setTemperature( int temp ) throws RemoteException {
      int oldTemperature = temperature;
      temperature = temp;
      if (debug) {
         System.out.println( "INFO::TemperatureGauge::setTemperature " + location + " " + temp );
      }
      if (eventService != null) {
         eventService.fireTemperatureChangeEvent( new TemperatureChangeEvent( this, location, oldTemperature, temp ) );
      }
   }

   public synchronized void setEventService( EventService evtS ) {
      eventService = evtS;
   }
}
