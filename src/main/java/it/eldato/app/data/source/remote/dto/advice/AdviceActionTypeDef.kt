package it.eldato.app.data.source.remote.dto.advice

import androidx.annotation.StringDef
import it.eldato.app.entity.advice.AdviceAction
import java.io.InvalidObjectException
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation definition of advice action types
 */
@StringDef("WEBVIEW", "ESTERNO", "INTERNO")
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
annotation class AdviceActionTypeDef {

    companion object {

        /**
         * Webview action type
         */
        @AdviceActionTypeDef
        const val WEB = "WEBVIEW"

        /**
         * External action type
         */
        @AdviceActionTypeDef
        const val EXTERNAL = "ESTERNO"

        /**
         * Internal action type
         */
        @AdviceActionTypeDef
        const val INTERNAL = "INTERNO"

        /**
         * Maps an optional Advice action to entity type [AdviceAction]
         *
         * @param type optional action type
         * @param text optional action label text
         * @param url optional action target url
         */
        fun toEntityAction(
            @AdviceActionTypeDef type: String?,
            text: String?,
            url: String?
        ): AdviceAction =
            if (type.isNullOrBlank() || text.isNullOrBlank() || url.isNullOrBlank()) {
                // If any of type, text or url is null, empty or whitespace-only, the whole action
                // is dropped. Past this check, text and url are smart-cast to non-null.
                AdviceAction.None
            } else {
                // Matching is case-insensitive, so "webview" maps to Web. The StringDef is only a
                // source-level lint check, so any server string can reach this point, and unknown
                // ones fall to None.
                when (type.uppercase()) {
                    WEB -> AdviceAction.Web(text, url)
                    EXTERNAL -> AdviceAction.External(text, url)
                    INTERNAL -> AdviceAction.Internal(text, url)
                    else -> AdviceAction.None
                }
            }

        /**
         * Maps an optional Advice action to entity type [AdviceAction]
         *
         * @param type optional action type
         * @param text optional action label text
         * @param url optional action target url
         *
         * @throws [InvalidObjectException] if [toEntityAction] returns [AdviceAction.None]
         */
        @Throws(InvalidObjectException::class)
        fun toEntityExecutableActionOrThrow(
            @AdviceActionTypeDef type: String?,
            text: String?,
            url: String?
        ): AdviceAction =
            toEntityAction(type, text, url).also { action ->
                if (action is AdviceAction.None) {
                    // Unknown types also end up here, because toEntityAction reports them as None.
                    throw InvalidObjectException("Action is mandatory for offers")
                }
            }
    }
}
