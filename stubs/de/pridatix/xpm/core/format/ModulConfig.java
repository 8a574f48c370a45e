/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: die Einstellungen des
 * Prüfmoduls aus ./target/common_files_xpm/modulconfig.properties.
 */
package de.pridatix.xpm.core.format;

import de.pridatix.xpm.core.XPMException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Moduleinstellungen (Modultyp und Modulversion) */
public class ModulConfig
{
   private final Properties m_Werte = new Properties() ;

   public ModulConfig() throws XPMException
   {
      String sDatei = Profile.cCOMMON_FILES + "modulconfig.properties" ;
      try( InputStream in = new FileInputStream( sDatei ) )
      {
         m_Werte.load( in ) ;
      }
      catch( IOException ex )
      {
         throw new XPMException( "Moduleinstellungen '" + sDatei + "' nicht lesbar", ex ) ;
      }
   }

   public String getPruefmodulTyp()
   {
      return m_Werte.getProperty( "PruefmodulTyp", "" ) ;
   }

   public String getModulVersion()
   {
      return m_Werte.getProperty( "ModulVersion", "" ) ;
   }
}
