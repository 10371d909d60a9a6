/*
 * Remote callback contract whose updateTemperature receives a temperature change event and can
 * fail with RemoteException.
 */
package com.melveza.events.remote;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface TemperatureChangeListener extends EventListener, Remote {
   public void updateTemperature( TemperatureChangeEvent tce ) 
   throws RemoteException;
}
