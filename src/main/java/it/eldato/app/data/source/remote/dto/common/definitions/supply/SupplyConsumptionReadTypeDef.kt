/*
 * Converts a consumption reading's type string into SupplyConsumptionReadType, treating the two
 * declared values as the only valid ones.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyConsumptionReadTypeDef.REAL,
    SupplyConsumptionReadTypeDef.ESTIMATED
)
annotation class SupplyConsumptionReadTypeDef {
    companion object {
        const val REAL = "REAL"
        const val ESTIMATED = "ESTIMATED"

        /**
         * Matching is exact and case-sensitive: "real", an empty string or any other value throws
         * IllegalStateException whose message holds the input and this annotation's class name.
         */
        fun toEntity(@SupplyConsumptionReadTypeDef def: String): SupplyConsumptionReadType {
            return when (def) {
                REAL -> SupplyConsumptionReadType.REAL
                ESTIMATED -> SupplyConsumptionReadType.ESTIMATED
                else -> throw IllegalStateException("Unknown '$def' value for ${SupplyConsumptionReadTypeDef::class.java.name} class")
            }
        }
    }
}
