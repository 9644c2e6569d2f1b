/*
 * Builds the dropdown items for the period filter of the installment plan list. build walks
 * InstallmentPlanListFilterPayload.periodList in its order. It gives each period a localized title
 * and copies its isPreselected flag. That flag is what the chip dropdown reads through the
 * HeraChipDropDown.Item contract.
 */
package it.eldato.app.presentation.bills.installmentPlan.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class InstallmentPlanListFilterPeriodUiState(
    val period: InstallmentPlanListFilterPayload.Period,
    val title: String,
    override val isPreselected: Boolean,
) : HeraChipDropDown.Item {

    /**
     * toString returns the localized title. So anything that shows the item by its string form
     * shows that label, not the data class's default text.
     */
    override fun toString(): String = title

    companion object {
        fun build(res: Resources): List<InstallmentPlanListFilterPeriodUiState> {
            return InstallmentPlanListFilterPayload.periodList.map { period ->
                InstallmentPlanListFilterPeriodUiState(
                    period = period,
                    title = when(period) {
                        InstallmentPlanListFilterPayload.Period.LastMonth -> {
                            res.getString(R.string.bill_installment_list_filter_period_last_month)
                        }
                        InstallmentPlanListFilterPayload.Period.LastThreeMonths -> {
                            res.getString(R.string.bill_installment_list_filter_period_last_three_months)
                        }
                        InstallmentPlanListFilterPayload.Period.LastYear -> {
                            res.getString(R.string.bill_installment_list_filter_period_last_year)
                        }
                        InstallmentPlanListFilterPayload.Period.All -> {
                            res.getString(R.string.bill_installment_list_filter_period_all)
                        }
                    },
                    isPreselected = period.isPreselected,
                )
            }
        }
    }
}
