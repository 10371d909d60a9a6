/*
 * Client-side proxy for EventService: each of the three methods sends its one argument to the
 * remote object through the inherited RemoteRef and passes back what the remote side throws. The
 * static initializer decides once, for all calls, between two call styles: if RemoteRef offers
 * invoke(Remote, Method, Object[], long), calls go through it with a reflected Method and a
 * per-method hash; otherwise a RemoteCall is built from the operation table, an index and the
 * interface hash, the argument is written to its output stream, and the call is run and then
 * closed with done. Indices and hashes must match EventServiceImpl_Skel.
 */
package com.melveza.events.remote;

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

public final class EventServiceImpl_Stub extends RemoteStub implements EventService, Remote {
   /**
    * The index in this array is the operation number sent on the older call path, so the order
    * must match the skeleton's table.
    */
   private static final Operation[] operations = { 
      new Operation("void addTemperatureChangeListener(com.melveza.events.remote.TemperatureChangeListener)"), 
      new Operation("void fireTemperatureChangeEvent(com.melveza.events.remote.TemperatureChangeEvent)"), 
      new Operation("void removeTemperatureChangeListener(com.melveza.events.remote.TemperatureChangeListener)") 
   };
               
   /**
    * Sent with every older-style call; the skeleton rejects the call when its own value differs.
    */
   private static final long interfaceHash = 7545258515329789734L;
   /**
    * Fixes the version of the stub's serialized form, which is how it reaches clients such as the
    * result of Naming.lookup.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Set only by the static initializer; false when the reflective invoke or any of the three
    * interface methods cannot be found, which selects the older path for all three methods.
    */
   private static boolean useNewInvoke;
   private static Method $method_addTemperatureChangeListener_0;
   private static Method $method_fireTemperatureChangeEvent_1;
   private static Method $method_removeTemperatureChangeListener_2;
   /**
    * Class lookups are cached so each name is resolved at most once; all start null, so the first
    * check of each takes the lookup branch.
    */
   static Class remoteRefClass;
   static Class remoteClass;
   static Class methodClass;
   static Class objectArrayClass;
   static Class eventServiceClass;
   static Class temperatureChangeListenerClass;
   static Class temperatureChangeEventClass;
   
   // use the reflective RemoteRef.invoke if the runtime provides it
   static  {
      // A ClassNotFoundException from classForName becomes NoClassDefFoundError, which this catch
      // does not handle, so class initialisation fails instead of falling back.
      try {
         Class cls;
         if (remoteRefClass != null)
            cls = remoteRefClass;
         else {
            cls = (remoteRefClass = classForName("java.rmi.server.RemoteRef"));
         }
         Class[] paramTypes = new Class[4];
         if (remoteClass != null) {
            paramTypes[0] = remoteClass;
         } else {
            paramTypes[0] = (remoteClass = classForName("java.rmi.Remote"));
         }
         if (methodClass != null) {
            paramTypes[1] = methodClass;
         } else {
            paramTypes[1] = (methodClass = classForName("java.lang.reflect.Method"));
         }
         if (objectArrayClass != null) {
            paramTypes[2] = objectArrayClass;
         } else {
            paramTypes[2] = (objectArrayClass = classForName("[Ljava.lang.Object;"));
         }
         paramTypes[3] = Long.TYPE;
         // Only a probe: the result is discarded, and a NoSuchMethodException here jumps to the
         // catch and selects the older path.
         cls.getMethod("invoke", paramTypes);
         // Set before the three lookups below; a NoSuchMethodException from any of them still
         // resets it to false in the catch.
         useNewInvoke = true;
         if (eventServiceClass != null)
            cls = eventServiceClass;
         else {
            cls = (eventServiceClass = classForName("com.melveza.events.remote.EventService"));
         }
         paramTypes = new Class[1];
         if (temperatureChangeListenerClass != null) {
            paramTypes[0] = temperatureChangeListenerClass;
         } else {
            paramTypes[0] = (temperatureChangeListenerClass = classForName("com.melveza.events.remote.TemperatureChangeListener"));
         }
         // These Method objects are what the newer invoke sends, together with the matching method
         // hash.
         $method_addTemperatureChangeListener_0 = cls.getMethod("addTemperatureChangeListener", paramTypes);
         if (eventServiceClass != null)
            cls = eventServiceClass;
         else {
            cls = (eventServiceClass = classForName("com.melveza.events.remote.EventService"));
         }
         paramTypes = new Class[1];
         if (temperatureChangeEventClass != null) {
            paramTypes[0] = temperatureChangeEventClass;
         } else {
            paramTypes[0] = (temperatureChangeEventClass = classForName("com.melveza.events.remote.TemperatureChangeEvent"));
         }
         $method_fireTemperatureChangeEvent_1 = cls.getMethod("fireTemperatureChangeEvent", paramTypes);
         if (eventServiceClass != null)
            cls = eventServiceClass;
         else {
            cls = (eventServiceClass = classForName("com.melveza.events.remote.EventService"));
         }
         paramTypes = new Class[1];
         if (temperatureChangeListenerClass != null) {
            paramTypes[0] = temperatureChangeListenerClass;
         } else {
            paramTypes[0] = (temperatureChangeListenerClass = classForName("com.melveza.events.remote.TemperatureChangeListener"));
         }
         $method_removeTemperatureChangeListener_2 = cls.getMethod("removeTemperatureChangeListener", paramTypes);
      } catch (NoSuchMethodException e) {
         useNewInvoke = false;
      } 
   }
   
   public EventServiceImpl_Stub() { 
   }
   
   /**
    * Binds the stub to the reference that every method call goes through.
    */
   public EventServiceImpl_Stub(RemoteRef remoteRef) {
      super(remoteRef);
   }
   
   public void addTemperatureChangeListener(TemperatureChangeListener listener) throws RemoteException {
      try {
         if (useNewInvoke) {
            Object[] args = new Object[1];
            args[0] = listener;
            // The hash must match the one the skeleton maps to operation 0; otherwise the server
            // rejects the call as an invalid method hash.
            ref.invoke(this, $method_addTemperatureChangeListener_0, args, -5666600965674918911L);
         } else {
            // Older path: operation 0 with the interface hash; the argument must be written before
            // invoke sends the call, and done then finishes it.
            RemoteCall remotecall = ref.newCall(this, operations, 0, interfaceHash);
            try {
               ObjectOutput objectoutput = remotecall.getOutputStream();
               objectoutput.writeObject(listener);
            } catch (IOException ioexception) {
               throw new MarshalException("error marshalling arguments", ioexception);
            } 
            ref.invoke(remotecall);
            ref.done(remotecall);
         } 
      } catch (RuntimeException runtimeexception) {
         // RuntimeException and RemoteException pass through unchanged; any other checked
         // exception, which this method cannot declare, is wrapped in UnexpectedException.
         throw runtimeexception;
      } catch (RemoteException remoteexception) {
         throw remoteexception;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      } 
   }
   
   /**
    * Turns a missing class into NoClassDefFoundError so the static initializer needs no
    * ClassNotFoundException handler.
    */
   static Class classForName(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException classnotfoundexception) {
         throw new NoClassDefFoundError(classnotfoundexception.getMessage());
      } 
   }
   
   public void fireTemperatureChangeEvent(TemperatureChangeEvent event) throws RemoteException {
      try {
         if (useNewInvoke) {
            Object[] args = new Object[1];
            args[0] = event;
            // Operation 1 on both paths; same structure as addTemperatureChangeListener, carrying
            // the event object instead.
            ref.invoke(this, $method_fireTemperatureChangeEvent_1, args, 5067302656673122928L);
         } else {
            RemoteCall remotecall = ref.newCall(this, operations, 1, interfaceHash);
            try {
               ObjectOutput objectoutput = remotecall.getOutputStream();
               objectoutput.writeObject(event);
            } catch (IOException ioexception) {
               throw new MarshalException("error marshalling arguments", ioexception);
            } 
            ref.invoke(remotecall);
            ref.done(remotecall);
         } 
      } catch (RuntimeException runtimeexception) {
         throw runtimeexception;
      } catch (RemoteException remoteexception) {
         throw remoteexception;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      } 
   }
   
   public void removeTemperatureChangeListener(TemperatureChangeListener listener) throws RemoteException {
      try {
         if (useNewInvoke) {
            Object[] args = new Object[1];
            args[0] = listener;
            // Operation 2 on both paths, with the listener sent exactly as in
            // addTemperatureChangeListener.
            ref.invoke(this, $method_removeTemperatureChangeListener_2, args, 6052593926987564002L);
         } else {
            RemoteCall remotecall = ref.newCall(this, operations, 2, interfaceHash);
            try {
               ObjectOutput objectoutput = remotecall.getOutputStream();
               objectoutput.writeObject(listener);
            } catch (IOException ioexception) {
               throw new MarshalException("error marshalling arguments", ioexception);
            } 
            ref.invoke(remotecall);
            ref.done(remotecall);
         } 
      } catch (RuntimeException runtimeexception) {
         throw runtimeexception;
      } catch (RemoteException remoteexception) {
         throw remoteexception;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      } 
   }
}
