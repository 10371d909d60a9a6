/*
 * Starts a thermostat process: builds a ThermostatImpl, looks up the EventService on the host
 * named by args[0], subscribes it to the temperature-change topic, then blocks forever.
 */
package com.melveza.events.topical;

import java.rmi.Naming;
import java.rmi.registry.Registry;

public class StartThermostat
    {
    public static void main(String[] args)
	{
	try {
	    ThermostatImpl downstairs = new ThermostatImpl();

	    // Connect to EventService on given host
	    String name;
	    EventService regService = null;
	    int port = Registry.REGISTRY_PORT;
	    name = "rmi://" + args[0] + ":" + port + "/EventService";
	    regService = (EventService)Naming.lookup(name);
	    
	    regService.addListener(TemperatureGauge.CHANGE_EVENT_TOPIC, downstairs);

	    // Wait forever
	    Object lock = new Object();
	    synchronized (lock)	{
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
