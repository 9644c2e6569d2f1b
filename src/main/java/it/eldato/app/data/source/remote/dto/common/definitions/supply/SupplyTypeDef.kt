/*
 * Converts supply type strings carried in remote DTOs to and from the SupplyType entity, and gives
 * lint a fixed set of allowed strings through StringDef. Reading goes through toEntity, which
 * throws IllegalStateException on an unknown value, or toEntityOrNull, which returns null instead.
 * Writing goes through fromEntity. Both readers uppercase the input before matching, so case is
 * ignored.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import android.annotation.SuppressLint
import androidx.annotation.StringDef
import it.eldato.app.entity.supply.SupplyType

/**
 * Contains all possibile value of the supply type field to be stored in the DTO.
 */

@StringDef(
        SupplyTypeDef.ELECTRICITY,
        SupplyTypeDef.GAS,
        SupplyTypeDef.WATER,
        SupplyTypeDef.HEATING,
        SupplyTypeDef.ENVIRONMENT
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class SupplyTypeDef {

    companion object {
        /**
         * The wire value is ELECTRIC, not ELECTRICITY, so a DTO string "electricity" matches
         * nothing and toEntity throws.
         */
        const val ELECTRICITY = "ELECTRIC"
        const val GAS = "GAS"
        const val WATER = "WATER"
        const val ENVIRONMENT = "ENVIRONMENT"
        const val HEATING = "HEATING"

        @SuppressLint("DefaultLocale")
        fun toEntity(def: String): SupplyType {
            return when (def.uppercase()) {
                GAS -> SupplyType.GAS
                WATER -> SupplyType.WATER
                ELECTRICITY -> SupplyType.ELECTRICITY
                HEATING -> SupplyType.HEATING
                ENVIRONMENT -> SupplyType.ENVIRONMENT
                else -> throw  IllegalStateException("Unknown '$def' value for "+SupplyTypeDef::class.java.name+" class")
            }
        }

        @SuppressLint("DefaultLocale")
        fun toEntityOrNull(def: String): SupplyType? {
            return when (def.uppercase()) {
                GAS -> SupplyType.GAS
                WATER -> SupplyType.WATER
                ELECTRICITY -> SupplyType.ELECTRICITY
                HEATING -> SupplyType.HEATING
                ENVIRONMENT -> SupplyType.ENVIRONMENT
                else -> null
            }
        }


        /**
         * The when has no else branch, so each SupplyType value needs its own case, and passing
         * the result to toEntity gives back the same SupplyType.
         */
        fun fromEntity(supplyType: SupplyType): String = when (supplyType) {
            SupplyType.ELECTRICITY -> ELECTRICITY
            SupplyType.GAS -> GAS
            SupplyType.WATER -> WATER
            SupplyType.ENVIRONMENT -> ENVIRONMENT
            SupplyType.HEATING -> HEATING
        }
    }
}
