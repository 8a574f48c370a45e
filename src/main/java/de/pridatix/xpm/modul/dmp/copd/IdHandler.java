/*
 * Sorts identifier elements of the document header by their XPath suffix into fields shared with
 * other handlers. Provider IDs go by their RT attribute into the LANR, BSNR or hospital-IK field,
 * and the patient ID's EX and RT values and the document ID's RT value are stored as well.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

public class IdHandler extends Clinical_document_headerHandler
{
   protected IdHandler(String sXPath) throws XPMException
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

         // Elements outside the header path, or with none of the three suffixes, change nothing.
         if(m_Element.getXPath().startsWith("/levelone/clinical_document_header/"))
         {
            if(m_Element.getXPath().endsWith("provider/person/id"))
            {
               // Only the three RT values listed store the EX attribute; any other RT leaves all
               // provider fields as they were.
               m_sValue = m_Element.getAttributeValue("RT");

               if(m_sValue.equals("LANR"))
                  m_sProviderIdLANR = m_Element.getAttributeValue("EX");
               else if(m_sValue.equals("BSNR"))
                  m_sProviderIdBSNR = m_Element.getAttributeValue("EX");
               else if(m_sValue.equals("Krankenhaus-IK"))
                  m_sKrankenhausIK = m_Element.getAttributeValue("EX");
            }
            else if(m_Element.getXPath().endsWith("patient/person/id"))
            {
               m_sPatientIdEX = m_Element.getAttributeValue("EX");
               m_sPatientId = m_Element.getAttributeValue("RT");
            }
            else if(m_Element.getXPath().endsWith("clinical_document_header/id"))
            {
               m_sId = m_Element.getAttributeValue("RT");
            }
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "IdHandler", "Prüfung");
      }
   }
}
