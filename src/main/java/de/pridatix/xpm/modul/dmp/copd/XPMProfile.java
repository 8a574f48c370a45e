/*
 * Sets up the format-check profile for the COPD DMP module as a lazily built singleton. The
 * constructor picks DMP_COPD.xsd as the schema and takes its package data from modulConfig. It
 * then registers one handler per element path, plus a root handler, the statistics list and four
 * master-data tables. Several paths use [a-zA-Z0-9/_-]* so one handler covers the same element at
 * any depth, e.g. both .../section/id and .../patient/person/id. Before a check, a caller sets the
 * A-Satz flag and then calls updateProfile, which reads that flag to install the matching message
 * catalog, error list and schema (DMP_A_COPD.xsd for an A-Satz, else DMP_COPD.xsd).
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.format.Profile;
import de.pridatix.xpm.core.format.Pruefdatei;
import de.pridatix.xpm.core.pruefung.MeldungPool;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMDMPTabelle;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMKTStamm;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMPersonenGruppeTabelle;
import de.pridatix.xpm.modul.dmp.copd.stamm.XPMWOPTabelle;

import java.lang.reflect.Field;

/** Definition der XPM Profilknoten f\u00fcr die Formatpr\u00fcfung
 */
public final class XPMProfile extends Profile
{
   /** das Singleton Pattern  */
   protected static XPMProfile instance = null ;

   // Kennzeichen, ob ein A-Satz geprüft wird
   private boolean isAsatz = false;


   /**
    * Hier werden alle notwendigen Abh\u00e4ngigkeiten
    * f\u00fcr die Formatpr\u00fcfung hinzugef\u00fcgt.
    */
   protected XPMProfile() throws XPMException
   {
      // W\u00e4hlt das Prüfschema beim Instanzieren aus
      super(new Pruefdatei(0, "DMP_COPD.xsd", null)) ;

      // Paketinformation aus Modultyp und Modulversion
      paketInformation = modulConfig.getPruefmodulTyp() + "/" + modulConfig.getModulVersion();

      // Das Paket der Version und der Name des Paketes
      m_sPaketVersion = modulConfig.getModulVersion();
      // Equals this file's own package name.
      m_sPackageName = "de.pridatix.xpm.modul.dmp.copd";

      // Zeichensatz prüfen
      m_bCheckCharset = true;

      // Dem Profil werden jetzt die Dokumentknoten hinzugef\u00fcgt:

      // Profilknoten /levelone
      add(new LeveloneHandler("/levelone"));

      // Profilknoten /levelone/clinical_document_header
      add(new  Clinical_document_headerHandler("/levelone/clinical_document_header"));

      // Profilknoten /levelone/clinical_document_header/origination_dttm
      add(new  Origination_dttmHandler("/levelone/clinical_document_header/origination_dttm"));

      // Profilknoten /levelone/clinical_document_header/service_tmr
      add(new  Service_tmrHandler("/levelone/clinical_document_header/service_tmr"));

      // Profilknoten /levelone/clinical_document_header/patient/administrative_gender_cd
      add(new  Administrative_gender_cdHandler("/levelone/clinical_document_header/patient/administrative_gender_cd"));

      // Profilknoten /levelone/clinical_document_header/document_type_cd
      add(new  Document_type_cdHandler("/levelone/clinical_document_header/document_type_cd"));

      // Profilknoten /levelone/clinical_document_header/set_id
      add(new  Set_idHandler("/levelone/clinical_document_header/set_id"));

      // Profilknoten /levelone/clinical_document_header/Krankenhaus-IK
      add(new  Krankenhaus_IKHandler("/levelone/clinical_document_header/Krankenhaus-IK"));

      // Profilknoten /levelone/.../id
      add(new  IdHandler("/levelone/[a-zA-Z0-9/_-]*/id"));

      // Profilknoten /levelone/clinical_document_header/patient
      add(new  PatientHandler("/levelone/clinical_document_header/patient"));

      //Profilknoten /levelone/.../Beobachtung
      add(new BeobachtungHandler("/levelone/[a-zA-Z0-9/_-]*/Beobachtung"));

      //Profilknoten /levelone/.../caption_cd
      add(new Caption_cdHandler("/levelone/[a-zA-Z0-9/_-]*/caption_cd"));

      //Profilknoten /levelone/.../Beobachtungen/Beobachtung/Parameter
      add(new ParameterHandler("/levelone/[a-zA-Z0-9/_-]*/Beobachtungen/Beobachtung/Parameter"));

      //Profilknoten /levelone/.../Beobachtungen/Beobachtung/Ergebnistext
      add(new ErgebnistextHandler("/levelone/[a-zA-Z0-9/_-]*/Beobachtungen/Beobachtung/Ergebnistext"));

      //Profilknoten /levelone/.../Beobachtungen/Beobachtung/Ergebniswert
      add(new ErgebniswertHandler("/levelone/[a-zA-Z0-9/_-]*/Beobachtungen/Beobachtung/Ergebniswert"));

      //Profilknoten /levelone/.../Beobachtungen/Beobachtung/Zeitpunkt_dttm
      add(new Zeitpunkt_dttmHandler("/levelone/[a-zA-Z0-9/_-]*/Beobachtungen/Beobachtung/Zeitpunkt_dttm"));

      // Profilknoten /levelone/clinical_document_header/patient/local_header/sciphox-ssu/GesetzlicheKrankenversicherung
      add(new  GesetzlicheKrankenversicherungHandler("/levelone/clinical_document_header/patient/local_header/sciphox-ssu/GesetzlicheKrankenversicherung"));

      // Handler für den Wurzelknoten des XML-Dokuments
      setRootEvent(new XPMEventHandler("/", this));

      // Statistikliste
      add(XPMStatistikListe.getInstance());

      // Kostenträger-Stammdatei
      add(XPMKTStamm.getInstance());

      // Initialisiere Tabelle
      add(XPMDMPTabelle.getInstance());

      // Initialisiere Tabelle
      add(XPMPersonenGruppeTabelle.getInstance());

      // Initialisiere Tabelle
      add(XPMWOPTabelle.getInstance());

      // Name der Statistikliste
      m_sStatistikListe = "StatistikListe";


   } // XPMProfile()



   /**
    * Singleton Pattern
    */
   public static XPMProfile getInstance() throws XPMException
   {
      // True on the first call, and after unload has cleared the static field through reflection.
      if( null == XPMProfile.instance )
      {
         // Builds the whole profile, including every handler and table. The constructor can throw
         // XPMException, which getInstance passes on to its caller.
         XPMProfile.instance = new XPMProfile() ;
      }

      // Every caller gets the same profile, so flag and catalog changes made through updateProfile
      // are seen by all of them.
      return XPMProfile.instance ;
   } // getInstance()

   
   /**
    * Field.set ignores the target object when the field is static. Passing XPMProfile's own static
    * instance Field therefore clears the singleton, and the next getInstance constructs a new
    * profile. If the caller cannot access the given Field, this throws IllegalAccessException.
    */
   public void unload( Field instanz ) throws IllegalAccessException
   {
      // Writes null into the given field, using this profile as the target object when the field
      // is an instance field.
      instanz.set( this, null ) ;
   }


   // Setzt Werte vor dem Prüfprozess
   public void setIsAsatz(boolean isAsatz)
   {
      // Only stores the flag. Nothing changes until updateProfile runs, and without this call the
      // flag stays false, so the non-A-Satz branch is taken.
      this.isAsatz = isAsatz;
   }

   // Setzt Meldungen, Fehlerliste und Prüfdatei in Abhängigkeit von isAsatz
   public void updateProfile() throws XPMException
   {
      // Decided from the flag last set by setIsAsatz, so that call must come first.
      if ( isAsatz )
      {
         // Swaps in the A-Satz catalog, so the IDs registered there (e.g. COPD-001) become
         // available for reporting. The standard output is then re-read from this profile after
         // the swap.
         m_Meldungen = XPMMeldungenAsatz.getInstance();
         // Fehlerliste
         add(XPMFehlerListeAsatz.getInstance());
         // Anpassen an potenziell geänderte Meldungen
         MeldungPool.getInstance().setStandardAusgabe(getStandardAusgabe());
         // Schema für den A-Satz
         super.setPruefdatei(new Pruefdatei(0, "DMP_A_COPD.xsd", null));
      }
      else
      {
         // Installs the regular catalog, error list and schema.
         m_Meldungen = XPMMeldungen.getInstance();
         // Fehlerliste
         add(XPMFehlerListe.getInstance());
         // Anpassen an potenziell geänderte Meldungen
         MeldungPool.getInstance().setStandardAusgabe(getStandardAusgabe());
         // Schema für das normale Dokument
         super.setPruefdatei(new Pruefdatei(0, "DMP_COPD.xsd", null));
      }


   }

} // XPMProfile
