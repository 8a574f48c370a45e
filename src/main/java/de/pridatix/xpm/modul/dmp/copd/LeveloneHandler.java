/*
 * Runs the cross-field plausibility checks when the document element ends, reading the masks,
 * flags and numbers that earlier handlers left in the shared static state. Multiple-choice answers
 * are int bit masks with one bit per answer, tested by small private helpers that each add a
 * message to m_MeldungPool. A single try wraps all checks, so an exception in one check skips the
 * rest and goes to catchException.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.modul.dmp.copd.helper.resulttext.bits.EnrollmentReasonBitEnum;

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
         // Ja/Nein-Felder: beide Antworten zugleich
         pruefeJaNein(m_nRaucher, "Raucher");
         pruefeJaNein(m_nEinschaetzungOsteoporoserisiko, "Klinische Einschätzung des Osteoporoserisikos durchgeführt");
         pruefeJaNein(m_nTechnikUeberprueft, "Inhalationstechnik überprüft");
         pruefeJaNein(m_nSchulungEmpfohlen, "COPD-Schulung empfohlen (bei aktueller Dokumentation)");
         pruefeJaNein(m_nSchulungVorDMPWahrgenommen, "Schulung schon vor der Einschreibung in ein DMP bereits wahrgenommen");
         pruefeJaNein(m_nWeisungVeranlasst, "COPD-bezogene Über- bzw. Einweisung veranlasst");
         pruefeJaNein(m_nTabakverzichtEmpfohlen, "Empfehlung zum Tabakverzicht ausgesprochen");
         pruefeJaNein(m_nTabakentwoehnungsProgrammEmpfohlen, "Empfehlung zur Teilnahme an Tabakentwöhnungsprogramm ausgesprochen");
         pruefeJaNein(m_nKoerperlichesTrainingEmpfohlen, "Empfehlung zum körperlichen Training ausgesprochen");

         // Felder mit nur einer zulässigen Angabe
         pruefeEinzeln(m_nIntervall, "Dokumentationsintervall");
         pruefeEinzeln(m_nSchulungWahrgenommen, "Empfohlene Schulung wahrgenommen");
         pruefeEinzeln(m_nTabakentwoehnungsProgrammTeilgenommen, "An einem Tabakentwöhnungsprogramm seit der letzten Empfehlung teilgenommen");

         // "Keine der genannten Erkrankungen" bzw. "Nein" schliessen weitere Angaben aus
         if((m_nBegleiterkrankungen & 0x0200) != 0 && m_nBegleiterkrankungen != 0x0200)
            m_MeldungPool.addMeldung("DMP-018", "Begleiterkrankungen");
         // As with the comorbidities above, the exclusive bit must stand alone. 0x0200 or 0x0001
         // by itself passes, while 0x0201 or 0x0003 also carries another bit and is reported.
         if((m_nSonstMedikation & 0x0001) != 0 && m_nSonstMedikation != 0x0001)
            m_MeldungPool.addMeldung("DMP-019", "Sonstige diagnosespezifische Medikation");

         // "Keine" oder "Kontraindikation" schliessen weitere Angaben aus
         pruefeKeine(m_nAnticholinergika, "Lang wirksame Anticholinergika");
         pruefeKeine(m_nBetaLang, "Lang wirksame Beta-2-Sympathomimetika");
         pruefeKeine(m_nBetaKurz, "Kurz wirksame Beta-2-Sympathomimetika und/oder Anticholinergika");

         // Einschreibegrund und Begleiterkrankung: KHK, Diabetes, Asthma, COPD, Herzinsuffizienz
         if(((m_nEinschreibungWegen & 0x0001) != 0 && (m_nBegleiterkrankungen & 0x0008) != 0)
            || ((m_nEinschreibungWegen & 0x0006) != 0 && (m_nBegleiterkrankungen & 0x0004) != 0)
            || ((m_nEinschreibungWegen & 0x0008) != 0 && (m_nBegleiterkrankungen & 0x0080) != 0)
            || ((m_nEinschreibungWegen & 0x0010) != 0 && (m_nBegleiterkrankungen & 0x0100) != 0)
            || ((m_nEinschreibungWegen & 0x0040) != 0 && (m_nBegleiterkrankungen & 0x0040) != 0))
            m_MeldungPool.addMeldung("DMP-044");

         // DMP-067 is independent of the pair checks above: it fires whenever the COPD bit is
         // missing, for example with a mask of 0.
         if((m_nEinschreibungWegen & EnrollmentReasonBitEnum.COPD.getBit()) == 0)
            m_MeldungPool.addMeldung("DMP-067");

         pruefeKombination(EnrollmentReasonBitEnum.ASTHMA_BRONCHIALE, EnrollmentReasonBitEnum.COPD);
         pruefeKombination(EnrollmentReasonBitEnum.DIABETES_MELLITUS_TYP_ONE, EnrollmentReasonBitEnum.DIABETES_MELLITUS_TYP_TWO);

         // Mindestalter (ein Alter von -1 ist unbekannt)
         if(m_nPatientenAlter >= 0)
         {
            // The guard above matters because the reset value -1 lies below every minimum age
            // here. A COPD enrollment at 17 reports DMP-112; at 18 it passes.
            if((m_nEinschreibungWegen & EnrollmentReasonBitEnum.COPD.getBit()) != 0 && m_nPatientenAlter < 18)
               m_MeldungPool.addMeldung("DMP-112");
            if((m_nEinschreibungWegen & EnrollmentReasonBitEnum.OSTEOPOROSE.getBit()) != 0)
            {
               // Only "M" takes the 60-year limit. Any other value, including the empty reset
               // value, takes the 50-year limit.
               if(m_sGeschlecht.equals("M"))
               {
                  if(m_nPatientenAlter < 60)
                     m_MeldungPool.addMeldung("DMP-110");
               }
               else if(m_nPatientenAlter < 50)
                  m_MeldungPool.addMeldung("DMP-111");
            }
         }

         // Blutdruck
         if(m_bBlutdruckSystolisch != m_bBlutdruckDiastolisch)
            m_MeldungPool.addMeldung("DMP-045");
         // Bounds are inclusive: 50 and 300 pass, while 49 and 301 report DMP-014. The number is
         // read only when its flag says it was given.
         if(m_bBlutdruckSystolisch && (m_nBlutdruckSystolisch < 50 || m_nBlutdruckSystolisch > 300))
            m_MeldungPool.addMeldung("DMP-014");
         if(m_bBlutdruckDiastolisch && (m_nBlutdruckDiastolisch < 30 || m_nBlutdruckDiastolisch > 180))
            m_MeldungPool.addMeldung("DMP-017");
         // Equal values count too, so 80 over 80 reports DMP-016.
         if(m_bBlutdruckSystolisch && m_bBlutdruckDiastolisch && m_nBlutdruckSystolisch <= m_nBlutdruckDiastolisch)
            m_MeldungPool.addMeldung("DMP-016");

         // Körpergröße und Körpergewicht
         if(m_bKoerpergroesse)
         {
            // Range and format are checked independently. "1.7" passes the range but fails the
            // one-digit, two-decimals pattern (DMP-022), while "2.60" reports only DMP-021.
            if(m_dKoerpergroesse < 0 || m_dKoerpergroesse > 2.5)
               m_MeldungPool.addMeldung("DMP-021");
            if(!m_sKoerpergroesse.matches("[0-9]\\.[0-9]{2}"))
               m_MeldungPool.addMeldung("DMP-022");
         }
         if(m_bKoerpergewicht && (m_nKoerpergewicht < 0 || m_nKoerpergewicht > 300))
            m_MeldungPool.addMeldung("DMP-023");

         // FEV1-Wert
         if(m_sFEV1 != null)
         {
            // Exactly three integer digits and one decimal are required: "085.5" passes and "85.5"
            // reports COPD-004. The range runs only on a well-formed value, so "000.5" reports
            // COPD-001.
            if(!m_sFEV1.matches("[0-9]{3}\\.[0-9]"))
               m_MeldungPool.addMeldung("COPD-004");
            else if(m_dFEV1 < 1.0 || m_dFEV1 > 299.9)
               m_MeldungPool.addMeldung("COPD-001");
            // This check is independent of the format: a given value together with the
            // not-performed flag reports COPD-002.
            if(m_bFEV1NichtDurchgefuehrt)
               m_MeldungPool.addMeldung("COPD-002");
         }

         // Schulung: wahrgenommen nur in der Verlaufs-, vor der Einschreibung nur in der Erstdokumentation
         if(m_nSchulungWahrgenommen != 0 && !m_bFolgeDoku)
            m_MeldungPool.addMeldung("DMP-074");
         // Any set bit counts as an answer, so both rules apply to yes and no alike.
         if(m_nSchulungVorDMPWahrgenommen != 0 && m_bFolgeDoku)
            m_MeldungPool.addMeldung("DMP-076");

         // Diagnosejahr nach dem Jahr der Unterschrift
         if(m_bDiagnoseBekanntSeit && m_sServiceTmr.matches("[0-9]{4}-.*")
            && m_nDiagnoseBekanntSeit > Integer.parseInt(m_sServiceTmr.substring(0, 4)))
            m_MeldungPool.addMeldung("DMP-001", "Jahr 'Diagnose bekannt seit'");
      }
      catch(Exception ex)
      {
         catchException(ex, "LeveloneHandler", "Prüfung");
      }
   }

   private void pruefeJaNein(int nWert, String sFeld)
   {
      // Only the two lowest bits are tested: 0x0003 or 0x0007 reports DMP-013, while 0x0001 or
      // 0x0002 passes.
      if((nWert & 0x0003) == 0x0003)
         m_MeldungPool.addMeldung("DMP-013", sFeld);
   }

   private void pruefeEinzeln(int nWert, String sFeld)
   {
      // Each set bit is one answer. 0x0005 has two and reports DMP-012; 0, meaning no answer,
      // passes.
      if(Integer.bitCount(nWert) > 1)
         m_MeldungPool.addMeldung("DMP-012", sFeld);
   }

   private void pruefeKeine(int nWert, String sFeld)
   {
      // Bits 0x0004 and 0x0008 must stand alone. 0x0004 passes, while 0x0005 and 0x000C each have
      // two bits and report COPD-003.
      if((nWert & 0x000C) != 0 && Integer.bitCount(nWert) > 1)
         m_MeldungPool.addMeldung("COPD-003", sFeld);
   }

   private void pruefeKombination(EnrollmentReasonBitEnum grund1, EnrollmentReasonBitEnum grund2)
   {
      int nBeide = grund1.getBit() | grund2.getBit();
      // The mask must contain every bit of nBeide. One reason alone leaves a bit missing and
      // reports nothing.
      if((m_nEinschreibungWegen & nBeide) == nBeide)
         m_MeldungPool.addMeldung("DMP-063", grund1.getLabel(), grund2.getLabel());
   }
}
