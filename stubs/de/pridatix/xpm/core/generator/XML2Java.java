/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: der Generator, der zu
 * jedem Report des Profils aus den Feldern seines JRXML-Entwurfs die Java-Klasse des Reports schreibt.
 */
package de.pridatix.xpm.core.generator;

import de.pridatix.xpm.core.Adapter;
import de.pridatix.xpm.core.format.Profile;
import de.pridatix.xpm.core.io.AusgabeReport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

/** Generator der Report-Klassen */
public class XML2Java
{
   private boolean m_bGenerateXDTReaderClass = false ;
   private boolean m_bGenerateAusgabedateienClasses = false ;

   /** Nur das Kennzeichen; eine Leserklasse erzeugt der Stellvertreter nicht */
   public void setGenerateXDTReaderClass( boolean bGenerate )
   {
      m_bGenerateXDTReaderClass = bGenerate ;
   }

   public void setGenerateAusgabedateienClasses( boolean bGenerate )
   {
      m_bGenerateAusgabedateienClasses = bGenerate ;
   }

   /** Schreibt die Report-Klassen in den Ordner des ersten Arguments */
   public void startGenerator( String[] args, Adapter adapter )
   {
      if( args == null || args.length == 0 )
      {
         System.out.println( "Aufruf: java -cp \"target/classes:target/lib/*\" <Generatorklasse> <Zielordner>" ) ;
         return ;
      }
      if( !m_bGenerateAusgabedateienClasses ) return ;
      try
      {
         Profile profil = adapter.getProfile() ;
         File ordner = new File( args[0] ) ;
         ordner.mkdirs() ;
         for( AusgabeReport report : profil.getReports() )
         {
            String sKlasse = "XPM" + report.m_sName ;
            File datei = new File( ordner, sKlasse + ".java" ) ;
            Files.writeString( datei.toPath(), klasse( profil.getPackageName(), sKlasse, report ), StandardCharsets.UTF_8 ) ;
            System.out.println( "Geschrieben: " + datei.getPath() ) ;
         }
      }
      catch( Exception ex )
      {
         System.out.println( "Abbruch: " + ex.getMessage() ) ;
      }
   }

   /** Die Felder des Entwurfs als {Typ, Name} */
   private static List<String[]> felder( String sEntwurf ) throws Exception
   {
      List<String[]> felder = new ArrayList<String[]>() ;
      NodeList knoten = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new File( sEntwurf ) ).getElementsByTagName( "field" ) ;
      for( int i = 0; i < knoten.getLength(); i++ )
      {
         org.w3c.dom.Element feld = (org.w3c.dom.Element) knoten.item( i ) ;
         felder.add( new String[] { feld.getAttribute( "class" ).replaceFirst( "^java\\.lang\\.", "" ), feld.getAttribute( "name" ) } ) ;
      }
      return felder ;
   }

   /** Quelltext der Report-Klasse */
   private static String klasse( String sPaket, String sKlasse, AusgabeReport report ) throws Exception
   {
      List<String[]> felder = felder( report.m_sReportDatei ) ;
      StringBuilder parameter = new StringBuilder(), argumente = new StringBuilder(), member = new StringBuilder(),
                    zuweisung = new StringBuilder(), auswahl = new StringBuilder() ;
      for( String[] feld : felder )
      {
         String sTrenner = parameter.length() == 0 ? "" : ", " ;
         parameter.append( sTrenner ).append( feld[0] ).append( ' ' ).append( feld[1] ) ;
         argumente.append( sTrenner ).append( feld[1] ) ;
         member.append( "    private " + feld[0] + " m_" + feld[1] + ";\n" ) ;
         zuweisung.append( "      m_" + feld[1] + " = " + feld[1] + ";\n" ) ;
         auswahl.append( "        case " + feld[1].hashCode() + ":\n          field = m_Datum.m_" + feld[1] + ";\n          break;\n" ) ;
      }
      return """
         package %1$s;

         import de.pridatix.xpm.core.XPMException;
         import de.pridatix.xpm.core.io.AusgabeReport;

         import java.io.Serializable;
         import java.lang.reflect.Field;
         import java.util.ArrayList;

         import net.sf.jasperreports.engine.JRDataSource;
         import net.sf.jasperreports.engine.JRException;
         import net.sf.jasperreports.engine.JRField;

         /**
          * Klasse %2$s für die Ausgabe des Reports %3$s.
          */
         public final class %2$s extends AusgabeReport
         {
           protected static %2$s instance = null;
           static final long serialVersionUID = 207L;
           private ReportData m_Datum;
           private ArrayList<JRDataSource> m_Data;
           private int m_nIndex = -1;
           private int m_nLen = 0;

           protected %2$s() throws XPMException
           {
             super("%3$s"
               ,%4$d
               ,%5$d
               ,"%6$s" );
           }

           public static %2$s getInstance() throws XPMException
           {
             if( instance == null ) instance = new %2$s();
             return instance;
           }

           public void setInstance() throws XPMException
           {
             %2$s.instance = this;
             m_Data = new ArrayList<JRDataSource>();
           }

           protected void addData( JRDataSource datum ) throws XPMException
           {
             m_Data.add(datum);
           }

           public void addData( %7$s )
           {
             if(m_bValid) m_Data.add( createReportData( %8$s ));
           }

           protected JRDataSource createReportData()
           {
             return new ReportData();
           }

           protected JRDataSource createReportData(%7$s)
           {
             return new ReportData( %8$s );
           }

           @Override
           public void close()
           {
             super.close();
             if( m_Data != null ) m_Data.clear();
             m_nLen = 0;
             m_nIndex = -1;
           }

           public int getDataSize()
           {
             return m_Data.size();
           }

           public void unload(Field field) throws IllegalAccessException
           {
             field.set(this, null);
           }

           protected final class ReportData implements JRDataSource, Serializable
           {
             static final long serialVersionUID = 207L;
         %9$s
             protected ReportData()
             {
               m_nLen = m_Data.size();
               m_nIndex = -1;
             }

             protected ReportData( %7$s )
             {
         %10$s    }

             public boolean next() throws JRException
             {
               m_nIndex++;
               if( m_nIndex < m_nLen)
               {
                 m_Datum = (ReportData) m_Data.get( m_nIndex);
                 return true;
               } else
                 m_Datum = null;

               return false;
             }

             public Object getFieldValue(JRField jrField) throws JRException
             {
               Object field = null;
               String fieldName = jrField.getName();

               switch(fieldName.hashCode())
               {
         %11$s      }

               return field;
             }
           }
         }
         """.formatted( sPaket, sKlasse, report.m_sName, report.m_nTyp, report.m_nOption, report.m_sReportDatei,
                        parameter, argumente, member, zuweisung, auswahl ) ;
   }
}
