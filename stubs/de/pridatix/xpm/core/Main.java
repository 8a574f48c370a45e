/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: Konsolenstart und der
 * Ablauf einer Prüfung (Profil, SAX mit Schemaprüfung, Handler, Meldungen, Reports), den auch das
 * Fenster nutzt.
 */
package de.pridatix.xpm.core;

import de.pridatix.xpm.core.format.Profile;
import de.pridatix.xpm.core.io.AusgabeReport;
import de.pridatix.xpm.core.pruefung.Element;
import de.pridatix.xpm.core.pruefung.EventHandler;
import de.pridatix.xpm.core.pruefung.MeldungPool;
import de.pridatix.xpm.core.stamm.Tabelle;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/** Prüfung einer Datei von der Kommandozeile */
public class Main
{
   /** Prüft die Datei des ersten Arguments; das zweite nennt den Ordner der Reports */
   public void start( String[] args, Adapter adapter )
   {
      if( args == null || args.length == 0 )
      {
         System.out.println( "Aufruf: java -cp \"target/classes:target/lib/*\" <Startklasse> <Datei.xml> [Ausgabeordner]" ) ;
         return ;
      }
      pruefe( args[0], args.length > 1 ? args[1] : null, adapter, System.out ) ;
   }

   /**
    * Eine Prüfung: Profil vom Adapter, Parsen mit Schemaprüfung, Meldungen, Reports als PDF in den
    * Ausgabeordner (ohne Angabe der Ordner der Datei), danach wird das Profil entladen.
    * @return Errorlevel (höchster Schweregrad), -1 wenn nicht geprüft wurde
    */
   public int pruefe( String sDatei, String sAusgabeordner, Adapter adapter, PrintStream ausgabe )
   {
      File datei = new File( sDatei ) ;
      if( !datei.isFile() )
      {
         ausgabe.println( "Die Datei '" + sDatei + "' wurde nicht gefunden." ) ;
         return -1 ;
      }
      MeldungPool pool = MeldungPool.getInstance() ;
      Profile profil = null ;
      try
      {
         profil = adapter.getProfile() ;
         for( Tabelle tabelle : profil.getTabellen() ) tabelle.setInstance() ;
         for( AusgabeReport report : profil.getReports() ) report.setInstance() ;
         pool.beginne( ausgabe, profil.getFehlerListe() ) ;
         pool.ausgeben( "XPM-Info", "Prüfmodul " + profil.getPaketInformation() ) ;
         pool.ausgeben( "XPM-Start", datei.getPath(), datum( "dd.MM.yyyy" ), datum( "HH:mm:ss" ) ) ;
         lesen( profil, datei, pool ) ;

         int[] anzahl = pool.getAnzahl() ;
         pool.ausgeben( "XPM-Status", "" + anzahl[3], "" + anzahl[2], "" + anzahl[1], "" + anzahl[0] ) ;
         AusgabeReport statistik = profil.getStatistikListe() ;
         for( Object[] zeile : pool.getStatistik() )
            if( statistik != null ) statistik.addZeile( zeile ) ;
         File ordner = sAusgabeordner == null ? datei.getAbsoluteFile().getParentFile() : new File( sAusgabeordner ) ;
         String sBasis = datei.getName().replaceFirst( "\\.[^.]*$", "" ) ;
         for( AusgabeReport report : profil.getReports() )
         {
            File pdf = report.schreiben( new File( ordner, sBasis + "_" + report.m_sName + ".pdf" ) ) ;
            pool.ausgeben( "XPM-Info", pdf == null ? "Report '" + report.m_sName + "' ist ungültig und wurde nicht erstellt."
                                                   : "Report '" + report.m_sName + "' geschrieben: " + pdf.getPath() ) ;
         }
         int nErrorLevel = pool.getErrorLevel() ;
         pool.ausgeben( "XPM-Ende", datum( "dd.MM.yyyy" ), datum( "HH:mm:ss" ), "" + nErrorLevel ) ;
         return nErrorLevel ;
      }
      catch( XPMException ex )
      {
         ausgabe.println( "Abbruch: " + ex.getMessage() ) ;
         return 3 ;
      }
      finally
      {
         entladen( profil ) ;
      }
   }

   private static String datum( String sFormat )
   {
      return new SimpleDateFormat( sFormat ).format( new Date() ) ;
   }

   /** Parst die Datei gegen das Schema des Profils und ruft die Handler auf */
   private static void lesen( Profile profil, File datei, MeldungPool pool )
   {
      try
      {
         SAXParserFactory fabrik = SAXParserFactory.newInstance() ;
         fabrik.setNamespaceAware( true ) ;
         fabrik.setSchema( SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI ).newSchema( profil.getPruefdatei().getDatei() ) ) ;
         fabrik.newSAXParser().parse( datei, new Leser( profil, pool ) ) ;
      }
      catch( SAXParseException ex )
      {
         // bereits als XML-Abbruch gemeldet
      }
      catch( Exception ex )
      {
         pool.addMeldung( "XML-Abbruch", String.valueOf( ex.getMessage() ) ) ;
      }
   }

   /** Entlädt Profil, Reports und Tabellen über ihr statisches Feld instance */
   private static void entladen( Profile profil )
   {
      if( profil == null ) return ;
      List<Object> objekte = new ArrayList<Object>( profil.getReports() ) ;
      objekte.addAll( profil.getTabellen() ) ;
      objekte.add( profil ) ;
      for( Object objekt : objekte )
      {
         try
         {
            if( objekt instanceof AusgabeReport ) ( (AusgabeReport) objekt ).close() ;
            Field instanz = objekt.getClass().getDeclaredField( "instance" ) ;
            instanz.setAccessible( true ) ;
            objekt.getClass().getMethod( "unload", Field.class ).invoke( objekt, instanz ) ;
         }
         catch( ReflectiveOperationException ex )
         {
            throw new IllegalStateException( objekt.getClass().getName() + " nicht entladen", ex ) ;
         }
      }
   }

   /** SAX-Handler: baut die Elemente auf und ruft die Handler nach ihrem absoluten Pfad */
   private static final class Leser extends DefaultHandler
   {
      private final Profile m_Profil ;
      private final MeldungPool m_Pool ;
      private final Deque<Element> m_Stapel = new ArrayDeque<Element>() ;

      Leser( Profile profil, MeldungPool pool )
      {
         m_Profil = profil ;
         m_Pool = pool ;
      }

      @Override
      public void startDocument() throws SAXException
      {
         EventHandler wurzel = m_Profil.getRootEvent() ;
         wurzel.setElement( new Element( "", "/" ) ) ;
         try
         {
            wurzel.elementStart() ;
         }
         catch( XPMException ex )
         {
            throw new SAXException( ex ) ;
         }
      }

      @Override
      public void endDocument() throws SAXException
      {
         try
         {
            m_Profil.getRootEvent().elementEnde() ;
         }
         catch( XPMException ex )
         {
            throw new SAXException( ex ) ;
         }
      }

      @Override
      public void startElement( String sUri, String sLokal, String sName, Attributes attribute ) throws SAXException
      {
         Element vater = m_Stapel.peek() ;
         Element element = new Element( sName, ( vater == null ? "" : vater.getXPath() ) + "/" + sName ) ;
         for( int i = 0; i < attribute.getLength(); i++ )
            element.setAttribute( attribute.getQName( i ), attribute.getValue( i ) ) ;
         if( vater != null ) vater.addChild( element ) ;
         m_Stapel.push( element ) ;
         aufrufen( element, true ) ;
      }

      @Override
      public void endElement( String sUri, String sLokal, String sName ) throws SAXException
      {
         aufrufen( m_Stapel.pop(), false ) ;
      }

      private void aufrufen( Element element, boolean bStart ) throws SAXException
      {
         try
         {
            for( EventHandler handler : m_Profil.getHandler() )
            {
               if( ( !bStart || handler.isStartEvent() ) && handler.passt( element.getXPath() ) )
               {
                  handler.setElement( element ) ;
                  if( bStart ) handler.elementStart() ;
                  else handler.elementEnde() ;
               }
            }
         }
         catch( XPMException ex )
         {
            throw new SAXException( ex ) ;
         }
      }

      @Override
      public void warning( SAXParseException ex )
      {
         m_Pool.addMeldung( "XML-Warnung", text( ex ) ) ;
      }

      @Override
      public void error( SAXParseException ex )
      {
         m_Pool.addMeldung( "XML-Fehler", text( ex ) ) ;
      }

      @Override
      public void fatalError( SAXParseException ex ) throws SAXException
      {
         m_Pool.addMeldung( "XML-Abbruch", text( ex ) ) ;
         throw ex ;
      }

      private static String text( SAXParseException ex )
      {
         return "Zeile " + ex.getLineNumber() + ", Spalte " + ex.getColumnNumber() + ": " + ex.getMessage() ;
      }
   }
}
