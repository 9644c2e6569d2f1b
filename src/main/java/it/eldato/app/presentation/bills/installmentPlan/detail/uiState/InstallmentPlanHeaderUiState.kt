/*
 * Builds the four header strings of the installment plan detail screen: owner name, installment
 * count text, emission date and payment method. buildEmpty returns a header with every field set
 * to "-". buildFrom fills the fields from the plan and the optional current profile through
 * private helpers, and falls back to "-" where a value is missing. The payment method label comes
 * from the plan's paymentMethodUiName extension.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.uistate.installmentplan.paymentMethodUiName

data class InstallmentPlanHeaderUiState(
    val ownerName: String,
    val installmentNumber: String,
    val emittedOn: String,
    val paymentMethod: String
) {

    companion object {

        /**
         * "-" is the same placeholder that buildFrom uses for a missing owner or date, so an empty
         * header looks like a partly missing one.
         */
        fun buildEmpty(): InstallmentPlanHeaderUiState {
            return InstallmentPlanHeaderUiState(
                ownerName = "-",
                installmentNumber = "-",
                emittedOn = "-",
                paymentMethod = "-"
            )
        }

        fun buildFrom(
            res: Resources,
            installmentPlan: InstallmentPlan,
            currentProfile: Profile?
        ): InstallmentPlanHeaderUiState {
            return InstallmentPlanHeaderUiState(
                ownerName = currentProfile?.displayName ?: "-",
                installmentNumber = buildInstallmentNumber(res, installmentPlan),
                emittedOn = buildEmissionDate(installmentPlan),
                paymentMethod = installmentPlan.paymentMethodUiName(res)
            )
        }

        /**
         * The count is the size of installmentList. Exactly 1 picks the singular string. Every
         * other size, 0 included, picks the plural format string with the count as its argument,
         * so 3 installments produce that string formatted with 3.
         */
        private fun buildInstallmentNumber(res: Resources, installmentPlan: InstallmentPlan): String {
            val totalNumber = installmentPlan.installmentList.size

            if (totalNumber == 1) {
                return res.getString(R.string.bill_installment_plan_detail_header_installment_number_1)
            } else {
                return res.getString(
                    R.string.bill_installment_plan_detail_header_installment_number_greater_1,
                    totalNumber
                )
            }
        }

        /**
         * Formats emissionDate with the shared date formatter, and turns a null result into "-".
         */
        private fun buildEmissionDate(installmentPlan: InstallmentPlan): String {
            return installmentPlan.emissionDate
                .format(dateFormatter_dd_MMMM_YYYYSpaceSeparator) ?: "-"
        }
    }
}
