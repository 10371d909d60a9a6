package com.melveza.events.observer;

import java.util.Observable;

public class IndoorTemperature extends Observable {
   private int temperature;

   public int getTemperature() {
      return temperature;
   }

   /**
    * Notifies the observers on every call, even when the new reading equals the old one.
    */
   public void setTemperature( int newTemperature ) {
      temperature = newTemperature;
      // mark the change, or notifyObservers will not tell the observers
      setChanged();
      notifyObservers();
   }
}
