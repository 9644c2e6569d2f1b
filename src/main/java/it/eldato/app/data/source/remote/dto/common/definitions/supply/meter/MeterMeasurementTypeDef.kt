/*
 * Lists the measurement type codes a meter reading DTO field may hold, grouped by prefix into gas,
 * TELE, water and electricity codes, as constants that lint checks through StringDef. No
 * conversion to an entity type is done here, so the raw strings are passed on unchanged.
 */
package it.eldato.app.data.source.remote.dto.common.definitions.supply.meter

import androidx.annotation.StringDef

@StringDef(
        MeterMeasurementTypeDef.GAS_VOLUMETRICO,
        MeterMeasurementTypeDef.GAS_VOLUMETRICO_CORRETTORE,
        MeterMeasurementTypeDef.GAS_CORRETTORE,
        MeterMeasurementTypeDef.TELE,
        MeterMeasurementTypeDef.TELE1,
        MeterMeasurementTypeDef.TELE2,
        MeterMeasurementTypeDef.TELE3,
        MeterMeasurementTypeDef.WATER,
        MeterMeasurementTypeDef.ELE_MONO_ATTIVA,
        MeterMeasurementTypeDef.ELE_MONO_REATTIVA,
        MeterMeasurementTypeDef.ELE_MONO_POTENZA,
        MeterMeasurementTypeDef.ELE_MULTI_ATTIVA,
        MeterMeasurementTypeDef.ELE_MULTI_REATTIVA,
        MeterMeasurementTypeDef.ELE_MULTI_POTENZA
)
@Target(AnnotationTarget.PROPERTY,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.FUNCTION)
/**
 * With source retention, the allowed set is checked only by lint at build time, so a value the
 * server sends outside this list is not rejected while the app runs.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MeterMeasurementTypeDef {

    companion object {
        const val GAS_VOLUMETRICO = "GAS_VOLUMETRICO"
        const val GAS_VOLUMETRICO_CORRETTORE = "GAS_VOLUMETRICO_CORRETTORE"
        const val GAS_CORRETTORE = "GAS_CORRETTORE"
        const val TELE = "TELE"
        const val TELE1 = "TELE1"
        const val TELE2 = "TELE2"
        const val TELE3 = "TELE3"
        const val WATER = "WATER"
        const val ELE_MONO_ATTIVA = "ELE_MONO_ATTIVA"
        const val ELE_MONO_REATTIVA = "ELE_MONO_REATTIVA"
        const val ELE_MONO_POTENZA = "ELE_MONO_POTENZA"
        const val ELE_MULTI_ATTIVA = "ELE_MULTI_ATTIVA"
        const val ELE_MULTI_REATTIVA = "ELE_MULTI_REATTIVA"
        const val ELE_MULTI_POTENZA = "ELE_MULTI_POTENZA"
    }
}
