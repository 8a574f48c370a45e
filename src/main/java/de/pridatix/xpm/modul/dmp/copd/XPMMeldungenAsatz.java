/*
 * Builds, once per process, the COPD module's catalog of check messages: each entry pairs an ID
 * such as "DMP-055" or "COPD-001" with a severity from 0 to 3 and a German text whose %s
 * placeholders a caller fills in order. A second kind of entry maps XML element and schema type
 * names to German labels. All entries are added in the protected constructor, so the catalog is
 * complete before getInstance hands out the object. XPMProfile.updateProfile installs this catalog
 * as the profile's messages when an A-Satz is checked, and the plain XPMMeldungen catalog
 * otherwise.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.meldung.Meldung;
import de.pridatix.xpm.core.meldung.MeldungContainer;

/** Container für alle möglichen Meldungen, die von diesem Modul erzeugt werden können
 */
public final class XPMMeldungenAsatz extends MeldungContainer
{
   /**
    * Lazily created singleton. It stays null until the first getInstance call. Because it is a
    * static field, a reflective Field.set(anyObject, null) on it clears it, as XPMProfile.unload
    * does for its own field, and the next getInstance then builds a fresh catalog with the
    * constructor.
    */
   protected static XPMMeldungenAsatz instance = null;

   /**
    * Only reachable from this package, because the class is final. getInstance is the intended
    * entry point, so each loaded class normally holds just one filled catalog. Every add(new
    * Meldung(...)) passes, in order: the ID, the severity (0 for the start, end, status, info and
    * Java-version texts; 1 for warnings such as DMP-025, DMP-037, DMP-039; 2 for most DMP and all
    * COPD checks; 3 for the abort texts), and the text. The number of %s in a text is the number
    * of arguments a caller must supply. For example, DMP-003 takes the value first and the
    * parameter second, giving "Nicht zulässiger Wert 'x' zu Parameter 'y'". The three XML entries
    * differ from all others by passing 5 instead of -1 as the fifth argument.
    */
   protected XPMMeldungenAsatz()
   {
      // Meldungen allgemein (Schweregrad: 0 Info, 1 Warnung, 2 Fehler, 3 Abbruch)

      // Start des Prüfungsprozesses
      add(new Meldung("XPM-Start", 0,
      "Die Prüfung der Datei '%s' wurde am %s um %s gestartet. ", 2, -1, false));
      // Ende des Prüfungsprozesses
      add(new Meldung("XPM-Ende", 0,
      "Die Prüfung wurde am %s um %s mit dem Errorlevel %s beendet. ", 2, -1, false));
      // Status der Prüfung
      add(new Meldung("XPM-Status", 0,
      "Gesamtergebnis: Abbruchfehler: %s, Fehler: %s, Warnungen: %s, Infos: %s. ", 2, -1, false));

      // Text Info
      add(new Meldung("XPM-Info", 0, "Info: %s ", 2, -1, false));

      // Text Warnung
      add(new Meldung("XPM-Warnung", 1, "Warnung: %s ", 2, -1, false));

      // Text Fehler
      add(new Meldung("XPM-Fehler", 2, "Fehler: %s ", 2, -1, false));

      // Text Abbruchfehler
      add(new Meldung("XPM-Abbruch", 3, "Abbruchfehler: %s ", 2, -1, false));

      // XML Meldung Text Warnung
      add(new Meldung("XML-Warnung", 1, "%s ", 2, 5, false));

      // XML Meldung Text Fehler
      add(new Meldung("XML-Fehler", 2, "%s ", 2, 5, false));

      // XML Meldung Text Abbruchfehler
      add(new Meldung("XML-Abbruch", 3, "%s ", 2, 5, false));

      // Java-Version nicht mehr unterstützt
      add(new Meldung("XPM-JAVA-VER", 0,
      "Der offizielle Support Ihrer Java Version %s wurde seitens Oracle eingestellt. " +
      "Bitte veranlassen Sie daher durch Ihren Systembetreuer eine Aktualisierung auf eine neuere Java Version, " +
      "da ab dem dritten Quartal 2015 die Java Version %s nicht mehr unterstützt wird. ", 2, -1, false));


      // Fachliche Meldungen

      // %s liegt in der Zukunft
      add(new Meldung("DMP-001", 2, "Das %s liegt in der Zukunft. ", 2, -1, false));
      // Pflichtfeld fehlt
      add(new Meldung("DMP-002", 2, "Feld %s ist ein Pflichtfeld. ", 2, -1, false));
      // Unzulässige Angabe
      add(new Meldung("DMP-003", 2, "Nicht zulässiger Wert '%s' zu Parameter '%s' ", 2, -1, false));
      // Inkonsistenzen bzgl. Ids
      add(new Meldung("DMP-004", 2,
      "Inkonsistente Angaben bzgl. Id's im Bereich '/clinical_document_header/'. " +
      "Mindestens zwei unterschiedliche Angaben '%s' und '%s' wurden hierzu gemacht. ", 2, -1, false));
      // Treffen die Angaben zur Datei nicht mit dem Inhalt überein
      add(new Meldung("DMP-005", 2,
      "Die Datei '%s' entspricht nicht der Dateinamenskonvention gemäß '%s' mit " +
      "AAAAAAAAA: KrankenhausIK 9-stellig, " +
      "BBBBBBB: DMP-Fallnummer " +
      "und JJJJMMTT: Dokumentationsdatum (origination_dttm). " +
      "Erwartet wird folgender Dateiname: '%s'. ", 2, -1, false));
      // zu wenig Zeichen
      add(new Meldung("DMP-006", 2, "Der Wert für '%s' muss 9stellig sein. ", 2, -1, false));
      // Angabe vom Typ nicht zulässig
      add(new Meldung("DMP-007", 2, "Typ '%s' zu Parameter '%s' nicht zulässig. ", 2, -1, false));
      // Parameter muss einen Wert haben
      add(new Meldung("DMP-008", 2, "Zu dem Parameter '%s' wurde im Datensatz kein Wert angegeben. ", 2, -1, false));
      // Mehrfache Angabe gleicher Parameter in einem Beobachtung-Elementen
      add(new Meldung("DMP-009", 2, "Zwei verschachtelte Beobachtung-Elemente weisen den gleichen Parameter '%s' auf. ", 2, -1, false));
      // Float-Feld mit Komma als Dezimaltrennzeichen
      add(new Meldung("DMP-010", 2, "Feld '%s'. Hier wird statt '%s' eine Fliesskommazahl mit Punkt als Dezimaltrenner erwartet. ", 2, -1, false));
      // Integer-Meldung
      add(new Meldung("DMP-011", 2, "Feld '%s': Hier wird statt '%s' eine Integer-Zahl erwartet. ", 2, -1, false));
      // Mehrfachangabe bei einem Feld
      add(new Meldung("DMP-012", 2, "Nur eine Angabe zu Feld '%s' zulässig. ", 2, -1, false));
      // Feld darf nur einmal angekreuzt sein
      add(new Meldung("DMP-013", 2, "Feld %s: Es darf nur 'ja' oder 'nein' angekreuzt werden, nicht beides ", 2, -1, false));
      // Systolischer Blutdruckwert
      add(new Meldung("DMP-014", 2, "Der systolische Blutdruckwert muss zwischen 50 und 300 liegen. ", 2, -1, false));
      // Blutdruckwert
      add(new Meldung("DMP-016", 2, "Der systolische Blutdruckwert muss gr\u00f6sser als der diastolische Blutdruckwert sein. ", 2, -1, false));
      // Diastolischer Blutdruckwert
      add(new Meldung("DMP-017", 2, "Der diastolische Blutdruckwert muss zwischen 30 und 180 liegen. ", 2, -1, false));
      // Kein Begleiterkrankung
      add(new Meldung("DMP-018", 2, "Feld '%s': Option \"Keine der genannten Erkrankungen\" schliesst weitere Angaben aus. ", 2, -1, false));
      // Option Nein soll keine weiteren Angaben zulassen
      add(new Meldung("DMP-019", 2, "Feld '%s': Option \"nein\" schliesst weitere Angaben aus. ", 2, -1, false));
      // Namen der XML-Schemadatei pr\u00fcfen
      add(new Meldung("DMP-020", 2, "Der Name der XML-Schemadatei '%s' im Dokument entspricht nicht dem Namen der" +
      " XML-Schemadatei aus der Konfigurationsdatei '%s'. ", 2, -1, false));
      // Feldwert außerhalb des zulässigen Wertebereichs
      add(new Meldung("DMP-021", 2, "Die 'K\u00f6rpergr\u00f6sse' muss zwischen 0 und 2,50 liegen. ", 2, -1, false));
      // Feld Format falsch bei K\u00f6rpergr\u00f6sse
      add(new Meldung("DMP-022", 2, "Die Angabe zur K\u00f6rpergr\u00f6sse muss dem Format 'n.nn' entsprechen. ", 2, -1, false));
      // K\u00f6rpergewicht au\u00dferhalb des zul\u00e4ssigen Wertebereichs
      add(new Meldung("DMP-023", 2, "Das 'K\u00f6rpergewicht' muss zwischen 0 und 300 kg liegen. ", 2, -1, false));
      // Feldwert außerhalb des zulässigen Untergrenzenbereichs
      add(new Meldung("DMP-024", 2, "Der Wert für '%s' muss gr\u00f6sser oder gleich 0 sein. ", 2, -1, false));
      // Gepackte Dokumentationen müssen im vorgegebenen Ordner abgelegt werden
      add(new Meldung("DMP-025", 1, "Gepackte Dokumentationen m\u00fcssen im Ordner '%s' abgelegt werden. ", 2, -1, false));
      // Modulname für Anamnese- und Befunddaten fehlt
      add(new Meldung("DMP-026", 2, "Interner Fehler: Modulname f\u00fcr Anamnese- und Befunddaten fehlt. ", 2, -1, false));
      // Modulname für Anamnese- und Befunddaten unbekannt
      add(new Meldung("DMP-027", 2, "Interner Fehler: Modulname f\u00fcr Anamnese- und Befunddaten unbekannt: '%s' ", 2, -1, false));

      // Feld Serum Kreatinin: Inkonsistenz zwischen dem Ankreuzen von "Nicht bestimmt" und dem Vorhandensein eines Wertes
      add(new Meldung("DMP-028", 2, "Feld Serum Kreatinin: Wenn 'Nicht bestimmt' angekreuzt ist, " +
      "kann nicht gleichzeitig ein Wert eingetragen sein. ", 2, -1, false));
      // Feld Serum Kreatinin: Entweder Wert in mg/dl oder umol/l
      add(new Meldung("DMP-029", 2,
      "Feld Serum Kreatinin: 'umol/l' und 'mg/dl' k\u00f6nnen nicht gleichzeitig angegeben werden. ", 2, -1, false));
      // Feld Serum Kreatinin: Wertebereich Wert in umol/l
      add(new Meldung("DMP-030", 2, "Feld Serum Kreatinin: Wert f\u00fcr 'umol/l' muss innerhalb des Wertebereichs von 0 bis 7956 liegen. ", 2, -1, false));
      // Feld Serum Kreatinin: Wertebereich Wert in mg/dl
      add(new Meldung("DMP-031", 2, "Feld Serum Kreatinin: Wert f\u00fcr 'mg/dl' muss innerhalb des Wertebereichs von 0,00 bis 90,00 liegen. ", 2, -1, false));
      // Feld Serum Kreatinin: Wert in mg/dl n.nn bzw. nn.nn
      add(new Meldung("DMP-032", 2, "Feld Serum Kreatinin: Wert f\u00fcr 'mg/dl' entspricht nicht dem Format n.nn bzw. nn.nn. ", 2, -1, false));
      // Feld Serum Kreatinin: 'nicht bestimmt', umol/l oder mg/dl
      add(new Meldung("DMP-033", 2, "Feld Serum Kreatinin: Angabe '%s' ist nicht zul\u00e4ssig. ", 2, -1, false));
      // Feld mit ungültigem Datumsformat
      add(new Meldung("DMP-036", 2, "Feld '%s': Ung\u00fcltiges Datumsformat ", 2, -1, false));
      // Kopfdatendatum sollte nicht jünger als das Unterschriftsdatum sein
      add(new Meldung("DMP-037", 1, "Das Kopfdatendatum (origination_dttm) sollte nicht j\u00fcnger als " +
      "das Unterschriftsdatum (service_tmr) sein. ", 2, -1, false));
      // Parameter nur bei Verlaufsdokumentation zulässig
      add(new Meldung("DMP-038", 2, "Der Parameter '%s' ist nur im Zusammenhang mit der Verlaufsdokumentation zul\u00e4ssig. ", 2, -1, false));
      // IK nicht in der Stammdatei vorhanden
      add(new Meldung("DMP-039", 1, "IK '%s' in Stammdatei nicht gefunden. ", 2, -1, false));
      // IK für das Abrechnungsquartal ungültig
      add(new Meldung("DMP-040", 1, "Das IK '%s' ist f\u00fcr dieses Abrechnungsquartal ung\u00fcltig. ", 2, -1, false));
      // Prüfen, ob Einheit der Werteangaben korrekt ist
      add(new Meldung("DMP-043", 2, "'%s' ist keine g\u00fcltige Einheit f\u00fcr Feld '%s'. ", 2, -1, false));
      // Einschreibegrund darf nicht als Begleiterkrankung enthalten sein
      add(new Meldung("DMP-044", 2, "Der Einschreibegrund darf nicht als Begleiterkrankung " +
      "aufgef\u00fchrt werden. ", 2, -1, false));
      // Blutdruckwerte immer paarweise
      add(new Meldung("DMP-045", 2,
      "Die Angabe nur eines Blutdruckswerts," +
      " systolisch oder diastolisch, ist nicht zul\u00e4ssig. ", 2, -1, false));
      // Kreatinin nicht in mg/dl und umol/l gleichzeitig erlaubt
      add(new Meldung("DMP-046", 2,
      "Die gleichzeitige Angabe des Serum-Kreatinin in \"umol/l\"" +
      " und \"mg/dl\" ist nicht zul\u00e4ssig. ", 2, -1, false));
      // birth_dttm muss vor service_tmr stehen
      add(new Meldung("DMP-047", 2,
      "Das Geburtsdatum muss vor dem Unterschriftsdatum liegen. ", 2, -1, false));
      // KTAB nicht plausibel
      add(new Meldung("DMP-048", 2,
      "Der Kostentr\u00e4gerabrechnungsbereich (KTAB) '%s' passt nicht zu dem angegebenen IK '%s'. ", 2, -1, false));
      // Keine Zahlen erlaubt. Bei "Nicht bestimmt\" kein Wert eintragen
      add(new Meldung("DMP-049", 2,
      "Parameter '%s': Kein Zahlenwert m\u00f6glich bei Angabe von \"Nicht bestimmt\" ", 2, -1, false));
      // Das Datum der n\u00e4chsten Dokumentationserstellung sollte nicht \u00e4lter als das Datum der Erstellung sein
      add(new Meldung("DMP-051", 1,
      "Der angegebene Zeitpunkt f\u00fcr \"N\u00e4chste Dokumentationserstellung geplant am\" " +
      "sollte nicht \u00e4lter als das Datum der Erstellung (service_tmr) sein. ", 2, -1, false));
      // Pr\u00fcfung, dass Versicherungsschutzende nicht vor Erstellungsdatum liegt
      add(new Meldung("DMP-052", 1,
      "Die Angabe \"Versicherungsschutzende\" sollte nicht vor dem Erstellungsdatum (service_tmr) liegen. ", 2, -1, false));

      // Das Versicherungsschutzende darf nicht l\u00e4nger als 3 Monate vor dem Erstellungsdatum liegen
      add(new Meldung("DMP-053", 2,
      "Die Angabe \"Versicherungsschutzende\" darf nicht l\u00e4nger als 3 Monate vor dem Erstellungsdatum (service_tmr) liegen. ", 2, -1, false));
      // Meldung, dass Einlesedatum nicht vor dem Erstellungsdatum
      add(new Meldung("DMP-054", 1,
      "Das Erstellungsdatum (service_tmr) darf nicht vor dem Einlesedatum liegen. ", 2, -1, false));
      // Wert außerhalb des zulässigen Bereichs
      add(new Meldung("DMP-055", 2,
      "Der Wert f\u00fcr Parameter '%s' muss innerhalb von %s und %s liegen. ", 2, -1, false));
      // 0000 f\u00fcr das Geburtsjahr
      add(new Meldung("DMP-056", 2,
      "Angabe '0000' f\u00fcr das Geburtsjahr ist ung\u00fcltig. ", 2, -1, false));
      // Versichertennummer enth\u00e4lt Buchstaben
      add(new Meldung("DMP-057", 2,
      "Die Versichertennummer darf ab dem zweiten Zeichen nur Ziffern beinhalten. ", 2, -1, false));
      // VKNR muss in Stammdatei vorhanden sein
      add(new Meldung("DMP-058", 2,
      "Feld 'AbrechnungsVKNR': Die VKNR '%s' ist in Stammdatei nicht enthalten. ", 2, -1, false));
      // Dateinamenskonvention pr\u00fcfen f\u00fcr 1. Teil des Namens (bis vor Unterstrich)
      add(new Meldung("DMP-059", 2,
      "Der erste Bestandteil des Dateinamens (bis zum Unterstrich) muss 9-stellig sein. ", 2, -1, false));
      // LANR muss zusammen mit BSNR auftreten
      add(new Meldung("DMP-060", 2,
      "LANR und BSNR m\u00fcssen gemeinsam genannt werden. ", 2, -1, false));
      // Es muss mindestens eine der von den Ärzten abzugebenden Informationen vorhanden sein.
      add(new Meldung("DMP-061", 2,
      "Weder LANR/BSNR noch Krankenhaus-IK sind genannt. ", 2, -1, false));
      // Feld Modul-Teilnahme Herzinsuffizienz
      add(new Meldung("DMP-062"  , 2,
      "'Modul-Teilnahme Chronische Herzinsuffizienz' darf momentan nur den Wert 'Nein' erhalten. ", 2, -1, false));
      // Unzulässige Kombination bei 'Einschreibung wegen'
      add(new Meldung("DMP-063", 2,
      "Die Kombination '%s' und '%s' bei 'Einschreibung wegen' ist nicht zul\u00e4ssig. ", 2, -1, false));
      // Dateinamenskonvention: erster Bestandteil muss 9-stellig sein
      add(new Meldung("DMP-065", 2,
      "Die Datei '%s' entspricht nicht der Dateinamenskonvention gemäß '%s' mit " +
      "AAAAAAAAA: 9-stellige Angabe, " +
      "BBBBBBB: DMP-Fallnummer " +
      "und JJJJMMTT: Dokumentationsdatum (origination_dttm). " +
      "Erwartet wird folgender Dateiname: '%s'. ", 2, -1, false));
      // Modul-Teilnahme Herzinsuffizienz ist bei KHK Pflicht
      add(new Meldung("DMP-066", 2,
      "Das Feld 'Modul-Teilnahme Chronische Herzinsuffizienz' ist zwingend notwendig bei Angabe von KHK als Einschreibegrund. ", 2, -1, false));
      // Indikationstyp muss als Einschreibegrund genannt sein
      add(new Meldung("DMP-067", 2,
      "Der Indikationstyp muss als Einschreibegrund genannt werden. ", 2, -1, false));
      // BSNR oder Krankenhaus-IK muss mit den Ids übereinstimmen
      add(new Meldung("DMP-068", 2,
      "BSNR oder Krankenhaus-IK muss identisch mit patient/person/id/@rt und id/@rt sein. ", 2, -1, false));
      // Diabetes bedingt Serum-Kreatinin
      add(new Meldung("DMP-069", 2,
      "Der Beobachtungsblock \"Serum-Kreatinin\" ist aufgrund der Nennung von Diabetes mellitus Pflicht. ", 2, -1, false));
      // Einschreibung Asthma bronchiale nicht vor dem ersten Lebensjahr
      add(new Meldung("DMP-071", 2,
      "Die Einschreibung in das DMP Asthma bronchiale ist f\u00fcr Patienten unter 1 Jahr nicht möglich. ", 2, -1, false));
      // Empfohlene Schulung muss in Verlaufsdoku sein
      add(new Meldung("DMP-074", 2,
      "Die Angabe 'Empfohlene Schulung wahrgenommen' ist nur bei einer Verlaufsdokumentation zul\u00e4ssig. ", 2, -1, false));
      // Meldung eigentlich keine Meldung aber ein Hinweis
      add(new Meldung("DMP-075", 0,
      "Wenn im Feld 'lebenslange Arztnummer (LANR)'" +
      " und im Feld 'Betriebsst\u00e4tten-Nummer' eine Angabe erfolgte, ist im" +
      " Feld 'Krankenhaus-IK' keine Angabe notwendig. ", 2, -1, false));
      // Empfohlene Schulung muss in Erstdoku sein
      add(new Meldung("DMP-076", 2, "Die Angabe 'Schulung schon vor der Einschreibung in ein DMP bereits " +
      "wahrgenommen' ist nur bei einer Erstdokumentation zul\u00e4ssig. ", 2, -1, false));
      // Versicherungsschutzende darf nicht vor dem Einlesedatum liegen
      add(new Meldung("DMP-077", 1,
      "Das Versicherungsschutzende darf nicht vor dem Einlesedatum liegen. ", 2, -1, false));
      // Karte ungueltig
      add(new Meldung("DMP-078", 2,
      "Die Krankenversichertenkarte ist seit dem 01.01.2015 ungültig und darf zur Abrechnung nicht verwendet werden. ", 2, -1, false));
      // Meldung ZIP-Archiv endet auf ... (kann Fehler oder Warnung sein)
      add(new Meldung("DMP-080F", 2, "Das Zip-Archiv muss auf %s enden. ", 2, -1, false));
      // Same text pattern as DMP-080F, but with severity 1 instead of 2. A caller picks warning or
      // error for the zip-name check by choosing the ID, not by changing the text. Both take one
      // argument, the required file ending, which fills the single %s.
      add(new Meldung("DMP-080W", 1, "Das Zip-Archiv sollte auf %s enden. ", 2, -1, false));

      // One placeholder, the field name. The entry is registered under severity 2 like the other
      // format checks around it, so a caller only reports the field and not the faulty value.
      add(new Meldung("DMP-082", 2, "Die Wertangabe im Feld '%s' muss zweistellig sein. ", 2, -1, false));

      // DMP-100 and DMP-101 carry identical text and severity but are separate IDs. Each takes two
      // arguments in the order value, then field name, e.g. ('7', 'Geschlecht') gives "Die Angabe
      // '7' im Feld 'Geschlecht' ist nicht zulässig."
      add(new Meldung("DMP-100", 2,
      "Die Angabe '%s' im Feld '%s' ist nicht zul\u00e4ssig. ", 2, -1, false));
      // Kept as its own ID so the two checks can be reported and counted apart even though the
      // printed text is the same as DMP-100. The argument order is again value first, then field
      // name.
      add(new Meldung("DMP-101", 2,
      "Die Angabe '%s' im Feld '%s' ist nicht zul\u00e4ssig. ", 2, -1, false));

      // Wertangabe dreistellig
      add(new Meldung("DMP-102", 2,
      "Die Wertangabe zum Feld '%s' muss dreistellig sein und darf nur Ziffern enthalten. ", 2, -1, false));

      // Wertangabe zwei- oder dreistellig
      add(new Meldung("DMP-102b", 2,
      "Die Wertangabe zum Feld '%s' muss zwei- oder dreistellig sein und darf nur Ziffern enthalten. ", 2, -1, false));

      // Wertangabe ein- oder zweistellig
      add(new Meldung("DMP-102c", 2,
      "Die Wertangabe zum Feld '%s' muss ein- oder zweistellig sein und darf nur Ziffern enthalten. ", 2, -1, false));

      // Osteoporose-Indikation nicht bei Männern im Alter <60 Jahre zulässig
      add(new Meldung("DMP-110", 2,
      "Bei einem Lebensalter < 60 Jahre und dem Geschlecht \"Männlich\" ist eine Einschreibung wegen \"Osteoporose\" nicht möglich. ", 2, -1, false));

      // Osteoporose-Indikation nicht bei weiblich, unbestimmt und divers im Alter <50 Jahre zulässig
      add(new Meldung("DMP-111", 2,
      "Bei einem Lebensalter < 50 Jahre und dem Geschlecht \"Weiblich\", \"Unbestimmt\" oder \"Divers\" ist eine Einschreibung wegen \"Osteoporose\" nicht möglich. ", 2, -1, false));

      // Einschreibung wegen COPD erst ab 18 Jahren zulässig
      add(new Meldung("DMP-112", 2,
      "Das f\u00fcr eine Einschreibung wegen COPD erforderliche Mindestalter des Patienten ist 18 Jahre. ", 2, -1, false));

      // FEV1-Wert ungültig
      add(new Meldung("COPD-001", 2, "Wertebereich FEV1-Wert: 001.0-299.9 ", 2, -1, false));

      // Inkonsistente Angaben zum Feld FEV1-Wert
      add(new Meldung("COPD-002", 2, "Inkonsistente Angaben zum Feld 'FEV1-Wert' ", 2, -1, false));

      // Option "Keine" oder "Kontraindikation" schließt weitere Angaben aus
      add(new Meldung("COPD-003", 2,
      "Feld '%s': Option \"Keine\" oder \"Kontraindikation\" schliesst weitere Angaben aus. ", 2, -1, false));

      // FEV1-Wert nicht im Format nnn.n
      add(new Meldung("COPD-004", 2,
      "Angabe zu 'FEV1-Wert' muss dem Format nnn.n entsprechen. ", 2, -1, false));



      // Feldnamen und Bezeichnungen f\u00fcr Meldungen
      // Namen der im Datensatz vorkommenden Dokumentabschnitten 1:1
      add("birth_dttm", "Geburtsdatum");
      // From here on, the two-argument add maps a raw name from the document to a display label
      // rather than creating a Meldung. The key "paragraph" gets one label that lists all six
      // section titles in a single string, because the same element name is used for each of those
      // sections.
      add("paragraph", "Abschnitte: Administrative Daten, " +
      "Anamnese- und  Befunddaten, " +
      "relevante Ereignisse, " +
      "Medikamente, " +
      "Schulung, " +
      "Behandlungsplanung");
      // Keys here are the literal element names as they appear in the XML, including case. So
      // "GesetzlicheKrankenversicherung" matches the element that XPMProfile registers under
      // .../sciphox-ssu/GesetzlicheKrankenversicherung.
      add("GesetzlicheKrankenversicherung", "Gesetzliche Krankenversicherung");
      // Generic label for any section element. It is distinct from "paragraph", which names the
      // concrete sections.
      add("section", "Abschnitt");
      // Labels the header date. Several messages refer to it by its raw name origination_dttm,
      // e.g. DMP-005 and DMP-037.
      add("origination_dttm", "Dokumentationsdatum (Kopfdatum)");
      // Maps the raw element name function_cd to a readable label for messages about the author's
      // role.
      add("function_cd", "Arzt-Funktion");
      // Label for the provider element of the header.
      add("provider", "Ersteller-Informationen");
      // The same element name "person" occurs under both the author and the patient, so one label
      // has to cover both uses.
      add("person", "Angaben zum Ersteller bzw. Angaben zum Patienten");
      // Label for the patient element, the parent of the gender code and the insurance data that
      // XPMProfile handles.
      add("patient", "Patient-Informationen");
      // Maps Kostentraegerbezeichnung to a label with the umlaut spelled out.
      add("Kostentraegerbezeichnung", "Name des Kostentr\u00e4gers");
      // Key is the hyphenated element name sciphox-ssu. The label names the insurance block it
      // wraps.
      add("sciphox-ssu", "sciphox-SSU: insurance (Krankenversicherung)");
      // Label for set_id, which XPMProfile handles with its own Set_idHandler.
      add("set_id", "Dokument-ID (ID und Vertragsarztnummer)");
      // Label identical to the key, so messages show the raw name unchanged.
      add("Kostentraegerkennung", "Kostentraegerkennung");
      add("id", "Dokument-ID bzw. Dokument-ID (ID und Vertragsarztnummer) bzw. Krankenhaus-IK oder BSNR oder LANR " +
      "bzw. Patientennummer (DMP-Nummer)");
      // Label for service_tmr, the signature date. DMP-037, DMP-047, DMP-051, DMP-052, DMP-053 and
      // DMP-054 compare other dates against it.
      add("service_tmr", "Dokumentationsdatum (Unterschriftsdatum)");
      // Label for the section heading code caption_cd, which XPMProfile handles under
      // /levelone/.../caption_cd.
      add("caption_cd", "Abschnitt \u00dcberschrift");
      // Typen von Elementen
      add("dateTime", "Datumsangabe");
      // Keys in this group are XML Schema built-in type names (dateTime, gYearMonth, float) rather
      // than element names. Messages that report a type, such as DMP-007, can show a readable word
      // instead of the schema type.
      add("gYearMonth", "Jahr-Monat");
      // Label for the schema type name "float", used when a message reports a floating-point type.
      add("float", "Flie\u00dfkommazahl");
   }

   /**
    * Returns the shared catalog, building it on first use. Later calls return the same object with
    * the same entries, so changes to it are seen by every caller.
    */
   public static XPMMeldungenAsatz getInstance()
   {
      // True on the very first call, and again after the static field has been reset to null.
      if (instance == null)
      {
         // Running the constructor here performs every add above once. A caller that holds the
         // returned object therefore gets the full catalog, never a half-filled one from this
         // method.
         instance = new XPMMeldungenAsatz() ;
      }

      // Returns the same reference on each call until the field is cleared.
      return instance ;
   }


} // XPMMeldungenAsatz
