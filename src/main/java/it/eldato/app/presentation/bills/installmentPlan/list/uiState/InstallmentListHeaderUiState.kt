/*
 * Builds the header text for the installment plan list: the owner's name and a localized count of
 * results. buildFrom reads the current profile and the plan list, and shows "-" as the owner when
 * the profile is null. buildEmpty gives "-" and the zero-count text. Both results are plain
 * strings, ready to show.
 */
package it.eldato.app.presentation.bills.installmentPlan.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.profile.Profile

data class InstallmentListHeaderUiState(
    val ownerName: String,
    val resultsNumber: String
) {
    companion object {

        fun buildFrom(
            res: Resources,
            installmentPlan: List<InstallmentPlan>,
            currentProfile: Profile?
        ): InstallmentListHeaderUiState {
            return with(res) {
                InstallmentListHeaderUiState(
                    ownerName = currentProfile?.displayName ?: "-",
                    resultsNumber = buildResultsNumber(installmentPlan),
                )
            }
        }

        fun buildEmpty(res: Resources): InstallmentListHeaderUiState {
            return with(res) {
                InstallmentListHeaderUiState(
                    ownerName = "-",
                    resultsNumber = getString(
                        R.string.bill_installment_list_header_zero_or_more_result,
                        0,
                    )
                )
            }
        }

        private fun Resources.buildResultsNumber(installmentPlan: List<InstallmentPlan>): String {
            // Only a count of exactly 1 uses the singular string, which takes no argument. Every
            // other count is put into the shared string, so 0 plans and 5 plans both use
            // bill_installment_list_header_zero_or_more_result.
            return when (val count = installmentPlan.size) {
                1 -> {
                    getString(R.string.bill_installment_list_header_one_result)
                }
                else -> {
                    getString(R.string.bill_installment_list_header_zero_or_more_result, count)
                }
            }
        }
    }
}
