/*
 * Stores attribute V of the document type element in the shared static m_sDokumentTyp when the
 * element ends. Overriding elementEnde keeps the inherited header checks from running here.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für den Dokumenttyp: merkt sich das Attribut V.
 */
public class Document_type_cdHandler extends Clinical_document_headerHandler
{
   protected Document_type_cdHandler(String sXPath) throws XPMException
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
         m_sDokumentTyp = m_Element.getAttributeValue("V");
      }
      catch(Exception ex)
      {
         catchException(ex, "Document_type_cdHandler", "Prüfung");
      }
   }
}
