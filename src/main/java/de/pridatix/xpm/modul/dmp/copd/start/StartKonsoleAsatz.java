/*
 * Runs the command-line tool in aSatz mode. The adapter flag and the static XPMEventHandler flag
 * are both set before start is called.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM als Kommandozeilentool für den aSatz.
 */
public class StartKonsoleAsatz
{
  public static void main( String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
    xpm.setIsAsatz(true);
    de.pridatix.xpm.modul.dmp.copd.XPMEventHandler.setIsAsatz(true);
    de.pridatix.xpm.core.Main konsole = new de.pridatix.xpm.core.Main();
  	konsole.start(args,xpm);
  }

}
