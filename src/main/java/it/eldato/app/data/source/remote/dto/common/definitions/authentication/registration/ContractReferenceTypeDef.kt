/*
 * Translates between the ContractReferenceType entity and the strings used for it in bodies. from
 * goes from entity to string and toEntity goes back, so the two must stay in step: each constant
 * maps to the same entity value in both directions, and a new value needs an entry in each.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.authentication.registration

import androidx.annotation.StringDef
import it.eldato.app.entity.authentication.registration.ContractReferenceType
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    value = [
        ContractReferenceTypeDef.CONTRACT_CODE,
        ContractReferenceTypeDef.PDR,
        ContractReferenceTypeDef.POD,
    ]
)
annotation class ContractReferenceTypeDef {

    companion object {

        /**
         * ContractCode value when serialized in body
         */
        const val CONTRACT_CODE = "CONTRACT"

        /**
         * Pdr value when serialized in body
         */
        const val PDR = "PDR"

        /**
         * Pod value when serialized in body
         */
        const val POD = "POD"

        /**
         * There is no else branch, so a new ContractReferenceType value fails compilation here
         * until it is given a code.
         */
        @ContractReferenceTypeDef
        fun from(type: ContractReferenceType) = when (type) {
            ContractReferenceType.CONTRACT_CODE -> CONTRACT_CODE
            ContractReferenceType.PDR -> PDR
            ContractReferenceType.POD -> POD
        }

        /**
         * Inverse of from. The match is exact and case-sensitive, so "pod" or any unlisted code
         * throws IllegalArgumentException rather than returning null.
         */
        fun toEntity(@ContractReferenceTypeDef code: String) = when (code) {
            CONTRACT_CODE -> ContractReferenceType.CONTRACT_CODE
            PDR -> ContractReferenceType.PDR
            POD -> ContractReferenceType.POD
            else -> throw IllegalArgumentException("Unhandled ContractReferenceTypeDef '$code'")
        }
    }
}
