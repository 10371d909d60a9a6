/*
 * Starts two temperature gauges, hands each the EventService found on the host named by args[0],
 * then parks the main thread so the process stays up.
 */
package com.melveza.events.topical;

import java.rmi.Naming;
import java.rmi.registry.Registry;

public class StartUpstairs
    {
    public static void main(String[] args)
	{
	try {
	    TemperatureGauge upstairs = new UpstairsTemperature();
	    TemperatureGauge downstairs = new DownstairsTemperature();

	    // Connect to EventService on given host
	    String name;
	    EventService regService = null;
	    int port = Registry.REGISTRY_PORT;
	    name = "rmi://" + args[0] + ":" + port + "/EventService";
	    regService = (EventService)Naming.lookup(name);
	    
	    // Tell TemperatureGauges about service
	    upstairs.setEventService(regService);
	    downstairs.setEventService(regService);
   
	    // Wait forever
	    Object lock = new Object();
	    // Nothing ever notifies this local lock, so wait returns only on interruption or a
	    // spurious wakeup, after which main ends.
	    synchronized (lock) {
		try {
		    lock.wait();
		}
		catch (Exception wakeupException) {
		    wakeupException.printStackTrace();
		}
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
