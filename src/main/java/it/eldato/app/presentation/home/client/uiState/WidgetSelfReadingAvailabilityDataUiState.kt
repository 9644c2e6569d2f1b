/*
 * Prepares the configuration for the self-reading bottom sheet opened from the home widget. build
 * fills the header, description, title and owner label from string resources and takes the owner
 * name from the data. It then maps each supply through buildItem into a list entry showing its
 * icon, type name, address and suggested reading period.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.bottomsheet.selfreading.HeraBottomSheetSelfReadingList
import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class WidgetSelfReadingAvailabilityDataUiState(
    val data: HeraBottomSheetSelfReadingList.Config
) {

    companion object {
        /**
         * itemList has one entry per supply, in the same order. No supplies gives an empty list,
         * while the header texts are still filled.
         */
        fun build(res: Resources, data: SuppliesSelfReading): WidgetSelfReadingAvailabilityDataUiState {
            return WidgetSelfReadingAvailabilityDataUiState(
                data = HeraBottomSheetSelfReadingList.Config(
                    header = res.getString(R.string.home_widget_selfreading_bs_header),
                    description = res.getString(R.string.home_widget_selfreading_bs_description),
                    title = res.getString(R.string.home_widget_selfreading_bs_title),
                    supplyOwnerLabel = res.getString(R.string.home_widget_selfreading_bs_supplyowner_label),
                    supplyOwner = data.ownerName,
                    itemList = data.supplies.map { buildItem(res, it) }
                )
            )
        }

        /**
         * Uses the supply type twice: once for the drawable wrapped in ImageUiState.Resource and
         * once for the localized type name.
         */
        private fun buildItem(
            res: Resources,
            supply: SuppliesSelfReading.Supply,
        ): HeraBottomSheetSelfReadingList.Item {
            // The time range is first inserted into the suggested-period string as a format
            // argument. Only after that is the whole result parsed as HTML into a formatted
            // Spanned, so markup in the resource string is kept as styling.
            return HeraBottomSheetSelfReadingList.Item(
                contractId = supply.contractId,
                supplyImage = ImageUiState.Resource(supply.type.getUiIconDrawableRes()),
                title = supply.type.getSupplyTypeName(res),
                address = supply.address,
                description =
                    res.getString(R.string.home_widget_selfreading_bs_suggestedperiod, supply.timeRangeFormatted)
                        .fromHtmlToFormattedSpanned(),
            )
        }
    }
}
