/*
 * Client-side RMI stub for TemperatureGauge: each interface method forwards its call over the
 * inherited RemoteRef and returns the result or throws. The static initializer runs once per class
 * load, sets the shared useNewInvoke flag and caches reflective Method handles. Each call then
 * takes one of two paths: the reflective invoke with a per-method hash, or the legacy RemoteCall
 * sequence of newCall, argument marshalling, invoke and done, keyed by an index into operations
 * plus interfaceHash. Checked failures other than RemoteException come back wrapped in
 * UnexpectedException.
 */
package com.melveza.events.topical;

import java.io.IOException;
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

public final class TemperatureGaugeImpl_Stub extends RemoteStub implements TemperatureGauge, Remote {
   /**
    * The legacy path passes 0, 1 or 2 to newCall to select an entry here, so the order must stay
    * getTemperature, setEventService, setTemperature to match the methods below.
    */
   private static final Operation[] operations = new Operation[] {new Operation("int getTemperature()"), new Operation("void setEventService(com.melveza.events.topical.EventService)"), new Operation("void setTemperature(int)")};
   /**
    * Sent with every legacy call alongside the operation index; the reflective path sends a
    * per-method hash instead.
    */
   private static final long interfaceHash = 6046390768728743197L;
   private static final long serialVersionUID = 2L;
   /**
    * Defaults to false and is written only by the static initializer, which leaves it true only
    * when every reflective lookup there succeeded.
    */
   private static boolean useNewInvoke;
   /**
    * Read only on the reflective path, that is, only when useNewInvoke is true.
    */
   private static Method $method_getTemperature_0;
   private static Method $method_setEventService_1;
   private static Method $method_setTemperature_2;
   /**
    * Lazily filled Class caches: the static initializer checks each for null before loading, so a
    * class needed several times, as TemperatureGauge is, is looked up once.
    */
   static Class class$java$rmi$server$RemoteRef;
   static Class class$java$rmi$Remote;
   static Class class$java$lang$reflect$Method;
   static Class class$Ljava$lang$Object;
   static Class class$com$melveza$events$topical$TemperatureGauge;
   static Class class$com$melveza$events$topical$EventService;

   /**
    * Leaves the inherited ref unset; every remote method dereferences ref, so it must be supplied
    * before any call.
    */
   public TemperatureGaugeImpl_Stub() {
   }

   /**
    * Every call on this stub travels through this ref.
    */
   public TemperatureGaugeImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   public int getTemperature() throws RemoteException {
      try {
         // No arguments, so params is null; the long identifies the method to the server, and the
         // boxed Integer result is unboxed on return.
         if (useNewInvoke) {
            Object result = this.ref.invoke(this, $method_getTemperature_0, null, -2060659549503156928L);
            return (Integer)result;
         } else {
            // invoke must send the call before the return value can be read from its input stream.
            RemoteCall call = this.ref.newCall(this, operations, 0, interfaceHash);
            this.ref.invoke(call);

            int value;
            try {
               value = call.getInputStream().readInt();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling return", e);
            } finally {
               // done runs in finally so the call is released even when readInt fails.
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

   public void setEventService(EventService service) throws RemoteException {
      try {
         if (useNewInvoke) {
            // The argument travels as a one-element array; the void result is ignored.
            this.ref.invoke(this, $method_setEventService_1, new Object[]{service}, 4854770028521284026L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 1, interfaceHash);

            try {
               // Arguments are written before invoke(call) sends them; an IOException here becomes
               // MarshalException and the call is never invoked.
               ObjectOutput out = call.getOutputStream();
               out.writeObject(service);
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

   public void setTemperature(int temperature) throws RemoteException {
      try {
         if (useNewInvoke) {
            // The int is boxed for the reflective path, whereas the legacy path below writes it as
            // a raw int.
            this.ref.invoke(this, $method_setTemperature_2, new Object[]{new Integer(temperature)}, 1270138096302565033L);
         } else {
            RemoteCall call = this.ref.newCall(this, operations, 2, interfaceHash);

            try {
               ObjectOutput out = call.getOutputStream();
               out.writeInt(temperature);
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
    * Turns ClassNotFoundException into NoClassDefFoundError, an Error the static initializer does
    * not catch, so a missing class makes initialization of this stub fail instead of falling back
    * to the legacy path.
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
            // This is the binary name of Object[], matching the third parameter of the reflective
            // invoke.
            cls = loadClass("[Ljava.lang.Object;");
            class$Ljava$lang$Object = cls;
         }

         Class objectArrayClass = cls;
         Class[] invokeParams = new Class[]{remoteClass, methodClass, objectArrayClass, Long.TYPE};
         // Throws NoSuchMethodException if RemoteRef lacks the four-argument invoke, which skips
         // the flag assignment below.
         refClass.getMethod("invoke", invokeParams);
         useNewInvoke = true;
         if (class$com$melveza$events$topical$TemperatureGauge != null) {
            cls = class$com$melveza$events$topical$TemperatureGauge;
         } else {
            cls = loadClass("com.melveza.events.topical.TemperatureGauge");
            class$com$melveza$events$topical$TemperatureGauge = cls;
         }

         $method_getTemperature_0 = cls.getMethod("getTemperature", new Class[0]);
         if (class$com$melveza$events$topical$TemperatureGauge != null) {
            cls = class$com$melveza$events$topical$TemperatureGauge;
         } else {
            cls = loadClass("com.melveza.events.topical.TemperatureGauge");
            class$com$melveza$events$topical$TemperatureGauge = cls;
         }

         Class gaugeClass = cls;
         Class[] paramTypes = new Class[1];
         if (class$com$melveza$events$topical$EventService != null) {
            cls = class$com$melveza$events$topical$EventService;
         } else {
            cls = loadClass("com.melveza.events.topical.EventService");
            class$com$melveza$events$topical$EventService = cls;
         }

         paramTypes[0] = cls;
         $method_setEventService_1 = gaugeClass.getMethod("setEventService", paramTypes);
         if (class$com$melveza$events$topical$TemperatureGauge != null) {
            cls = class$com$melveza$events$topical$TemperatureGauge;
         } else {
            cls = loadClass("com.melveza.events.topical.TemperatureGauge");
            class$com$melveza$events$topical$TemperatureGauge = cls;
         }

         $method_setTemperature_2 = cls.getMethod("setTemperature", Integer.TYPE);
      } catch (NoSuchMethodException e) {
         // Reached from any lookup in the block, including those after useNewInvoke was set to
         // true, so a partial failure still leaves only the legacy path in use.
         useNewInvoke = false;
      }

   }
}
