/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: das Profil einer
 * Prüfung mit Handlern, Reports, Stammdaten, Meldungskatalog und Prüfschema.
 */
package de.pridatix.xpm.core.format;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.io.AusgabeReport;
import de.pridatix.xpm.core.meldung.MeldungContainer;
import de.pridatix.xpm.core.pruefung.EventHandler;
import de.pridatix.xpm.core.stamm.Tabelle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Basisklasse der Profile eines Prüfmoduls */
public abstract class Profile
{
   /** Ordner der Schemas, Stammdaten, Reports und Einstellungen */
   public static final String cCOMMON_FILES = "./target/common_files_xpm/" ;

   protected ModulConfig modulConfig ;
   protected String paketInformation = "" ;
   protected String m_sPaketVersion = "" ;
   /** Paket der Modulklassen, in das der Generator schreibt */
   protected String m_sPackageName = "" ;
   /** Zeichensatz prüfen; der SAX-Parser des JDK prüft den Zeichensatz ohnehin */
   protected boolean m_bCheckCharset = false ;
   protected MeldungContainer m_Meldungen = new MeldungContainer() ;
   /** Name des Reports, der die Statistik erhält */
   protected String m_sStatistikListe = "" ;

   private final List<EventHandler> m_Handler = new ArrayList<EventHandler>() ;
   private final Map<String, AusgabeReport> m_Reports = new LinkedHashMap<String, AusgabeReport>() ;
   private final List<Tabelle> m_Tabellen = new ArrayList<Tabelle>() ;
   private EventHandler m_RootEvent ;
   private Pruefdatei m_Pruefdatei ;

   protected Profile( Pruefdatei pruefdatei ) throws XPMException
   {
      m_Pruefdatei = pruefdatei ;
      modulConfig = new ModulConfig() ;
   }

   protected void add( EventHandler handler )
   {
      m_Handler.add( handler ) ;
   }

   /** Ein Report gleichen Namens wird ersetzt, eine Fehlerliste ersetzt die bisherige */
   protected void add( AusgabeReport report )
   {
      if( report.m_nTyp == AusgabeReport.cFEHLERLISTE ) m_Reports.values().removeIf( alt -> alt.m_nTyp == AusgabeReport.cFEHLERLISTE ) ;
      m_Reports.put( report.m_sName, report ) ;
   }

   protected void add( Tabelle tabelle )
   {
      m_Tabellen.add( tabelle ) ;
   }

   protected void setRootEvent( EventHandler handler )
   {
      m_RootEvent = handler ;
   }

   protected void setPruefdatei( Pruefdatei pruefdatei )
   {
      m_Pruefdatei = pruefdatei ;
   }

   /** Der Katalog, aus dem der MeldungPool die Meldungen ausgibt */
   public MeldungContainer getStandardAusgabe()
   {
      return m_Meldungen ;
   }

   public List<EventHandler> getHandler()
   {
      return m_Handler ;
   }

   public EventHandler getRootEvent()
   {
      return m_RootEvent ;
   }

   public Pruefdatei getPruefdatei()
   {
      return m_Pruefdatei ;
   }

   public List<AusgabeReport> getReports()
   {
      return new ArrayList<AusgabeReport>( m_Reports.values() ) ;
   }

   public List<Tabelle> getTabellen()
   {
      return m_Tabellen ;
   }

   public AusgabeReport getStatistikListe()
   {
      return m_Reports.get( m_sStatistikListe ) ;
   }

   /** Der zuletzt hinzugefügte Report vom Typ Fehlerliste */
   public AusgabeReport getFehlerListe()
   {
      AusgabeReport fehlerListe = null ;
      for( AusgabeReport report : m_Reports.values() )
         if( report.m_nTyp == AusgabeReport.cFEHLERLISTE ) fehlerListe = report ;
      return fehlerListe ;
   }

   public String getPackageName()
   {
      return m_sPackageName ;
   }

   public String getPaketInformation()
   {
      return paketInformation ;
   }

   /** Setzt das übergebene Feld auf null (Entladen des Singletons) */
   public abstract void unload( Field instanz ) throws IllegalAccessException ;
}
