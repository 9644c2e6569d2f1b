/*
 * Builds the three label-value rows shown on a consumption card, always in this order: total
 * usage, daily average, then whether the reading was real or estimated. The first two rows format
 * the number with formatAsConsumption and attach the consumption's unit as the metric. The
 * typology row passes only a text value.
 */
package it.eldato.app.presentation.supplies.consumption.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.presentation.common.formatter.formatAsConsumption
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueMetricUiState

internal fun SupplyConsumptions.Consumption.toUiState(resources: Resources): List<LabelValueUiState<ValueMetricUiState>> {
    return listOf(
        LabelValueUiState(
            label = resources.getString(R.string.consumption_total),
            value = ValueMetricUiState(
                value = this.totalUsage.formatAsConsumption(),
                metric = this.unit.value
            )
        ),
        LabelValueUiState(
            label = resources.getString(R.string.consumption_daily_average),
            value = ValueMetricUiState(
                value = this.averageUsage.formatAsConsumption(),
                metric = this.unit.value
            )
        ),
        LabelValueUiState(
            label = resources.getString(R.string.consumption_consumption_typology),
            value = ValueMetricUiState(buildTypology(resources = resources, supplyConsumptionReadType = this.readType))
        )
    )
}

private fun buildTypology(resources: Resources, supplyConsumptionReadType: SupplyConsumptionReadType): String {
    // The when covers every SupplyConsumptionReadType constant with no else branch, so adding a
    // constant to that enum stops this from compiling until a string is chosen for it here.
    return when (supplyConsumptionReadType) {
        SupplyConsumptionReadType.REAL -> resources.getString(R.string.consumption_typology_real)
        SupplyConsumptionReadType.ESTIMATED -> resources.getString(R.string.consumption_typology_estimated)
    }
}
