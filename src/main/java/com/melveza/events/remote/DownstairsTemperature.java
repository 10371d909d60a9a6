/*
 * Sets up a gauge that reports as downstairs, with its reading starting at 62.
 */
package com.melveza.events.remote;

import java.rmi.RemoteException;

public class DownstairsTemperature extends TemperatureGaugeImpl {
   public DownstairsTemperature() throws RemoteException {
      super( "downstairs", 62 );
   }
}
