/*
 * Turns a list of annual waste disposals into detail-card states, one card per disposal. Each card
 * is titled with the disposal date in day/month/year slash form. It holds two labelled rows: the
 * disposed volume in liters with the environment unit, and the card number with no unit.
 */
package it.eldato.app.presentation.supplies.consumption.main.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.common.uistate.ValueMetricUiState

class SupplyConsumptionEnvironmentTcpUiState {

    companion object {

        fun buildUiStateList(
            res: Resources,
            wasteDisposalList: List<SupplyEnvironmentTcpAnnualConsumptions.WasteDisposal>?
        ): List<HeraCardConsumptionDetailUiState> {
            // A null list yields an empty list rather than null, so callers always get a list.
            // Cards keep the input order.
            return wasteDisposalList?.map { wasteDisposal ->
                HeraCardConsumptionDetailUiState(
                    wasteDisposal.disposalDate.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                    listOf(
                        LabelValueUiState(
                            res.getString(R.string.consumption_disposed_volume),
                            ValueMetricUiState(
                                wasteDisposal.volumeLiters.toString(),
                                ConsumptionUnit.ENVIRONMENT_TCP.value
                            )
                        ),
                        LabelValueUiState(
                            res.getString(R.string.consumption_card_number),
                            ValueMetricUiState(
                                wasteDisposal.cardId
                            )
                        )
                    )
                )
            } ?: emptyList()
        }
    }
}
