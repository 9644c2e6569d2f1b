/*
 * Lists the two support category strings that arrive from the remote service and turns them into
 * SupportCategoryType entities. The source-retained @StringDef only drives lint checks.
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
    SupportCategoryTypeDef.ENVIRONMENT,
    SupportCategoryTypeDef.OTHER,
)
internal annotation class SupportCategoryTypeDef {
    companion object {
        internal const val ENVIRONMENT = "ENVIRONMENT"
        internal const val OTHER = "OTHER"

        /**
         * Matching is exact and case-sensitive: "ENVIRONMENT" yields Environment and "OTHER"
         * yields Generic. Any unlisted string throws IllegalStateException.
         */
        fun toEntity(@SupportCategoryTypeDef def: String): SupportCategoryType {
            return when (def) {
                ENVIRONMENT -> SupportCategoryType.Environment
                OTHER -> SupportCategoryType.Generic
                else -> throw IllegalStateException("Unknown value $def for javaClass")
            }
        }
    }
}
