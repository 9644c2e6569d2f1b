package it.eldato.app.entity.common.consentcontent

/**
 * Kinds of consent a ConsentContent can carry through its type property.
 */
enum class ConsentType {

    /**
     * Termini e Condioni del Servizio
     */
    GENERAL_CONDITIONS,

    /**
     * Informativa sulla Privacy
     */
    PRIVACY_INFO,

    /**
     * Clausole Vessatorie
     */
    UNFAIR_CLAUSES,

    /**
     * Consenso Marketing
     */
    MARKETING,

    /**
     * Consenso Profilazione
     */
    PROFILING
}
