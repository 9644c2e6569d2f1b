package it.eldato.app.data.source.remote.dto.advice

import androidx.annotation.StringDef
import it.eldato.app.entity.advice.AdviceEvent
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation definition of advice event types
 */

@StringDef("POSTLOGIN", "POSTLOGOUT")
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
annotation class AdviceEventDef {

    companion object {

        /**
         * POSTLOGIN event type
         */
        @AdviceEventDef
        const val POSTLOGIN = "POSTLOGIN"

        /**
         * POSTLOGOUT event type
         */
        @AdviceEventDef
        const val POSTLOGOUT = "POSTLOGOUT"

        /**
         * Maps a Advice event to entity type [AdviceEvent]
         *
         * @param def event
         */
        fun toEntity(@AdviceEventDef def: String): AdviceEvent? =
            when (def.uppercase()) {
                // Matching is case-insensitive, so "postlogin" also maps here. The annotation is
                // not enforced at runtime, so unrecognised values yield null instead of throwing.
                POSTLOGIN -> AdviceEvent.POSTLOGIN
                POSTLOGOUT -> AdviceEvent.POSTLOGOUT

                else -> null
            }
    }
}
