/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: Schlüsseltabelle mit
 * Zeilen "Schlüssel;Text".
 */
package de.pridatix.xpm.core.stamm.keytab;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.Tabelle;

import java.util.HashMap;
import java.util.Map;

/** Schlüsseltabelle */
public abstract class KeyTab extends Tabelle
{
   private final Map<String, String> m_Schluessel = new HashMap<String, String>() ;

   /**
    * @param sName Name der Tabelle
    * @param sTyp Art der Tabelle
    * @param sDatei Datendatei oder null für ./target/common_files_xpm/<Name>.txt
    * @param bSchluesselText vom Stellvertreter nicht ausgewertet
    * @param nVersion vom Stellvertreter nicht ausgewertet
    */
   protected KeyTab( String sName, String sTyp, String sDatei, boolean bSchluesselText, int nVersion ) throws XPMException
   {
      super( sName, sDatei ) ;
   }

   public void unmarshal() throws XPMException
   {
      m_Schluessel.clear() ;
      for( String[] zeile : lesen() )
         m_Schluessel.put( zeile[0], zeile.length > 1 ? zeile[1] : "" ) ;
   }

   /** Text zum Schlüssel oder null, wenn der Schlüssel unbekannt ist */
   public String getKey( String sSchluessel )
   {
      return m_Schluessel.get( sSchluessel ) ;
   }
}
