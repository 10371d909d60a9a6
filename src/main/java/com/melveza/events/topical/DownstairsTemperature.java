/*
 * Gauge that reports as downstairs on the topic service, starting at 62 degrees.
 */
package com.melveza.events.topical;

import java.rmi.RemoteException;

public class DownstairsTemperature extends TemperatureGaugeImpl
    {
    public DownstairsTemperature() throws RemoteException
	{
	super("downstairs", 62);
	}
}
