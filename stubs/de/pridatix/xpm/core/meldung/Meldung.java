/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: eine Meldung des
 * Katalogs mit Kennung, Schweregrad und Text.
 */
package de.pridatix.xpm.core.meldung;

/** Meldung (Schweregrad: 0 Info, 1 Warnung, 2 Fehler, 3 Abbruch) */
public class Meldung
{
   public final String m_sId ;
   public final int m_nSchweregrad ;
   public final String m_sText ;

   /**
    * Die beiden Zahlen und das Kennzeichen am Ende steuern im Framework die Ausgabekanäle; der
    * Stellvertreter gibt jede Meldung auf einem Weg aus und wertet sie nicht aus.
    */
   public Meldung( String sId, int nSchweregrad, String sText, int nAusgabe, int nKanal, boolean bKennzeichen )
   {
      m_sId = sId ;
      m_nSchweregrad = nSchweregrad ;
      m_sText = sText ;
   }

   /** Text mit den Werten in der Reihenfolge der %s */
   public String getText( String... werte )
   {
      StringBuilder text = new StringBuilder() ;
      String[] teile = m_sText.split( "%s", -1 ) ;
      for( int i = 0; i < teile.length; i++ )
      {
         if( i > 0 && i <= werte.length ) text.append( werte[i - 1] ) ;
         text.append( teile[i] ) ;
      }
      return text.toString().trim() ;
   }
}
