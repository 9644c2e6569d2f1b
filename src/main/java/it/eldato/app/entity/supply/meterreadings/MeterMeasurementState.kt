/*
 * Measurement state stored on water and heating readings, including an explicit UNKNOWN.
 */
package it.eldato.app.entity.supply.meterreadings

enum class MeterMeasurementState {
    OK,
    KO,
    PENDING_VERIFICATION,
    UNKNOWN,
}
