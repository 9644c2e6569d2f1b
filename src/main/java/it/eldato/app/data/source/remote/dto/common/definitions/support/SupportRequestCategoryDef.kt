/*
 * Maps the remote request category strings onto the shared SupportCategoryType entity. The
 * source-only @StringDef just lets lint flag other literals.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.support

import androidx.annotation.StringDef
import it.eldato.app.entity.support.SupportCategoryType

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    SupportRequestCategoryDef.SUPPLY,
    SupportRequestCategoryDef.SUPPORT,
)
internal annotation class SupportRequestCategoryDef {
    companion object {
        internal const val SUPPLY = "Forniture"
        internal const val SUPPORT = "Supporto"

        /**
         * "Forniture" maps to Generic and "Supporto" maps to Environment. Anything else throws
         * IllegalStateException, so callers must pass only these two exact strings.
         */
        fun toEntity(@SupportRequestCategoryDef def: String): SupportCategoryType {
            return when (def) {
                SUPPLY -> SupportCategoryType.Generic
                SUPPORT -> SupportCategoryType.Environment
                else -> throw IllegalStateException("Unknown value $def for javaClass")
            }
        }
    }
}
