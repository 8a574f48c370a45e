/*
 * Maps each enrollment reason to a distinct power-of-two bit value and a display label, and
 * resolves a bit value back to its constant by linear search, falling back to UNKNOWN.
 */
package de.pridatix.xpm.modul.dmp.copd.helper.resulttext.bits;

public enum EnrollmentReasonBitEnum {
    KHK(                            "KHK", 1),
    DIABETES_MELLITUS_TYP_ONE(      "Diabetes mellitus Typ 1", 2),
    DIABETES_MELLITUS_TYP_TWO(      "Diabetes mellitus Typ 2", 4),
    ASTHMA_BRONCHIALE(              "Asthma Bronchiale", 8),
    COPD(                           "COPD", 16),
    CHRONISCHE_HERZINSUFFIZIENZ(    "chronische Herzinsuffizienz", 64),
    CHRONISCHER_RUECCKENSCHMERZ(    "chronischer RÃ¼ckenschmerz", 128),
    DEPRESSION(                     "Depression", 256),
    OSTEOPOROSE(                    "Osteoporose", 512),
    RHEUMATOIDE_ARTHRITIS(          "rheumatoide Arthritis", 1024),
    ADIPOSITAS_ERWACHSENE(          "Adipositas - Erwachsene", 2048),
    ADIPOSITAS_KINDER(              "Adipositas - Kinder und Jugendliche", 4096),
    /**
     * UNKNOWN carries -1, which no other constant uses, so it serves as the lookup fallback rather
     * than a combinable flag.
     */
    UNKNOWN(                        "", -1);

    private int bit;
    private String label;

    /**
     * Constructor of enum class
     *
     * @param label label
     * @param bit bit
     */
    EnrollmentReasonBitEnum(String label, int bit) {
        this.bit = bit;
        this.label = label;
    }

    public int getBit() {
        return bit;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Get enum type from bit
     * @param bit integer representation of the bit
     * @return corresponding enum type
     */
    public static EnrollmentReasonBitEnum fromBit(int bit){
        // Compares whole values, not masks: fromBit(16) gives COPD, but a combined value such as 3
        // (KHK 1 plus Typ 1 2) matches nothing and returns UNKNOWN.
        for(EnrollmentReasonBitEnum enrollment : EnrollmentReasonBitEnum.values()){
            if(enrollment.getBit() == bit)
                return enrollment;
        }
        return UNKNOWN;
    }
}
