/*
 * Maps the caption text in attribute V to a section number in the shared static m_nAbschnitt when
 * the caption element ends, so later handlers know which section they are in.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Handler für die Überschrift eines Abschnitts: setzt die Abschnittsnummer.
 */
public class Caption_cdHandler extends XPMEventHandler
{
   protected Caption_cdHandler(String sXPath) throws XPMException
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
         // A caption not in the list sets the section to 0, so "Medikament" without the final "e"
         // gives 0. A missing attribute (null) makes the String switch throw, and catchException
         // reports it.
         switch(m_Element.getAttributeValue("V"))
         {
            case "Administrative Daten":
               m_nAbschnitt = 1;
               break;
            case "Anamnese- und Befunddaten":
               m_nAbschnitt = 2;
               break;
            case "Relevante Ereignisse":
               m_nAbschnitt = 4;
               break;
            case "Medikamente":
               m_nAbschnitt = 5;
               break;
            case "Schulung":
               m_nAbschnitt = 6;
               break;
            case "Behandlungsplanung":
               m_nAbschnitt = 7;
               break;
            default:
               m_nAbschnitt = 0;
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "Caption_cdHandler", "Prüfung");
      }
   }
}
