/*
 * Defines the strings a remote service uses for a value-added product's status, and turns them
 * into the consumption diary status entity. The @StringDef annotation is kept only in source, so
 * lint can flag literals outside the four constants. Nothing checks these values at runtime.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.vasproduct

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.vasproduct.VasProductData

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    VasProductStatusDef.UNACTIVE,
    VasProductStatusDef.ACTIVATING,
    VasProductStatusDef.ACTIVE,
    VasProductStatusDef.CAN_BE_ACTIVATED,
)
internal annotation class VasProductStatusDef {
    companion object {
        internal const val UNACTIVE = "deactive"
        internal const val ACTIVATING = "in_activation"
        internal const val ACTIVE = "active"
        internal const val CAN_BE_ACTIVATED = "activatable"

        /**
         * Maps each wire value to one status, so "deactive" becomes DISABLED. Any other string,
         * including one that differs only in case, throws IllegalStateException naming the value
         * and this class.
         */
        fun toConsumptionDiaryStatusEntity(@VasProductStatusDef def: String): VasProductData.ConsumptionDiary.Status {
            return when (def) {
                ACTIVE -> VasProductData.ConsumptionDiary.Status.ACTIVE
                CAN_BE_ACTIVATED -> VasProductData.ConsumptionDiary.Status.CAN_BE_ACTIVATED
                ACTIVATING -> VasProductData.ConsumptionDiary.Status.ACTIVATING
                UNACTIVE -> VasProductData.ConsumptionDiary.Status.DISABLED
                else -> {
                    throw IllegalStateException("Unknown '$def' value for ${VasProductStatusDef::class.java.name} class")
                }
            }
        }
    }
}
