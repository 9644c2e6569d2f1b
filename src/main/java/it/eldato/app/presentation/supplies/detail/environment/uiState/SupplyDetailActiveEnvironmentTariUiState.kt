/*
 * Builds the UI state for the cards on an active Tari environment supply detail: an info card of
 * label/value rows, a services card and a how-to-pay help message. Each builder is a stateless
 * companion function that reads its text from the given Resources, so callers need no instance and
 * can call them in any order.
 */
package it.eldato.app.presentation.supplies.detail.environment.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class SupplyDetailActiveEnvironmentTariUiState {
    companion object {
        /**
         * Rows come out in a fixed order: usage, surface and activation date. The surface row is
         * added only when buildingSurfaceMq is non-null. Its value is truncated by toInt before
         * formatting, so 85.7 is shown as 85.
         */
        fun buildCardInfoUiState(
            res: Resources,
            contract: Supply.Detail.Active.Environment.Tari
        ) = HeraDetailCardUiState(
            subItemList = buildList {
                add(
                    LabelValueUiState(
                        label = res.getString(R.string.supply_environment_tari_detail_info_box_usage_label),
                        value = contract.usage
                    )
                )

                // surface
                contract.buildingSurfaceMq?.let { buildingSurfaceMq ->
                    add(
                        LabelValueUiState(
                            label = res.getString(R.string.supply_environment_tari_detail_info_box_surface_label),
                            value = res.getString(
                                R.string.supply_environment_tari_detail_info_box_surface_value,
                                buildingSurfaceMq.toInt()
                            )
                        )
                    )
                }

                // activation date
                add(
                    LabelValueUiState(
                        label = res.getString(R.string.supply_environment_tari_detail_info_box_activation_date_label),
                        value = contract.activationDate.format(dateFormatter_dd_MM_YYYYSlashSeparator)
                    )
                )
            },
        )

        /**
         * The services card has an image, a top-right chevron, a title and a description, and no
         * label/value rows.
         */
        fun buildCardServicesUiState(
            res: Resources,
        ) = HeraDetailCardUiState(
            imageResId = R.drawable.ic_search_address,
            imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
            title = res.getString(R.string.supply_environment_tari_detail_card_services_title),
            description = res.getString(R.string.supply_environment_tari_detail_card_services_description),
        )

        /**
         * Builds a HELP-type message card whose title and text both come from string resources.
         */
        fun buildCardHowToPayUiState(
            res: Resources,
        ) = HeraCardMessageUiState.Base(
            type = HeraCardMessageUiState.Type.HELP,
            title = res.getString(R.string.supply_environment_tari_detail_info_how_to_pay_title),
            message = res.getString(R.string.supply_environment_tari_detail_info_how_to_pay_description),
        )
    }
}
