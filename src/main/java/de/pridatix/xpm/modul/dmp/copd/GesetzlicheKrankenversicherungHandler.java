/*
 * Checks the statutory health-insurance block of the patient data when its element ends. Each
 * child's V attribute is read for cost-bearer ID, billing area, insured number, reading date,
 * insurance start and end, VKNR, DMP marker, person group and WOP, and these are checked one after
 * another, with each failure adding a code to m_MeldungPool. Some checks rely on fields set by
 * other header handlers: m_dateKopf from Origination_dttmHandler, and m_sKrankenhausIK,
 * m_sProviderIdBSNR and m_sProviderIdLANR from IdHandler and Krankenhaus_IKHandler. These must be
 * filled before this element ends for those checks to apply. When m_bASatz is true, the
 * insured-number, insurance-end, billing-area, DMP-marker and person-group checks are skipped.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.KTS.IK;
import de.pridatix.xpm.core.stamm.KTS.SatzKTS;
import de.pridatix.xpm.core.util.Quartal;

import java.text.SimpleDateFormat;
import java.util.Date;


public class GesetzlicheKrankenversicherungHandler extends PatientHandler
{
   protected GesetzlicheKrankenversicherungHandler(String sXPath) throws XPMException
   {
      super(sXPath);
   }

   /**
    * Reports DMP-077 when the insurance end date lies before the reading date. It runs only when
    * m_bASatz is false and all three strings are non-empty, and it skips the comparison if either
    * date comes back null. Exceptions go to catchException instead of being rethrown.
    */
   public void checkVersBeginnVorEinleseDatundVersEndeNachEinleseDat(String sGueltigBis, String sEinlesedatum, String versSchutzbeginn) throws Exception {
       try
       {
         if(!m_bASatz && !sGueltigBis.isEmpty() && !sEinlesedatum.isEmpty() && !versSchutzbeginn.isEmpty())
         {
            Date dateVersEnde = getDatum(sGueltigBis, "VersicherungsschutzEnde");
            Date dateEinleseDatum = getDatum(sEinlesedatum, "Einlesedatum");
            getDatum(versSchutzbeginn, "Versicherungsschutzbeginn");
            if(dateEinleseDatum != null && dateVersEnde != null && dateVersEnde.before(dateEinleseDatum))
               m_MeldungPool.addMeldung("DMP-077");
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "GesetzlicheKrankenversicherungHandler", "Prüfung (checkVersBeginnVorEinleseDatundVersEndeNachEinleseDat)");
      }
   }

   /**
    * Reports DMP-078 only when all three conditions hold: the insured number has more than one
    * character and starts with a digit, the reading date lies after the fixed cutoff date, and the
    * characters at index 2 to 4 of the VKNR form a number below 800.
    */
   public void pruefeVknrBeiKVKFallUndFallNach414(String sEinlesedatum, String versNR, String vknr) throws Exception {
       try
       {
           boolean kVKFall = false;
           boolean fallNach414 = false;
           if(versNR != null && versNR.length() > 1) {
               if(versNR.substring(0,1).matches("[0-9]")) {
                   kVKFall = true;
               }
           }
           Date dateEinleseDatum = null;
           if(sEinlesedatum != null && !sEinlesedatum.isEmpty())
               dateEinleseDatum = getDatum(sEinlesedatum, "Einlesedatum");
           if(dateEinleseDatum != null) {
               // after is strict, so a reading date equal to the cutoff does not count as after
               // it.
               if(dateEinleseDatum.after(new SimpleDateFormat("yyyy-MM-dd").parse("2014-12-31"))) {
                   fallNach414 = true;
               }
           }
           if(vknr != null && vknr.length() >= 5) {
               // For example, VKNR 12345 gives 345, which is below 800, while 12850 gives 850 and
               // no message. A null VKNR or one shorter than five characters skips the check.
               int vknrInt = getInt(vknr.substring(2,5), "AbrechnungsVKNR");
               if(kVKFall && fallNach414 && vknrInt < 800) {
                   m_MeldungPool.addMeldung("DMP-078");
               }
           }
       }
       catch(Exception ex)
       {
           catchException(ex, "GesetzlicheKrankenversicherungHandler", "Prüfung (pruefeVknrBeiKVKFallUndFallNach414)");
       }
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
         String sIK = m_Element.getChildAttributeValue("Kostentraegerkennung", "V");
         String sKTAB = m_Element.getChildAttributeValue("KostentraegerAbrechnungsbereich", "V");

         String sGueltigBis = m_Element.getChildAttributeValue("VersicherungsschutzEnde", "V");

         String sVersichertennummer = m_Element.getChildAttributeValue("Versichertennummer", "V");
         String sEinlesedatum = m_Element.getChildAttributeValue("Einlesedatum", "V");

         String versSchutzbeginn = m_Element.getChildAttributeValue("VersicherungsschutzBeginn", "V");
         String vknr = m_Element.getChildAttributeValue("AbrechnungsVKNR", "V");
         // Both helper checks run first and catch their own exceptions, so a failure in them does
         // not stop the checks below.
         pruefeVknrBeiKVKFallUndFallNach414(sEinlesedatum, sVersichertennummer, vknr);

          checkVersBeginnVorEinleseDatundVersEndeNachEinleseDat(sGueltigBis, sEinlesedatum, versSchutzbeginn);

         // DMP-001 for a future reading date is suppressed while isDateTestDeactivated is set.
         if(DatumLiegtInZukunft(sEinlesedatum) && !isDateTestDeactivated)
         {
            m_MeldungPool.addMeldung("DMP-001", "Einlesedatum");
         }

         if(!m_bASatz && sVersichertennummer.length() > 1)
         {
            // The first character is skipped and only the rest must be digits. A123 passes, while
            // A12B gives a single DMP-057 because the loop stops at the first non-digit.
            for(int i = 1; i < sVersichertennummer.length(); i++)
            {
               if("0123456789".indexOf(sVersichertennummer.charAt(i)) == -1)
               {
                  m_MeldungPool.addMeldung("DMP-057");
                  break;
               }
            }
         }

         // The cost-bearer ID is registered as the KASSE_NR parameter before the lookup, whether
         // or not KTStamm knows it.
         FehlerListe.addParameter("KASSE_NR", sIK);

         SatzKTS kt = KTStamm.getKTSSatz(sIK);
         if(kt == null)
         {
            m_MeldungPool.addMeldung("DMP-039", sIK);
         }
         else
         {
            if (!m_bASatz) {
               // The billing area must resolve to a name through getKTABNameNachFusion of the
               // found cost bearer; null gives DMP-048.
               if (kt.getKTABNameNachFusion(sKTAB) == null) {
                  m_MeldungPool.addMeldung("DMP-048", sKTAB, sIK);
               }
            }
         }

         IK ik = null;
         if(kt != null)
         {
            ik = kt.getIK(sIK);
         }
         // The validity check needs both an IK entry and the header date; if m_dateKopf is null,
         // the check is skipped.
         if(ik != null && m_dateKopf != null)
         {
            Quartal von = ik.getGueltigkeitsBeginn();
            Quartal bis = ik.getGueltigkeitsEnde();

            Quartal ktEnde = kt.getGueltigkeitsEnde();
            SatzKTS aufnehmenderKt = kt.getAufnehmenderKT();

            // Valid when the IK start is null or its compareTo with the header date is not 1, and
            // the IK end is null or its compareTo is not -1. When both bounds are null, the cost
            // bearer must also have no end, an end not before the header date, or a receiving cost
            // bearer. Otherwise DMP-040 is reported.
            if((von == null || von.compareTo(m_dateKopf) != 1) && (bis == null || bis.compareTo(m_dateKopf) != -1) && (von != null || bis != null || ktEnde == null || ktEnde.compareTo(m_dateKopf) >= 0 || aufnehmenderKt != null))
            {
            }
            else
            {
               m_MeldungPool.addMeldung("DMP-040", sIK);
            }
         }

         if(!sGueltigBis.equals("") && !m_sServiceTmr.equals(""))
         {
            try
            {
               // Both dates become month counts, year times 12 plus month, taken from the yyyy and
               // MM substrings. An end three months before the service month gives -3 and DMP-052,
               // four or more months before gives DMP-053, and the same month or later gives
               // nothing. Values that are not numbers skip the check without a message.
               int nGueltigBisMonate = (Integer.parseInt(sGueltigBis.substring(0, 4)) * 12) + Integer.parseInt(sGueltigBis.substring(5, 7));
               int nErstellungsdatumMonate = (Integer.parseInt(m_sServiceTmr.substring(0, 4)) * 12) + Integer.parseInt(m_sServiceTmr.substring(5, 7));
               int nDifferenz = nGueltigBisMonate - nErstellungsdatumMonate;

               if(nDifferenz < -3)
               {
                  m_MeldungPool.addMeldung("DMP-053");
               }
               else if(nDifferenz < 0)
               {
                  m_MeldungPool.addMeldung("DMP-052");
               }
            }
            catch (NumberFormatException e) {
            }
         }

         if(!sEinlesedatum.equals("") && !m_sServiceTmr.equals(""))
         {
            // DMP-054 is raised when datumBevor returns true for the service date against the
            // reading date.
            if(datumBevor(m_sServiceTmr, sEinlesedatum))
            {
               m_MeldungPool.addMeldung("DMP-054");
            }
         }

         if (!m_bASatz) {
            String dmp = m_Element.getChildAttributeValue("DMP_Kennzeichnung", "V");
            // The DMP marker must be present, two characters long and a key in DMPTabelle. Empty
            // gives DMP-002, a wrong length gives DMP-082, and an unknown code gives DMP-101.
            if (dmp != null && !dmp.isEmpty()) {
               if (dmp.length() != 2) {
                  m_MeldungPool.addMeldung("DMP-082", "DMP_Kennzeichnung");
               } else
               {
                  if (DMPTabelle.getKey(dmp) == null)
                     m_MeldungPool.addMeldung("DMP-101", dmp, "DMP_Kennzeichnung");
               }
            } else {
               m_MeldungPool.addMeldung("DMP-002", "DMP_Kennzeichnung");
            }
            String pg = m_Element.getChildAttributeValue("BesonderePersonengruppe", "V");
            // The person group gets the same three-step check against PersonenGruppeTabelle.
            if (pg != null && !pg.isEmpty())
            {
               if (pg.length() != 2) {
                  m_MeldungPool.addMeldung("DMP-082", "BesonderePersonengruppe");
               } else
               {
                  if (PersonenGruppeTabelle.getKey(pg) == null)
                     m_MeldungPool.addMeldung("DMP-101", pg, "BesonderePersonengruppe");
               }
            } else {
               m_MeldungPool.addMeldung("DMP-002", "BesonderePersonengruppe");
            }
         }

         String wop = m_Element.getChildAttributeValue("WOP", "V");
         // WOP is optional: an empty value passes, and a non-empty one must be a key of WOPTabelle
         // or DMP-100 follows.
         if(!wop.isEmpty())
         {
            if (WOPTabelle.getKey(wop) == null)
                m_MeldungPool.addMeldung("DMP-100", wop,"WOP");
         }

         // DMP-075 needs a hospital IK together with both BSNR and LANR; a hospital IK with only
         // one of them passes.
         if(m_sKrankenhausIK != null)
         {
            if (m_sProviderIdBSNR != null && m_sProviderIdLANR != null)
            {
               m_MeldungPool.addMeldung("DMP-075");
            }
         }
      }
      catch(Exception ex)
      {
         catchException(ex, "GesetzlicheKrankenversicherungHandler", "Prüfung");
      }
   }
}
