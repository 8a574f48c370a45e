package de.pridatix.xpm.modul.dmp.copd;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pridatix.xpm.modul.dmp.copd.start.StartKonsole;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * Prüfungen über den Weg der Konsolenstartklassen.
 */
public class StartKonsoleTest
{
   /** Ruft die Startklasse wie von der Kommandozeile auf und liefert ihre Ausgabe */
   static String starte(String... args) throws Exception
   {
      PrintStream alt = System.out;
      ByteArrayOutputStream puffer = new ByteArrayOutputStream();
      System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
      try
      {
         StartKonsole.main(args);
      }
      finally
      {
         System.setOut(alt);
      }
      return puffer.toString(StandardCharsets.UTF_8);
   }

   @Test
   public void fehlendeDateiWirdGemeldet() throws Exception
   {
      String sAusgabe = starte("gibt-es-nicht.xml");
      assertTrue(sAusgabe.contains("Die Datei 'gibt-es-nicht.xml' wurde nicht gefunden."), sAusgabe);
      assertTrue(!sAusgabe.contains("Exception"), sAusgabe);
   }
}
