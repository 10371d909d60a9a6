package com.melveza.events;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.rmi.registry.LocateRegistry;

/**
 * Starts the programs' mains as a user would, and reads what they print.
 */
public class Programs {
   /**
    * One buffer for the whole test JVM; capture empties it, so text printed before capture is
    * never seen.
    */
   private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

   // from now on, what is printed on System.out and System.err is kept to be read by awaitPrinted
   public static void capture() {
      printed.reset();
      // Autoflush, so each println reaches the buffer at once.
      PrintStream stream = new PrintStream( printed, true );
      System.setOut( stream );
      System.setErr( stream );
   }

   // runs a main that blocks forever, in a thread that does not keep the tests' JVM alive
   public static void start( Runnable main ) {
      Thread thread = new Thread( main );
      thread.setDaemon( true );
      thread.start();
   }

   /**
    * Polls the registry on localhost for about 10 seconds: 100 tries, 100 ms apart.
    */
   public static void awaitBound( String name ) throws InterruptedException {
      for (int i = 0; i < 100; i++) {
         try {
            LocateRegistry.getRegistry( "localhost" ).lookup( name );
            return;
         }
         catch (Exception notYet) {
            Thread.sleep( 100 );
         }
      }
      fail( name + " was not bound" );
   }

   /**
    * Waits about 20 seconds: 200 tries, 100 ms apart.
    */
   public static void awaitPrinted( String text ) throws InterruptedException {
      for (int i = 0; i < 200; i++) {
         // ByteArrayOutputStream is synchronized, so this reads whole writes only
         if (printed.toString().contains( text )) {
            return;
         }
         Thread.sleep( 100 );
      }
      fail( "never printed: " + text );
   }
}
