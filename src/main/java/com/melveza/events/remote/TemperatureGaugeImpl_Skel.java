/*
 * Server-side dispatcher for TemperatureGauge calls on a TemperatureGaugeImpl: it resolves the
 * operation number, reads any argument, calls the matching gauge method, and writes the reply.
 * Unlike the event service dispatcher, one operation returns an int written to the result stream,
 * and one takes a primitive int read with readInt. Stream failures become UnmarshalException or
 * MarshalException.
 */
package com.melveza.events.remote;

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

public final class TemperatureGaugeImpl_Skel implements Skeleton {
   /**
    * Operation numbers follow this order: 0 getTemperature, 1 setEventService, 2 setTemperature.
    */
   private static final Operation[] operations = { 
      new Operation("int getTemperature()"), 
      new Operation("void setEventService(com.melveza.events.remote.EventService)"), 
      new Operation("void setTemperature(int)") 
   };
 
   /**
    * Compared with the hash sent by callers using operation numbers; a different value raises
    * SkeletonMismatchException.
    */
   private static final long interfaceHash = -4523939663584577823L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)   throws Exception  {
      // a negative operation number means the method is identified by its hash
      if (opnum < 0) {
         // A negative operation number comes with a method hash, which is mapped to 0, 1 or 2; an
         // unrecognised hash is refused.
         if (hash == -2060659549503156928L) {
            opnum = 0;
         } else if (hash == 8672497956980993229L) {
            opnum = 1;
         } else if (hash == 1270138096302565033L) {
            opnum = 2;
         } else {
            throw new UnmarshalException("invalid method hash");
         }
      } else {
         if (hash != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
         }
      } 
      TemperatureGaugeImpl temperaturegaugeimpl = (TemperatureGaugeImpl)remote;
      switch (opnum) {
         case 0:
            // getTemperature takes no arguments, so the input stream is released at once without
            // reading.
            call.releaseInputStream();
            int temperature = temperaturegaugeimpl.getTemperature();
            try {
               ObjectOutput objectoutput = call.getResultStream(true);
               // Written with writeInt because the return type is a primitive int, so 63 goes out
               // as four bytes rather than as an Integer object.
               objectoutput.writeInt(temperature);
            } catch (IOException ioexception) {
               throw new MarshalException("error marshalling return", ioexception);
            } 
         break;
      
         case 1: 
            { EventService service;
              try {
                 ObjectInput objectinput = call.getInputStream();
                 // The service arrives as an object; a class the server cannot load gives
                 // ClassNotFoundException, reported as an unmarshalling error.
                 service = (EventService)objectinput.readObject();
              } catch (IOException ioexception) {
                 throw new UnmarshalException("error unmarshalling arguments", ioexception);
              } catch (ClassNotFoundException classnotfoundexception) {
                 throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
              } finally {
                 call.releaseInputStream();
              }
              temperaturegaugeimpl.setEventService(service);
              try {
                 call.getResultStream(true);
              } catch (IOException ioexception) {
                 throw new MarshalException("error marshalling return", ioexception);
              } 
            }
         break;
      
         case 2: 
            { int newTemperature;
              try {
                 ObjectInput objectinput = call.getInputStream();
                 // Read as a primitive, so only IOException can occur and no
                 // ClassNotFoundException branch is needed.
                 newTemperature = objectinput.readInt();
              } catch (IOException ioexception) {
                 throw new UnmarshalException("error unmarshalling arguments", ioexception);
              } finally {
                 call.releaseInputStream();
              }
            
              temperaturegaugeimpl.setTemperature(newTemperature);
              try {
                 call.getResultStream(true);
              } catch (IOException ioexception) {
                 throw new MarshalException("error marshalling return", ioexception);
              } 
            }
            break;
      
         // Any operation number above 2 ends here.
         default:  throw new UnmarshalException("invalid method number");
      } 
   }
   
   public Operation[] getOperations() {
      // Returns a copy so callers cannot alter the static table.
      return operations.clone();
   }
}
