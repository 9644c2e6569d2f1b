/*
 * Declares a source-retained string annotation that limits annotated properties, parameters, types
 * and function results to the advice type values listed in its companion. Because it is dropped at
 * compile time, it only drives Android lint checks, and the constants are the allowed values.
 */
package it.eldato.app.data.source.remote.dto.advice

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION
)
@StringDef(AdviceTypeDef.SPECIFIC,
        AdviceTypeDef.GENERIC,
        AdviceTypeDef.GENERIC_INFO,
        AdviceTypeDef.GENERIC_SERVICE,
        AdviceTypeDef.MGM,
        AdviceTypeDef.OFFER,
        AdviceTypeDef.OFFER_VAS,
        AdviceTypeDef.SURVEY,
        AdviceTypeDef.SURVEY_CLOUD,
        AdviceTypeDef.FEEDBACK,
        AdviceTypeDef.OVERLAY,
        AdviceTypeDef.PHOTO
)
annotation class AdviceTypeDef {
    companion object {
        const val SPECIFIC = "SPECIFIC"
        const val GENERIC = "GENERIC"
        const val GENERIC_INFO = "GENERIC_INFO"
        const val GENERIC_SERVICE = "GENERIC_SERVICE"
        const val MGM = "MGM"
        /**
         * The string value is the plural "OFFERS", so compare against this constant rather than
         * its name.
         */
        const val OFFER = "OFFERS"
        const val OFFER_VAS = "VAS_OFFERS"
        const val SURVEY = "SURVEY"
        const val SURVEY_CLOUD = "SURVEY_CLOUD"
        const val FEEDBACK = "FEEDBACK"
        const val OVERLAY = "OVERLAY"
        const val PHOTO = "PHOTO"
    }
}
