/*
 * Lists the six bill service codes and maps a code to Bill.Service.Supply.Type. A code can pass
 * the StringDef check and still fail conversion.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.bill

import androidx.annotation.StringDef
import it.eldato.app.entity.bill.Bill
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
        BillServiceTypeDef.ELECTRICITY,
        BillServiceTypeDef.ENVIRONMENT,
        BillServiceTypeDef.GAS,
        BillServiceTypeDef.HEATING,
        BillServiceTypeDef.OTHER,
        BillServiceTypeDef.WATER
    ]
)
annotation class BillServiceTypeDef {
    companion object {
        /**
         * The code sent on the wire is "ELECTRIC", not the constant's name, so comparisons should
         * use this constant rather than a literal.
         */
        const val ELECTRICITY = "ELECTRIC"
        const val ENVIRONMENT = "ENVIRONMENT"
        const val GAS = "GAS"
        const val HEATING = "HEATING"
        const val OTHER = "OTHER"
        const val WATER = "WATER"

        /**
         * OTHER passes the lint check but has no branch here. toServiceSupplyTypeEntity("OTHER")
         * throws IllegalArgumentException, as does any unlisted code, and the message uses the
         * annotation's simple class name.
         */
        fun toServiceSupplyTypeEntity(@BillServiceTypeDef def: String) = when (def) {
            GAS -> Bill.Service.Supply.Type.GAS
            WATER -> Bill.Service.Supply.Type.WATER
            ELECTRICITY -> Bill.Service.Supply.Type.ELECTRICITY
            HEATING -> Bill.Service.Supply.Type.HEATING
            ENVIRONMENT -> Bill.Service.Supply.Type.ENVIRONMENT
            else -> throw IllegalArgumentException("Unknown ${BillServiceTypeDef::class.simpleName} -> $def")
        }
    }
}
