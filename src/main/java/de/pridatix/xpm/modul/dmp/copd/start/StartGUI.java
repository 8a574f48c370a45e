/*
 * Starts the graphical XPM application with a new COPD adapter and passes the command-line
 * arguments on unchanged.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM mit grafischer Oberfläche.
 */
public class StartGUI
{
  public static void main( final String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    de.pridatix.xpm.core.GUI.XPM.main(args, xpm);
  }
}
