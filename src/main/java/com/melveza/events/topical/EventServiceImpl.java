package com.melveza.events.topical;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps the listeners of each topic key, and hands each fired event to the listeners of its own key.
 */
public class EventServiceImpl extends UnicastRemoteObject implements EventService {
   /**
    * Maps each topic key to a Vector of its listeners; once created, a key's Vector stays, even
    * when empty.
    */
   private Hashtable listeners = new Hashtable();

   public EventServiceImpl() throws RemoteException {
   }

   public synchronized void addListener(String key, TopicEventListener listener) {
      Vector keyListeners = (Vector)listeners.get(key);
      if (keyListeners == null) {
         keyListeners = new Vector();
         listeners.put(key, keyListeners);
      }
      keyListeners.addElement(listener);
   }

   public synchronized void removeListener(String key, TopicEventListener listener) {
      Vector keyListeners = (Vector)listeners.get(key);
      if (keyListeners != null) {
         keyListeners.removeElement(listener);
      }
   }

   /**
    * Keys match exactly by equals; an event whose topic never had a listener is dropped, and a
    * null topic makes Hashtable throw.
    */
   public void fireEvent(TopicEvent e) {
      Vector targets;
      // work on a copy, so listeners may be added or removed while we deliver
      synchronized (this) {
         Vector keyListeners = (Vector)listeners.get(e.getTopic());
         if (keyListeners == null) {
            return;
         }
         targets = (Vector)keyListeners.clone();
      }
      for (int i = 0; i < targets.size(); i++) {
         try {
            ((TopicEventListener)targets.elementAt(i)).notify(e);
         }
         catch (RemoteException re) {
            // a listener that cannot be reached must not keep the others from the event
            re.printStackTrace();
         }
      }
   }
}
