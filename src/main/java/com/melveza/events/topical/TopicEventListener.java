/*
 * Remote callback that receives TopicEvent objects and may fail with RemoteException.
 */
package com.melveza.events.topical;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface TopicEventListener extends EventListener, Remote {
   void notify(TopicEvent event) throws RemoteException;
}
