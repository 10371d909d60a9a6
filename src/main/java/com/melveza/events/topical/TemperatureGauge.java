/*
 * Remote, serializable contract for a gauge that reports and accepts an integer temperature and is
 * given an EventService to use.
 */
package com.melveza.events.topical;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TemperatureGauge extends Remote, Serializable
    {
    /**
     * Topic key under which StartThermostat registers its listener with the EventService.
     */
    public static final String CHANGE_EVENT_TOPIC = ".temperature.change";

    public static final String LOCATION_KEY = "location";
    public static final String NEWTEMP_KEY = "new temperature";
    public static final String OLDTEMP_KEY = "old temperature";

    //--------------------
    // Temperature Gauge operations
    //--------------------

    public int getTemperature() throws RemoteException;
    
    public void setTemperature(int temp) throws RemoteException;
        
    //--------------------
    // Event Service operations
    //--------------------

    public void setEventService(EventService reggie) throws RemoteException;
}
