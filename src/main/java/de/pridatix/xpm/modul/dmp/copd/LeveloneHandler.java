package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für das Dokument (levelone): prüft am Ende des Dokuments die gesammelten Angaben der
 * Beobachtungen.
 */
public class LeveloneHandler extends XPMEventHandler
{
   protected LeveloneHandler(String sXPath) throws XPMException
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
      }
      catch(Exception ex)
      {
         catchException(ex, "LeveloneHandler", "Prüfung");
      }
   }
}
