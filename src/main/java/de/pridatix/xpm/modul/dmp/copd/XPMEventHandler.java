/*
 * Holds the per-document state that all handlers of the module share as static fields, resets it
 * when the root element starts, and offers parse and date helpers that report invalid values to
 * m_MeldungPool. m_Profil is set only by the two-argument constructor, and elementStart reads it
 * to fetch the error list. Flags set through setIsAsatz and setIsVerlaufsdoku take effect only at
 * the next document start, when they are copied into m_bASatz and m_bFolgeDoku.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.format.Profile;
import de.pridatix.xpm.core.io.AusgabeReport;
import de.pridatix.xpm.core.pruefung.EventHandler;
import de.pridatix.xpm.core.stamm.KTS.StammDaten;
import de.pridatix.xpm.core.stamm.keytab.KeyTab;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMDMPTabelle;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMKTStamm;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMPersonenGruppeTabelle;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMWOPTabelle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Wurzelhandler des Dokuments und Basis aller Handler des Moduls. Der gemeinsame Zustand ist
 * statisch (ein Dokument zur Zeit) und wird bei jedem Dokumentstart zurückgesetzt.
 */
public class XPMEventHandler extends EventHandler
{
   // Kennzeichen der Startklassen
   private static boolean s_bASatz = false;
   private static boolean s_bVerlaufsdoku = false;

   // Das Profil des Wurzelhandlers
   private Profile m_Profil;

   // Prüfart des Dokuments
   protected static boolean m_bASatz;
   protected static boolean m_bFolgeDoku;
   /**
    * Only initialised here; the elementStart reset leaves it unchanged. When true, the
    * signature-date handler skips its future-date check.
    */
   protected static boolean isDateTestDeactivated = false;

   // Fehlerliste und Stammdaten
   protected static AusgabeReport FehlerListe;
   protected static StammDaten KTStamm;
   protected static KeyTab DMPTabelle;
   protected static KeyTab PersonenGruppeTabelle;
   protected static KeyTab WOPTabelle;

   /**
    * Shared by every handler. SimpleDateFormat is lenient by default, so an out-of-range date such
    * as 2020-13-01 rolls over into the next year instead of failing.
    */
   protected static SimpleDateFormat m_SciphoxFormat = new SimpleDateFormat("yyyy-MM-dd");

   // Kopfdaten
   protected static String m_sId;
   protected static String m_sSetId;
   protected static String m_sDokumentTyp;
   protected static String m_sDokdatum;
   /**
    * Stays null until a header date is set. The header check compares it with the signature date
    * only when it is not null.
    */
   protected static Date m_dateKopf;
   protected static String m_sServiceTmr;
   /**
    * These three ids use null, not "", for "not given", and the header checks depend on that.
    */
   protected static String m_sProviderIdLANR;
   protected static String m_sProviderIdBSNR;
   protected static String m_sKrankenhausIK;
   protected static String m_sPatientId;
   protected static String m_sPatientIdEX;
   protected static String m_sGeschlecht;
   /**
    * -1 means unknown. The document-end age checks run only for values of 0 or more.
    */
   protected static int m_nPatientenAlter;

   // Beobachtungen
   protected static int m_nAbschnitt;
   protected static String m_sParameter;
   protected static String m_sLastParameter;
   protected static String m_sLastXPath;
   protected static boolean m_bErgebnis;

   /**
    * Bit masks with one bit per selected answer, each 0 when nothing was selected.
    */
   protected static int m_nEinschreibungWegen;
   protected static int m_nRaucher;
   protected static int m_nBegleiterkrankungen;
   protected static int m_nEinschaetzungOsteoporoserisiko;
   protected static int m_nAnticholinergika;
   protected static int m_nBetaLang;
   protected static int m_nBetaKurz;
   protected static int m_nSonstMedikation;
   protected static int m_nTechnikUeberprueft;
   protected static int m_nSchulungWahrgenommen;
   protected static int m_nSchulungEmpfohlen;
   protected static int m_nSchulungVorDMPWahrgenommen;
   protected static int m_nInformationsangebote;
   protected static int m_nIntervall;
   protected static int m_nWeisungVeranlasst;
   protected static int m_nTabakverzichtEmpfohlen;
   protected static int m_nTabakentwoehnungsProgrammEmpfohlen;
   protected static int m_nTabakentwoehnungsProgrammTeilgenommen;
   protected static int m_nKoerperlichesTrainingEmpfohlen;

   protected static int m_nDiagnoseBekanntSeit;
   protected static boolean m_bDiagnoseBekanntSeit;
   protected static boolean m_bFEV1NichtDurchgefuehrt;
   protected static String m_sFEV1;
   protected static double m_dFEV1;
   protected static String m_sKoerpergroesse;
   protected static double m_dKoerpergroesse;
   protected static boolean m_bKoerpergroesse;
   protected static String m_sKoerpergewicht;
   protected static int m_nKoerpergewicht;
   protected static boolean m_bKoerpergewicht;
   /**
    * Each measurement is kept as text, as a number and as a given flag. The checks read the number
    * only when the flag is true.
    */
   protected static String m_sBlutdruckSystolisch;
   protected static int m_nBlutdruckSystolisch;
   protected static boolean m_bBlutdruckSystolisch;
   protected static String m_sBlutdruckDiastolisch;
   protected static int m_nBlutdruckDiastolisch;
   protected static boolean m_bBlutdruckDiastolisch;
   protected static int m_nHaeufigkeitExazerbationen;
   protected static boolean m_bHaeufigkeitExazerbationen;
   protected static int m_nStationaereBehandlungen;
   protected static boolean m_bStationaereBehandlungen;

   // Arbeitswert der Handler
   protected String m_sValue;

   /**
    * Leaves m_Profil unset. The shown subclasses override elementStart, which is the only reader
    * of m_Profil.
    */
   protected XPMEventHandler(String sXPath) throws XPMException
   {
      super(sXPath);
   }

   /**
    * Wurzelhandler mit dem Profil, dessen Fehlerliste die Handler füllen.
    */
   public XPMEventHandler(String sXPath, Profile profil) throws XPMException
   {
      super(sXPath);
      m_Profil = profil;
   }

   /**
    * Takes effect at the next elementStart, which copies the value into m_bASatz, so a change in
    * mid-document does not alter the running check.
    */
   public static void setIsAsatz(boolean bASatz)
   {
      s_bASatz = bASatz;
   }

   public static void setIsVerlaufsdoku(boolean bVerlaufsdoku)
   {
      s_bVerlaufsdoku = bVerlaufsdoku;
   }

   @Override
   public void init() throws XPMException
   {
   }

   /**
    * Dokumentstart: der gemeinsame Zustand wird für das neue Dokument zurückgesetzt.
    */
   @Override
   public void elementStart() throws XPMException
   {
      m_bASatz = s_bASatz;
      m_bFolgeDoku = s_bVerlaufsdoku;
      // The error list and master-data tables are fetched again for each document.
      FehlerListe = m_Profil.getFehlerListe();
      KTStamm = XPMKTStamm.getInstance();
      DMPTabelle = XPMDMPTabelle.getInstance();
      PersonenGruppeTabelle = XPMPersonenGruppeTabelle.getInstance();
      WOPTabelle = XPMWOPTabelle.getInstance();

      // Text fields start empty rather than null, so later equals and length calls need no null
      // test. With neither id nor set id read, both are "" and DMP-004 stays silent.
      m_sId = m_sSetId = m_sDokumentTyp = m_sDokdatum = "";
      m_sServiceTmr = m_sPatientId = m_sPatientIdEX = m_sGeschlecht = "";
      m_dateKopf = null;
      m_sProviderIdLANR = m_sProviderIdBSNR = m_sKrankenhausIK = null;
      m_nPatientenAlter = -1;

      m_nAbschnitt = 0;
      m_sParameter = m_sLastParameter = m_sLastXPath = "";
      m_bErgebnis = false;

      m_nEinschreibungWegen = m_nRaucher = m_nBegleiterkrankungen = m_nEinschaetzungOsteoporoserisiko = 0;
      m_nAnticholinergika = m_nBetaLang = m_nBetaKurz = m_nSonstMedikation = m_nTechnikUeberprueft = 0;
      m_nSchulungWahrgenommen = m_nSchulungEmpfohlen = m_nSchulungVorDMPWahrgenommen = 0;
      m_nInformationsangebote = m_nIntervall = m_nWeisungVeranlasst = m_nTabakverzichtEmpfohlen = 0;
      m_nTabakentwoehnungsProgrammEmpfohlen = m_nTabakentwoehnungsProgrammTeilgenommen = m_nKoerperlichesTrainingEmpfohlen = 0;

      m_nDiagnoseBekanntSeit = 0;
      m_bDiagnoseBekanntSeit = m_bFEV1NichtDurchgefuehrt = false;
      // Null marks these values as absent. The document-end checks test FEV1 for null and the
      // others through their given flags.
      m_sFEV1 = m_sKoerpergroesse = m_sKoerpergewicht = m_sBlutdruckSystolisch = m_sBlutdruckDiastolisch = null;
      m_dFEV1 = m_dKoerpergroesse = 0;
      m_nKoerpergewicht = m_nBlutdruckSystolisch = m_nBlutdruckDiastolisch = 0;
      m_bKoerpergroesse = m_bKoerpergewicht = m_bBlutdruckSystolisch = m_bBlutdruckDiastolisch = false;
      m_nHaeufigkeitExazerbationen = m_nStationaereBehandlungen = 0;
      m_bHaeufigkeitExazerbationen = m_bStationaereBehandlungen = false;
   }

   @Override
   public void elementEnde() throws XPMException
   {
   }

   /**
    * Ganze Zahl des Feldes; DMP-011 und 0, wenn der Wert keine ganze Zahl ist.
    */
   protected int getInt(String sWert, String sFeld)
   {
      // Surrounding blanks are trimmed, so " 42 " gives 42. "4.2" or "" fails, reports DMP-011 and
      // returns 0, so only the message tells a failure apart from a real 0. The value must not be
      // null.
      try
      {
         return Integer.parseInt(sWert.trim());
      }
      catch(NumberFormatException ex)
      {
         m_MeldungPool.addMeldung("DMP-011", sFeld, sWert);
         return 0;
      }
   }

   /**
    * Fliesskommazahl des Feldes (Punkt als Trenner); DMP-010 und 0, wenn der Wert keine ist.
    */
   protected double getDouble(String sWert, String sFeld)
   {
      // Accepts an optional sign and a point-separated fraction: "1.75" and "+2" pass, while
      // "1,75" and ".5" report DMP-010 and return 0.
      if(sWert.trim().matches("[+-]?[0-9]+(\\.[0-9]+)?"))
         return Double.parseDouble(sWert.trim());
      m_MeldungPool.addMeldung("DMP-010", sFeld, sWert);
      return 0;
   }

   /**
    * Datum im Format JJJJ-MM-TT; DMP-036 und null, wenn der Wert kein Datum ist.
    */
   protected Date getDatum(String sWert, String sFeld)
   {
      try
      {
         // DateFormat.parse ignores trailing text, so "2020-01-05T10:00" parses as 5 January 2020.
         return m_SciphoxFormat.parse(sWert);
      }
      catch(ParseException ex)
      {
         m_MeldungPool.addMeldung("DMP-036", sFeld, sWert);
         return null;
      }
   }

   /**
    * true, wenn der Wert ein Datum nach dem heutigen ist.
    */
   protected boolean DatumLiegtInZukunft(String sWert)
   {
      try
      {
         // Compares with the current moment. A parsed date is midnight, so today's date is never
         // in the future while tomorrow's is. An unparseable value gives false without a message.
         return m_SciphoxFormat.parse(sWert).after(Calendar.getInstance().getTime());
      }
      catch(ParseException ex)
      {
         return false;
      }
   }

   /**
    * true, wenn das erste Datum vor dem zweiten liegt.
    */
   protected boolean datumBevor(String sDatum, String sVergleich)
   {
      try
      {
         // The test is strict: equal dates give false, as does either string failing to parse.
         return m_SciphoxFormat.parse(sDatum).before(m_SciphoxFormat.parse(sVergleich));
      }
      catch(ParseException ex)
      {
         return false;
      }
   }

   /**
    * Alter in vollen Jahren am Stichtag.
    */
   protected int berechneAlter(int nGebTag, int nGebMonat, int nGebJahr, int nTag, int nMonat, int nJahr)
   {
      // Born 15.6.1960 with reference date 14.6.2020: 2020 - 1960 = 60, the months are equal and
      // 14 < 15, so the result is 59.
      int nAlter = nJahr - nGebJahr;
      if(nMonat < nGebMonat || (nMonat == nGebMonat && nTag < nGebTag))
         nAlter--;
      return nAlter;
   }

   /**
    * Typ der Angabe: der Name des gerade gelesenen Elements.
    */
   protected String getParameterTyp()
   {
      // Returns the last XPath step, so "a/b/wert" gives "wert". Without a slash, lastIndexOf is
      // -1 and the whole path is returned.
      String sXPath = m_Element.getXPath();
      return sXPath.substring(sXPath.lastIndexOf('/') + 1);
   }
}
