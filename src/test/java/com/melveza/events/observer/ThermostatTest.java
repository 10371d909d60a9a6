/*
 * Checks that a Thermostat observing IndoorTemperature switches its heater around 64 and ignores
 * updates from other observables.
 */
package com.melveza.events.observer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Observable;

import org.junit.Test;

public class ThermostatTest {
   @Test
   public void observingThermostatIsOnBelow64Only() {
      IndoorTemperature indoor = new IndoorTemperature();
      Thermostat thermostat = new Thermostat();
      indoor.addObserver( thermostat );
      indoor.setTemperature( 63 );
      assertTrue( thermostat.isHeater() );
      indoor.setTemperature( 64 );
      assertFalse( thermostat.isHeater() );
   }

   @Test
   public void updateFromAnotherObservableLeavesHeaterAlone() {
      IndoorTemperature indoor = new IndoorTemperature();
      Thermostat thermostat = new Thermostat();
      indoor.addObserver( thermostat );
      indoor.setTemperature( 60 );
      // This update comes from a fresh Observable with a null argument; the heater stays on from
      // the reading of 60, so the call must be ignored.
      thermostat.update( new Observable(), null );
      assertTrue( thermostat.isHeater() );
   }
}
