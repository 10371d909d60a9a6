/*
 * Server-side dispatcher for EventService calls: it maps an incoming call to one of three
 * operations, reads the single argument from the call's input stream, invokes the matching method
 * on the EventServiceImpl object, and opens an empty result stream to report a normal return. The
 * operation table and interface hash must agree with EventServiceImpl_Stub, which sends index 0, 1
 * or 2 with the interface hash, or a negative index with a per-method hash. Read and write
 * failures are rethrown as UnmarshalException or MarshalException.
 */
package com.melveza.events.remote;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class EventServiceImpl_Skel implements Skeleton {
   /**
    * Order sets the operation numbers: 0 add, 1 fire, 2 remove, matching the indices the stub
    * passes to newCall.
    */
   private static final Operation[] operations = { 
      new Operation("void addTemperatureChangeListener(com.melveza.events.remote.TemperatureChangeListener)"), 
      new Operation("void fireTemperatureChangeEvent(com.melveza.events.remote.TemperatureChangeEvent)"), 
      new Operation("void removeTemperatureChangeListener(com.melveza.events.remote.TemperatureChangeListener)") };
               
   /**
    * Must equal the stub's interfaceHash; calls made by operation number are refused when it
    * differs.
    */
   private static final long interfaceHash = 7545258515329789734L;

   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)   throws Exception
   {
      // a negative operation number means the method is identified by its hash
      if (opnum < 0) {
         // Each recognised method hash becomes the operation number the stub's older path would
         // have sent, so both call styles reach one switch; an unknown hash is rejected before the
         // remote object is touched.
         if (hash == -5666600965674918911L) {
            opnum = 0;
         } else if (hash == 5067302656673122928L) {
            opnum = 1;
         } else if (hash == 6052593926987564002L) {
            opnum = 2;
         } else {
            throw new UnmarshalException("invalid method hash");
         }
         
      } else {
         if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
         
      }
      
      // A remote object of any other class fails here with ClassCastException.
      EventServiceImpl eventserviceimpl = (EventServiceImpl)remote;
      switch (opnum) {
      case 0: 
         { TemperatureChangeListener listener;
           try {
              ObjectInput objectinput = call.getInputStream();
              listener = (TemperatureChangeListener) objectinput.readObject();
           } catch (IOException ioexception) {
              throw new UnmarshalException("error unmarshalling arguments", ioexception);
           } catch (ClassNotFoundException classnotfoundexception) {
              throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
           } finally {
              // Releasing in finally frees the input stream even when reading fails, and always
              // before the service method runs.
              call.releaseInputStream();
           }
           
           eventserviceimpl.addTemperatureChangeListener(listener);
           try {
              // true marks a normal return; the void method writes nothing else to the stream.
              call.getResultStream(true);
           } catch (IOException ioexception) {
              throw new MarshalException("error marshalling return", ioexception);
           } 
         }
         break;
         
      case 1: 
         { TemperatureChangeEvent event;
           try {
              ObjectInput objectinput = call.getInputStream();
              event = (TemperatureChangeEvent)objectinput.readObject();
           } catch (IOException ioexception) {
              throw new UnmarshalException("error unmarshalling arguments", ioexception);
           } catch (ClassNotFoundException classnotfoundexception) {
              throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
           } finally {
              call.releaseInputStream();
           }
           
           eventserviceimpl.fireTemperatureChangeEvent(event);
           try {
              call.getResultStream(true);
           } catch (IOException ioexception) {
              throw new MarshalException("error marshalling return", ioexception);
           } 
         }
         break;
         
      case 2: 
         { TemperatureChangeListener listener;
           try {
              ObjectInput objectinput = call.getInputStream();
              listener = (TemperatureChangeListener) objectinput.readObject();
           } catch (IOException ioexception) {
              throw new UnmarshalException("error unmarshalling arguments", ioexception);
           } catch (ClassNotFoundException classnotfoundexception) {
              throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
           } finally {
              call.releaseInputStream();
           }
           
           eventserviceimpl.removeTemperatureChangeListener(listener);
           try {
              call.getResultStream(true);
           } catch (IOException ioexception) {
              throw new MarshalException("error marshalling return", ioexception);
           } 
         }
         break;
         
      default: 
         // Reached only for an operation number of 3 or more, since negative numbers were already
         // remapped to 0, 1 or 2 or rejected.
         throw new UnmarshalException("invalid method number");
      } 
   }       
   
   public Operation[] getOperations() {
      // A copy keeps callers from changing the shared static array.
      return operations.clone();
   }
}
