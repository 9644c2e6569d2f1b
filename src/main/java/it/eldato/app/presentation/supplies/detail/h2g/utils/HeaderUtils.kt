/*
 * Maps a consumption period to the empty-state chart header for each chart kind by calling the
 * matching HeaderUiState builder for DAY, WEEK or MONTH. Every function returns null when the
 * period is null or any other value, so callers must handle a missing header. The three functions
 * that take chartUnitPN use ELECTRICITY when the unit is null, and two of them pass isBonus
 * through unchanged, null included.
 */
package it.eldato.app.presentation.supplies.detail.h2g.utils

import android.content.res.Resources
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.common.consumption.ConsumptionUnit.ELECTRICITY
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G.DAY
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G.MONTH
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G.WEEK
import it.eldato.app.presentation.supplies.detail.chart.uistate.HeaderUiState

/**
 * Only the DAY branch uses a GG-specific builder; WEEK and MONTH use the same BDGG builders as
 * getEmptyHeaderBD.
 */
fun getEmptyHeaderGG(resources: Resources, consumptionPeriod: SupplyConsumptionsPeriod2G?) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyGGDaily(resources)
        WEEK -> HeaderUiState.buildEmptyBDGGWeekly(resources)
        MONTH -> HeaderUiState.buildEmptyBDGGMonthly(resources)
        else -> null
    }


/**
 * Each function splits on the same three constants, so any further period value falls into else
 * and yields null until a branch is added.
 */
fun getEmptyHeaderFlat(resources: Resources, consumptionPeriod: SupplyConsumptionsPeriod2G?) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyFlatDaily(resources)
        WEEK -> HeaderUiState.buildEmptyFlatWeekly(resources)
        MONTH -> HeaderUiState.buildEmptyFlatMonthly(resources)
        else -> null
    }


fun getEmptyHeaderFixVar(resources: Resources, consumptionPeriod: SupplyConsumptionsPeriod2G?) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyFixVarDaily(resources)
        WEEK -> HeaderUiState.buildEmptyFixVarWeekly(resources)
        MONTH -> HeaderUiState.buildEmptyFixVarMonthly(resources)
        else -> null
    }


/**
 * Example: period WEEK with chartUnitPN null and isBonus null calls buildEmptyPNBWeekly(resources,
 * ELECTRICITY, null).
 */
fun getEmptyHeaderPNB(
    resources: Resources,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    chartUnitPN: ConsumptionUnit?,
    isBonus: Boolean?
) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyPNBDaily(resources, chartUnitPN ?: ELECTRICITY, isBonus)
        WEEK -> HeaderUiState.buildEmptyPNBWeekly(resources, chartUnitPN ?: ELECTRICITY, isBonus)
        MONTH -> HeaderUiState.buildEmptyPNBMonthly(resources, chartUnitPN ?: ELECTRICITY, isBonus)
        else -> null
    }


fun getEmptyHeaderPNG(
    resources: Resources,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    chartUnitPN: ConsumptionUnit?,
    isBonus: Boolean?
) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyPNGDaily(resources, chartUnitPN ?: ELECTRICITY,isBonus)
        WEEK -> HeaderUiState.buildEmptyPNGWeekly(resources, chartUnitPN ?: ELECTRICITY,isBonus)
        MONTH -> HeaderUiState.buildEmptyPNGMonthly(resources, chartUnitPN ?: ELECTRICITY,isBonus)
        else -> null
    }


/**
 * Same shape as the PNB and PNG variants, but no isBonus argument is passed to the builders.
 */
fun getEmptyHeaderPN(
    resources: Resources,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    chartUnitPN: ConsumptionUnit?
) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyPNDaily(resources, chartUnitPN ?: ELECTRICITY)
        WEEK -> HeaderUiState.buildEmptyPNWeekly(resources, chartUnitPN ?: ELECTRICITY)
        MONTH -> HeaderUiState.buildEmptyPNMonthly(resources, chartUnitPN ?: ELECTRICITY)
        else -> null
    }

/**
 * Differs from getEmptyHeaderGG only on DAY, where buildEmptyBDDaily is used; WEEK and MONTH
 * resolve to the same builders in both functions.
 */
fun getEmptyHeaderBD(resources: Resources, consumptionPeriod: SupplyConsumptionsPeriod2G?) =
    when (consumptionPeriod) {
        DAY -> HeaderUiState.buildEmptyBDDaily(resources)
        WEEK -> HeaderUiState.buildEmptyBDGGWeekly(resources)
        MONTH -> HeaderUiState.buildEmptyBDGGMonthly(resources)
        else -> null
    }
