/*
 * Starts the graphical XPM application for the Verlaufsdokumentation. The static Verlaufsdoku flag
 * on XPMEventHandler is set before the GUI starts.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM mit grafischer Oberfläche für die Verlaufsdokumentation.
 */
public class StartGUIVerlaufsDoku
{
  public static void main( final String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();

    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsVerlaufsdoku(true);
    de.pridatix.xpm.core.GUI.XPM.main(args, xpm );
  }
}
