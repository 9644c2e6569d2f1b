/*
 * Defines the two states of the home latest-bill widget. A bill card is built from an entity bill,
 * and an empty-state detail card is shown when there is nothing to display. Each variant has its
 * own static build function that reads labels from Resources. The caller picks which variant to
 * build, so the widget renders either a HeraBillCardUiState or a HeraDetailCardUiState.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill as EntityBill
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.bill.buildIconTextContainerUiState
import it.eldato.app.presentation.common.uistate.bill.buildPaymentStatusUiState
import it.eldato.app.uikit.components.card.bill.main.uiState.HeraBillCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

sealed interface WidgetLatestBillUiState {
    /**
     * Holds the card for one bill. The bill's identifier value is copied into the card id.
     */
    data class Bill(
        val billCardUiState: HeraBillCardUiState
    ) : WidgetLatestBillUiState {
        companion object {
            /**
             * The service list, payment status and amount are turned into card fields by shared
             * bill helpers. The emission date uses the day, short month and year formatter. The
             * payment method label and value are both set to empty strings.
             */
            fun build(res: Resources, bill: EntityBill): Bill {
                return Bill(
                    billCardUiState = HeraBillCardUiState(
                        id = bill.id.value,
                        iconTextUiState = bill.serviceList.buildIconTextContainerUiState(res),
                        emissionDateLabel = res.getString(R.string.bill_list_card_emission_date_label),
                        emissionDateValue = bill.emissionDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                        paymentMethodLabel = "",
                        paymentMethodValue = "",
                        paymentStatusUiState = bill.buildPaymentStatusUiState(),
                        amount = bill.amount.formatAsCurrency()
                    )
                )
            }
        }
    }

    /**
     * The state for when no bill is available. It uses only fixed resources and takes no bill
     * data.
     */
    data class Empty(
        val detailCardUiState: HeraDetailCardUiState
    ) : WidgetLatestBillUiState {
        companion object {
            /**
             * Declared to return the sealed interface rather than Empty, so callers can assign it
             * wherever either variant is expected.
             */
            fun build(res: Resources): WidgetLatestBillUiState {
                return Empty(
                    detailCardUiState = HeraDetailCardUiState(
                        imageResId = R.drawable.ic_bills_manage_gray,
                        title = res.getString(R.string.home_widget_latest_bill_emptystate_title),
                        description = res.getString(R.string.home_widget_latest_bill_emptystate_description),
                        appearance = HeraDetailCardUiState.Appearance(
                            titleStyle = it.eldato.app.uikit.R.style.TextView_Heading5_Medium
                        )
                    )
                )
            }
        }
    }
}
