package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für eine Beobachtung: zu einem Parameter muss ein Ergebnis angegeben sein.
 */
public class BeobachtungHandler extends XPMEventHandler
{
   protected BeobachtungHandler(String sXPath) throws XPMException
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
      // Noch kein Ergebnis zu dieser Beobachtung
      m_bErgebnis = false;
   }

   @Override
   public void elementEnde() throws XPMException
   {
      try
      {
         if(!m_bErgebnis)
            m_MeldungPool.addMeldung("DMP-008", m_sParameter);
      }
      catch(Exception ex)
      {
         catchException(ex, "BeobachtungHandler", "Prüfung");
      }
   }
}
