/*
 * Builds the equipment and services cards for an active TCP environment supply detail. Both are
 * plain HeraDetailCardUiState values with an icon, a top-right chevron and texts from Resources.
 */
package it.eldato.app.presentation.supplies.detail.environment.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class SupplyDetailActiveEnvironmentTcpUiState {
    companion object {
        fun buildCardEquipmentUiState(
            res: Resources,
        ) = HeraDetailCardUiState(
            imageResId = R.drawable.ic_recycle_bin,
            imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
            title = res.getString(R.string.supply_detail_card_equipments_title),
            description = res.getString(R.string.supply_detail_card_equipments_description),
        )

        /**
         * This card uses the generic supply_detail services strings and the eco-station icon.
         */
        fun buildCardServicesUiState(
            res: Resources,
        ) = HeraDetailCardUiState(
            imageResId = R.drawable.ic_eco_station,
            imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
            title = res.getString(R.string.supply_detail_card_services_title),
            description = res.getString(R.string.supply_detail_card_services_description),
        )
    }
}
