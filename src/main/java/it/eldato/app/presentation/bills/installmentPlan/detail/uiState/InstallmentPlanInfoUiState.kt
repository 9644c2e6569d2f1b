/*
 * Builds the info section of the installment plan detail. It shows the related grouping's address,
 * or "-" when there is no grouping or address. It also joins the bill ids into one text.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail.uiState

import it.eldato.app.entity.bill.grouping.BillGrouping

data class InstallmentPlanInfoUiState(
    val address: String,
    val billIdList: String
) {

    companion object {

        fun buildFrom(
            billGrouping: BillGrouping?,
            billIdList: List<String>
        ): InstallmentPlanInfoUiState {
            return InstallmentPlanInfoUiState(
                address = billGrouping?.address?.value ?: "-",
                billIdList = buildBillIdList(billIdList)
            )
        }

        /**
         * For example, ["A1", "B2"] becomes "A1, B2". An empty list gives an empty string, not
         * "-".
         */
        private fun buildBillIdList(billIdList: List<String>): String {
            return billIdList.joinToString(", ")
        }
    }
}
