/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: der Meldungskatalog
 * eines Moduls mit Meldungen und Bezeichnungen.
 */
package de.pridatix.xpm.core.meldung;

import java.util.LinkedHashMap;
import java.util.Map;

/** Katalog der Meldungen */
public class MeldungContainer
{
   private final Map<String, Meldung> m_Meldungen = new LinkedHashMap<String, Meldung>() ;
   private final Map<String, String> m_Bezeichnungen = new LinkedHashMap<String, String>() ;

   protected void add( Meldung meldung )
   {
      m_Meldungen.put( meldung.m_sId, meldung ) ;
   }

   protected void add( String sName, String sBezeichnung )
   {
      m_Bezeichnungen.put( sName, sBezeichnung ) ;
   }

   /** Übernimmt alle Meldungen und Bezeichnungen eines anderen Katalogs */
   protected void addAll( MeldungContainer katalog )
   {
      m_Meldungen.putAll( katalog.m_Meldungen ) ;
      m_Bezeichnungen.putAll( katalog.m_Bezeichnungen ) ;
   }

   /** Meldung zur Kennung oder null */
   public Meldung getMeldung( String sId )
   {
      return m_Meldungen.get( sId ) ;
   }
}
