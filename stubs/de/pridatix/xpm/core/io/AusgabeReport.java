/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: ein Report, den
 * JasperReports aus seinem JRXML-Entwurf und der Datenquelle des Moduls füllt und als PDF schreibt.
 */
package de.pridatix.xpm.core.io;

import de.pridatix.xpm.core.XPMException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/** Basisklasse der Reports (Fehlerliste, Statistikliste) */
public abstract class AusgabeReport
{
   /** Typen der Reports */
   public static final int cFEHLERLISTE = 2 ;
   public static final int cSTATISTIKLISTE = 3 ;

   public final String m_sName ;
   public final int m_nTyp ;
   /** Ausgabeoption, vom Stellvertreter nicht ausgewertet */
   public final int m_nOption ;
   public final String m_sReportDatei ;
   /** true, wenn der Entwurf übersetzt werden konnte */
   protected boolean m_bValid = false ;

   private JasperReport m_Report ;
   private final Map<String, Object> m_Parameter = new HashMap<String, Object>() ;
   private Object m_Gruppe = "" ;

   protected AusgabeReport( String sName, int nTyp, int nOption, String sReportDatei ) throws XPMException
   {
      m_sName = sName ;
      m_nTyp = nTyp ;
      m_nOption = nOption ;
      m_sReportDatei = sReportDatei ;
      try
      {
         m_Report = JasperCompileManager.compileReport( sReportDatei ) ;
         m_bValid = true ;
      }
      catch( JRException ex )
      {
         m_bValid = false ;
      }
   }

   /** Datenquelle über alle Zeilen des Reports */
   protected abstract JRDataSource createReportData() ;

   public abstract void setInstance() throws XPMException ;

   public abstract void unload( Field field ) throws IllegalAccessException ;

   /** Die folgenden Zeilen gehören zu dieser Gruppe */
   public void newGroup( Object gruppe )
   {
      m_Gruppe = gruppe ;
   }

   public Object getGruppe()
   {
      return m_Gruppe ;
   }

   public void addParameter( String sName, Object wert )
   {
      m_Parameter.put( sName, wert ) ;
   }

   /** Fügt eine Zeile über die addData-Methode des Reports mit so vielen Werten hinzu */
   public void addZeile( Object... werte )
   {
      try
      {
         for( Method methode : getClass().getMethods() )
            if( methode.getName().equals( "addData" ) && methode.getParameterCount() == werte.length )
               methode.invoke( this, werte ) ;
      }
      catch( ReflectiveOperationException ex )
      {
         throw new IllegalStateException( "Zeile für Report '" + m_sName + "' nicht möglich", ex ) ;
      }
   }

   /** Füllt den Report und schreibt ihn als PDF; null, wenn der Entwurf ungültig ist */
   public File schreiben( File pdf ) throws XPMException
   {
      if( !m_bValid ) return null ;
      try
      {
         JasperPrint druck = JasperFillManager.fillReport( m_Report, new HashMap<String, Object>( m_Parameter ), createReportData() ) ;
         JasperExportManager.exportReportToPdfFile( druck, pdf.getPath() ) ;
      }
      catch( JRException | JRRuntimeException ex )
      {
         throw new XPMException( "Report '" + m_sName + "' nicht geschrieben: " + ex.getMessage(), ex ) ;
      }
      return pdf ;
   }

   public void close()
   {
      m_Parameter.clear() ;
      m_Gruppe = "" ;
   }
}
