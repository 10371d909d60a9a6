/*
 * Remote contract for reading and setting one boolean heater flag, each call able to fail
 * remotely.
 */
package com.melveza.events.topical;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Thermostat extends Remote {
   boolean isHeater() throws RemoteException;

   void setHeater(boolean heater) throws RemoteException;
}
