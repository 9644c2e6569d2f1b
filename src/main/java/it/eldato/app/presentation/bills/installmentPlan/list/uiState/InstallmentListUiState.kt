/*
 * Turns installment plans into card UI states for the list screen. buildFrom maps each plan to one
 * card, in the same order as the input. Shared helpers format each card's service icon text,
 * dates, payment method, total and installment rows. showEmptyState is worked out from the items.
 * buildEmpty gives no items, so the empty state shows.
 */
package it.eldato.app.presentation.bills.installmentPlan.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.bill.buildIconTextContainerUiState
import it.eldato.app.presentation.common.uistate.installmentplan.buildPaymentStatusUiState
import it.eldato.app.presentation.common.uistate.installmentplan.paymentMethodUiName
import it.eldato.app.uikit.components.card.bill.installmentPlan.uiState.HeraInstallmentPlanCardUiState

data class InstallmentListUiState(
    val itemUiStateList: List<HeraInstallmentPlanCardUiState>,
    val showEmptyState: Boolean = itemUiStateList.isEmpty(),
) {

    companion object {

        fun buildFrom(
            res: Resources,
            installmentPlanSupplies: List<InstallmentPlan>
        ): InstallmentListUiState {
            val itemUiStateList = installmentPlanSupplies.map { installmentPlan ->
                HeraInstallmentPlanCardUiState(
                    id = installmentPlan.id.value,
                    iconTextUiState = installmentPlan.serviceList.buildIconTextContainerUiState(res),
                    emissionDate = installmentPlan.emissionDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                    analyticsEmissionDate = installmentPlan.emissionDate.format(dateFormatter_dd_MM_YYYYSlashSeparator),
                    paymentMethod = installmentPlan.paymentMethodUiName(res),
                    amount = installmentPlan.totalAmount.formatAsCurrency(),
                    installmentList = installmentPlan.installmentList.map {
                        // Each installment of the plan becomes one row on its card. The rows keep
                        // the order of installmentList.
                        buildInstallmentList(it, res)
                    },
                )
            }
            return InstallmentListUiState(itemUiStateList = itemUiStateList)
        }

        fun buildEmpty(): InstallmentListUiState {
            return InstallmentListUiState(itemUiStateList = emptyList())
        }

        /**
         * The title comes from installmentProgressiveNumber put into a resource string. So a row's
         * label follows the plan's own numbering, not its place in the list. The status comes from
         * the installment alone.
         */
        private fun buildInstallmentList(
            installment: InstallmentPlan.Installment,
            res: Resources
        ): HeraInstallmentPlanCardUiState.InstallmentUiState {
            return with(res) {
                HeraInstallmentPlanCardUiState.InstallmentUiState(
                    title = getString(
                        R.string.bill_installment_list_installment_number,
                        installment.installmentProgressiveNumber
                    ),
                    amount = installment.amount.formatAsCurrency(),
                    installmentStatus = installment.buildPaymentStatusUiState(),
                )
            }
        }
    }
}
