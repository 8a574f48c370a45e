/*
 * Runs the command-line tool with aSatz and Verlaufsdoku modes combined. The adapter's aSatz flag
 * and both static XPMEventHandler flags are set before Main.start receives the arguments.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM als Kommandozeilentool für den aSatz
 * der Verlaufsdokumentation.
 */
public class StartKonsoleAsatzVerlaufsDoku
{
  public static void main( String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    xpm.setIsAsatz(true);
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsAsatz(true);
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsVerlaufsdoku(true);
    de.pridatix.xpm.core.Main konsole = new de.pridatix.xpm.core.Main();
    konsole.start(args,xpm);
  }

}
