/*
 * Converts support modes in both directions between the Italian wire strings and the SupportMode
 * values. toEntity parses a wire string and fromEntity returns one, so a round trip gives back the
 * starting value. The @StringDef is source-retained, so only lint enforces it.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.entity.support.SupportMode

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportModeDef.MAKE_REPORT,
    SupportModeDef.REQUEST_ASSISTANCE,
)
internal annotation class SupportModeDef {
    companion object {
        internal const val MAKE_REPORT = "fai_una_segnalazione"
        internal const val REQUEST_ASSISTANCE = "richiedi_assistenza"

        /**
         * Any string other than the two constants throws IllegalStateException, naming the value
         * and this class.
         */
        fun toEntity(@SupportModeDef def: String): SupportMode {
            return when (def) {
                MAKE_REPORT -> SupportMode.MAKE_REPORT
                REQUEST_ASSISTANCE -> SupportMode.REQUEST_ASSISTANCE
                else -> throw IllegalStateException(
                    "Unknown value $def for ${SupportModeDef::class.java.name} class"
                )
            }
        }

        /**
         * The when has no else branch, so adding a SupportMode case stops this from compiling
         * until the new case gets a string.
         */
        fun fromEntity(mode: SupportMode): String {
            return when (mode) {
                SupportMode.MAKE_REPORT -> MAKE_REPORT
                SupportMode.REQUEST_ASSISTANCE -> REQUEST_ASSISTANCE
            }
        }
    }
}
