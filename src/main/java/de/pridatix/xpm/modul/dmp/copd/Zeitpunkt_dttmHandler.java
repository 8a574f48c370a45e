/*
 * Handles a documentation time point when its element closes: attribute V is read and, depending
 * on the section, either stored as a year or reported as message DMP-007. The init and
 * element-start hooks do nothing.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für einen Zeitpunkt (Attribut V) der Dokumentation.
 */
public class Zeitpunkt_dttmHandler extends BeobachtungHandler
{

  /**
   * Konstruktor mit <i>Beschreibung</i>.
   * @throws xpm.XPMException 
   */
  protected Zeitpunkt_dttmHandler( String sXPath ) throws XPMException
  {
    super(sXPath);
  }

  @Override
  public void init() throws XPMException
  {
  }

  @Override
  public void elementStart() throws XPMException
  {
  }

  @Override
  public void elementEnde() throws XPMException
  {
    try
    {
      m_sValue = m_Element.getAttributeValue("V");
      m_bErgebnis = true;
      switch(m_nAbschnitt)
      {
        case 2:  // Anamnese- und Befunddaten
          FehlerListe.newGroup("Anamnese- und Befunddaten");

          // Only the parameter "Diagnose bekannt seit" in section 2 is accepted; getInt parses it
          // as a year and it is flagged as set. Any other parameter or section adds DMP-007.
          if(m_sParameter.equals("Diagnose bekannt seit"))
          {
            m_nDiagnoseBekanntSeit  = getInt(m_sValue,m_sParameter);    // Jahreszahl
            m_bDiagnoseBekanntSeit = true;
          }
          else m_MeldungPool.addMeldung("DMP-007",getParameterTyp(),m_sParameter);
          break;
        case 7:
          m_MeldungPool.addMeldung("DMP-007",getParameterTyp(),m_sParameter);
          break;
        default:
          m_MeldungPool.addMeldung("DMP-007",getParameterTyp(),m_sParameter);
          break;
      }
    } catch( Exception ex )
    {
      // Any exception raised in this block is passed to catchException with this class name and
      // the step name.
      catchException(ex,"Zeitpunkt_dttmHandler","Prüfung");
    }
  }
}
