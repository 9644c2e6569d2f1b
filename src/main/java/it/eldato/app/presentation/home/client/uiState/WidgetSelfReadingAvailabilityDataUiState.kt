package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.bottomsheet.selfreading.HeraBottomSheetSelfReadingList
import it.eldato.app.uikit.components.common.uistate.ImageUiState

/**
 * Bottom sheet config showing the owner and one item per supply, in the order of data.supplies.
 */
data class WidgetSelfReadingAvailabilityDataUiState(
    val data: HeraBottomSheetSelfReadingList.Config
) {

    companion object {
        fun build(res: Resources, data: SuppliesSelfReading): WidgetSelfReadingAvailabilityDataUiState {
            return WidgetSelfReadingAvailabilityDataUiState(
                data = HeraBottomSheetSelfReadingList.Config(
                    title = res.getString(R.string.home_widget_selfreading_bs_header),
                    body = res.getString(R.string.home_widget_selfreading_bs_description),
                    bodyText = res.getString(R.string.home_widget_selfreading_bs_title),
                    ownerLabel = res.getString(R.string.home_widget_selfreading_bs_supplyowner_label),
                    ownerValue = data.ownerName,
                    list = data.supplies.map { buildItem(res, it) }
                )
            )
        }

        private fun buildItem(
            res: Resources,
            supply: SuppliesSelfReading.Supply,
        ): HeraBottomSheetSelfReadingList.Item {
            return HeraBottomSheetSelfReadingList.Item(
                idContract = supply.contractId,
                leftImage = ImageUiState.Resource(getUiIconDrawableRes(supply.type)),
                serviceTitle = supply.type.getSupplyTypeName(res),
                serviceSubtitle = supply.address,
                serviceDate =
                    res.getString(R.string.home_widget_selfreading_bs_suggestedperiod, supply.timeRangeFormatted)
                        .fromHtmlToFormattedSpanned(),
            )
        }
    }
}
