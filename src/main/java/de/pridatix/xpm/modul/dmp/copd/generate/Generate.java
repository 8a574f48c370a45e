/*
 * Entry point that generates Java files through XML2Java for the COPD adapter, with output-file
 * classes turned on and the XDT reader class turned off.
 */
package de.pridatix.xpm.modul.dmp.copd.generate;

import de.pridatix.xpm.core.generator.XML2Java;

/**
 * Generierung der Java-Dateien.
 */
public class Generate
{
  public static void main( String[] args )
  {
	XML2Java Gen= new XML2Java();
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();

    Gen.setGenerateXDTReaderClass(false);
    Gen.setGenerateAusgabedateienClasses(true);
    Gen.startGenerator(args, xpm);
  }

}
