/*
 * Client-side proxy for EventService: each method sends its arguments to the remote object behind
 * ref and waits for the reply. A static initializer checks once whether RemoteRef offers
 * invoke(Remote, Method, Object[], long). If so, calls pass a reflective Method and a per-method
 * hash. Otherwise they fall back to newCall with an operation index and the interface hash, write
 * the arguments themselves, then call invoke and done. EventServiceImpl_Skel.dispatch maps both
 * forms to the same methods. Exceptions are narrowed so callers see only RuntimeException or
 * RemoteException.
 */
package com.melveza.events.topical;

import java.io.IOException;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class EventServiceImpl_Stub
    extends RemoteStub
    implements EventService, Remote
{
  /**
   * Index order here is the order the skeleton switches on: addListener 0, fireEvent 1,
   * removeListener 2.
   */
  private static final Operation[] operations = new Operation[] {
    new Operation("void addListener(java.lang.String, com.melveza.events.topical.TopicEventListener)"),
    new Operation("void fireEvent(com.melveza.events.topical.TopicEvent)"),
    new Operation("void removeListener(java.lang.String, com.melveza.events.topical.TopicEventListener)")
  };
  
  private static final long interfaceHash = 3362871083953808886L;
  
  // stub constructors
  public EventServiceImpl_Stub()
  {
    super();
  }

  /**
   * Used with a RemoteRef that points at the exported server object; every call goes through ref.
   */
  public EventServiceImpl_Stub(RemoteRef ref)
  {
    super(ref);
  }

  // stub methods for interface EventService
  public void addListener(String key, TopicEventListener listener)
    throws RemoteException
  {
    try
    {
      // The hash sent here is the one the skeleton maps to method number 0.
      if (useNewInvoke) {
        ref.invoke(this,
                   addListenerMethod,
                   new Object[] {
                    key, listener
                   },
                   8711789251696823997L);
                   
      } else {
        // Index 0 plus interfaceHash selects addListener on the skeleton; arguments must be
        // written in the order the skeleton reads them, key before listener.
        RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
        
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(key);
          out.writeObject(listener);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
        
        // invoke executes the call; done then lets the reference release it.
        ref.invoke(call);
        
        ref.done(call);
      }
        
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (RemoteException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
        
  }

  public void fireEvent(TopicEvent event)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        ref.invoke(this,
                   fireEventMethod,
                   new Object[] {
                    event
                   },
                   -2946856997499013454L);
                   
      } else {
        RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
        
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(event);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
        
        ref.invoke(call);
        
        ref.done(call);
      }
        
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (RemoteException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
        
  }

  public void removeListener(String key, TopicEventListener listener)
    throws RemoteException
  {
    try
    {
      if (useNewInvoke) {
        ref.invoke(this,
                   removeListenerMethod,
                   new Object[] {
                    key, listener
                   },
                   -475581217410740653L);
                   
      } else {
        RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
        
        try
        {
          ObjectOutput out = call.getOutputStream();
          out.writeObject(key);
          out.writeObject(listener);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling arguments", e);
        }
        
        ref.invoke(call);
        
        ref.done(call);
      }
        
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (RemoteException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
        
  }
  /**
   * Decided once in the static initializer; true only if RemoteRef has the four-argument invoke
   * and all three Method objects resolved.
   */
  private static boolean useNewInvoke;
  private static Method addListenerMethod;
  private static Method fireEventMethod;
  private static Method removeListenerMethod;
  /**
   * Class objects are cached on first lookup, so each ternary in the initializer calls
   * classForName at most once per name.
   */
  static Class remoteRefClass;
  static Class remoteClass;
  static Class methodClass;
  static Class objectArrayClass;
  static Class eventServiceClass;
  static Class stringClass;
  static Class topicEventListenerClass;
  static Class topicEventClass;
  static 
  {
    try
    {
      Class refClass;
      // Probe: getMethod throws NoSuchMethodException when the four-argument invoke is absent,
      // which skips everything below.
      if (remoteRefClass != null) refClass = remoteRefClass; else refClass = (remoteRefClass = classForName("java.rmi.server.RemoteRef"));
      refClass.getMethod("invoke", new Class[] {
              remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")),
              methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")),
              objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")),
              Long.TYPE
      });
      // Set before the Method lookups, so a NoSuchMethodException from any of them still resets it
      // to false in the catch.
      useNewInvoke = true;
      addListenerMethod = (eventServiceClass != null ? eventServiceClass : (eventServiceClass = classForName("com.melveza.events.topical.EventService"))).getMethod("addListener", new Class[] {
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        topicEventListenerClass != null ? topicEventListenerClass : (topicEventListenerClass = classForName("com.melveza.events.topical.TopicEventListener"))
      });
      fireEventMethod = (eventServiceClass != null ? eventServiceClass : (eventServiceClass = classForName("com.melveza.events.topical.EventService"))).getMethod("fireEvent", new Class[] {
        topicEventClass != null ? topicEventClass : (topicEventClass = classForName("com.melveza.events.topical.TopicEvent"))
      });
      removeListenerMethod = (eventServiceClass != null ? eventServiceClass : (eventServiceClass = classForName("com.melveza.events.topical.EventService"))).getMethod("removeListener", new Class[] {
        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
        topicEventListenerClass != null ? topicEventListenerClass : (topicEventListenerClass = classForName("com.melveza.events.topical.TopicEventListener"))
      });
    }
    catch (NoSuchMethodException e)
    {
      useNewInvoke = false;
    }
  }
  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class fails
   * the static initializer instead of being caught as NoSuchMethodException.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Fixed stream version for serialized stub instances.
   */
  private static final long serialVersionUID = 2;
}
