package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.meldung.MeldungContainer;

/** Container für alle möglichen Meldungen, die von diesem Modul erzeugt werden können
 */
public final class XPMMeldungen extends MeldungContainer
{
   /** das Singleton Pattern  */
   protected static XPMMeldungen instance = null;

   /**
    * Die Meldungen und Bezeichnungen sind dieselben wie die des A-Satzes.
    */
   protected XPMMeldungen()
   {
      addAll(XPMMeldungenAsatz.getInstance());
   }

   public static XPMMeldungen getInstance()
   {
      if (instance == null)
      {
         instance = new XPMMeldungen() ;
      }
      return instance ;
   }

} // XPMMeldungen
