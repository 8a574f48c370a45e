/*
 * Checks the collected header values once the header element ends: provider ids, set id against
 * id, BSNR or hospital IK against the ids, and header date against signature date. The header
 * child handlers extend this class but override elementEnde, so they only store their value.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

import java.util.Date;

/**
 * Handler für den Dokumentkopf: prüft am Ende des Kopfes die gesammelten Ids und Datumsangaben.
 * Basis der Handler der Kopfdaten.
 */
public class Clinical_document_headerHandler extends XPMEventHandler
{
   protected Clinical_document_headerHandler(String sXPath) throws XPMException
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
      // Null means an id was not given. For example, LANR given with BSNR null compares false !=
      // true and yields DMP-060.
      try
      {
         // LANR und BSNR nur gemeinsam
         if((m_sProviderIdLANR == null) != (m_sProviderIdBSNR == null))
            m_MeldungPool.addMeldung("DMP-060");

         if(m_sProviderIdLANR == null && m_sProviderIdBSNR == null && m_sKrankenhausIK == null)
            m_MeldungPool.addMeldung("DMP-061");

         // Both ids start as "", so DMP-004 fires only when at least one was set and they differ.
         if(!m_sId.equals(m_sSetId))
            m_MeldungPool.addMeldung("DMP-004", m_sId, m_sSetId);

         // BSNR oder Krankenhaus-IK muss mit patient/person/id/@RT und id/@RT übereinstimmen
         if((m_sProviderIdBSNR != null || m_sKrankenhausIK != null)
            && !stimmtMitIdsUeberein(m_sProviderIdBSNR) && !stimmtMitIdsUeberein(m_sKrankenhausIK))
            m_MeldungPool.addMeldung("DMP-068");

         if(m_dateKopf != null && m_sServiceTmr.length() > 0)
         {
            // An unparseable signature date is reported by getDatum as DMP-036 and returns null,
            // which skips the comparison.
            Date dateServiceTmr = getDatum(m_sServiceTmr, "Unterschriftsdatum");
            if(dateServiceTmr != null && m_dateKopf.after(dateServiceTmr))
               m_MeldungPool.addMeldung("DMP-037");
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "Clinical_document_headerHandler", "Prüfung");
      }
   }

   private boolean stimmtMitIdsUeberein(String sWert)
   {
      // A null value never matches. DMP-068 needs BSNR or IK to equal both the patient id and
      // m_sId.
      return sWert != null && sWert.equals(m_sPatientId) && sWert.equals(m_sId);
   }
}
