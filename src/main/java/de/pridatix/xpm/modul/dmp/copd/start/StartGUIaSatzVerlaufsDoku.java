/*
 * Starts the graphical XPM application with aSatz and Verlaufsdoku modes combined. Both static
 * XPMEventHandler flags and the adapter's aSatz flag are set before XPM.main runs.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM mit grafischer Oberfläche für den aSatz
 * der Verlaufsdokumentation.
 */
public class StartGUIaSatzVerlaufsDoku
{
  public static void main( final String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsAsatz(true);
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsVerlaufsdoku(true);
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    xpm.setIsAsatz(true);

    de.pridatix.xpm.core.GUI.XPM.main(args, xpm );
  }
}
