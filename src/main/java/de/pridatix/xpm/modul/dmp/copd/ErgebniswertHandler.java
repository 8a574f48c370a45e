/*
 * When a result-value element ends, its V attribute is stored as the value of the parameter named
 * in m_sParameter (ParameterHandler assigns that field from the DN attribute) and checked
 * according to the section number in m_nAbschnitt. Section 2 covers height, weight, blood pressure
 * and FEV1, and section 4 covers two event counts. Each accepted value is kept as text and as a
 * number in inherited fields, and most also set a flag that marks them as present. Format and unit
 * problems go to m_MeldungPool under a FehlerListe group, and any exception goes to
 * catchException.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

import java.util.regex.Pattern;

public class ErgebniswertHandler extends BeobachtungHandler
{
   protected ErgebniswertHandler(String sXPath) throws XPMException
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
         // m_bErgebnis is set before the section dispatch, so an element with an unknown parameter
         // or section still counts as a result.
         m_sValue = m_Element.getAttributeValue("V");
         m_bErgebnis = true;

         switch(m_nAbschnitt)
         {
            case 2:
               // The group is opened before any check so that every message of this section is
               // filed under it, until the reset to Verschiedenes after the switch.
               FehlerListe.newGroup("Anamnese- und Befunddaten");
               if(m_sParameter.equals("Körpergröße"))
               {
                  m_sKoerpergroesse = m_sValue;
                  m_dKoerpergroesse = getDouble(m_sValue, "Körpergröße");
                  m_bKoerpergroesse = true;
                  String sEinheit = m_Element.getAttributeValue("U");
                  // An empty U attribute is accepted. Any unit other than m gives DMP-043 with the
                  // unit and the parameter name, so cm is reported while the value itself is still
                  // stored.
                  if(!sEinheit.equals("") && !sEinheit.equals("m"))
                  {
                     m_MeldungPool.addMeldung("DMP-043", sEinheit, "Körpergröße");
                  }
               }
               else if(m_sParameter.equals("Körpergewicht"))
               {
                  // Value, number and flag are stored before the format check, so a badly
                  // formatted weight is still kept in the fields.
                  m_nKoerpergewicht = getInt(m_sValue, "Körpergewicht");
                  m_bKoerpergewicht = true;
                  m_sKoerpergewicht = m_sValue;

                  if(m_sKoerpergewicht != null)
                  {
                     // Weight must be exactly three digits: 085 passes, while 85 or 1050 gives
                     // DMP-102.
                     if(!m_sKoerpergewicht.matches("[0-9]{3}"))
                     {
                        m_MeldungPool.addMeldung("DMP-102", "Körpergewicht");
                     }
                  }

                  String sEinheit = m_Element.getAttributeValue("U");
                  if(!sEinheit.equals("") && !sEinheit.equals("kg"))
                  {
                     m_MeldungPool.addMeldung("DMP-043", sEinheit, "Körpergewicht");
                  }
               }
               else if(m_sParameter.equals("Blutdruck systolisch"))
               {
                  m_sBlutdruckSystolisch = m_sValue;
                  m_nBlutdruckSystolisch = getInt(m_sValue, "Blutdruck systolisch");
                  m_bBlutdruckSystolisch = true;

                  if (m_sBlutdruckSystolisch != null)
                  {
                     // Two or three digits are accepted: 80 and 120 pass, while 9 or 1200 gives
                     // DMP-102b.
                     if (!m_sBlutdruckSystolisch.matches("[0-9]{2,3}")) {
                        m_MeldungPool.addMeldung("DMP-102b", "Blutdruck systolisch");
                     }
                  }

                  String sEinheit = m_Element.getAttributeValue("U");
                  if(!sEinheit.equals("") && !sEinheit.equals("mmHg"))
                  {
                     m_MeldungPool.addMeldung("DMP-043", sEinheit, "Blutdruck systolisch");
                  }
               }
               else if(m_sParameter.equals("Blutdruck diastolisch"))
               {
                  m_sBlutdruckDiastolisch = m_sValue;
                  m_nBlutdruckDiastolisch = getInt(m_sValue, "Blutdruck diastolisch");
                  m_bBlutdruckDiastolisch = true;

                  if (m_sBlutdruckDiastolisch != null)
                  {
                     if (!m_sBlutdruckDiastolisch.matches("[0-9]{2,3}")) {
                        m_MeldungPool.addMeldung("DMP-102b", "Blutdruck diastolisch");
                     }
                  }

                  String sEinheit = m_Element.getAttributeValue("U");
                  if(!sEinheit.equals("") && !sEinheit.equals("mmHg"))
                  {
                     m_MeldungPool.addMeldung("DMP-043", sEinheit, "Blutdruck diastolisch");
                  }
               }
               else if(m_sParameter.equals("Aktueller FEV1-Wert (alle 6 bis 12 Monate)"))
               {
                  m_sFEV1 = m_sValue;
                  m_dFEV1 = getDouble(m_sValue, "FEV1-Wert");
                  // Unlike the four values above, FEV1 accepts no empty unit: only the exact text
                  // Prozent des Soll-Wertes passes, and anything else, an empty U included, gives
                  // DMP-043. No presence flag is set for FEV1.
                  if(!m_Element.getAttributeValue("U").equals("Prozent des Soll-Wertes"))
                  {
                     m_MeldungPool.addMeldung("DMP-043", m_Element.getAttributeValue("U"), "FEV1-Wert");
                  }
               }
               else
               {
                  // Any other parameter name in this section is reported with DMP-007 and its
                  // parameter type.
                  m_MeldungPool.addMeldung("DMP-007", getParameterTyp(), m_sParameter);
               }
               break;

            case 4:
               FehlerListe.newGroup("Relevante Ereignisse");
               if(m_sParameter.equals("Häufigkeit von Exazerbationen seit der letzten Dokumentation"))
               {
                  // Counts are only accepted when m_bFolgeDoku is set; otherwise DMP-038 is
                  // reported and nothing is stored.
                  if(m_bFolgeDoku)
                  {
                     m_nHaeufigkeitExazerbationen = getInt(m_sValue, m_sParameter);
                     m_bHaeufigkeitExazerbationen = true;

                     // One or two digits are accepted, so 0 to 99 pass and 100 gives DMP-102c. The
                     // unit must be exactly Anzahl, and an empty U fails as well.
                     if(!Pattern.matches("[0-9]{1,2}", m_sValue))
                     {
                        m_MeldungPool.addMeldung("DMP-102c", m_sParameter);
                     }

                     if(!m_Element.getAttributeValue("U").equals("Anzahl"))
                     {
                        m_MeldungPool.addMeldung("DMP-043", m_Element.getAttributeValue("U"), "Häufigkeit von Exazerbationen seit der letzten Dokumentation");
                     }
                  }
                  else
                  {
                     m_MeldungPool.addMeldung("DMP-038", m_sParameter);
                  }
               }
               else if(m_sParameter.equals("Stationäre notfallmäßige Behandlung wegen COPD seit der letzten Dokumentation"))
               {
                  if(m_bFolgeDoku)
                  {
                     m_nStationaereBehandlungen = getInt(m_sValue, m_sParameter);
                     m_bStationaereBehandlungen = true;

                     // Same one-or-two-digit rule and Anzahl unit rule as for the exacerbation
                     // count.
                     if(!Pattern.matches("[0-9]{1,2}", m_sValue))
                     {
                        m_MeldungPool.addMeldung("DMP-102c", m_sParameter);
                     }

                     if(!m_Element.getAttributeValue("U").equals("Anzahl"))
                     {
                        m_MeldungPool.addMeldung("DMP-043", m_Element.getAttributeValue("U"), "Stationäre notfallmäßige Behandlung wegen COPD seit der letzten Dokumentation");
                     }
                  }
                  else
                  {
                     m_MeldungPool.addMeldung("DMP-038", m_sParameter);
                  }
               }
               else
               {
                  m_MeldungPool.addMeldung("DMP-007", getParameterTyp(), m_sParameter);
               }
               break;

            default:
               // Sections other than 2 and 4 take no values here. Because no new group is started,
               // this DMP-007 goes to whichever group was open before.
               m_MeldungPool.addMeldung("DMP-007", getParameterTyp(), m_sParameter);
         }

         // Resetting the group keeps messages raised after this element out of the section group
         // opened above.
         FehlerListe.newGroup("Verschiedenes");
      }
      catch(Exception ex)
      {
         // Exceptions from attribute access or number conversion are handed to catchException with
         // the handler name and the step label.
         catchException(ex, "ErgebniswertHandler", "Prüfung");
      }
   }
}
