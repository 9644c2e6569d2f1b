/*
 * Lists the band codes a meter reading DTO field may hold, as constants that lint checks through
 * StringDef. No conversion to an entity type is done here.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef

@StringDef(
        MeterBandTypeDef.F1,
        MeterBandTypeDef.F2,
        MeterBandTypeDef.F3,
        MeterBandTypeDef.MONO
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MeterBandTypeDef {

    companion object {
        const val F1 = "F1"
        const val F2 = "F2"
        const val F3 = "F3"
        const val MONO = "MONO"

    }
}
