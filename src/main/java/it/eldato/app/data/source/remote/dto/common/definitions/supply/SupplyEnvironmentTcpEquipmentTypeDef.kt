/*
 * Declares the four environment equipment type strings as a source-retained StringDef for lint
 * checks only; nothing here converts them.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyEnvironmentTcpEquipmentTypeDef.KEY,
    SupplyEnvironmentTcpEquipmentTypeDef.CARD,
    SupplyEnvironmentTcpEquipmentTypeDef.BAG,
    SupplyEnvironmentTcpEquipmentTypeDef.RECYCLE_BIN
)
annotation class SupplyEnvironmentTcpEquipmentTypeDef {
    companion object {
        /**
         * Every wire string here differs from its constant name, so code matching raw payload text
         * must use the constants, not the names.
         */
        const val KEY = "CHIAVETTA"
        const val CARD = "TESSERA"
        const val BAG = "SACCO"
        const val RECYCLE_BIN = "BIDONE"
    }
}
