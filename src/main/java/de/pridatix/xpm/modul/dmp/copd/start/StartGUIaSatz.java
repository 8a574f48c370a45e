/*
 * Starts the graphical XPM application in aSatz mode. The flag is set both statically on
 * XPMEventHandler and on the adapter before launch.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM mit grafischer Oberfläche für den aSatz.
 */
public class StartGUIaSatz
{
  public static void main( final String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsAsatz(true);
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    xpm.setIsAsatz(true);
    de.pridatix.xpm.core.GUI.XPM.main(args, xpm );
  }
}
