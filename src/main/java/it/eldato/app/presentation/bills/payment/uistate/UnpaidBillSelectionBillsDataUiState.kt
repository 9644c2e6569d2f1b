/*
 * Builds the UI state for a list of bills shown as selectable cards under the current profile's
 * display name. buildFrom maps each bill, in order, to a card and marks it selected when its id
 * value appears in selectedBillIds. buildEmpty supplies a blank placeholder with no name and no
 * cards.
 */
package it.eldato.app.presentation.bills.payment.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.bill.buildName
import it.eldato.app.presentation.common.uistate.bill.buildPaymentStatusUiState
import it.eldato.app.uikit.components.card.bill.selection.uiState.HeraBillSelectionCardUiState

data class UnpaidBillSelectionBillsDataUiState(val ownerName: String, val billsUiState: List<HeraBillSelectionCardUiState>) {

  companion object {
    fun buildEmpty() = UnpaidBillSelectionBillsDataUiState("", emptyList())
    /**
     * Selection is a linear contains check per bill, so the cost grows with bills times selected
     * ids. An id in selectedBillIds that matches no bill is simply ignored.
     */
    fun buildFrom(resources: Resources, bills: List<Bill>, selectedBillIds: List<String>, currentProfile: Profile) = UnpaidBillSelectionBillsDataUiState(
        ownerName = currentProfile.displayName,
        billsUiState = bills.map { bill -> buildBillUiState(resources, bill, selectedBillIds.contains(bill.id.value)) }
    )

    private fun buildBillUiState(resources: Resources, bill: Bill, isSelected: Boolean): HeraBillSelectionCardUiState {
      return HeraBillSelectionCardUiState(
          id = bill.id.value,
          titleSupplies = formatSuppliesTypes(resources, bill.serviceList),
          address = bill.supplyAddress ?: "-",
          emittedOnLabel = resources.getString(R.string.bill_multiselection_billcard_emissiondate_label),
          emittedOnValue = bill.emissionDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
          expiresOnLabel = formatExpireDataLabel(resources, bill),
          expiresOnValue = bill.expirationDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
          paymentStatusUiState = bill.buildPaymentStatusUiState(),
          amount = bill.amount.formatAsCurrency(),
          isSelected = isSelected
      )
    }

    /**
     * Only an Expired payment status switches to the past-tense label; every other status,
     * including paid ones, uses the ordinary expiration label.
     */
    private fun formatExpireDataLabel(resources: Resources, bill: Bill) = resources.getString(
        when (bill.paymentStatus) {
          is PaymentStatus.Expired -> R.string.bill_multiselection_billcard_expirateddate_label
          else -> R.string.bill_multiselection_billcard_expirationdate_label
        }
    )

    private fun formatSuppliesTypes(resources: Resources, services: List<Bill.Service>) =
        services.map { it.buildName(resources) }.distinct().joinToString(resources.getString(R.string.bill_supplies_separator))

  }
}
