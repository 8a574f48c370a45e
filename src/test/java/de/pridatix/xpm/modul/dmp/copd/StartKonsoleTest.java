/*
 * Runs the COPD module's console, window and generator entry points end to end and checks what
 * they print, which errorlevel they end with and the text of the PDF reports they write. Every
 * input document starts from one valid template; ordered (old, new) string replacements build one
 * fault or a few into it, and abschnitt, beobachtung, befund, wert and text build extra sections
 * for those replacements. starte swaps System.out for a buffer around any main method passed as a
 * Consumer, and pruefe and pruefeMit combine building and checking for StartKonsole. fenster and
 * teil drive the Swing window through its component tree on the event dispatch thread.
 */
package de.pridatix.xpm.modul.dmp.copd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.pridatix.xpm.core.format.Profile;
import de.pridatix.xpm.modul.dmp.copd.generate.Generate;
import de.pridatix.xpm.modul.dmp.copd.start.StartGUI;
import de.pridatix.xpm.modul.dmp.copd.start.StartGUIaSatz;
import de.pridatix.xpm.modul.dmp.copd.start.StartKonsole;
import de.pridatix.xpm.modul.dmp.copd.start.StartKonsoleAsatz;
import de.pridatix.xpm.modul.dmp.copd.start.StartKonsoleAsatzVerlaufsDoku;
import de.pridatix.xpm.modul.dmp.copd.start.StartKonsoleVerlaufsDoku;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Prüfungen über den Weg der Konsolen- und Fensterstartklassen.
 */
public class StartKonsoleTest
{
   /**
    * Static, so JUnit creates one folder for the whole class. Every document and every report PDF
    * goes here, and each document gets a unique name from createTempFile, so a test reads only the
    * reports of its own documents.
    */
   @TempDir
   static Path m_Ordner;

   /** Ein kleines gültiges Dokument; jede Ersetzung (alt, neu) baut einen Fehler ein */
   static Path dokument(String... ersetzungen) throws Exception
   {
      // The template passes with no messages (see gueltigesDokumentOhneMeldung). Some replacement
      // targets occur more than once: "V='COPD'" is both the document type and the enrollment
      // value, and "</Beobachtungen>" ends both sections.
      String sText = "<levelone><clinical_document_header><id EX='1' RT='111111111'/><set_id EX='1' RT='111111111'/>"
         + "<document_type_cd V='COPD'/><origination_dttm V='2026-11-16'/><service_tmr V='2026-11-16'/>"
         + "<provider><person><id EX='123456789' RT='LANR'/><id EX='111111111' RT='BSNR'/></person></provider>"
         + "<patient><person><id EX='D1' RT='111111111'/><person_name><nm><GIV V='Erika'/><FAM V='Muster'/></nm></person_name></person>"
         + "<birth_dttm V='1956-03-14'/><administrative_gender_cd V='W'/><local_header><sciphox-ssu><GesetzlicheKrankenversicherung>"
         + "<Kostentraegerbezeichnung V='AOK'/><Kostentraegerkennung V='103411401'/><KostentraegerAbrechnungsbereich V='00'/>"
         + "<WOP V='20'/><Versichertennummer V='A123456789'/><DMP_Kennzeichnung V='06'/><BesonderePersonengruppe V='00'/>"
         + "</GesetzlicheKrankenversicherung></sciphox-ssu></local_header></patient></clinical_document_header>"
         + "<body><section><caption><caption_cd V='Administrative Daten'/></caption><Beobachtungen>"
         + "<Beobachtung><Parameter DN='Einschreibung wegen'/><Ergebnistext V='COPD'/></Beobachtung></Beobachtungen></section>"
         + "<section><caption><caption_cd V='Anamnese- und Befunddaten'/></caption><Beobachtungen>"
         + "<Beobachtung><Parameter DN='Raucher'/><Ergebnistext V='Nein'/></Beobachtung></Beobachtungen></section></body></levelone>";
      // The arguments are (old, new) pairs applied in order, so a later pair sees the result of
      // earlier ones. String.replace changes every occurrence, not only the first, and an odd
      // count throws ArrayIndexOutOfBoundsException at i + 1.
      for(int i = 0; i < ersetzungen.length; i += 2)
         sText = sText.replace(ersetzungen[i], ersetzungen[i + 1]);
      // Files.writeString encodes in UTF-8 by default, so umlauts in parameter names such as
      // "Häufigkeit" reach the parser as UTF-8.
      return Files.writeString(Files.createTempFile(m_Ordner, "copd", ".xml"), sText);
   }

   @Test
   public void gueltigesDokumentOhneMeldung() throws Exception
   {
      String sAusgabe = starte(dokument().toString(), m_Ordner.toString());
      assertTrue(sAusgabe.contains("Die Prüfung der Datei"), sAusgabe);
      // The status line lists fatal errors, errors, warnings and infos in that order, and all four
      // are 0 for the template.
      assertTrue(sAusgabe.contains("Abbruchfehler: 0, Fehler: 0, Warnungen: 0, Infos: 0."), sAusgabe);
      assertTrue(sAusgabe.contains("mit dem Errorlevel 0 beendet."), sAusgabe);
   }

   @Test
   public void fehlerImDokumentWerdenGemeldet() throws Exception
   {
      // Two independent faults: an unknown smoker value and an unknown cost-unit IK. The test
      // expects the error and the warning together to end with errorlevel 2.
      String sAusgabe = starte(dokument("V='Nein'", "V='Vielleicht'", "'103411401'", "'999999999'").toString(), m_Ordner.toString());
      assertTrue(sAusgabe.contains("[DMP-003] Fehler: Nicht zulässiger Wert 'Vielleicht' zu Parameter 'Raucher'"), sAusgabe);
      assertTrue(sAusgabe.contains("[DMP-039] Warnung: IK '999999999' in Stammdatei nicht gefunden."), sAusgabe);
      assertTrue(sAusgabe.contains("mit dem Errorlevel 2 beendet."), sAusgabe);
   }

   @Test
   public void schemaUndParserMelden() throws Exception
   {
      // An unknown element before body keeps the XML well-formed but breaks the schema
      // (XML-Fehler). Dropping the closing root tag makes it not well-formed, which the test
      // expects as XML-Abbruch with errorlevel 3.
      String sAusgabe = starte(dokument("<body>", "<fremd/><body>").toString(), m_Ordner.toString());
      assertTrue(sAusgabe.contains("[XML-Fehler]"), sAusgabe);
      sAusgabe = starte(dokument("</levelone>", "").toString(), m_Ordner.toString());
      assertTrue(sAusgabe.contains("[XML-Abbruch]") && sAusgabe.contains("Errorlevel 3"), sAusgabe);
   }
   @Test
   public void reportsWerdenAlsPdfGeschrieben() throws Exception
   {
      String sRaucher = "<Beobachtung><Parameter DN='Raucher'/><Ergebnistext V='Vielleicht'/></Beobachtung>";
      // The closing sequence "</Beobachtungen></section></body>" occurs only after the second
      // section, so that section ends up with three Raucher observations: 'Nein' and twice
      // 'Vielleicht'. That gives two DMP-003 errors. The IK change adds the DMP-039 warning.
      Path datei = dokument("</Beobachtungen></section></body>", sRaucher + sRaucher + "</Beobachtungen></section></body>", "'103411401'", "'999999999'");
      // The report files are named basename + "_" + report name + ".pdf", so the document's temp
      // name without ".xml" finds them.
      String sBasis = datei.getFileName().toString().replace(".xml", "");
      String sAusgabe = starte(datei.toString(), m_Ordner.toString());
      assertTrue(sAusgabe.contains("Report 'FehlerListe' geschrieben"), sAusgabe);
      String sFehler = pdfText(m_Ordner.resolve(sBasis + "_FehlerListe.pdf"));
      assertTrue(sFehler.contains("Muster, Erika") && sFehler.contains("14.03.1956") && sFehler.contains("999999999") && sFehler.contains("D1"), sFehler);
      // split with limit -1 keeps empty trailing parts, so n occurrences yield n + 1 pieces. A
      // length of 3 means exactly two DMP-003 rows on page 1.
      assertTrue(sFehler.split("DMP-003 Fehler Nicht zulässiger Wert 'Vielleicht'", -1).length == 3 && sFehler.contains("DMP-039 Warnung IK '999999999'"), sFehler);
      String sStatistik = pdfText(m_Ordner.resolve(sBasis + "_StatistikListe.pdf"));
      // Each statistics row is expected as the code followed by its count: two DMP-003 and one
      // DMP-039.
      assertTrue(sStatistik.contains("DMP-003 2 ") && sStatistik.contains("DMP-039 1 "), sStatistik);
      // Ohne Meldung: nur der Kopf der Fehlerliste
      datei = dokument();
      sAusgabe = starte(datei.toString(), m_Ordner.toString());
      sFehler = pdfText(m_Ordner.resolve(datei.getFileName().toString().replace(".xml", "_FehlerListe.pdf")));
      // The trailing spaces match the severity column of a message row, as in "DMP-003 Fehler
      // ...". Also rejected is the text "null" anywhere on the page, so no empty header field may
      // print as null.
      assertTrue(sFehler.contains("Muster, Erika") && !sFehler.contains("Fehler ") && !sFehler.contains("Warnung ") && !sFehler.contains("null"), sAusgabe + sFehler);
   }

   // Die Modus-Kennzeichen sind statisch; jede Startklasse läuft sonst in einer eigenen JVM
   @AfterEach
   public void kennzeichenZuruecksetzen()
   {
      // Both flags are cleared after every test, so an A-Satz or Verlaufsdoku run does not carry
      // its mode into a later test that expects plain StartKonsole behaviour.
      XPMEventHandler.setIsAsatz(false);
      XPMEventHandler.setIsVerlaufsdoku(false);
   }

   /**
    * Used as the replacement for "</body>": it appends a "Relevante Ereignisse" section with an
    * exacerbation count of 2 and restores the closing tag.
    */
   static final String EREIGNISSE = abschnitt("Relevante Ereignisse",
      "Häufigkeit von Exazerbationen seit der letzten Dokumentation", wert("2", "Anzahl")) + "</body>";

   @Test
   public void verlaufsdokuErlaubtFolgeparameter() throws Exception
   {
      String sDatei = dokument("</body>", EREIGNISSE).toString();
      String sAusgabe = starte(sDatei, m_Ordner.toString());
      assertTrue(sAusgabe.contains("[DMP-038] Fehler: Der Parameter 'Häufigkeit von Exazerbationen"), sAusgabe);
      // The same file through the Verlaufsdoku entry point must accept the follow-up parameter and
      // end with errorlevel 0.
      sAusgabe = starte(StartKonsoleVerlaufsDoku::main, sDatei, m_Ordner.toString());
      assertTrue(!sAusgabe.contains("DMP-038") && sAusgabe.contains("Errorlevel 0"), sAusgabe);
   }

   @Test
   public void asatzPrueftVersicherungUndSchemaAnders() throws Exception
   {
      // A letter as the last character of the insurance number and an unknown billing area.
      // sOhneNummer instead drops the number element entirely, which the normal schema reports as
      // XML-Fehler.
      String sDatei = dokument("A123456789", "A12345678X", "KostentraegerAbrechnungsbereich V='00'", "KostentraegerAbrechnungsbereich V='99'").toString();
      String sOhneNummer = dokument("<Versichertennummer V='A123456789'/>", "").toString();
      // The assertions run on the joined output of both runs, so each expected code may come from
      // either document.
      String sAusgabe = starte(sDatei, m_Ordner.toString()) + starte(sOhneNummer, m_Ordner.toString());
      assertTrue(sAusgabe.contains("[DMP-057]") && sAusgabe.contains("[DMP-048]") && sAusgabe.contains("[XML-Fehler]"), sAusgabe);
      sAusgabe = starte(StartKonsoleAsatz::main, sDatei, m_Ordner.toString()) + starte(StartKonsoleAsatz::main, sOhneNummer, m_Ordner.toString());
      assertTrue(!sAusgabe.contains("[DMP-") && !sAusgabe.contains("[XML-") && sAusgabe.contains("Report 'FehlerListeAsatz' geschrieben"), sAusgabe);
      // Nach dem A-Satz prüft dasselbe Profil wieder gegen das normale Schema
      XPMAdapter asatz = new XPMAdapter();
      asatz.setIsAsatz(true);
      // Called only for its side effect: it builds the A-Satz profile first, so the next line can
      // check that a fresh adapter without the flag does not inherit the A-Satz schema or the
      // FehlerListeAsatz report.
      asatz.getProfile();
      Profile profil = new XPMAdapter().getProfile();
      assertEquals("DMP_COPD.xsd", profil.getPruefdatei().getDatei().getName());
      assertTrue(profil.getReports().stream().noneMatch(report -> report.m_sName.equals("FehlerListeAsatz")));
      // The profile obtained here is unloaded through its instance field, so later tests do not
      // start from it.
      XPMProfile.getInstance().unload(XPMProfile.class.getDeclaredField("instance"));
   }

   @Test
   public void asatzVerlaufsdokuSetztBeideKennzeichen() throws Exception
   {
      // The follow-up section needs Verlaufsdoku mode and the letter in the insurance number needs
      // A-Satz mode. Errorlevel 0 together with the A-Satz report therefore shows that both flags
      // are set.
      String sDatei = dokument("</body>", EREIGNISSE, "A123456789", "A12345678X").toString();
      String sAusgabe = starte(StartKonsoleAsatzVerlaufsDoku::main, sDatei, m_Ordner.toString());
      assertTrue(sAusgabe.contains("Errorlevel 0") && sAusgabe.contains("Report 'FehlerListeAsatz' geschrieben"), sAusgabe);
   }

   /** Text der ersten Seite einer PDF-Datei */
   static String pdfText(Path pdf) throws Exception
   {
      // Reads only page 1 (page numbers start at 1), so messages that overflow onto later pages
      // are not seen by these assertions.
      return new PdfTextExtractor(new PdfReader(pdf.toString())).getTextFromPage(1);
   }

   /** Ruft StartKonsole wie von der Kommandozeile auf und liefert ihre Ausgabe */
   static String starte(String... args) throws Exception
   {
      // args are the document path and, optionally, the report folder, as on the command line.
      return starte(StartKonsole::main, args);
   }

   /** Ruft die Startklasse wie von der Kommandozeile auf und liefert ihre Ausgabe */
   static String starte(Consumer<String[]> start, String... args) throws Exception
   {
      // The original stream is kept so the finally block can restore it even when main throws, and
      // later tests and JUnit then print normally again.
      PrintStream alt = System.out;
      ByteArrayOutputStream puffer = new ByteArrayOutputStream();
      // Autoflush and UTF-8, so all output is in the buffer when main returns and umlauts decode
      // correctly below. Output to System.err is not captured.
      System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
      try
      {
         start.accept(args);
      }
      finally
      {
         System.setOut(alt);
      }
      return puffer.toString(StandardCharsets.UTF_8);
   }

   @Test
   public void fehlendeDateiWirdGemeldet() throws Exception
   {
      // No report folder is given. The test expects a plain message, with no stack trace text
      // printed.
      String sAusgabe = starte("gibt-es-nicht.xml");
      assertTrue(sAusgabe.contains("Die Datei 'gibt-es-nicht.xml' wurde nicht gefunden."), sAusgabe);
      assertTrue(!sAusgabe.contains("Exception"), sAusgabe);
   }

   /** Ein Abschnitt mit Beobachtungen aus Paaren (Parameter, Ergebniselement) */
   static String abschnitt(String sTitel, String... beobachtungen)
   {
      // The title goes unescaped into a single-quoted attribute, so it must not contain an
      // apostrophe.
      String sText = "<section><caption><caption_cd V='" + sTitel + "'/></caption><Beobachtungen>";
      // Same (parameter, result) pairing as in dokument: an odd count throws at i + 1.
      for(int i = 0; i < beobachtungen.length; i += 2)
         sText += beobachtung(beobachtungen[i], beobachtungen[i + 1]);
      return sText + "</Beobachtungen></section>";
   }

   static String beobachtung(String sParameter, String sErgebnis)
   {
      // sErgebnis is raw markup: from wert or text, a literal element such as Zeitpunkt_dttm, or
      // empty for an observation without a result.
      return "<Beobachtung><Parameter DN='" + sParameter + "'/>" + sErgebnis + "</Beobachtung>";
   }

   /** Prüft das Dokument mit diesen Abschnitten am Ende des Körpers */
   static String pruefeMit(String... abschnitte) throws Exception
   {
      // The template has one "</body>", so the sections land after its two sections.
      return pruefe("</body>", String.join("", abschnitte) + "</body>");
   }

   /** Prüft ein Dokument mit diesen Ersetzungen über StartKonsole */
   static String pruefe(String... ersetzungen) throws Exception
   {
      return starte(dokument(ersetzungen).toString(), m_Ordner.toString());
   }

   static String befund(String... beobachtungen)
   {
      // This adds a second section titled "Anamnese- und Befunddaten" next to the template's own
      // one.
      return abschnitt("Anamnese- und Befunddaten", beobachtungen);
   }

   static String wert(String sWert, String sEinheit)
   {
      // The value stays a string, so inputs that are not numbers or that have a leading zero, such
      // as "abc" or "062.5", can be tested.
      return "<Ergebniswert V='" + sWert + "' U='" + sEinheit + "'/>";
   }

   static String text(String sWert)
   {
      return "<Ergebnistext V='" + sWert + "'/>";
   }

   @Test
   public void kopfRegeln() throws Exception
   {
      // Removing the BSNR id must raise DMP-060 alone, not DMP-061 as well.
      String sAusgabe = pruefe("<id EX='111111111' RT='BSNR'/>", "");
      assertTrue(sAusgabe.contains("[DMP-060]") && !sAusgabe.contains("[DMP-061]"), sAusgabe);
      // The set_id root is changed to 222222222 while the document id keeps 111111111, which the
      // test expects as DMP-004 but not DMP-068.
      sAusgabe = pruefe("<set_id EX='1' RT='111111111'/>", "<set_id EX='1' RT='222222222'/>");
      assertTrue(sAusgabe.contains("[DMP-004]") && !sAusgabe.contains("[DMP-068]"), sAusgabe);
   }

   @Test
   public void beobachtungOhneErgebnis() throws Exception
   {
      // Removing the only Ergebnistext leaves the Raucher observation without a result.
      String sAusgabe = pruefe("<Ergebnistext V='Nein'/>", "");
      assertTrue(sAusgabe.contains("[DMP-008]") && sAusgabe.contains("'Raucher'"), sAusgabe);
   }

   @Test
   public void einschreibungAmDokumentende() throws Exception
   {
      // Both occurrences of "V='COPD'" change, the document type as well as the enrollment.
      String sAusgabe = pruefe("V='COPD'", "V='Asthma bronchiale'");
      assertTrue(sAusgabe.contains("[DMP-067]") && !sAusgabe.contains("[DMP-063]"), sAusgabe);
      sAusgabe = pruefeMit(befund("Begleiterkrankungen", text("COPD")));
      assertTrue(sAusgabe.contains("[DMP-044]") && !sAusgabe.contains("[DMP-018]"), sAusgabe);
      sAusgabe = pruefeMit(befund("Begleiterkrankungen", text("Keine der genannten Erkrankungen"), "Begleiterkrankungen", text("AVK")));
      assertTrue(sAusgabe.contains("[DMP-018]") && !sAusgabe.contains("[DMP-044]"), sAusgabe);
      String sAsthma = beobachtung("Einschreibung wegen", text("Asthma bronchiale"));
      // "</Beobachtungen>" ends both template sections, so the Asthma enrollment is inserted twice
      // next to the existing COPD enrollment.
      sAusgabe = pruefe("</Beobachtungen>", sAsthma + "</Beobachtungen>");
      assertTrue(sAusgabe.contains("[DMP-063] Fehler: Die Kombination 'Asthma Bronchiale' und 'COPD'"), sAusgabe);
      // Alter am Unterschriftsdatum: COPD ab 18, Osteoporose bei Männern ab 60, sonst ab 50
      String sOsteoporose = beobachtung("Einschreibung wegen", text("Osteoporose")) + "</Beobachtungen>";
      // The template dates are 2026-11-16. Born 2009-01-01, the patient is 17: under 18 for COPD
      // and, being female, under 50 for osteoporosis. The test expects DMP-112 and DMP-111.
      sAusgabe = pruefe("1956-03-14", "2009-01-01", "</Beobachtungen>", sOsteoporose);
      assertTrue(sAusgabe.contains("[DMP-112]") && sAusgabe.contains("[DMP-111]") && !sAusgabe.contains("[DMP-110]"), sAusgabe);
      // Born 1970-01-01 the patient is 56, and with the gender changed to male that is over 18 but
      // under 60. The test expects only DMP-110.
      sAusgabe = pruefe("1956-03-14", "1970-01-01", "</Beobachtungen>", sOsteoporose, "gender_cd V='W'", "gender_cd V='M'");
      assertTrue(sAusgabe.contains("[DMP-110]") && !sAusgabe.contains("[DMP-111]") && !sAusgabe.contains("[DMP-112]"), sAusgabe);
   }

   @Test
   public void messwerteAmDokumentende() throws Exception
   {
      String sAusgabe = pruefeMit(befund("Blutdruck systolisch", wert("120", "mmHg")));
      assertTrue(sAusgabe.contains("[DMP-045]"), sAusgabe);
      // 20/10 mmHg gives DMP-014 and DMP-017. With both values present there is no DMP-045, and
      // with diastolic below systolic there is no DMP-016.
      sAusgabe = pruefeMit(befund("Blutdruck systolisch", wert("20", "mmHg"), "Blutdruck diastolisch", wert("10", "mmHg")));
      assertTrue(sAusgabe.contains("[DMP-014]") && sAusgabe.contains("[DMP-017]") && !sAusgabe.contains("[DMP-016]") && !sAusgabe.contains("[DMP-045]"), sAusgabe);
      // Diastolic 130 above systolic 120 gives DMP-016 alone.
      sAusgabe = pruefeMit(befund("Blutdruck systolisch", wert("120", "mmHg"), "Blutdruck diastolisch", wert("130", "mmHg")));
      assertTrue(sAusgabe.contains("[DMP-016]") && !sAusgabe.contains("[DMP-014]") && !sAusgabe.contains("[DMP-017]"), sAusgabe);
      // 3.10 m with 400 kg gives DMP-021 and DMP-023. A height of 1.8 m without a weight gives
      // DMP-022 instead.
      sAusgabe = pruefeMit(befund("Körpergröße", wert("3.10", "m"), "Körpergewicht", wert("400", "kg")));
      assertTrue(sAusgabe.contains("[DMP-021]") && !sAusgabe.contains("[DMP-022]") && sAusgabe.contains("[DMP-023]"), sAusgabe);
      sAusgabe = pruefeMit(befund("Körpergröße", wert("1.8", "m")));
      assertTrue(sAusgabe.contains("[DMP-022]") && !sAusgabe.contains("[DMP-021]"), sAusgabe);
      String sFEV1 = "Aktueller FEV1-Wert (alle 6 bis 12 Monate)";
      // A FEV1 value that is not a number gives DMP-010 and COPD-004, 300.0 gives COPD-001, and
      // 062.5 together with "Nicht durchgeführt" gives COPD-002.
      sAusgabe = pruefeMit(befund(sFEV1, wert("abc", "Prozent des Soll-Wertes")));
      assertTrue(sAusgabe.contains("[DMP-010]") && sAusgabe.contains("[COPD-004]") && !sAusgabe.contains("[COPD-001]"), sAusgabe);
      sAusgabe = pruefeMit(befund(sFEV1, wert("300.0", "Prozent des Soll-Wertes")));
      assertTrue(sAusgabe.contains("[COPD-001]") && !sAusgabe.contains("[COPD-004]"), sAusgabe);
      sAusgabe = pruefeMit(befund(sFEV1, wert("062.5", "Prozent des Soll-Wertes"), sFEV1, text("Nicht durchgeführt")));
      // "Fehler: 1," cannot match inside "Abbruchfehler", whose f is lower case. It pins the count
      // to one error, so the leading zero in 062.5 raises no error of its own.
      assertTrue(sAusgabe.contains("[COPD-002]") && sAusgabe.contains("Fehler: 1,"), sAusgabe);
   }

   @Test
   public void angabenAmDokumentende() throws Exception
   {
      String sAusgabe = pruefeMit(befund("Raucher", text("Ja"), "Diagnose bekannt seit", "<Zeitpunkt_dttm V='2030'/>")
         + abschnitt("Medikamente", "Sonstige diagnosespezifische Medikation", text("Nein"), "Sonstige diagnosespezifische Medikation", text("Theophyllin"),
            "Lang wirksame Anticholinergika", text("Keine"), "Lang wirksame Anticholinergika", text("Bei Bedarf"))
         + abschnitt("Schulung", "Empfohlene Schulung wahrgenommen", text("Ja"))
         + abschnitt("Behandlungsplanung", "Dokumentationsintervall", text("Quartalsweise"), "Dokumentationsintervall", text("Jedes zweite Quartal")));
      // Each expected message is asserted on its own, so a failure names the missing one. 2030 as
      // the diagnosis year lies after the document year 2026, and the repeated
      // Dokumentationsintervall gives DMP-012.
      for(String sMeldung : new String[] {"[DMP-013] Fehler: Feld Raucher", "[DMP-001] Fehler: Das Jahr 'Diagnose bekannt seit'", "[DMP-019]", "[COPD-003]", "[DMP-074]", "[DMP-012] Fehler: Nur eine Angabe zu Feld 'Dokumentationsintervall'"})
         assertTrue(sAusgabe.contains(sMeldung), sMeldung + "\n" + sAusgabe);
      String sDatei = dokument("</body>", abschnitt("Schulung", "Schulung schon vor der Einschreibung in ein DMP bereits wahrgenommen", text("Ja")) + "</body>").toString();
      assertTrue(!starte(sDatei, m_Ordner.toString()).contains("[DMP-076]"));
      // The field for training taken before enrollment is checked only in the Verlaufsdoku mode.
      sAusgabe = starte(StartKonsoleVerlaufsDoku::main, sDatei, m_Ordner.toString());
      assertTrue(sAusgabe.contains("[DMP-076]"), sAusgabe);
   }

   /** Öffnet das Fenster der Startklasse, prüft jede Angabe im Dateifeld mit "Prüfen" und liefert die Textbereiche */
   static List<String> fenster(Consumer<String[]> start, String... dateien) throws Exception
   {
      start.accept(new String[] { dateien[0] });
      List<String> texte = new ArrayList<String>();
      // invokeAndWait runs after events already queued on the event dispatch thread. The loop
      // keeps the last displayable frame, so frames closed by dispose in earlier calls are
      // skipped.
      SwingUtilities.invokeAndWait(() -> {
         Frame fenster = null;
         for(Frame frame : Frame.getFrames())
            if(frame.isDisplayable()) fenster = frame;
         for(String sDatei : dateien)
         {
            teil(fenster, JTextField.class).setText(sDatei);
            // doClick runs the button's listeners at once on this thread, so the text area already
            // holds this file's result on the next line.
            teil(fenster, AbstractButton.class, "Prüfen").doClick();
            texte.add(teil(fenster, JTextArea.class).getText());
         }
         // Disposing makes the frame not displayable, so the next fenster call finds its own new
         // window.
         fenster.dispose();
      });
      return texte;
   }

   /** Der erste Bestandteil der Klasse (und mit dem Text) im Behälter */
   static <T> T teil(Container behaelter, Class<T> klasse, String... text)
   {
      for(Component bestandteil : behaelter.getComponents())
      {
         // The search is depth-first in component order, so the first match wins. A text filter
         // casts to AbstractButton, so it may only be given for button types. When nothing matches
         // the result is null, and the callers above would then throw NullPointerException.
         if(klasse.isInstance(bestandteil) && (text.length == 0 || ((AbstractButton) bestandteil).getText().equals(text[0])))
            return klasse.cast(bestandteil);
         T gefunden = bestandteil instanceof Container ? teil((Container) bestandteil, klasse, text) : null;
         if(gefunden != null) return gefunden;
      }
      return null;
   }

   @Test
   public void fensterPrueftJedeDateiFuerSich() throws Exception
   {
      String sBuchstabe = dokument("A123456789", "A12345678X").toString();
      // One window checks all four inputs in turn: a faulty number, the valid template, a blank
      // field and a missing file. Each check replaces the area's text, so the second result must
      // not contain the first file's DMP-057.
      List<String> texte = fenster(StartGUI::main, sBuchstabe, dokument().toString(), " ", "gibt-es-nicht.xml");
      assertTrue(texte.get(0).contains("[DMP-057]") && texte.get(0).contains("Report 'FehlerListe' geschrieben: "), texte.get(0));
      assertTrue(!texte.get(1).contains("DMP-057") && texte.get(1).contains("mit dem Errorlevel 0 beendet."), texte.get(1));
      assertTrue(texte.get(2).equals("Bitte eine Datei für die Prüfung angeben.\n"), texte.get(2));
      assertTrue(texte.get(3).contains("wurde nicht gefunden.") && !texte.get(3).contains("Exception"), texte.get(3));
      String sAsatz = fenster(StartGUIaSatz::main, sBuchstabe).get(0);
      assertTrue(!sAsatz.contains("DMP-057") && sAsatz.contains("Report 'FehlerListeAsatz' geschrieben"), sAsatz);
   }

   @Test
   public void generatorSchreibtUebersetzbareReportKlassen() throws Exception
   {
      Path ziel = m_Ordner.resolve("generiert");
      // Generate writes the report classes into a subfolder of the temporary folder and prints
      // "Geschrieben: " with each path.
      String sAusgabe = starte(Generate::main, ziel.toString());
      Path statistik = ziel.resolve("XPMStatistikListe.java"), fehler = ziel.resolve("XPMFehlerListe.java");
      assertTrue(sAusgabe.contains("Geschrieben: " + statistik) && sAusgabe.contains("Geschrieben: " + fehler), sAusgabe);
      // Checks the exact generated text, newline and indentation included.
      assertTrue(Files.readString(statistik).contains("case 2111010107:\n          field = m_Datum.m_GRUPPE;"));
      // Compiles both generated classes with the JDK compiler against the test classpath, where 0
      // means success. ToolProvider returns null on a runtime without a compiler.
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", ziel.toString(),
         "-cp", System.getProperty("java.class.path"), statistik.toString(), fehler.toString()));
      // Without arguments Generate prints only its usage line.
      assertTrue(starte(Generate::main).startsWith("Aufruf: "));
   }
}
