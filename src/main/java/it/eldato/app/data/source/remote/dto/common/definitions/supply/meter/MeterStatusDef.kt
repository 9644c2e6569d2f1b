/*
 * Decodes the meter status string from remote DTOs into MeterStatus, with the two allowed strings
 * checked by lint through StringDef.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.meter.MeterStatus

@StringDef(
        MeterStatusDef.ACTIVE,
        MeterStatusDef.DEACTIVE,
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MeterStatusDef {

    companion object {
        const val ACTIVE = "ACTIVE"
        const val DEACTIVE = "DEACTIVE"

        /**
         * Matching is exact and case-sensitive: DEACTIVE maps to INACTIVE, and anything else, such
         * as "active", throws IllegalArgumentException.
         */
        fun toEntity(def: String) = when (def) {
            ACTIVE -> MeterStatus.ACTIVE
            DEACTIVE -> MeterStatus.INACTIVE

            else -> throw IllegalArgumentException("Unhandled MeterStatusDef -> $def")
        }
    }
}
