/*
 * Holds the seven bill-delivery codes and converts a received code into BillDeliveryType. UNKNOWN
 * is itself a listed code and maps to an entity value, so only strings outside the set fail.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.bill

import androidx.annotation.StringDef
import it.eldato.app.entity.bill.BillDeliveryType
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
        BillDeliveryTypeDef.EMAIL,
        BillDeliveryTypeDef.PAPER,
        BillDeliveryTypeDef.PAPEREMAIL,
        BillDeliveryTypeDef.PEC,
        BillDeliveryTypeDef.UNKNOWN,
        BillDeliveryTypeDef.XML,
        BillDeliveryTypeDef.XML_PA
    ]
)
annotation class BillDeliveryTypeDef {
    companion object {
        const val EMAIL = "EMAIL"
        const val PAPER = "PAPER"
        const val PAPEREMAIL = "PAPEREMAIL"
        const val PEC = "PEC"
        const val UNKNOWN = "UNKNOWN"
        const val XML = "XML"
        const val XML_PA = "XML_PA"

        /**
         * Each constant is distinct, so the order of branches does not change the result. A code
         * outside the list, such as "paper" in lowercase, throws IllegalArgumentException whose
         * message carries the annotation's fully qualified Java class name and the rejected value.
         */
        fun toEntity(@BillDeliveryTypeDef def: String) = when (def) {
            PAPER -> BillDeliveryType.PAPER
            PEC -> BillDeliveryType.PEC
            EMAIL -> BillDeliveryType.EMAIL
            PAPEREMAIL -> BillDeliveryType.PAPEREMAIL
            XML_PA -> BillDeliveryType.XML_PA
            XML -> BillDeliveryType.XML
            // Matching is by equality, not by prefix, so "XML_PA" never falls into the XML branch.
            UNKNOWN -> BillDeliveryType.UNKNOWN
            else -> throw IllegalArgumentException("Unknown ${BillDeliveryTypeDef::class.java.name} -> $def")
        }
    }
}
