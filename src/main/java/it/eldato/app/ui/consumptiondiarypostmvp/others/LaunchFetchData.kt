/*
 * Starts the loading work for the versus-others section. Three fetches run as concurrent
 * coroutines on the receiver scope, and a fourth combines the bp contract and other-customers
 * chart flows to fill header values, unit labels and bar labels. The bar content descriptions are
 * then built from those label texts.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchFetchData(
    others: DiaryFragmentVersusOthers,
    contractData: ContractData,
) {
    // Each launch is a separate child of the receiver scope, so these fetches run concurrently
    // with no ordering among them or the combine below.
    launch { others.fetchVersusOthersData() }

    launch { others.fetchBarHeaders(contractData) }

    launch { others.fetchBarUnits(contractData) }

    launch {
        // combine waits until both flows have emitted, then reruns on every change of either. A
        // null or empty contract list, or a null chart, leaves the views unchanged.
        combine(others.viewModel.bpContract, others.viewModel.otherCustomersChart) { bpContract, consumption ->
            bpContract?.firstOrNull()?.let { contract ->
                consumption?.let {
                    // A zero occupant count gives 0.0 instead of dividing. For example, you = 300
                    // with 4 occupants gives 75.
                    val perPoint =
                        if (contract.podOrPdrOccupants == 0) 0.0 else consumption.you / contract.podOrPdrOccupants
                    val perSurface =
                        if (contract.podOrPdrSurface == 0.0) 0.0 else consumption.you / contract.podOrPdrSurface
                    // The per-day unit suffix is reused for the first header and all six bar unit
                    // labels. Water's unit is lowercased, and any other supply type gets an empty
                    // string.
                    val value = when (contractData.type) {
                        SupplyType.ELECTRICITY -> "${ConsumptionUnit.ELECTRICITY.value}/gg"
                        SupplyType.GAS -> "${ConsumptionUnit.GAS.value}/gg"
                        SupplyType.WATER -> "${ConsumptionUnit.WATER.value.lowercase()}/gg"
                        SupplyType.HEATING -> "${ConsumptionUnit.HEATING.value}/gg"
                        else -> ""
                    }
                    // Integer part and decimals are shown in separate views
                    others.binding.versusOthersHeaderValue1.text =
                        String.format("%.2f", perPoint)
                            .replace(".", ",").substringBefore(",") + ","
                    // The number is formatted in the default locale, so its separator may be a dot
                    // or a comma. Replacing dots makes both cases split at the comma, so 75.0
                    // becomes "75," above and "00" here.
                    others.binding.versusOthersHeaderValue1Decimal.text =
                        String.format("%.2f", perPoint).replace(".", ",").substringAfter(",")
                    others.binding.versusOthersHeaderUnit1.text = value
                    others.binding.versusOthersHeaderValue2.text =
                        String.format("%.2f", perSurface)
                            .replace(".", ",").substringBefore(",") + ","
                    others.binding.versusOthersHeaderValue2Decimal.text =
                        String.format("%.2f", perSurface).replace(".", ",").substringAfter(",")
                    // The surface header shows the bare unit, without the per-day suffix.
                    others.binding.versusOthersHeaderUnit2.text = when (contractData.type) {
                        SupplyType.ELECTRICITY -> ConsumptionUnit.ELECTRICITY.value
                        SupplyType.GAS -> ConsumptionUnit.GAS.value
                        SupplyType.WATER -> ConsumptionUnit.WATER.value.lowercase()
                        SupplyType.HEATING -> ConsumptionUnit.HEATING.value
                        else -> ""
                    }
                    others.binding.versusyouConsumptionUnitBar1.text = value
                    others.binding.versusyouConsumptionUnitBar2.text = value
                    others.binding.versusyouConsumptionUnitBar3.text = value
                    others.binding.versusyouConsumptionUnitBar1Empty.text = value
                    others.binding.versusyouConsumptionUnitBar2Empty.text = value
                    others.binding.versusyouConsumptionUnitBar3Empty.text = value
                }
            }
        }.stateIn(this)

        // The suspending stateIn returns only after the first combined value, so these
        // descriptions are built once, from the texts just set. Later emissions update the texts
        // but not the descriptions.
        others.binding.layoutBar2.contentDescription = "${others.binding.versusyouInfoTextBar2.text}, ${others.binding.versusyouConsumptionBar2.text}, ${others.binding.versusyouConsumptionUnitBar2.text}"
        others.binding.layoutBar1.contentDescription = "${others.binding.versusyouInfoTextBar1.text}, ${others.binding.versusyouConsumptionBar1.text}, ${others.binding.versusyouConsumptionUnitBar1.text}, ${others.getString(R.string.consumption_diary_versus_others_chart_info_content_description)}"
        others.binding.layoutBar3.contentDescription = "${others.binding.versusyouInfoTextBar3.text}, ${others.binding.versusyouConsumptionBar3.text}, ${others.binding.versusyouConsumptionUnitBar3.text}, ${others.getString(R.string.consumption_diary_versus_others_chart_info_content_description)}"
    }
}
