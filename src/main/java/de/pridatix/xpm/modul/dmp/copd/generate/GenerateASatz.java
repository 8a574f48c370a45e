/*
 * Runs the same generation as Generate, except that the adapter is switched to aSatz mode before
 * startGenerator receives it.
 */
package de.pridatix.xpm.modul.dmp.copd.generate;

import de.pridatix.xpm.core.generator.XML2Java;

/**
 * Generierung der Java-Dateien für den aSatz.
 */
public class GenerateASatz
{
  public static void main( String[] args )
  {
    XML2Java Gen= new XML2Java();
    de.pridatix.xpm.modul.dmp.copd.XPMAdapter xpm = new de.pridatix.xpm.modul.dmp.copd.XPMAdapter();

	xpm.setIsAsatz(true);
    Gen.setGenerateXDTReaderClass(false);
    Gen.setGenerateAusgabedateienClasses(true);
    Gen.startGenerator(args, xpm);
  }
}
