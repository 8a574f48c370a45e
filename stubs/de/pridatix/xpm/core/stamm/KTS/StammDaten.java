/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: Kostenträger-Stammdatei
 * mit Zeilen "IK;Name;KTAB=Name|...;IK gültig ab;IK gültig bis;KT gültig bis;IK des aufnehmenden KT",
 * Quartale als JJJJQ, leer für ohne Grenze.
 */
package de.pridatix.xpm.core.stamm.KTS;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.Tabelle;

import java.util.HashMap;
import java.util.Map;

/** Kostenträger-Stammdaten */
public abstract class StammDaten extends Tabelle
{
   private final Map<String, SatzKTS> m_Saetze = new HashMap<String, SatzKTS>() ;

   /**
    * @param sName Name der Tabelle
    * @param sTyp Art der Tabelle
    * @param sDatei Datendatei oder null für ./target/common_files_xpm/<Name>.txt
    * Die übrigen Angaben wertet der Stellvertreter nicht aus.
    */
   protected StammDaten( String sName, String sTyp, String sDatei, boolean bKomprimiert, int nVersion, boolean bFusion ) throws XPMException
   {
      super( sName, sDatei ) ;
   }

   public void unmarshal() throws XPMException
   {
      m_Saetze.clear() ;
      for( String[] zeile : lesen() )
         m_Saetze.put( zeile[0], new SatzKTS( zeile ) ) ;
      for( SatzKTS satz : m_Saetze.values() )
         satz.setAufnehmenderKT( m_Saetze ) ;
   }

   /** Satz des Kostenträgers zum IK oder null */
   public SatzKTS getKTSSatz( String sIK )
   {
      return m_Saetze.get( sIK ) ;
   }
}
