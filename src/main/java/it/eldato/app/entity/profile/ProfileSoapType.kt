/*
 * Enumerates the fixed set of profile type constants, ending with NONE.
 */
package it.eldato.app.entity.profile

/**
 * Ordinals follow declaration order, and names must match exactly when parsed by valueOf.
 */
enum class ProfileSoapType {
    FAMIGLIE,
    AZIENDE_SOHO,
    AZIENDE_SME,
    SALVAGUARDIA_AZIENDE,
    SALVAGUARDIA_ENTI,
    ENTI,
    GRANDI_CONDOMINI,
    PICCOLI_CONDOMINI,
    INTERCOMPANY,
    AZIENDE_TOP,
    SOCIETA_VEN_TERZE,
    DEFAULT_GAS,
    COMUNI_TERRITORIO,
    FUI_DOMESTICO,
    FUI_NON_DOMESTICO,
    RESELLER_GRUPPO,
    RESELLER_EXTRA,
    NONE
}
