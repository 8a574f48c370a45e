package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.io.AusgabeReport;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Klasse XPMFehlerListeAsatz für die Ausgabe der Fehlerliste.
 */
public final class XPMFehlerListeAsatz extends AusgabeReport
{
  /**
   * Shared instance returned by getInstance(); setInstance() replaces it with the calling object.
   */
  protected static XPMFehlerListeAsatz instance = null;
  static final long serialVersionUID = 207L;
  /**
   * Row under the cursor. next() sets it and getFieldValue() reads it; it is null after the last
   * row.
   */
  private ReportData m_Datum;
  private ArrayList<JRDataSource> m_Data;
  /**
   * The cursor lives in the outer object, so all ReportData objects share one traversal; -1 means
   * before the first row.
   */
  private int m_nIndex = -1;
  private int m_nLen = 0;

  protected XPMFehlerListeAsatz() throws XPMException
  {
    super("FehlerListeAsatz"
      ,2
      ,0
      ,"./target/common_files_xpm/Reports/FehlerListe.xml" );
  }

  /**
   * xpm.XPMFehlerListeAsatz instance
   * @return Instanz der Klasse.
   * @throws XPMException
   */
  public static XPMFehlerListeAsatz getInstance() throws XPMException
  {
    // Created on first call. A new object has no row list until setInstance() runs.
    if( instance == null ) instance = new XPMFehlerListeAsatz();
    return instance;
  }

  /**
   * Instanz als statische Variable auf diese Klasse setzen.
   * <p>Leere Datenliste erzeugen.</p>
   * @throws XPMException 
   */
  public void setInstance() throws XPMException
  {
    XPMFehlerListeAsatz.instance = this;
    // Each call starts an empty row list. Both addData methods and getDataSize() need it to exist.
    m_Data = new ArrayList<JRDataSource>();
  }

  /**
   * Füge Datenquelle einer Datenquellenliste für den Report hinzu.
   * @param datum Eine JRDataSource.
   * @throws XPMException 
   */
  protected void addData( JRDataSource datum ) throws XPMException
  {
    // Elements must be ReportData objects, because next() casts each one.
    m_Data.add(datum);
  }

  /**
   * Fehlerzeile der Datenliste für den Report hinzufügen,
   * sofern der Report gültig ist.
   * @param GRUPPE
   * @param FEHLER_NR
   * @param SCHWEREGRAD
   * @param FEHLER_TEXT
   */
  public void addData( Object GRUPPE, String FEHLER_NR, String SCHWEREGRAD, String FEHLER_TEXT )
  {
    // While the report is not valid, rows are dropped without notice.
    if(m_bValid) m_Data.add( createReportData( GRUPPE, FEHLER_NR, SCHWEREGRAD, FEHLER_TEXT ));
  }

  /**
   * Fabrikmethode JRDataSource zum Erzeugen der Datenquelle
   * ohne Parameter.
   * @return Ein Objekt der ReportData Klasse.
   */
  protected JRDataSource createReportData()
  {
    // Creating this source takes the current row count and rewinds the cursor, so rows added
    // afterwards are not visited.
    return new ReportData();
  }

  /**
   * Fabrikmethode JRDataSource zum Erzeugen der Datenquelle
   * der übergebenen Parametern für den Report.
   * @param GRUPPE
   * @param FEHLER_NR
   * @param SCHWEREGRAD
   * @param FEHLER_TEXT
   * @return Ein Objekt der ReportData Klasse.
   */
  protected JRDataSource createReportData(Object GRUPPE, String FEHLER_NR, String SCHWEREGRAD, String FEHLER_TEXT)
  {
    return new ReportData( GRUPPE, FEHLER_NR, SCHWEREGRAD, FEHLER_TEXT );
  }

  @Override
  public void close()
  {
    super.close();
    // m_Data is still null if setInstance() was never called.
    if( m_Data != null ) m_Data.clear();
    m_nLen = 0;
    m_nIndex = -1;
  }

  public int getDataSize()
  {
    return m_Data.size();
  }

  /**
   * Setzt das übergebene Feld dieser Instanz auf <i>null</i>.
   * @param field Field dieser Klasse.
   * @throws IllegalAccessException 
   */
  public void unload(Field field) throws IllegalAccessException
  {
    // For a static field such as instance, Field.set ignores the target object and clears the
    // shared reference.
    field.set(this, null);
  }

  /**
   * Eine Fehlerzeile für den Report
   */
  protected final class ReportData implements JRDataSource, Serializable
  {
    static final long serialVersionUID = 207L;
    private Object m_GRUPPE;
    private String m_FEHLER_NR;
    private String m_SCHWEREGRAD;
    private String m_FEHLER_TEXT;

    /**
     * Listendurchlauf initialisieren:
     * Länge übernehmen und Zeiger vor das erste Element setzen.
     */
    protected ReportData()
    {
      m_nLen = m_Data.size();
      m_nIndex = -1;
    }
      
    protected ReportData( Object GRUPPE, String FEHLER_NR, String SCHWEREGRAD, String FEHLER_TEXT )
    {
      m_GRUPPE = GRUPPE;
      m_FEHLER_NR = FEHLER_NR;
      m_SCHWEREGRAD = SCHWEREGRAD;
      m_FEHLER_TEXT = FEHLER_TEXT;
    }

  /**
   * Zum nächsten Element der Datenliste wechseln.
   * @return true wenn es noch weiteres Element gibt;
   * sonst false.
   * @throws JRException 
   */
   public boolean next() throws JRException
   {
     m_nIndex++;
     if( m_nIndex < m_nLen)
     {
       // The cast fails for any element not created as ReportData.
       m_Datum = (ReportData) m_Data.get( m_nIndex);
       return true;
     } else
       m_Datum = null;

     return false;
   }

  /**
   * Wir nutzen den Pullbetrieb mit jeweils abzuholendem Einzelwert.
   * @param jrField
   * @return Objekt oder null.
   * @throws JRException
   */
    public Object getFieldValue(JRField jrField) throws JRException
    {
      // Call only after next() returned true, since m_Datum is null otherwise. A name whose hash
      // matches no case yields null.
      Object field = null;
      String fieldName = jrField.getName();

      // Auswahl über den Hashwert des Feldnamens
      switch(fieldName.hashCode())
      {
        case 2111010107:
          field = m_Datum.m_GRUPPE;
          break;
        case -255101325:
          field = m_Datum.m_FEHLER_NR;
          break;
        case 135084871:
          field = m_Datum.m_SCHWEREGRAD;
          break;
        case -339068388:
          field = m_Datum.m_FEHLER_TEXT;
          break;
      }

      return field;
    }

  }
}
