/*
 * Stores attribute RT, not V, of the set id element in m_sSetId. The header check compares it with
 * m_sId and reports DMP-004 when they differ. The inherited header checks do not run here.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für die Dokument-ID (set_id): merkt sich das Attribut RT.
 */
public class Set_idHandler extends Clinical_document_headerHandler
{
   protected Set_idHandler(String sXPath) throws XPMException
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
         m_sSetId = m_Element.getAttributeValue("RT");
      }
      catch(Exception ex)
      {
         catchException(ex, "Set_idHandler", "Prüfung");
      }
   }
}
