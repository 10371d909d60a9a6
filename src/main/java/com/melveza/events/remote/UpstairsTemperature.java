/*
 * Sets up a gauge that reports as upstairs, its reading starting at 66.
 */
package com.melveza.events.remote;

import java.rmi.RemoteException;

public class UpstairsTemperature extends TemperatureGaugeImpl {
   public UpstairsTemperature() throws RemoteException {
      super( "upstairs", 66 );
   }
}
