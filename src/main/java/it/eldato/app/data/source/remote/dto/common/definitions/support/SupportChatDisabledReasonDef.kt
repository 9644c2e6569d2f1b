/*
 * Declares three wire values that give the reason support chat is off. As a source-retained
 * @StringDef, it lets lint restrict annotated strings to these constants, with no runtime check.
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
    SupportChatDisabledReasonDef.DAY_OFF,
    SupportChatDisabledReasonDef.OUT_OF_TIME,
    SupportChatDisabledReasonDef.UNAVAILABLE_AGENTS,
)
internal annotation class SupportChatDisabledReasonDef {
    companion object {
        internal const val DAY_OFF = "DAY_OFF"
        internal const val OUT_OF_TIME = "OUT_OF_TIME"
        /**
         * The wire value is the singular "UNAVAILABLE_AGENT", so compare against this constant
         * rather than its name.
         */
        internal const val UNAVAILABLE_AGENTS = "UNAVAILABLE_AGENT"
    }
}
