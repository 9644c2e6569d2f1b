/*
 * Declares the only accepted string for a value-added product type as a source-only @StringDef, so
 * lint checks annotated values; no runtime conversion is offered.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.vasproduct

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
)
@StringDef(
    VasProductTypeDef.CONSUMPTION_DIARY,
)
internal annotation class VasProductTypeDef {
    companion object {
        internal const val CONSUMPTION_DIARY = "ORS"
    }
}
