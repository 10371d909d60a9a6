package com.melveza.events.topical;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class StartEventService
    {
    public static void main(String[] args)
	{
	// If the registry port 1099 is already taken, createRegistry throws and main prints the trace
	// and returns.
	try {
	    // Create the registry in this process, so the service needs no rmiregistry
	    Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);

	    // Bind the service where StartThermostat and StartUpstairs look for it
	    registry.rebind("EventService", new EventServiceImpl());

	    // Wait forever
	    Object lock = new Object();
	    synchronized (lock)	{
		try {
		    // Nothing notifies lock, so main waits here until interrupted.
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
