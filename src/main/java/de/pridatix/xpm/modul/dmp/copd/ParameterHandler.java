/*
 * Stores each Parameter element's DN name in m_sParameter, where the value handlers read it.
 * Reports DMP-009 when a Parameter under the Beobachtungen path has the same name as the Parameter
 * handled just before it, and that earlier one was at a different path.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;


public class ParameterHandler extends BeobachtungHandler
{
   protected static String cBEOBACHTUNGEN_XPATH = "Beobachtung/Beobachtungen/Beobachtung/Parameter";

   protected ParameterHandler(String sXPath) throws XPMException
   {
      super(sXPath);
      // Start events are switched on so that elementStart, and through it init, runs for each
      // element before elementEnde.
      m_bStartEvent = true;
   }

   @Override
   public void init() throws XPMException
   {
      cBEOBACHTUNGEN_XPATH = "Beobachtung/Beobachtungen/Beobachtung/Parameter";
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

         m_sParameter = m_Element.getAttributeValue("DN");

         if(m_Element.getXPath().endsWith(cBEOBACHTUNGEN_XPATH) && !m_sLastXPath.endsWith(cBEOBACHTUNGEN_XPATH) && m_sParameter.equals(m_sLastParameter))
         {
            m_MeldungPool.addMeldung("DMP-009", m_sParameter);
         }

         // The name and path are remembered for the comparison when the next Parameter element
         // ends.
         m_sLastParameter = m_sParameter;
         m_sLastXPath = m_Element.getXPath();
      }
      catch(Exception ex)
      {
         catchException(ex, "ParameterHandler", "Prüfung");
      }
   }
}
