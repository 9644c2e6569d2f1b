/*
 * Lint-only typedef of partner service codes. The sent strings are short codes that differ from
 * the constant names, so compare against the constants rather than their names.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.partnercontent

import androidx.annotation.StringDef

@StringDef(
    PartnerServiceDef.FAST_CHECKUP,
    PartnerServiceDef.LOYALTY
)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class PartnerServiceDef {
    companion object {
        /**
         * Fast Checkup
         */
        const val FAST_CHECKUP = "FCU"

        /**
         * loyalty
         */
        const val LOYALTY = "GL"
    }
}
