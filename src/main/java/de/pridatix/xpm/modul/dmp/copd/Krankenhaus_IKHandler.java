/*
 * Stores the element's EX attribute in m_sKrankenhausIK when it ends, replacing any earlier value
 * in that field; exceptions go to catchException.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

public class Krankenhaus_IKHandler extends Clinical_document_headerHandler
{
   protected Krankenhaus_IKHandler(String sXPath) throws XPMException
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
         m_sKrankenhausIK = m_Element.getAttributeValue("EX");
      }
      catch(Exception ex)
      {
         catchException(ex, "Krankenhaus_IKHandler", "Prüfung");
      }
   }
}
