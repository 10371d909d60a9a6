/*
 * Remote contract to register or remove temperature listeners and to fire a temperature change
 * event; every call can throw RemoteException.
 */
package com.melveza.events.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EventService extends Remote {
   public void addTemperatureChangeListener( TemperatureChangeListener tcl ) throws RemoteException;

   public void removeTemperatureChangeListener( TemperatureChangeListener tcl ) throws RemoteException;

   public void fireTemperatureChangeEvent( TemperatureChangeEvent tce ) throws RemoteException;
}
