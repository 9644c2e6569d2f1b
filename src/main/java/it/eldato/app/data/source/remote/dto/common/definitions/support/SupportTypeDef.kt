/*
 * Converts between the Italian support type strings and the SupportType entity in both directions.
 * A source-only @StringDef lets lint check annotated values.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.entity.support.SupportType

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportTypeDef.COMMERCIAL,
    SupportTypeDef.HELP,
)
internal annotation class SupportTypeDef {
    companion object {
        internal const val COMMERCIAL = "COMMERCIALE"
        internal const val HELP = "ASSISTENZA"

        /**
         * Matching is exact: "COMMERCIALE" gives Commercial and "ASSISTENZA" gives Help. Any other
         * input throws IllegalStateException.
         */
        fun toEntity(@SupportTypeDef def: String): SupportType {
            return when (def) {
                COMMERCIAL -> SupportType.Commercial
                HELP -> SupportType.Help
                else -> throw IllegalStateException(
                    "Unknown value $def for ${SupportTypeDef::class.java.name} class"
                )
            }
        }

        /**
         * The when is exhaustive without an else branch, so a new SupportType case breaks
         * compilation here until it is given a string.
         */
        fun fromEntity(type: SupportType): String {
            return when (type) {
                SupportType.Commercial -> COMMERCIAL
                SupportType.Help -> HELP
            }
        }
    }
}
