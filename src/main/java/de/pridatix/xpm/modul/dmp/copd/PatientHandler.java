/*
 * Handles the patient element when it ends. It registers the DMP number and the name from the
 * person child as report parameters, checks the birth date from birth_dttm, computes
 * m_nPatientenAlter against m_sServiceTmr, and registers the birth date in dd.MM.yyyy form as
 * GEB_AM. Problems go to m_MeldungPool and exceptions to catchException.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.pruefung.Element;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class PatientHandler extends Clinical_document_headerHandler
{
   protected static final String cGEBURTSDATUM = "Geburtsdatum";

   protected PatientHandler(String sXPath) throws XPMException
   {
      super(sXPath);
      m_bStartEvent = true;
   }

   @Override
   public void init() throws XPMException
   {
   }

   @Override
   public void elementStart() throws XPMException
   {
      init();
   }

   @Override
   public void elementEnde() throws XPMException
   {
      try
      {
    	 Element person = m_Element.getChild("person");
    	 m_sValue = null;
         if (person != null ) {
        	 
        	 m_sValue = person.getChildAttributeValue("id", "EX");
		     FehlerListe.addParameter("DMP_NR", m_sValue);
		     
		     m_sValue = person.findChildAttributeValue("person_name/nm/FAM", "V") + ", " + person.findChildAttributeValue("person_name/nm/GIV", "V");
			 if(m_sValue.length() > 0) 
				 FehlerListe.addParameter("NAME", m_sValue);
         }
      	 
         // From here on m_sValue holds the birth date text, read whether or not a person child
         // exists.
         m_sValue = m_Element.getChildAttributeValue("birth_dttm", "V");

         // A year of 0000 in a value of at least ten characters gives DMP-056.
         if(m_sValue.length() >= 10)
         {
            if(m_sValue.substring(0, 4).equals("0000"))
            {
               m_MeldungPool.addMeldung("DMP-056");
            }
         }

         if(m_sServiceTmr.length() >= 10 && m_sValue.length() >= 10)
         {
            // Day, month and year are cut from index 8-10, 5-7 and 0-4 of both yyyy-MM-dd strings.
            // A negative age, as when the birth date lies after the service date, gives DMP-047.
            m_nPatientenAlter = berechneAlter(Integer.parseInt(m_sValue.substring(8, 10)), Integer.parseInt(m_sValue.substring(5, 7)), 
    		                                  Integer.parseInt(m_sValue.substring(0, 4)), Integer.parseInt(m_sServiceTmr.substring(8, 10)), 
    		                                  Integer.parseInt(m_sServiceTmr.substring(5, 7)), Integer.parseInt(m_sServiceTmr.substring(0, 4)));
            if(m_nPatientenAlter < 0) 
               m_MeldungPool.addMeldung("DMP-047");
         }
         if(m_sValue.length() > 0)
         {
            m_SciphoxFormat.setLenient(true);
            try
            {
               Date datum = m_SciphoxFormat.parse(m_sValue);
               Date now = Calendar.getInstance().getTime();
               if(datum.after(now))
               {
                  m_MeldungPool.addMeldung("DMP-001", cGEBURTSDATUM);
               }
               else
               {
                  // The text is rearranged from yyyy-MM-dd to dd.MM.yyyy for GEB_AM. A parsed
                  // value shorter than ten characters makes substring throw, and the outer catch
                  // hands that to catchException.
                  m_sValue = m_sValue.substring(8, 10) + "." + m_sValue.substring(5, 7) + "." + m_sValue.substring(0, 4);
                  FehlerListe.addParameter("GEB_AM", m_sValue);
               }
            }
            catch(ParseException ex)
            {
               m_MeldungPool.addMeldung("DMP-036", cGEBURTSDATUM, m_sValue);
            }
            m_SciphoxFormat.setLenient(false);
         }

         }
          
      catch(Exception ex)
      {
         catchException(ex, "PatientHandler", "Prüfung");
      }
   }
}
