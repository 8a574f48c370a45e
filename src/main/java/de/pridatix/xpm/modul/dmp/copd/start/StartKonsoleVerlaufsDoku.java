/*
 * Runs the command-line tool in Verlaufsdoku mode. The static XPMEventHandler flag is set after
 * the adapter is created but before Main.start is called.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM als Kommandozeilentool für die Verlaufsdokumentation.
 */
public class StartKonsoleVerlaufsDoku
{

  public static void main( String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsVerlaufsdoku(true);

    de.pridatix.xpm.core.Main konsole = new de.pridatix.xpm.core.Main();
	konsole.start(args, xpm);
  }
}
