/*
 * Stores the signature date from attribute V in m_sServiceTmr and reports DMP-001 when it lies in
 * the future, unless isDateTestDeactivated is set. The header and document-end checks read the
 * stored string later.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für das Unterschriftsdatum (service_tmr).
 */
public class Service_tmrHandler extends Clinical_document_headerHandler
{
   protected Service_tmrHandler(String sXPath) throws XPMException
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
         // The value is stored before validation, so later checks see even an invalid value. An
         // empty string skips getDatum and so produces no DMP-036.
         m_sServiceTmr = m_Element.getAttributeValue("V");

         // Ein ungültiges Datum meldet getDatum mit DMP-036
         if(m_sServiceTmr.length() > 0 && getDatum(m_sServiceTmr, "Unterschriftsdatum") != null
            && DatumLiegtInZukunft(m_sServiceTmr) && !isDateTestDeactivated)
            m_MeldungPool.addMeldung("DMP-001", "Unterschriftsdatum");
      }
      catch(Exception ex)
      {
         catchException(ex, "Service_tmrHandler", "Prüfung");
      }
   }
}
