/*
 * Declares the four accepted environment equipment status strings as a source-retained StringDef
 * for lint checks, with no conversion functions.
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
    SupplyEnvironmentTcpEquipmentStatusDef.ACTIVE,
    SupplyEnvironmentTcpEquipmentStatusDef.INACTIVE,
    SupplyEnvironmentTcpEquipmentStatusDef.BLOCKED,
    SupplyEnvironmentTcpEquipmentStatusDef.RETURNED
)
annotation class SupplyEnvironmentTcpEquipmentStatusDef {
    companion object {
        const val ACTIVE = "ACTIVE"
        /**
         * Constant names differ from their wire strings, so compare payloads against the
         * constants; INACTIVE holds the same string as SupplyStatusDef.INACTIVE.
         */
        const val INACTIVE = "DEACTIVE"
        const val BLOCKED = "BLACK_LIST"
        const val RETURNED = "RETURNED"
    }
}
