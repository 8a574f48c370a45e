/*
 * Stores the gender code from attribute V in the shared static m_sGeschlecht when the element
 * ends. The document-end age check later compares it with "M".
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für das Geschlecht des Patienten: merkt sich das Attribut V.
 */
public class Administrative_gender_cdHandler extends Clinical_document_headerHandler
{
   protected Administrative_gender_cdHandler(String sXPath) throws XPMException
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
         // Overriding elementEnde means the inherited header checks do not run at this element.
         m_sGeschlecht = m_Element.getAttributeValue("V");
      }
      catch(Exception ex)
      {
         catchException(ex, "Administrative_gender_cdHandler", "Prüfung");
      }
   }
}
