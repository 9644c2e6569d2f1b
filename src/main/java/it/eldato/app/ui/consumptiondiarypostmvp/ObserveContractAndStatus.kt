/*
 * Combines the contract and H2G status flows and, for each combined emission with a non-null
 * contract, may wire the third card's click to H2G navigation and fill the fifth card with a zero
 * placeholder. The click is wired only for active or unactive electricity details that have a
 * contract number and a status that is neither NOTACTIVE nor null. The placeholder reads
 * billConsumptionsData's current value instead of observing it, so changes to that flow alone do
 * not refresh the fifth card.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.getSupplyType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect

internal suspend fun ConsumptionDiaryPostMvpFragment.observeContractAndStatus() {
    // Runs again each time either contract or h2gStatus emits. Collection runs in the
    // caller's coroutine and stops when that coroutine is cancelled.
    combine(
        viewModel.contract,
        viewModel.h2gStatus,
    ) { contract, status ->
        contract?.let { contractSafe ->
            when {
                // Only electricity supplies can get the H2G click; every other type goes straight
                // to the chart check below.
                contractSafe.getSupplyType() == SupplyType.ELECTRICITY -> {
                    // Sono sicuro che è una fornitura di luce, quindi ottengo il campo contractNumber
                    val contractNumber = when (contractSafe) {
                        is Supply.Detail.Active.Electricity -> contractSafe.contractNumber
                        is Supply.Detail.Unactive.Electricity -> contractSafe.contractNumber
                        else -> null
                    }
                    // Se ho un contractNumber e lo stato non è "NOTACTIVE" o null allora posso abilitare il click
                    contractNumber?.let { contractNumSafe ->
                        if (status != ContractState.NOTACTIVE && status != null) {
                            // Each qualifying emission replaces the listener with one holding the
                            // latest contract number, and no branch here removes it, so a listener
                            // set earlier stays after emissions that fail these checks.
                            binding.card3.root.setOnClickListener {
                                viewModel.navigateToH2G(contractNumSafe)
                            }
                        }
                    }
                }
                else -> {
                }
            }
            // A null chartData, or a null or empty first list, leads to the placeholder below.
            val chartData = viewModel.billConsumptionsData.value
            val list: List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>? =
                chartData?.first
            if (list.isNullOrEmpty()) {
                // Maps the supply type to its unit text; any unlisted type shows an empty unit.
                val type = when (contractSafe.getSupplyType()) {
                    SupplyType.ELECTRICITY -> ConsumptionUnit.ELECTRICITY.value
                    SupplyType.GAS -> ConsumptionUnit.GAS.value
                    SupplyType.WATER -> ConsumptionUnit.WATER.value
                    SupplyType.HEATING -> ConsumptionUnit.HEATING.value
                    else -> ""
                }
                binding.card5.miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                binding.card5.textViewTitleCard.text =
                    getString(R.string.consumption_diary_mini_chart_title)
                binding.card5.miniChartDate.text =
                    getString(R.string.consumption_diary_mini_chart_date)
                // The integer and decimal parts sit in separate views, so zero is shown as "0,"
                // followed by "00".
                binding.card5.miniChartConsumptionNum.text = "0,"
                binding.card5.miniChartConsumptionNumDecimal.text = "00"
                binding.card5.miniChartConsumptionType.text = type
            }
        }
    }.collect()
}
