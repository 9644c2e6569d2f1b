/*
 * Translates consumption year strings to and from SupplyEnvironmentTcpConsumptionYear. toEntity
 * parses a string and fromEntity gives back its string form, so the two round-trip:
 * fromEntity(toEntity("PREVIOUS")) returns "PREVIOUS".
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpConsumptionYear

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyEnvironmentTcpConsumptionYearDef.CURRENT,
    SupplyEnvironmentTcpConsumptionYearDef.PREVIOUS
)
annotation class SupplyEnvironmentTcpConsumptionYearDef {
    companion object {
        const val CURRENT = "CURRENT"
        const val PREVIOUS = "PREVIOUS"

        /**
         * Case-sensitive; anything but the two constants, including "current", throws
         * IllegalStateException naming the value and this class.
         */
        fun toEntity(@SupplyEnvironmentTcpConsumptionYearDef def: String): SupplyEnvironmentTcpConsumptionYear {
            return when (def) {
                CURRENT -> {
                    SupplyEnvironmentTcpConsumptionYear.CURRENT
                }
                PREVIOUS -> {
                    SupplyEnvironmentTcpConsumptionYear.PREVIOUS
                }
                else -> throw IllegalStateException("Unknown '$def' value for ${SupplyEnvironmentTcpConsumptionYearDef::class.java.name} class")
            }
        }


        /**
         * The when has no else branch and is exhaustive over the enum, so adding an enum constant
         * stops compilation until it is given a string here.
         */
        fun fromEntity(entity: SupplyEnvironmentTcpConsumptionYear): String {
            return when (entity) {
                SupplyEnvironmentTcpConsumptionYear.CURRENT -> {
                    CURRENT
                }
                SupplyEnvironmentTcpConsumptionYear.PREVIOUS -> {
                    PREVIOUS
                }
            }
        }
    }
}
