/*
 * Remote interface that adds and removes listeners under a string key and fires topic events; each
 * call may throw RemoteException.
 */
package com.melveza.events.topical;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EventService extends Remote	{
public void addListener(String key, TopicEventListener listener) throws RemoteException;
public void removeListener(String key, TopicEventListener listener) throws RemoteException;
public void fireEvent(TopicEvent e) throws RemoteException;
}
