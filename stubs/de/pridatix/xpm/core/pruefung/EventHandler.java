/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: Basisklasse der
 * Handler, die für jedes Element mit passendem absoluten Pfad aufgerufen werden.
 */
package de.pridatix.xpm.core.pruefung;

import de.pridatix.xpm.core.XPMException;

import java.util.regex.Pattern;

/** Handler eines Profilknotens */
public abstract class EventHandler
{
   /** Das gerade vollständig gelesene (bzw. begonnene) Element */
   protected Element m_Element ;
   protected MeldungPool m_MeldungPool = MeldungPool.getInstance() ;
   /** true: elementStart() wird schon beim Start-Tag aufgerufen */
   protected boolean m_bStartEvent = false ;
   private final Pattern m_XPath ;

   protected EventHandler( String sXPath ) throws XPMException
   {
      m_XPath = Pattern.compile( sXPath ) ;
   }

   public abstract void init() throws XPMException ;

   public abstract void elementStart() throws XPMException ;

   public abstract void elementEnde() throws XPMException ;

   /** true, wenn der absolute Pfad vollständig auf das Muster passt */
   public boolean passt( String sXPath )
   {
      return m_XPath.matcher( sXPath ).matches() ;
   }

   public boolean isStartEvent()
   {
      return m_bStartEvent ;
   }

   public void setElement( Element element )
   {
      m_Element = element ;
   }

   /** Meldet eine unerwartete Ausnahme eines Handlers als Fehler */
   protected void catchException( Exception ex, String sKlasse, String sMethode )
   {
      m_MeldungPool.addMeldung( "XPM-Fehler", sKlasse + " (" + sMethode + "): " + ex ) ;
   }
}
