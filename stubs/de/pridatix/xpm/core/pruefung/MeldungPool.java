/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: nimmt die Meldungen
 * einer Prüfung an, gibt sie aus dem Katalog des Profils aus, schreibt sie in die Fehlerliste und
 * zählt sie für Status, Statistik und Errorlevel.
 */
package de.pridatix.xpm.core.pruefung;

import de.pridatix.xpm.core.io.AusgabeReport;
import de.pridatix.xpm.core.meldung.Meldung;
import de.pridatix.xpm.core.meldung.MeldungContainer;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sammelstelle der Meldungen einer Prüfung */
public final class MeldungPool
{
   public static final String[] cSCHWEREGRAD = { "Info", "Warnung", "Fehler", "Abbruch" } ;

   private static MeldungPool instance = null ;

   private MeldungContainer m_Katalog = new MeldungContainer() ;
   private PrintStream m_Ausgabe = System.out ;
   private AusgabeReport m_FehlerListe ;
   private int[] m_nAnzahl = new int[4] ;
   /** je Kennung: Gruppe, Kennung, Anzahl, Text der ersten Meldung */
   private Map<String, Object[]> m_Statistik = new LinkedHashMap<String, Object[]>() ;

   private MeldungPool()
   {
   }

   public static MeldungPool getInstance()
   {
      if( instance == null ) instance = new MeldungPool() ;
      return instance ;
   }

   /** Setzt den Katalog, aus dem die Meldungen ausgegeben werden */
   public void setStandardAusgabe( MeldungContainer katalog )
   {
      m_Katalog = katalog ;
   }

   /** Beginnt eine Prüfung: Ausgabe, Fehlerliste und leere Zähler */
   public void beginne( PrintStream ausgabe, AusgabeReport fehlerListe )
   {
      m_Ausgabe = ausgabe ;
      m_FehlerListe = fehlerListe ;
      m_nAnzahl = new int[4] ;
      m_Statistik = new LinkedHashMap<String, Object[]>() ;
   }

   /** Meldung des Prüfergebnisses: ausgeben, in die Fehlerliste schreiben und zählen */
   public void addMeldung( String sId, String... werte )
   {
      Meldung meldung = m_Katalog.getMeldung( sId ) ;
      if( meldung == null ) meldung = new Meldung( sId, 2, "Meldung '" + sId + "' ist nicht im Katalog. %s", 2, -1, false ) ;
      String sText = meldung.getText( werte ) ;
      String sSchweregrad = cSCHWEREGRAD[meldung.m_nSchweregrad] ;
      m_Ausgabe.println( "[" + sId + "] " + sSchweregrad + ": " + sText ) ;
      m_nAnzahl[meldung.m_nSchweregrad]++ ;
      Object gruppe = m_FehlerListe == null ? "" : m_FehlerListe.getGruppe() ;
      if( m_FehlerListe != null ) m_FehlerListe.addZeile( gruppe, sId, sSchweregrad, sText ) ;
      Object[] zeile = m_Statistik.computeIfAbsent( sId, s -> new Object[] { gruppe, sId, 0, sText } ) ;
      zeile[2] = (Integer) zeile[2] + 1 ;
   }

   /** Gibt eine Meldung nur aus (Start, Status, Ende, Hinweise), ohne sie zu zählen */
   public void ausgeben( String sId, String... werte )
   {
      Meldung meldung = m_Katalog.getMeldung( sId ) ;
      m_Ausgabe.println( meldung == null ? String.join( " ", werte ) : meldung.getText( werte ) ) ;
   }

   /** Anzahl der Meldungen je Schweregrad (0 Info bis 3 Abbruch) */
   public int[] getAnzahl()
   {
      return m_nAnzahl ;
   }

   /** Höchster Schweregrad der Meldungen, 0 ohne Meldung */
   public int getErrorLevel()
   {
      for( int i = 3; i > 0; i-- )
         if( m_nAnzahl[i] > 0 ) return i ;
      return 0 ;
   }

   /** Statistikzeilen: Gruppe, Kennung, Anzahl und Text je Kennung */
   public List<Object[]> getStatistik()
   {
      List<Object[]> zeilen = new ArrayList<Object[]>() ;
      for( Object[] zeile : m_Statistik.values() )
         zeilen.add( new Object[] { zeile[0], zeile[1], String.valueOf( zeile[2] ), zeile[3] } ) ;
      return zeilen ;
   }
}
