/*
 * Maps the market type string to SupplyMarketType, with UNDEFINED as the catch-all for anything
 * unrecognised.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.SupplyMarketType

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION
)
@StringDef(
    SupplyMarketTypeDef.FREE,
    SupplyMarketTypeDef.GRADUAL_PROTECTION,
    SupplyMarketTypeDef.REGULATED
)
annotation class SupplyMarketTypeDef {
    companion object {

        const val FREE = "FREE"
        /**
         * GRADUAL_PROTECTION is carried as "DOMESTIC" and REGULATED as "PROTECTED", so the names
         * do not follow the wire strings.
         */
        const val GRADUAL_PROTECTION = "DOMESTIC"
        const val REGULATED = "PROTECTED"

        /**
         * Accepts null and never throws: null, empty, differently cased or unknown strings all
         * give UNDEFINED, so "free" gives UNDEFINED rather than FREE.
         */
        fun toEntity(@SupplyMarketTypeDef def: String?): SupplyMarketType {
            return when (def) {
                FREE -> SupplyMarketType.FREE
                GRADUAL_PROTECTION -> SupplyMarketType.GRADUAL_PROTECTION
                REGULATED -> SupplyMarketType.REGULATED
                else -> SupplyMarketType.UNDEFINED
            }
        }
    }
}
