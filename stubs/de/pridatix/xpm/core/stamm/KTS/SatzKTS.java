/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: ein Kostenträger der
 * Stammdatei (eine Zeile, siehe StammDaten).
 */
package de.pridatix.xpm.core.stamm.KTS;

import de.pridatix.xpm.core.util.Quartal;

import java.util.HashMap;
import java.util.Map;

/** Satz eines Kostenträgers */
public class SatzKTS
{
   private final IK m_IK ;
   private final Map<String, String> m_KTAB = new HashMap<String, String>() ;
   private final Quartal m_GueltigkeitsEnde ;
   private final String m_sAufnehmenderIK ;
   private SatzKTS m_AufnehmenderKT ;

   SatzKTS( String[] zeile )
   {
      for( String sKTAB : zeile[2].split( "\\|" ) )
         if( sKTAB.contains( "=" ) ) m_KTAB.put( sKTAB.substring( 0, sKTAB.indexOf( '=' ) ), sKTAB.substring( sKTAB.indexOf( '=' ) + 1 ) ) ;
      m_IK = new IK( zeile[0], Quartal.valueOf( zeile[3] ), Quartal.valueOf( zeile[4] ) ) ;
      m_GueltigkeitsEnde = Quartal.valueOf( zeile[5] ) ;
      m_sAufnehmenderIK = zeile[6] ;
   }

   void setAufnehmenderKT( Map<String, SatzKTS> saetze )
   {
      m_AufnehmenderKT = saetze.get( m_sAufnehmenderIK ) ;
   }

   /** Name des Abrechnungsbereichs (auch nach einer Fusion) oder null */
   public String getKTABNameNachFusion( String sKTAB )
   {
      String sName = m_KTAB.get( sKTAB ) ;
      if( sName == null && m_AufnehmenderKT != null ) sName = m_AufnehmenderKT.m_KTAB.get( sKTAB ) ;
      return sName ;
   }

   /** IK dieses Kostenträgers oder null */
   public IK getIK( String sIK )
   {
      return m_IK.m_sIK.equals( sIK ) ? m_IK : null ;
   }

   public Quartal getGueltigkeitsEnde()
   {
      return m_GueltigkeitsEnde ;
   }

   public SatzKTS getAufnehmenderKT()
   {
      return m_AufnehmenderKT ;
   }
}
