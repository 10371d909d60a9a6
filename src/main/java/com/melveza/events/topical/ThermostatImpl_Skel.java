/*
 * Server-side dispatcher for ThermostatImpl: it maps each incoming call to an operation number,
 * either from the per-method hash or from the index after checking interfaceHash. It then reads
 * any argument, calls the implementation and writes the result. Its hashes, operation order and
 * interface hash match ThermostatImpl_Stub.
 */
package com.melveza.events.topical;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ThermostatImpl_Skel implements Skeleton {
   private static final Operation[] operations = new Operation[] {new Operation("boolean isHeater()"), new Operation("void notify(com.melveza.events.topical.TopicEvent)"), new Operation("void setHeater(boolean)")};
   private static final long interfaceHash = 164644129505270543L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
      // A negative operation number means the method is identified by its hash.
      if (opnum < 0) {
         // These three hashes are the ones ThermostatImpl_Stub sends for isHeater, notify and
         // setHeater, mapped onto the same indices as operations.
         if (hash == -1940006636932295892L) {
            opnum = 0;
         } else if (hash == 5477852315443298492L) {
            opnum = 1;
         } else {
            if (hash != 8066655066830210055L) {
               throw new UnmarshalException("invalid method hash");
            }

            opnum = 2;
         }
      } else if (hash != interfaceHash) {
         throw new SkeletonMismatchException("interface hash mismatch");
      }

      // The cast throws ClassCastException if remote is not a ThermostatImpl.
      ThermostatImpl impl = (ThermostatImpl)remote;
      switch (opnum) {
         case 0:
            // No arguments, so the input stream is released before the implementation runs.
            call.releaseInputStream();
            boolean heater = impl.isHeater();

            try {
               // true marks a normal return; the boolean follows and is read by the stub with
               // readBoolean.
               ObjectOutput out = call.getResultStream(true);
               out.writeBoolean(heater);
               return;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 1:
            TopicEvent event;
            try {
               ObjectInput in = call.getInputStream();
               // ClassNotFoundException arises when the event's class cannot be loaded here; both
               // failures become UnmarshalException.
               event = (TopicEvent)in.readObject();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               // Released in finally so the stream is freed even when reading the argument fails.
               call.releaseInputStream();
            }

            impl.notify(event);

            try {
               // Void operations still open the result stream to report successful completion to
               // the caller.
               call.getResultStream(true);
               return;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         case 2:
            boolean heaterValue;
            try {
               ObjectInput in = call.getInputStream();
               heaterValue = in.readBoolean();
            } catch (IOException e) {
               throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
               call.releaseInputStream();
            }

            impl.setHeater(heaterValue);

            try {
               call.getResultStream(true);
               return;
            } catch (IOException e) {
               throw new MarshalException("error marshalling return", e);
            }
         default:
            throw new UnmarshalException("invalid method number");
      }
   }

   public Operation[] getOperations() {
      try {
         // Returns a copy so callers cannot alter the shared table the indices depend on.
         return operations.clone();
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   /**
    * T is erased, so the cast is unchecked and any Throwable escapes without a throws clause; the
    * RuntimeException return type lets callers write throw rethrowUnchecked(e).
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
