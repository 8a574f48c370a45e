/*
 * Parses the document header date from the V attribute into m_dateKopf, which
 * GesetzlicheKrankenversicherungHandler uses for its cost-bearer validity check, and reports a
 * date in the future or one that cannot be parsed.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;


public class Origination_dttmHandler extends Clinical_document_headerHandler
{
   protected Origination_dttmHandler(String sXPath) throws XPMException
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
         m_sDokdatum = m_Element.getAttributeValue("V");

         if(m_sDokdatum.length() > 0)
         {
            // The shared m_SciphoxFormat is lenient only for this parse. It is set back to strict
            // afterwards, also after a ParseException, because that exception is caught inside.
            m_SciphoxFormat.setLenient(true);
            try
            {
               m_dateKopf = m_SciphoxFormat.parse(m_sDokdatum);

               Date now = Calendar.getInstance().getTime();
               if(m_dateKopf.after(now) && !isDateTestDeactivated)
                  m_MeldungPool.addMeldung("DMP-001", "Kopfdatendatum");
            }
            catch(ParseException ex)
            {
               // On a parse failure, m_dateKopf keeps whatever value it held before.
               m_MeldungPool.addMeldung("DMP-036", "Kopfdatendatum", m_sDokdatum);
            }
            m_SciphoxFormat.setLenient(false);
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "Origination_dttmHandler", "Prüfung");
      }
   }
}
