/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: nur, was das Modul
 * aufruft. Die Ausnahme des Frameworks.
 */
package de.pridatix.xpm.core;

/** Geprüfte Ausnahme des Frameworks */
public class XPMException extends Exception
{
   static final long serialVersionUID = 1L;

   public XPMException( String sText, Throwable ursache )
   {
      super( sText, ursache ) ;
   }
}
