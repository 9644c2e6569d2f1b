/*
 * Sorts the payment modes offered for a bill or an installment into three card lists and one
 * optional click-and-pay mode for a payment-method selection screen, and also builds the configs
 * for two bottom-sheet dialogs. Both public build overloads hand their availablePaymentModes to
 * the private build, which walks them once in the given order and appends each card to the list
 * its branch picks. Card titles and icons are read from Resources at build time, so the cards hold
 * strings already resolved for the current configuration. The bottom-sheet builders share no state
 * with the lists and can be called on their own.
 */
package it.eldato.app.presentation.bills.payment.uistate

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.PaymentMode.Digital
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.icontext.uistate.HeraIconTextCardUiState

/**
 * clickAndPay is null unless a ClickAndPay mode was offered; each list keeps the order of the
 * modes as they arrived.
 */
data class BillPaymentMethodSelectUiState(val clickAndPay: PaymentMode.Digital.ClickAndPay?,
                                          val paymentModeList: List<HeraIconTextCardUiState<PaymentMode>>,
                                          val otherPaymentModeList: List<HeraIconTextCardUiState<PaymentMode>>,
                                          val otherPlatformPaymentModeList: List<HeraIconTextCardUiState<PaymentMode>>
) {

  companion object {

    /**
     * Reads only the bill's availablePaymentModes; nothing else on the bill affects the result.
     */
    fun build(res: Resources, bill: Bill.Detail) = build(res, bill.availablePaymentModes)

    fun build(res: Resources, installment: InstallmentPlan.Installment.Detail) = build(res, installment.availablePaymentModes)

    private fun build(res: Resources, availablePaymentModes: List<PaymentMode>): BillPaymentMethodSelectUiState {
      val paymentModeList = mutableListOf<HeraIconTextCardUiState<PaymentMode>>()
      val otherPaymentModeList = mutableListOf<HeraIconTextCardUiState<PaymentMode>>()
      val otherPlatformPaymentModeList = mutableListOf<HeraIconTextCardUiState<PaymentMode>>()
      // Reassigned on every ClickAndPay match, so if several are offered only the last one
      // survives.
      var clickAndPay: PaymentMode.Digital.ClickAndPay? = null

      availablePaymentModes.forEach { paymentMode ->
        when (paymentMode) {
          // The credit-card card is the only one given an iconDescription, and its title comes
          // from the visa string rather than a generic credit-card label.
          PaymentMode.Digital.CreditCard -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_visa),
                  iconResId = R.drawable.ic_payment_mode_credit_card,
                  iconDescription = res.getString(R.string.bill_select_payment_method_credit_card_typologies)
              )
          )
          Digital.MyBank -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_my_bank),
                  iconResId = R.drawable.ic_payment_mode_my_bank
              )
          )
          Digital.BancomatPay -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_bancomat_pay),
                  iconResId = R.drawable.ic_payment_mode_bancomat_pay
              )
          )
          Digital.PostePay -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_poste_pay),
                  iconResId = R.drawable.ic_payment_mode_poste_pay
              )
          )
          Digital.Masterpass -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_masterpass),
                  iconResId = R.drawable.ic_payment_mode_masterpass
              )
          )
          Digital.AmazonPay -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_amazon_pay),
                  iconResId = R.drawable.ic_payment_mode_amazon_pay
              )
          )
          Digital.Satispay -> paymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_satis_pay),
                  iconResId = R.drawable.ic_payment_mode_satispay
              )
          )
          // PagoPA is kept apart from the other digital modes in otherPlatformPaymentModeList.
          Digital.PagoPA -> otherPlatformPaymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_pago_pa),
                  iconResId = R.drawable.ic_payment_mode_pagopa
              )
          )
          // Bank transfer is the only mode placed in otherPaymentModeList.
          PaymentMode.BankTransfer -> otherPaymentModeList.add(
              HeraIconTextCardUiState(
                  id = paymentMode,
                  title = res.getString(R.string.bill_select_payment_method_bank_transfer),
                  iconResId = R.drawable.ic_payment_mode_bank_transfer
              )
          )
          is Digital.ClickAndPay -> {
            // Matched by type with is, unlike the other branches, so any ClickAndPay instance
            // lands here and gets no card; it is exposed only through the clickAndPay field.
            clickAndPay = paymentMode
          }
        }
      }
      // The mutable lists are passed out typed as List, so callers receive a read-only view. A
      // mode listed twice in the input yields two identical cards.
      return BillPaymentMethodSelectUiState(
          clickAndPay = clickAndPay,
          paymentModeList = paymentModeList,
          otherPaymentModeList = otherPaymentModeList,
          otherPlatformPaymentModeList = otherPlatformPaymentModeList
      )
    }

    /**
     * Every text comes straight from string resources as plain text, and the two action labels map
     * to the dialog's first and second actions.
     */
    fun buildAskPayMultipleBillsBsConfig(res: Resources) =
        HeraBottomSheetDialogMessage.Config(
            title = res.getString(R.string.bill_payment_method_bank_transfer_ask_pay_more_bills_bs_title),
            message = res.getString(R.string.bill_payment_method_bank_transfer_ask_pay_more_bills_bs_description),
            firstActionLabel = res.getString(R.string.bill_payment_method_bank_transfer_ask_pay_more_bills_bs_action_button),
            secondActionLabel = res.getString(R.string.bill_payment_method_bank_transfer_ask_pay_more_bills_bs_secondary_action_button),
            topImageResId = R.drawable.ic_rounded_card
        )

    /**
     * Unlike the other dialog config, the message string is parsed as HTML into a formatted
     * Spanned, so markup in that resource is rendered rather than shown literally.
     */
    fun buildPagoPaBottomSheetMessage(res: Resources) =
        HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_pago_pa,
            title = res.getString(R.string.bill_payment_pago_pa_bs_title),
            message = res.getString(R.string.bill_payment_pago_pa_bs_description).fromHtmlToFormattedSpanned(),
            firstActionLabel = res.getString(R.string.bill_payment_pago_pa_bs_action_button),
            secondActionLabel = res.getString(R.string.bill_payment_pago_pa_bs_secondary_action_button)
        )
  }
}
