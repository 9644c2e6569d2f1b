/*
 * Converts profile Z codes, which arrive as strings, into the app's ProfileSoapType enum. The
 * constants give each accepted code a name, and toEntity is the only conversion in the file, since
 * no mapping goes from the enum back to a code.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.profile

import it.eldato.app.entity.profile.ProfileSoapType
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class ProfileZCodeDef {
    /**
     * The codes are not contiguous: Z008, Z014, Z015, Z017, Z018 and Z021 to Z029 have no
     * constant, so toEntity treats them as unknown.
     */
    companion object {
        const val Z001_FAMIGLIE = "Z001"
        const val Z002_AZIENDE_SOHO = "Z002"
        const val Z003_AZIENDE_SME = "Z003"
        const val Z004_ENTI = "Z004"
        const val Z005_GRANDI_CONDOMINI = "Z005"
        const val Z006_INTERCOMPANY = "Z006"
        const val Z007_SALVAGUARDIA_AZIENDE = "Z007"
        const val Z009_SALVAGUARDIA_ENTI = "Z009"
        const val Z010_AZIENDE_TOP = "Z010"
        const val Z011_PICCOLI_CONDOMINI = "Z011"
        const val Z012_SOCIETA_VEN_TERZE = "Z012"
        const val Z013_DEFAULT_GAS = "Z013"
        const val Z016_COMUNI_TERRITORIO = "Z016"
        const val Z019_FUI_DOMESTICO = "Z019"
        const val Z020_FUI_NON_DOMESTICO = "Z020"
        const val Z030_RESELLER_GRUPPO = "Z030"
        const val Z031_RESELLER_EXTRA = "Z031"

        /**
         * Matches by exact, case-sensitive string equality with one branch per constant, and
         * returns ProfileSoapType.NONE for anything else instead of throwing. For example, "Z010"
         * gives AZIENDE_TOP, while "z010", "Z10", " Z010" or an empty string give NONE. The
         * parameter is non-null, so the caller must handle a missing code before calling.
         */
        fun toEntity(profileZCodeDef: @ProfileZCodeDef String): ProfileSoapType {
            return when (profileZCodeDef) {
                Z001_FAMIGLIE -> ProfileSoapType.FAMIGLIE
                Z002_AZIENDE_SOHO -> ProfileSoapType.AZIENDE_SOHO
                Z003_AZIENDE_SME -> ProfileSoapType.AZIENDE_SME
                Z004_ENTI -> ProfileSoapType.ENTI
                Z005_GRANDI_CONDOMINI -> ProfileSoapType.GRANDI_CONDOMINI
                Z006_INTERCOMPANY -> ProfileSoapType.INTERCOMPANY
                Z007_SALVAGUARDIA_AZIENDE -> ProfileSoapType.SALVAGUARDIA_AZIENDE
                Z009_SALVAGUARDIA_ENTI -> ProfileSoapType.SALVAGUARDIA_ENTI
                Z010_AZIENDE_TOP -> ProfileSoapType.AZIENDE_TOP
                Z011_PICCOLI_CONDOMINI -> ProfileSoapType.PICCOLI_CONDOMINI
                Z012_SOCIETA_VEN_TERZE -> ProfileSoapType.SOCIETA_VEN_TERZE
                Z013_DEFAULT_GAS -> ProfileSoapType.DEFAULT_GAS
                Z016_COMUNI_TERRITORIO -> ProfileSoapType.COMUNI_TERRITORIO
                Z019_FUI_DOMESTICO -> ProfileSoapType.FUI_DOMESTICO
                Z020_FUI_NON_DOMESTICO -> ProfileSoapType.FUI_NON_DOMESTICO
                Z030_RESELLER_GRUPPO -> ProfileSoapType.RESELLER_GRUPPO
                Z031_RESELLER_EXTRA -> ProfileSoapType.RESELLER_EXTRA
                else -> ProfileSoapType.NONE
            }
        }
    }
}
