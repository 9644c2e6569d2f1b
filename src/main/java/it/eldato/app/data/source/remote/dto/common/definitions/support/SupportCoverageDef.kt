/*
 * Maps the remote coverage codes for a city's support service to
 * SupportCityServiceAvailability.Coverage values. The @StringDef is retained only in source, so
 * only lint rejects other literals where the annotation is applied.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.entity.support.SupportCityServiceAvailability

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportCoverageDef.COVERED,
    SupportCoverageDef.NOT_COVERED,
    SupportCoverageDef.NO_CONTRACTS
)
internal annotation class SupportCoverageDef {
    companion object {
        /**
         * Covered areas arrive as "OK", not as a string matching the constant's name.
         */
        internal const val COVERED = "OK"
        internal const val NOT_COVERED = "NOT_COVERED"
        internal const val NO_CONTRACTS = "NO_CONTRACTS"

        /**
         * Each of the three codes maps to the coverage value of the same meaning. Unlisted codes,
         * including an empty string, throw IllegalStateException instead of falling back to a
         * default.
         */
        fun toEntity(@SupportCoverageDef def: String):
                SupportCityServiceAvailability.Coverage {
            return when (def) {
                COVERED -> SupportCityServiceAvailability.Coverage.COVERED
                NOT_COVERED -> SupportCityServiceAvailability.Coverage.NOT_COVERED
                NO_CONTRACTS -> SupportCityServiceAvailability.Coverage.NO_CONTRACTS
                else -> throw IllegalStateException("Unknown $def for javaClass")
            }
        }
    }
}
