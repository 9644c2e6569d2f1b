/*
 * Declares the two suggestion type strings, "campaign" and "dispositive", as a source-retained
 * @StringDef. Lint can then restrict annotated properties, parameters, types and functions to
 * them; no conversion exists here.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportSuggestionTypeDef.CAMPAIGN,
    SupportSuggestionTypeDef.DISPOSITIVE,
)
internal annotation class SupportSuggestionTypeDef {
    companion object {
        internal const val CAMPAIGN = "campaign"
        internal const val DISPOSITIVE = "dispositive"
    }
}
