/*
 * Holds one bar's monthly detail: the usage period, read type, total and average usage in one
 * unit, and four Read entries, f0Read through f3Read. Parcelize generates the Parcelable code.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate

import android.os.Parcelable
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
class FixVarChartBarMonthlyDetailUiState(
    val id: String,
    val usageFromDate: LocalDateTime,
    val usageToDate: LocalDateTime,
    val readType: SupplyConsumptionReadType,
    val totalUsage: Double,
    val averageUsage: Double,
    val unit: ConsumptionUnit,
    val f0Read: Read,
    val f1Read: Read,
    val f2Read: Read,
    val f3Read: Read,
) : Parcelable
