/*
 * Checks the topic programs end to end through their mains, then checks the thermostat's threshold
 * and the service's routing by exact topic key.
 */
package com.melveza.events.topical;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.rmi.server.RemoteObject;

import org.junit.Test;

import com.melveza.events.Programs;

public class TopicalTest {
   @Test
   public void thermostatSwitchesOnGaugeEventsThroughTheService() throws Exception {
      Programs.capture();
      StartThermostat.main(new String[] { "localhost" });
      // No registry exists yet, so this first run is expected to print a ConnectException.
      Programs.awaitPrinted("java.rmi.ConnectException");

      Programs.start(new Runnable() {
         public void run() { StartEventService.main(new String[0]); }
      });
      // Polls the registry for EventService for about ten seconds at most.
      Programs.awaitBound("EventService");
      StartUpstairs.main(new String[0]);
      // Run with no arguments, StartUpstairs is expected to print an
      // ArrayIndexOutOfBoundsException.
      Programs.awaitPrinted("java.lang.ArrayIndexOutOfBoundsException");

      Programs.start(new Runnable() {
         public void run() { StartThermostat.main(new String[] { "localhost" }); }
      });
      Programs.start(new Runnable() {
         public void run() { StartUpstairs.main(new String[] { "localhost" }); }
      });
      // Each wait scans all output captured so far, so the four lines may appear in any order.
      Programs.awaitPrinted("INFO::TemperatureGauge::setTemperature upstairs");
      Programs.awaitPrinted("INFO::TemperatureGauge::setTemperature downstairs");
      // Both gauges pass below 64 and then, after turning at 60, climb back over it, so the heater
      // switches both ways.
      Programs.awaitPrinted("INFO::Thermostat::setHeater true");
      Programs.awaitPrinted("INFO::Thermostat::setHeater false");
   }

   @Test
   public void heaterIsOnBelow64Only() throws Exception {
      ThermostatImpl thermostat = new ThermostatImpl();
      thermostat.notify(change(TemperatureGauge.CHANGE_EVENT_TOPIC, 63));
      assertTrue(thermostat.isHeater());
      thermostat.notify(change(TemperatureGauge.CHANGE_EVENT_TOPIC, 64));
      assertFalse(thermostat.isHeater());
   }

   @Test
   public void eventsReachOnlyListenersOfTheirExactKeyStillAdded() throws Exception {
      EventService service = (EventService)RemoteObject.toStub(new EventServiceImpl());
      ThermostatImpl removed = new ThermostatImpl();
      ThermostatImpl kept = new ThermostatImpl();
      service.addListener(TemperatureGauge.CHANGE_EVENT_TOPIC, removed);
      service.addListener(TemperatureGauge.CHANGE_EVENT_TOPIC, kept);
      service.removeListener(TemperatureGauge.CHANGE_EVENT_TOPIC, removed);

      // fireEvent finds listeners by a Hashtable lookup on the topic, so a key other than
      // CHANGE_EVENT_TOPIC reaches no one and kept stays off.
      service.fireEvent(change("temperature.change", 60));
      assertFalse(kept.isHeater());
      service.fireEvent(change(TemperatureGauge.CHANGE_EVENT_TOPIC, 60));
      assertTrue(kept.isHeater());
      assertFalse(removed.isHeater());
   }

   /**
    * Builds an event that holds only the new reading, which is all that ThermostatImpl.notify
    * reads.
    */
   private TopicEvent change(String topic, int newTemperature) {
      TopicEvent event = new TopicEvent(this, topic);
      event.setProperty(TemperatureGauge.NEWTEMP_KEY, Integer.valueOf(newTemperature));
      return event;
   }
}
