/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: der Typ, über den
 * Konsole, Fenster und Generator das Profil eines Prüfmoduls erhalten.
 */
package de.pridatix.xpm.core;

import de.pridatix.xpm.core.format.Profile;

/** Schnittstelle zwischen Framework und Prüfmodul */
public interface Adapter
{
   /** Liefert das für die nächste Prüfung eingestellte Profil */
   Profile getProfile() throws XPMException ;
}
