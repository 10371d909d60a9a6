/*
 * Remote, serializable contract for reading and setting an integer temperature and handing the
 * gauge an event service.
 */
package com.melveza.events.remote;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TemperatureGauge extends Remote, Serializable {
   public int getTemperature() throws RemoteException;
   public void setTemperature( int temp ) throws RemoteException;
   public void setEventService( EventService evtS ) throws RemoteException;
}
