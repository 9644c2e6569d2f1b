/*
 * Turns a set of self-reading meters into the configuration for a self-reading bottom sheet list,
 * wrapped in a UI state class. build fills the sheet's fixed texts from string resources and takes
 * the owner name from the meters data. It then maps each meter through buildItem into one list row
 * with its ids, supply icon, service label, address and suggested reading period.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.SelfReadingMeters
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.bottomsheet.selfreading.HeraBottomSheetSelfReadingList
import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class WidgetSelfReadingAvailabilityDataUiCase(
    val data: HeraBottomSheetSelfReadingList.Config
) {
    companion object {
        /**
         * Strings resolve against the given Resources; an empty meters list yields a sheet with no
         * items.
         */
        fun build(res: Resources, data: SelfReadingMeters): WidgetSelfReadingAvailabilityDataUiCase {
            val config = HeraBottomSheetSelfReadingList.Config(
                headerText = res.getString(R.string.home_widget_selfreading_bs_header),
                supplyOwnerHeader = res.getString(R.string.home_widget_selfreading_bs_supplyowner_label),
                supplyOwnerAddress = data.ownerName,
                description = res.getString(R.string.home_widget_selfreading_bs_description),
                primaryButtonLabel = res.getString(R.string.home_widget_selfreading_bs_title),
                items = data.meters.map {
                    // Rows keep the order of data.meters.
                    buildItem(res, it)
                }
            )
            return WidgetSelfReadingAvailabilityDataUiCase(config)
        }

        /**
         * The formatted time range is inserted into a resource template, then parsed as HTML so
         * markup in the template becomes styled spans.
         */
        private fun buildItem(res: Resources, meter: SelfReadingMeters.Meter): HeraBottomSheetSelfReadingList.Item {
            return HeraBottomSheetSelfReadingList.Item(
                meterId = meter.meterId,
                supplyId = meter.contractId,
                icon = ImageUiState.Resource(getUiIconDrawableRes(meter.supplyType)),
                supplyServiceLabel = getSupplyTypeName(meter.supplyType, res),
                supplyAddress = meter.meterAddress,
                availabilityPeriod = res.getString(
                    R.string.home_widget_selfreading_bs_suggestedperiod,
                    meter.timeRangeFormatted
                ).fromHtmlToFormattedSpanned()
            )
        }
    }
}
