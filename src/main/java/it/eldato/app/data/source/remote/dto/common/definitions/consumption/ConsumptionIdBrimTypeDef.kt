/*
 * Converts between the eight IdBrimType enum values and uppercase strings in remote data, both
 * ways. SOURCE retention means only lint checks the annotation, so an incoming string outside the
 * set is caught by the else branch in toEntity.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.consumption

import androidx.annotation.StringDef
import it.eldato.app.entity.consumptionsh2g.IdBrimType

@StringDef(ConsumptionIdBrimTypeDef.BD, ConsumptionIdBrimTypeDef.GG, ConsumptionIdBrimTypeDef.PN, ConsumptionIdBrimTypeDef.CSN,
           ConsumptionIdBrimTypeDef.INX, ConsumptionIdBrimTypeDef.PFV, ConsumptionIdBrimTypeDef.PNB, ConsumptionIdBrimTypeDef.PNG)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION)
annotation class ConsumptionIdBrimTypeDef {
    companion object {
        const val BD = "BD"
        const val GG = "GG"
        const val PN = "PN"
        const val CSN = "CSN"
        const val INX = "INX"
        const val PFV = "PFV"
        const val PNB = "PNB"
        const val PNG = "PNG"

        /**
         * This is exhaustive over IdBrimType with no else, so a new enum value must be mapped here
         * before the code compiles. Each value maps to the string equal to its own name.
         */
        fun fromEntity(idBrimType: IdBrimType): @ConsumptionIdBrimTypeDef String = when (idBrimType) {
            IdBrimType.GG  -> GG
            IdBrimType.PN  -> PN
            IdBrimType.BD  -> BD
            IdBrimType.INX -> INX
            IdBrimType.PNB -> PNB
            IdBrimType.PNG -> PNG
            IdBrimType.CSN -> CSN
            IdBrimType.PFV -> PFV
        }

        /**
         * error throws IllegalStateException for any other string, including a lowercase form such
         * as "bd" or an empty string.
         */
        fun toEntity(def: @ConsumptionIdBrimTypeDef String): IdBrimType = when (def) {
            BD  -> IdBrimType.BD
            GG  -> IdBrimType.GG
            PN  -> IdBrimType.PN
            CSN -> IdBrimType.CSN
            INX -> IdBrimType.INX
            PFV -> IdBrimType.PFV
            PNB -> IdBrimType.PNB
            PNG -> IdBrimType.PNG
            else -> error("Unknown '$def' value for ${ConsumptionIdBrimTypeDef::class.java.name} class")
        }
    }
}
