/*
 * Server-side dispatcher that turns an incoming RMI call into a call on an EventServiceImpl.
 * dispatch first settles which method is meant: from a per-method hash when the method number is
 * negative, or from the number itself after an interface-hash check. It then reads the arguments,
 * releases the input stream, runs the server method and opens the result stream to mark a normal
 * return. Method numbers follow the operations array and match what EventServiceImpl_Stub sends.
 */
package com.melveza.events.topical;

import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class EventServiceImpl_Skel implements Skeleton
{
  /**
   * Position in this array is the method number dispatch switches on.
   */
  private static final Operation[] operations = new Operation[] {
    new Operation("void addListener(java.lang.String, com.melveza.events.topical.TopicEventListener)"),
    new Operation("void fireEvent(com.melveza.events.topical.TopicEvent)"),
    new Operation("void removeListener(java.lang.String, com.melveza.events.topical.TopicEventListener)")
  };
  
  /**
   * Must equal the stub's interfaceHash; it is checked on every index-based call.
   */
  private static final long interfaceHash = 3362871083953808886L;
  
  public Operation[] getOperations()
  {
    try
    {
      return operations.clone();
    }
    catch (Throwable error)
    {
      throw rethrow(error);
    }
  }

  public void dispatch(Remote remote, RemoteCall call, int methodNumber, long hash)
    throws Exception
  {
    // A negative number means the caller named the method by its own hash, which is mapped to an
    // index here; for example 8711789251696823997L, which the stub passes for addListener, becomes
    // 0.
    if (methodNumber < 0)
    {
      if (hash == 8711789251696823997L)
      {
        methodNumber = 0;
      }
      else if (hash == -2946856997499013454L)
      {
        methodNumber = 1;
      }
      else if (hash == -475581217410740653L)
      {
        methodNumber = 2;
      }
      else
      {
        throw new UnmarshalException("invalid method hash");
      }
    }
    else
    {
      // Index-based calls carry the interface hash instead; a mismatch is rejected before any
      // argument is read.
      if (hash != interfaceHash)
        throw new SkeletonMismatchException("interface hash mismatch");
    }

    // Throws ClassCastException if the exported object is not an EventServiceImpl.
    EventServiceImpl server = (EventServiceImpl) remote;
    switch (methodNumber)
    {
    case 0:
      {
        // com.melveza.events.topical.EventService.addListener(java.lang.String, com.melveza.events.topical.TopicEventListener)
        String key;
        TopicEventListener listener;
        try
        {
          ObjectInput in = call.getInputStream();
          key = (String) in.readObject();
          listener = (TopicEventListener) in.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          // Released in finally, so the input side is freed whether or not reading succeeded, and
          // always before the server method runs.
          call.releaseInputStream();
        }
        server.addListener(key, listener);
        try
        {
          // Opening the result stream with true marks a normal return; nothing is written because
          // the method is void, and any exception from addListener above propagates out of
          // dispatch instead.
          call.getResultStream(true);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

    case 1:
      {
        // com.melveza.events.topical.EventService.fireEvent(com.melveza.events.topical.TopicEvent)
        TopicEvent event;
        try
        {
          ObjectInput in = call.getInputStream();
          event = (TopicEvent) in.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.fireEvent(event);
        try
        {
          call.getResultStream(true);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

    case 2:
      {
        // com.melveza.events.topical.EventService.removeListener(java.lang.String, com.melveza.events.topical.TopicEventListener)
        String key;
        TopicEventListener listener;
        try
        {
          ObjectInput in = call.getInputStream();
          key = (String) in.readObject();
          listener = (TopicEventListener) in.readObject();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        catch (ClassNotFoundException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.removeListener(key, listener);
        try
        {
          call.getResultStream(true);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

    default:
      throw new UnmarshalException("invalid method number");
    }
  }

  /**
   * Casts to an inferred unchecked type so any Throwable passes without a throws clause; the
   * return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
      throws T
  {
      throw (T) t;
  }
}
