/*
 * Checks the remote programs end to end through their mains, then checks the thermostat's
 * threshold and the service's listener removal directly.
 */
package com.melveza.events.remote;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.rmi.server.RemoteObject;

import org.junit.Test;

import com.melveza.events.Programs;

public class RemoteTest {
   @Test
   public void thermostatSwitchesOnGaugeEventsThroughTheService() throws Exception {
      Programs.capture();
      StartThermostat.main( new String[] { "localhost" } );
      // No registry exists yet, so this first run is expected to print a ConnectException.
      Programs.awaitPrinted( "java.rmi.ConnectException" );

      Programs.start( new Runnable() {
         public void run() { StartEventService.main( new String[0] ); }
      } );
      // Polls the in-process registry until EventService resolves, for about ten seconds at most.
      Programs.awaitBound( "EventService" );
      StartUpstairs.main( new String[0] );
      // Run with no arguments, StartUpstairs is expected to print an
      // ArrayIndexOutOfBoundsException.
      Programs.awaitPrinted( "java.lang.ArrayIndexOutOfBoundsException" );

      Programs.start( new Runnable() {
         public void run() { StartThermostat.main( new String[] { "localhost" } ); }
      } );
      Programs.start( new Runnable() {
         public void run() { StartUpstairs.main( new String[] { "localhost" } ); }
      } );
      // Each wait scans all output captured so far, for about twenty seconds at most, so the four
      // lines may appear in any order.
      Programs.awaitPrinted( "INFO::TemperatureGauge::setTemperature upstairs" );
      Programs.awaitPrinted( "INFO::TemperatureGauge::setTemperature downstairs" );
      // Both gauges pass below 64 and then, after turning at 60, climb back over it, so the heater
      // switches both ways.
      Programs.awaitPrinted( "INFO::Thermostat::setHeater true" );
      Programs.awaitPrinted( "INFO::Thermostat::setHeater false" );
   }

   @Test
   public void heaterIsOnBelow64Only() throws Exception {
      ThermostatImpl thermostat = new ThermostatImpl();
      thermostat.updateTemperature( new TemperatureChangeEvent( this, "upstairs", 64, 63 ) );
      assertTrue( thermostat.isHeater() );
      thermostat.updateTemperature( new TemperatureChangeEvent( this, "upstairs", 63, 64 ) );
      assertFalse( thermostat.isHeater() );
   }

   @Test
   public void removedListenerGetsNoEvents() throws Exception {
      EventService service = (EventService)RemoteObject.toStub( new EventServiceImpl() );
      ThermostatImpl removed = new ThermostatImpl();
      ThermostatImpl kept = new ThermostatImpl();
      service.addTemperatureChangeListener( removed );
      service.addTemperatureChangeListener( kept );
      service.removeTemperatureChangeListener( removed );
      // A change from 64 to 60 crosses the threshold, so only a listener that is still registered
      // turns its heater on.
      service.fireTemperatureChangeEvent( new TemperatureChangeEvent( this, "upstairs", 64, 60 ) );
      assertFalse( removed.isHeater() );
      assertTrue( kept.isHeater() );
   }
}
