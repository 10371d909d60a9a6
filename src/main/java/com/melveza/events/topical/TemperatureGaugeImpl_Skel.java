/*
 * Server-side dispatcher that turns an incoming RMI call into a call on a TemperatureGaugeImpl. A
 * negative method number is resolved from a per-method hash, and a non-negative one is accepted
 * only with the matching interface hash. Arguments are read and the input stream is released
 * before the server runs. getTemperature's int is then written to the result stream, while the two
 * void methods only open it.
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

public final class TemperatureGaugeImpl_Skel implements Skeleton
{
  /**
   * Position gives the method number: getTemperature 0, setEventService 1, setTemperature 2.
   */
  private static final Operation[] operations = new Operation[] {
    new Operation("int getTemperature()"),
    new Operation("void setEventService(com.melveza.events.topical.EventService)"),
    new Operation("void setTemperature(int)")
  };
  
  private static final long interfaceHash = 6046390768728743197L;
  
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
    // For example, hash 1270138096302565033L selects 2, setTemperature; an unknown hash is
    // rejected before any stream is touched.
    if (methodNumber < 0)
    {
      if (hash == -2060659549503156928L)
      {
        methodNumber = 0;
      }
      else if (hash == 4854770028521284026L)
      {
        methodNumber = 1;
      }
      else if (hash == 1270138096302565033L)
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
      if (hash != interfaceHash)
        throw new SkeletonMismatchException("interface hash mismatch");
    }

    TemperatureGaugeImpl server = (TemperatureGaugeImpl) remote;
    switch (methodNumber)
    {
    case 0:
      {
        // com.melveza.events.topical.TemperatureGauge.getTemperature()
        call.releaseInputStream();
        int temperature = server.getTemperature();
        try
        {
          ObjectOutput out = call.getResultStream(true);
          // Written as a primitive int with writeInt, so the caller reads it back with readInt.
          out.writeInt(temperature);
        }
        catch (IOException e)
        {
          throw new MarshalException("error marshalling return", e);
        }
        break;
      }

    case 1:
      {
        // com.melveza.events.topical.TemperatureGauge.setEventService(com.melveza.events.topical.EventService)
        EventService service;
        try
        {
          ObjectInput in = call.getInputStream();
          service = (EventService) in.readObject();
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
        server.setEventService(service);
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
        // com.melveza.events.topical.TemperatureGauge.setTemperature(int)
        int temperature;
        try
        {
          ObjectInput in = call.getInputStream();
          // A primitive read cannot raise ClassNotFoundException, so only IOException is handled
          // here.
          temperature = in.readInt();
        }
        catch (IOException e)
        {
          throw new UnmarshalException("error unmarshalling arguments", e);
        }
        finally
        {
          call.releaseInputStream();
        }
        server.setTemperature(temperature);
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
   * Casts to an inferred unchecked type so any Throwable passes without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
      throws T
  {
      throw (T) t;
  }
}
