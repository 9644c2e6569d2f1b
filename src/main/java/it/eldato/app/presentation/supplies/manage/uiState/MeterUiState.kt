/*
 * Turns meter entities into detail-card UI states, one card per meter. Each card holds four
 * label/value rows in a fixed order: a status tag, the meter id, the installation date and a
 * capacity row. Labels come from string resources. The status row holds a styled tag instead of
 * plain text, and the capacity row's label depends on the meter's supply type.
 */
package it.eldato.app.presentation.supplies.manage.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.uistate.supply.toUiChipBackgroundColorRes
import it.eldato.app.presentation.common.uistate.supply.toUiChipIconColorRes
import it.eldato.app.presentation.common.uistate.supply.toUiName
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

class MeterUiState {

    companion object {

        /**
         * Keeps the input order, and an empty list gives an empty list. If any meter hits the
         * throwing branch in getMeterCapacityLabelValue, the whole call fails and no list is
         * returned.
         */
        fun buildFrom(res: Resources, meters: List<Meter>): List<HeraDetailCardUiState> {
            return meters.map { buildMeterFrom(res, it) }
        }

        fun buildMeterFrom(res: Resources, meter: Meter): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                subItemList = listOf(
                    LabelValueUiState(
                        label = res.getString(R.string.supply_manage_meter_status),
                        value = buildMeterStatusUiState(res, meter),
                    ),
                    LabelValueUiState(
                        label = res.getString(R.string.supply_manage_meter_number),
                        value = meter.id,
                    ),
                    LabelValueUiState(
                        label = res.getString(R.string.supply_manage_meter_installation_date),
                        value = meter.installationDate.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                    ),
                    getMeterCapacityLabelValue(res, meter),
                )
            )
        }

        /**
         * Text, background tint and icon tint all come from extensions on the meter status, so
         * each status always shows the same look.
         */
        private fun buildMeterStatusUiState(res: Resources, meter: Meter): HeraTagUiState {
            return HeraTagUiState(
                text = meter.status.toUiName(res),
                textStyle = it.eldato.app.uikit.R.style.TextView_Body2_Medium,
                backgroundTint = meter.status.toUiChipBackgroundColorRes(),
                iconTint = meter.status.toUiChipIconColorRes(),
            )
        }

        private fun getMeterCapacityLabelValue(
            res: Resources,
            meter: Meter,
        ): LabelValueUiState<Any> {
            // Electricity and heating get the power label, while gas and water get the flow-rate
            // label. Any other supply type throws UnsupportedOperationException.
            val label = when (meter.supplyType) {
                SupplyType.ELECTRICITY -> res.getString(R.string.supply_manage_meter_power)
                SupplyType.GAS -> res.getString(R.string.supply_manage_meter_flow_rate)
                SupplyType.HEATING -> res.getString(R.string.supply_manage_meter_power)
                SupplyType.WATER -> res.getString(R.string.supply_manage_meter_flow_rate)
                else -> throw UnsupportedOperationException("getMeterCapacityLabelValue not supported for supply type ${meter.supplyType}")
            }
            // The value joins power and unit with one space, so a power of 3 with unit kW shows as
            // "3 kW".
            return LabelValueUiState(
                label = label,
                value = "${meter.power} ${meter.unit}",
            )
        }
    }
}
