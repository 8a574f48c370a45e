/*
 * Runs XPM as a command-line tool. A new COPD adapter and a core Main instance receive the
 * arguments unchanged.
 */
package de.pridatix.xpm.modul.dmp.copd.start;

/**
 * Startklasse XPM als Kommandozeilentool.
 */
public class StartKonsole
{

  public static void main( String[] args )
  {
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();
	de.pridatix.xpm.core.Main konsole = new de.pridatix.xpm.core.Main();
	konsole.start(args, xpm);
  }

}
