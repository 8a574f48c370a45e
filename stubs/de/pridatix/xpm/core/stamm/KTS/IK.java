/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: ein
 * Institutionskennzeichen mit seinem Gültigkeitszeitraum.
 */
package de.pridatix.xpm.core.stamm.KTS;

import de.pridatix.xpm.core.util.Quartal;

/** IK mit Gültigkeit (null: ohne Grenze) */
public class IK
{
   final String m_sIK ;
   private final Quartal m_Beginn ;
   private final Quartal m_Ende ;

   IK( String sIK, Quartal beginn, Quartal ende )
   {
      m_sIK = sIK ;
      m_Beginn = beginn ;
      m_Ende = ende ;
   }

   public Quartal getGueltigkeitsBeginn()
   {
      return m_Beginn ;
   }

   public Quartal getGueltigkeitsEnde()
   {
      return m_Ende ;
   }
}
