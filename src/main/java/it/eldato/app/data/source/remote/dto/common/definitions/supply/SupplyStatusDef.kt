/*
 * Converts supply status between its three wire strings and SupplyStatus in both directions, with
 * toEntity and fromEntity inverse to each other over the declared values.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.SupplyStatus

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyStatusDef.ACTIVE,
    SupplyStatusDef.INACTIVE,
    SupplyStatusDef.ACTIVATING
)
annotation class SupplyStatusDef {
    companion object {
        const val ACTIVE = "ACTIVE"
        const val INACTIVE = "DEACTIVE"
        const val ACTIVATING = "IN_ACTIVATION"

        /**
         * Exact, case-sensitive match on a non-null string; any other value throws
         * IllegalStateException, so "INACTIVE" throws because the inactive wire value is
         * "DEACTIVE".
         */
        fun toEntity(@SupplyStatusDef def: String): SupplyStatus {
            return when (def) {
                ACTIVE -> SupplyStatus.ACTIVE
                INACTIVE -> SupplyStatus.INACTIVE
                ACTIVATING -> SupplyStatus.ACTIVATING
                else -> throw IllegalStateException("Unknown value $def for ${SupplyStatusDef::class.java.name}")
            }
        }

        /**
         * The when has no else branch, so SupplyStatus has exactly these three constants and
         * adding one stops compilation until it gets a string; SupplyStatus.ACTIVATING gives
         * "IN_ACTIVATION".
         */
        fun fromEntity(supplyStatus: SupplyStatus): String {
            return when (supplyStatus) {
                SupplyStatus.ACTIVE -> ACTIVE
                SupplyStatus.INACTIVE -> INACTIVE
                SupplyStatus.ACTIVATING -> ACTIVATING
            }
        }
    }
}
