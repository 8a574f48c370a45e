package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.Adapter;
import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.format.Profile;

/**
 * Adapter des Prüfmoduls: über ihn erhalten Konsole, Fenster und Generator das Profil.
 */
public class XPMAdapter implements Adapter
{
   // Kennzeichen, ob ein A-Satz geprüft wird
   private boolean m_bASatz = false;

   public void setIsAsatz(boolean bASatz)
   {
      m_bASatz = bASatz;
   }

   /**
    * Profil für die nächste Prüfung, mit Meldungen, Fehlerliste und Prüfdatei zum Kennzeichen.
    */
   public Profile getProfile() throws XPMException
   {
      XPMProfile profil = XPMProfile.getInstance();
      profil.setIsAsatz(m_bASatz);
      profil.updateProfile();
      return profil;
   }
}
