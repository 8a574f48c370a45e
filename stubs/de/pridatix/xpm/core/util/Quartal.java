/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: ein Quartal eines
 * Jahres.
 */
package de.pridatix.xpm.core.util;

import java.util.Calendar;
import java.util.Date;

/** Quartal (Jahr und Nummer 1 bis 4) */
public class Quartal
{
   private final int m_nWert ;

   public Quartal( int nJahr, int nQuartal )
   {
      m_nWert = nJahr * 4 + nQuartal - 1 ;
   }

   /** Quartal aus "JJJJQ", null für einen leeren Text */
   public static Quartal valueOf( String sJJJJQ )
   {
      if( sJJJJQ == null || sJJJJQ.isEmpty() ) return null ;
      return new Quartal( Integer.parseInt( sJJJJQ.substring( 0, 4 ) ), Integer.parseInt( sJJJJQ.substring( 4 ) ) ) ;
   }

   /** -1, 0 oder 1, wenn dieses Quartal vor, auf oder nach dem Quartal des Datums liegt */
   public int compareTo( Date datum )
   {
      Calendar kalender = Calendar.getInstance() ;
      kalender.setTime( datum ) ;
      int nWert = kalender.get( Calendar.YEAR ) * 4 + kalender.get( Calendar.MONTH ) / 3 ;
      return Integer.compare( m_nWert, nWert ) ;
   }
}
