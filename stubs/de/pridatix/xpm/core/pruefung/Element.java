/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: ein gelesenes
 * XML-Element mit Attributen und Kindelementen.
 */
package de.pridatix.xpm.core.pruefung;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** XML-Element; fehlende Attribute und Kinder ergeben "" */
public class Element
{
   private final String m_sName ;
   private final String m_sXPath ;
   private final Map<String, String> m_Attribute = new HashMap<String, String>() ;
   private final List<Element> m_Kinder = new ArrayList<Element>() ;

   public Element( String sName, String sXPath )
   {
      m_sName = sName ;
      m_sXPath = sXPath ;
   }

   public void setAttribute( String sName, String sWert )
   {
      m_Attribute.put( sName, sWert ) ;
   }

   public void addChild( Element kind )
   {
      m_Kinder.add( kind ) ;
   }

   public String getXPath()
   {
      return m_sXPath ;
   }

   public String getAttributeValue( String sName )
   {
      return m_Attribute.getOrDefault( sName, "" ) ;
   }

   /** Erstes Kindelement des Namens oder null */
   public Element getChild( String sName )
   {
      for( Element kind : m_Kinder )
         if( kind.m_sName.equals( sName ) ) return kind ;
      return null ;
   }

   public String getChildAttributeValue( String sKind, String sAttribut )
   {
      return findChildAttributeValue( sKind, sAttribut ) ;
   }

   /** Attribut des über den relativen Pfad "a/b/c" erreichten Elements */
   public String findChildAttributeValue( String sPfad, String sAttribut )
   {
      Element element = this ;
      for( String sName : sPfad.split( "/" ) )
      {
         element = element.getChild( sName ) ;
         if( element == null ) return "" ;
      }
      return element.getAttributeValue( sAttribut ) ;
   }
}
