/*
 * Checks the text result of one observation element when that element ends. It reads the element's
 * V attribute and uses the current section number and parameter name to pick a list of accepted
 * answers. Each accepted answer becomes a bit ORed into that parameter's flag field, except the
 * FEV1 item, which sets a boolean. An answer not in the list is reported as DMP-003 with the value
 * and parameter name. A parameter name not expected in the section, or a section other than 1, 2,
 * 5, 6 and 7, is reported as DMP-007 with the parameter type.
 */
package de.pridatix.xpm.modul.dmp.copd;

import de.pridatix.xpm.core.XPMException;

/**
 * Declares no fields of its own; all work happens in elementEnde, using fields and helpers this
 * class does not declare.
 */
public class ErgebnistextHandler extends BeobachtungHandler
{
	/**
	 * Only hands the XPath expression to the base constructor; being protected, it can be called
	 * only from this package or a subclass.
	 */
	protected ErgebnistextHandler( String pXPath) throws XPMException
	{
		super( pXPath);
	}
	/**
	 * Nothing needs preparing when the handler or the element starts, so init and elementStart do
	 * nothing and all checking waits for the element's end.
	 */
	public void init() throws XPMException {}
	public void elementStart() throws XPMException {}
	/**
	 * Runs once per element end, so one parameter may pass through here several times; since every
	 * branch ORs into its field, answers add up, e.g. COPD then KHK under Einschreibung wegen
	 * gives 0x0010 | 0x0001 = 0x0011, while a repeated answer leaves the field unchanged.
	 */
	public void elementEnde() throws XPMException
	{
		try
		{
			// The answer text comes from attribute V; all comparisons below use equals, so they
			// are exact and case-sensitive, and "ja" or a value with a trailing space is not
			// accepted and ends in DMP-003.
			m_sValue = m_Element.getAttributeValue( "V");
			// Set before any value is checked, so the result flag is true even when the value is
			// rejected below.
			m_bErgebnis = true;
			// m_nAbschnitt decides which parameter names are valid; sections 3 and 4 have no case
			// here and fall through to default.
			switch (m_nAbschnitt)
			{
			case 1:
				// In each section the parameter name picks the answer list; a name not matched in
				// the section is reported as DMP-007 rather than DMP-003.
				if( m_sParameter.equals("Einschreibung wegen"))
				{
					// Each enrolment reason has its own bit, so several reasons can be recorded in
					// the same field at once.
					if( m_sValue.equals( "KHK"))
						m_nEinschreibungWegen |= 0x0001;
					else if( m_sValue.equals( "Diabetes mellitus Typ 1"))
						m_nEinschreibungWegen |= 0x0002;
					else if( m_sValue.equals( "Diabetes mellitus Typ 2"))
						m_nEinschreibungWegen |= 0x0004;
					else if( m_sValue.equals( "Asthma bronchiale"))
						m_nEinschreibungWegen |= 0x0008;
					else if( m_sValue.equals( "COPD"))
						m_nEinschreibungWegen |= 0x0010;
					else if( m_sValue.equals( "Chronische Herzinsuffizienz"))
						m_nEinschreibungWegen |= 0x0040;
					else if( m_sValue.equals( "chronischer Rückenschmerz"))
						m_nEinschreibungWegen |= 0x0080;
					else if( m_sValue.equals( "Depression"))
						m_nEinschreibungWegen |= 0x0100;
					else if( m_sValue.equals( "Osteoporose"))
						m_nEinschreibungWegen |= 0x0200;
					else if( m_sValue.equals( "rheumatoide Arthritis"))
						m_nEinschreibungWegen |= 0x0400;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else
					m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
				break;
			case 2:
				// Ja and Nein use separate bits, so a field value of 0x0003 means both answers
				// were given and 0 means neither was.
				if( m_sParameter.equals("Raucher"))
				{
					if( m_sValue.equals( "Ja"))
						m_nRaucher |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nRaucher |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Begleiterkrankungen"))
				{
					// The diseases and Keine der genannten Erkrankungen each set their own bit;
					// e.g. Arterielle Hypertonie plus COPD gives 0x0001 | 0x0100 = 0x0101.
					if( m_sValue.equals( "Arterielle Hypertonie"))
						m_nBegleiterkrankungen |= 0x0001;
					else if( m_sValue.equals( "Fettstoffwechselstörung"))
						m_nBegleiterkrankungen |= 0x0002;
					else if( m_sValue.equals( "Diabetes mellitus"))
						m_nBegleiterkrankungen |= 0x0004;
					else if( m_sValue.equals( "KHK"))
						m_nBegleiterkrankungen |= 0x0008;
					else if( m_sValue.equals( "AVK"))
						m_nBegleiterkrankungen |= 0x0010;
					else if( m_sValue.equals( "Chronische Herzinsuffizienz"))
						m_nBegleiterkrankungen |= 0x0040;
					else if( m_sValue.equals( "Asthma bronchiale"))
						m_nBegleiterkrankungen |= 0x0080;
					else if( m_sValue.equals( "COPD"))
						m_nBegleiterkrankungen |= 0x0100;
					else if( m_sValue.equals( "Keine der genannten Erkrankungen"))
						m_nBegleiterkrankungen |= 0x0200;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals( "Aktueller FEV1-Wert (alle 6 bis 12 Monate)"))
				{
					// Only the text Nicht durchgeführt is accepted for this item; it sets a
					// boolean instead of a bit, and any other text is reported as DMP-003.
					if( m_sValue.equals( "Nicht durchgeführt"))
						m_bFEV1NichtDurchgefuehrt = true;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals( "Klinische Einschätzung des Osteoporoserisikos durchgeführt"))
				{
					// Same Ja/Nein coding as Raucher: 0x0001 for Ja, 0x0002 for Nein, each in its
					// own field.
					if( m_sValue.equals( "Ja"))
						m_nEinschaetzungOsteoporoserisiko |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nEinschaetzungOsteoporoserisiko |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else
					m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
				break;
			// Section 5: the three inhaled drug groups share one answer scale, Bei Bedarf 0x0001,
			// Dauermedikation 0x0002, Keine 0x0004 and Kontraindikation 0x0008, each stored in its
			// own field.
			case 5:
				if( m_sParameter.equals("Lang wirksame Anticholinergika"))
				{
					if( m_sValue.equals( "Bei Bedarf"))
						m_nAnticholinergika |= 0x0001;
					else if( m_sValue.equals( "Dauermedikation"))
						m_nAnticholinergika |= 0x0002;
					else if( m_sValue.equals( "Keine"))
						m_nAnticholinergika |= 0x0004;
					else if( m_sValue.equals( "Kontraindikation"))
						m_nAnticholinergika |= 0x0008;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Lang wirksame Beta-2-Sympathomimetika"))
				{
					if( m_sValue.equals( "Bei Bedarf"))
						m_nBetaLang |= 0x0001;
					else if( m_sValue.equals( "Dauermedikation"))
						m_nBetaLang |= 0x0002;
					else if( m_sValue.equals( "Keine"))
						m_nBetaLang |= 0x0004;
					else if( m_sValue.equals( "Kontraindikation"))
						m_nBetaLang |= 0x0008;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Kurz wirksame Beta-2-Sympathomimetika und/oder Anticholinergika"))
				{
					if( m_sValue.equals( "Bei Bedarf"))
						m_nBetaKurz |= 0x0001;
					else if( m_sValue.equals( "Dauermedikation"))
						m_nBetaKurz |= 0x0002;
					else if( m_sValue.equals( "Keine"))
						m_nBetaKurz |= 0x0004;
					else if( m_sValue.equals( "Kontraindikation"))
						m_nBetaKurz |= 0x0008;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Sonstige diagnosespezifische Medikation"))
				{
					// Nein and each drug name are separate bits, so Theophyllin plus Andere gives
					// 0x0002 | 0x0010 = 0x0012.
					if( m_sValue.equals( "Nein"))
						m_nSonstMedikation |= 0x0001;
					else if( m_sValue.equals( "Theophyllin"))
						m_nSonstMedikation |= 0x0002;
					else if( m_sValue.equals( "Inhalative Glukokortikosteroide"))
						m_nSonstMedikation |= 0x0004;
					else if( m_sValue.equals( "Systemische Glukokortikosteroide"))
						m_nSonstMedikation |= 0x0008;
					else if( m_sValue.equals( "Andere"))
						m_nSonstMedikation |= 0x0010;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Inhalationstechnik überprüft"))
				{
					if( m_sValue.equals( "Ja"))
						m_nTechnikUeberprueft |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nTechnikUeberprueft |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else
					m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
				break;
			// Section 6: the first training item accepts four answers, coded 0x0001 to 0x0008; the
			// other two accept only Ja and Nein.
			case 6:
				if( m_sParameter.equals("Empfohlene Schulung wahrgenommen"))
				{
					if( m_sValue.equals( "Ja"))
						m_nSchulungWahrgenommen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nSchulungWahrgenommen |= 0x0002;
					else if( m_sValue.equals( "War aktuell nicht möglich"))
						m_nSchulungWahrgenommen |= 0x0004;
					else if( m_sValue.equals( "Bei letzter Dokumentation keine Schulung empfohlen"))
						m_nSchulungWahrgenommen |= 0x0008;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("COPD-Schulung empfohlen (bei aktueller Dokumentation)"))
				{
					if( m_sValue.equals( "Ja"))
						m_nSchulungEmpfohlen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nSchulungEmpfohlen |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Schulung schon vor der Einschreibung in ein DMP bereits wahrgenommen"))
				{
					if( m_sValue.equals( "Ja"))
						m_nSchulungVorDMPWahrgenommen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nSchulungVorDMPWahrgenommen |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else
					m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
				break;
			// Section 7: information wishes, documentation interval, referral, and smoking and
			// exercise advice, each coded as bits in a separate field.
			case 7:
				if( m_sParameter.equals("Vom Patienten gewünschte Informationsangebote der Krankenkasse"))
				{
					if( m_sValue.equals( "Tabakverzicht"))
						m_nInformationsangebote |= 0x0001;
					else if( m_sValue.equals( "Ernährungsberatung"))
						m_nInformationsangebote |= 0x0002;
					else if( m_sValue.equals( "Körperliches Training"))
						m_nInformationsangebote |= 0x0004;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Dokumentationsintervall"))
				{
					// Quartalsweise sets 0x0001 and Jedes zweite Quartal sets 0x0002; any other
					// interval text is reported as DMP-003.
					if( m_sValue.equals( "Quartalsweise"))
						m_nIntervall |= 0x0001;
					else if( m_sValue.equals( "Jedes zweite Quartal"))
						m_nIntervall |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("COPD-bezogene Über- bzw. Einweisung veranlasst"))
				{
					if( m_sValue.equals( "Ja"))
						m_nWeisungVeranlasst |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nWeisungVeranlasst |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Empfehlung zum Tabakverzicht ausgesprochen"))
				{
					if( m_sValue.equals( "Ja"))
						m_nTabakverzichtEmpfohlen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nTabakverzichtEmpfohlen |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Empfehlung zur Teilnahme an Tabakentwöhnungsprogramm ausgesprochen"))
				{
					if( m_sValue.equals( "Ja"))
						m_nTabakentwoehnungsProgrammEmpfohlen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nTabakentwoehnungsProgrammEmpfohlen |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("An einem Tabakentwöhnungsprogramm seit der letzten Empfehlung teilgenommen"))
				{
					// Unlike the other Ja/Nein items, this one also accepts War aktuell nicht
					// möglich, coded 0x0004.
					if( m_sValue.equals( "Ja"))
						m_nTabakentwoehnungsProgrammTeilgenommen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nTabakentwoehnungsProgrammTeilgenommen |= 0x0002;
					else if( m_sValue.equals( "War aktuell nicht möglich"))
						m_nTabakentwoehnungsProgrammTeilgenommen |= 0x0004;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else if( m_sParameter.equals("Empfehlung zum körperlichen Training ausgesprochen"))
				{
					if( m_sValue.equals( "Ja"))
						m_nKoerperlichesTrainingEmpfohlen |= 0x0001;
					else if( m_sValue.equals( "Nein"))
						m_nKoerperlichesTrainingEmpfohlen |= 0x0002;
					else
						m_MeldungPool.addMeldung( "DMP-003", m_sValue, m_sParameter);
				}
				else
					m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
				break;
			// A section without a case reports DMP-007 for the parameter, whatever its value.
			default:
				m_MeldungPool.addMeldung( "DMP-007", getParameterTyp(), m_sParameter);
			}
		}
		catch( Exception ex)
		{
			// Any exception thrown in the body, including a NullPointerException from calling
			// equals on a null m_sParameter or m_sValue, goes to catchException with this class
			// name and the step name instead of leaving the method.
			catchException( ex, "ErgebnistextHandler", "Prüfung");
		}
	}
}
