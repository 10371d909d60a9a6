/*
 * Client-side RMI stub that presents a remote object as both Thermostat and TopicEventListener,
 * forwarding isHeater, setHeater and notify over the inherited RemoteRef. The static initializer
 * decides once, through the shared useNewInvoke flag, whether calls use the reflective invoke with
 * a per-method hash or the legacy RemoteCall sequence keyed by an operation index and
 * interfaceHash. It also caches the Method handles the reflective path needs. The hashes and
 * operations table match those ThermostatImpl_Skel uses to pick the implementation method, so the
 * stub and skeleton must change together.
 */
package com.melveza.events.topical;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ThermostatImpl_Stub extends RemoteStub implements TopicEventListener, Thermostat, Remote {
   /**
    * Same entries in the same order as ThermostatImpl_Skel, whose switch maps index 0, 1 and 2 to
    * isHeater, notify and setHeater; the legacy path sends these indices.
    */
   private static final Operation[] operations = new Operation[] {new Operation("boolean isHeater()"), new Operation("void notify(com.melveza.events.topical.TopicEvent)"), new Operation("void setHeater(boolean)")};
   /**
    * Equals the skeleton's interfaceHash, which the skeleton checks on legacy calls, throwing
    * SkeletonMismatchException on a mismatch.
    */
   private static final long interfaceHash = 164644129505270543L;
   private static final long serialVersionUID = 2L;
   /**
    * Set only by the static initializer and left false there if any reflective lookup fails.
    */
   private static boolean useNewInvoke;
   private static Method $method_isHeater_0;
   /**
    * Resolved on TopicEventListener rather than Thermostat, because notify is declared there.
    */
   private static Method $method_notify_1;
   private static Method $method_setHeater_2;
   /**
    * Null until the static initializer loads and stores each class, so each is loaded at most
    * once.
    */
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class class$Ljava$lang$Object;
   static Class class$com$melveza$events$topical$Thermostat;
   static Class class$com$melveza$events$topical$TopicEventListener;
   static Class class$com$melveza$events$topical$TopicEvent;

   /**
    * Leaves the inherited ref unset, yet every remote method dereferences ref, so it must be
    * supplied before any call.
    */
   public ThermostatImpl_Stub() {
   }

   public ThermostatImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   public boolean isHeater() throws RemoteException {
      try {
         if (useNewInvoke) {
            // The skeleton maps this hash to operation 0; the boxed Boolean result is unboxed on
            // return.
            Object result = this.ref.invoke(this, $method_isHeater_0, null, -1940006636932295892L);
            return (Boolean)result;
         } else {
            // The call must be invoked before its input stream holds the returned boolean.
            RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);
            this.ref.invoke(call);

            boolean value;
            try {
               ObjectInput in = call.getInputStream();
               value = in.readBoolean();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // Releasing in finally frees the call whether or not readBoolean succeeds.
               this.ref.done(call);
            }

            return value;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void notify(TopicEvent event) throws RemoteException {
      try {
         if (useNewInvoke) {
            // The event goes as the single array element; the skeleton reads it back with
            // readObject and casts it to TopicEvent.
            this.ref.invoke(this, $method_notify_1, new Object[]{event}, 5477852315443298492L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

            try {
               // Marshalling precedes invoke(call); on IOException the call is abandoned with
               // MarshalException.
               ObjectOutput out = call.getOutputStream();
               out.writeObject(event);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            this.ref.invoke(call);
            this.ref.done(call);
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public void setHeater(boolean heater) throws RemoteException {
      try {
         if (useNewInvoke) {
            // Boxed into a Boolean for the reflective path; the legacy path writes a raw boolean,
            // which the skeleton reads with readBoolean.
            this.ref.invoke(this, $method_setHeater_2, new Object[]{new Boolean(heater)}, 8066655066830210055L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

            try {
               ObjectOutput out = call.getOutputStream();
               out.writeBoolean(heater);
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            this.ref.invoke(call);
            this.ref.done(call);
         }

      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * ClassNotFoundException becomes NoClassDefFoundError, which escapes the static initializer's
    * NoSuchMethodException handler and fails class initialization.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Uses the reflective invoke protocol when RemoteRef.invoke(Remote, Method, Object[], long) exists.
   static {
      try {
         Class cls;
         if (class$java$rmi$server$RemoteRef != null) {
            cls = class$java$rmi$server$RemoteRef;
         } else {
            cls = loadClass("java.rmi.server.RemoteRef");
            class$java$rmi$server$RemoteRef = cls;
         }

         Class refClass = cls;
         if (class$java$rmi$Remote != null) {
            cls = class$java$rmi$Remote;
         } else {
            cls = loadClass("java.rmi.Remote");
            class$java$rmi$Remote = cls;
         }

         Class remoteClass = cls;
         if (class$java$lang$reflect$Method != null) {
            cls = class$java$lang$reflect$Method;
         } else {
            cls = loadClass("java.lang.reflect.Method");
            class$java$lang$reflect$Method = cls;
         }

         Class methodClass = cls;
         if (class$Ljava$lang$Object != null) {
            cls = class$Ljava$lang$Object;
         } else {
            // This is the binary name of Object[], the third parameter type of the reflective
            // invoke.
            cls = loadClass("[Ljava.lang.Object;");
            class$Ljava$lang$Object = cls;
         }

         Class objectArrayClass = cls;
         Class[] invokeParams = new Class[]{remoteClass, methodClass, objectArrayClass, Long.TYPE};
         // A probe only: NoSuchMethodException here skips setting the flag and jumps to the catch.
         refClass.getMethod("invoke", invokeParams);
         useNewInvoke = true;
         if (class$com$melveza$events$topical$Thermostat != null) {
            cls = class$com$melveza$events$topical$Thermostat;
         } else {
            cls = loadClass("com.melveza.events.topical.Thermostat");
            class$com$melveza$events$topical$Thermostat = cls;
         }

         $method_isHeater_0 = cls.getMethod("isHeater", new Class[0]);
         if (class$com$melveza$events$topical$TopicEventListener != null) {
            cls = class$com$melveza$events$topical$TopicEventListener;
         } else {
            cls = loadClass("com.melveza.events.topical.TopicEventListener");
            class$com$melveza$events$topical$TopicEventListener = cls;
         }

         Class listenerClass = cls;
         Class[] paramTypes = new Class[1];
         if (class$com$melveza$events$topical$TopicEvent != null) {
            cls = class$com$melveza$events$topical$TopicEvent;
         } else {
            cls = loadClass("com.melveza.events.topical.TopicEvent");
            class$com$melveza$events$topical$TopicEvent = cls;
         }

         paramTypes[0] = cls;
         $method_notify_1 = listenerClass.getMethod("notify", paramTypes);
         if (class$com$melveza$events$topical$Thermostat != null) {
            cls = class$com$melveza$events$topical$Thermostat;
         } else {
            cls = loadClass("com.melveza.events.topical.Thermostat");
            class$com$melveza$events$topical$Thermostat = cls;
         }

         $method_setHeater_2 = cls.getMethod("setHeater", Boolean.TYPE);
      } catch (NoSuchMethodException e) {
         // Reached from any failed lookup in the block, including those after the flag was set, so
         // the legacy path is used whenever any handle is missing.
         useNewInvoke = false;
      }

   }
}
