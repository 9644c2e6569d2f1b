/*
 * Maps measurement state strings from remote DTOs to the MeterMeasurementState entity, with
 * constants that lint checks through StringDef. Decoding never throws, because unmatched values
 * fall back to UNKNOWN.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef
import it.eldato.app.entity.supply.meterreadings.MeterMeasurementState

/**
 * Defines the possible state of a measurement. It can be the actual measurement
 * state or the meter reading validation state.
 */
@StringDef(
        MeterMeasurementStateDef.OK,
        MeterMeasurementStateDef.KO,
        MeterMeasurementStateDef.PENDING_VERIFICATION,
        MeterMeasurementStateDef.UNKNOWN
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class MeterMeasurementStateDef {

    companion object {
        const val OK = "OK"
        const val KO = "KO"
        /**
         * The wire value IN_CHARGE differs from the constant name, so callers must compare against
         * the constant, not a literal of its name.
         */
        const val PENDING_VERIFICATION = "IN_CHARGE"
        const val UNKNOWN = "UNKNOWN"

        /**
         * Matching is case-sensitive, and null falls through to the else branch, so both "ok" and
         * null give UNKNOWN.
         */
        fun toEntity(def: String?): MeterMeasurementState {
            return when (def) {
                OK -> MeterMeasurementState.OK
                KO -> MeterMeasurementState.KO
                PENDING_VERIFICATION -> MeterMeasurementState.PENDING_VERIFICATION
                UNKNOWN -> MeterMeasurementState.UNKNOWN
                else -> MeterMeasurementState.UNKNOWN
            }
        }

    }
}
