/*
 * Builds the UI state for three collapsible cards on a bill payment-method screen: contract
 * holder, payment mode and account data. Every card carries a shared Header with icons, a label,
 * an optional value and an expansion flag. The card factories map each PaymentMethod subtype to a
 * fixed mix of header, radio buttons and expansion flags. The payment-mode radio list and the
 * selected-mode header both key off the two string IDs in the outer companion, so any other ID
 * leaves no button checked and an empty header value.
 */
package it.eldato.app.presentation.bills.paymentMethod.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.profile.Profile
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

sealed interface BillPaymentMethodCardUiState {

    /** Payment mode IDs and builders */
    companion object {

        /** ID payment mode card - Click and Pay */
        const val ID_CLICK_AND_PAY = "click_and_pay"

        /** ID payment mode card - Direct Debit */
        const val ID_DIRECT_DEBIT = "direct_debit"

        /**
         * Builds the header for a mode already chosen, with its value resolved by
         * getPaymentModeSelected. The default applies only when the argument is omitted; an
         * explicit null becomes "", which, like any unknown ID, yields an empty value.
         */
        fun buildPaymentModeCardSelected(
            res: Resources,
            selectedId: String? = ID_CLICK_AND_PAY
        ): Header {
            return Header(
                iconLeft = R.drawable.ic_check_circle_green,
                iconRight = R.drawable.ic_edit,
                label = res.getString(R.string.bill_payment_method_payment_mode_header),
                value = getPaymentModeSelected(res, selectedId.orEmpty())
            )
        }

        /**
         * Forwards to the private builder, but with a different default. Omitting selectedId here
         * checks click and pay, whereas omitting it in buildPaymentModeCardRadioButtons checks
         * nothing.
         */
        fun buildPaymentModeUiStateSelected(
            res: Resources,
            selectedId: String? = ID_CLICK_AND_PAY,
            isPaymentMethodSpot: Boolean
        ): List<HeraRadioButtonListUiState> {
            return buildPaymentModeCardRadioButtons(
                res = res,
                selectedId = selectedId,
                isPaymentMethodSpot = isPaymentMethodSpot
            )
        }

        /**
         * Matching is exact string equality against the two IDs; "" and unknown IDs fall to the
         * empty result.
         */
        private fun getPaymentModeSelected(res: Resources, selectedId: String): String {
            return when (selectedId) {
                ID_DIRECT_DEBIT -> res.getString(R.string.bill_payment_method_payment_mode_bank_direct_debit)
                ID_CLICK_AND_PAY -> res.getString(R.string.bill_payment_method_payment_mode_click_and_pay)
                else -> ""
            }
        }

        /**
         * Always returns exactly two entries, click and pay first and direct debit second. Because
         * isChecked compares by equality, at most one is checked, and a null or unknown ID checks
         * none. With isPaymentMethodSpot true, the first title is the plain click-and-pay label
         * with the active badge; otherwise it is the "activate" label with no badge.
         */
        private fun buildPaymentModeCardRadioButtons(
            res: Resources,
            selectedId: String? = null,
            isPaymentMethodSpot: Boolean = false
        ): List<HeraRadioButtonListUiState> {
            return listOf(
                HeraRadioButtonListUiState(
                    id = ID_CLICK_AND_PAY,
                    title = res.getString(
                        if (isPaymentMethodSpot) R.string.bill_payment_method_payment_mode_click_and_pay
                        else R.string.bill_payment_method_payment_mode_activate_click_and_pay
                    ),
                    imageRight = if (isPaymentMethodSpot) R.drawable.ic_badge_active else null,
                    isChecked = (selectedId == ID_CLICK_AND_PAY)
                ),
                HeraRadioButtonListUiState(
                    id = ID_DIRECT_DEBIT,
                    title = res.getString(R.string.bill_payment_method_payment_mode_bank_direct_debit),
                    isChecked = (selectedId == ID_DIRECT_DEBIT)
                )
            )
        }
    }

    /** Header */
    val header: Header

    /**
     * isExpanded here is separate from the card-level isExpanded of PaymentModeCard and
     * AccountDataCard. The factories set the two flags independently and often to opposite values.
     */
    data class Header(
        @DrawableRes val iconLeft: Int,
        @DrawableRes val iconRight: Int? = null,
        val label: CharSequence,
        val value: CharSequence? = null,
        val isExpanded: Boolean = true
    )

    /** Contract holder card */
    data class ContractHolderCard(override val header: Header) : BillPaymentMethodCardUiState {

        /** Factories */
        companion object {
            fun buildEmpty(res: Resources): ContractHolderCard {
                // Passing a null profile makes the header value "-".
                return build(res, null)
            }

            /**
             * The value falls back to "-" only when profile itself is null.
             */
            fun build(res: Resources, profile: Profile?): ContractHolderCard {
                return ContractHolderCard(
                    Header(
                        iconLeft = R.drawable.ic_check_circle_green,
                        label = res.getString(R.string.bill_payment_method_contract_holder),
                        value = profile?.displayName ?: "-"
                    )
                )
            }
        }
    }

    /** Payment mode card */
    data class PaymentModeCard(
        override val header: Header,
        val paymentModesRadioButtons: List<HeraRadioButtonListUiState>,
        val isExpanded: Boolean
    ) : BillPaymentMethodCardUiState {

        /** Factories */
        companion object {
            /**
             * Has no radio buttons and a "-" value. The header keeps its default isExpanded of
             * true while the card flag is false.
             */
            fun buildEmpty(res: Resources): PaymentModeCard {
                return PaymentModeCard(
                    Header(
                        iconLeft = R.drawable.ic_check_circle_green,
                        label = res.getString(R.string.bill_payment_method_payment_mode_header),
                        value = "-"
                    ),
                    emptyList(),
                    false
                )
            }

            /**
             * This is a when expression with no else branch, so every PaymentMethod subtype must
             * appear here for it to compile. Bulletin and None share one layout.
             */
            fun build(res: Resources, paymentMethod: PaymentMethod): PaymentModeCard {
                return when (paymentMethod) {
                    is PaymentMethod.Spot -> buildForSpot(res)
                    is PaymentMethod.BankDirectDebit -> buildForDirectDebit(res)
                    is PaymentMethod.Bulletin, is PaymentMethod.None -> buildForBulletin(res)
                }
            }

            /**
             * Click and pay is checked and shows the active badge. The header flag is false while
             * the card is expanded.
             */
            private fun buildForSpot(res: Resources): PaymentModeCard {
                return PaymentModeCard(
                    buildHeader(res, isExpanded = false),
                    buildPaymentModeCardRadioButtons(res, ID_CLICK_AND_PAY, true),
                    isExpanded = true
                )
            }

            /**
             * Direct debit is checked, and click and pay gets the "activate" title because the
             * spot flag defaults to false. This is the only variant with the header flag true and
             * the card collapsed.
             */
            private fun buildForDirectDebit(res: Resources): PaymentModeCard {
                return PaymentModeCard(
                    buildHeader(res, isExpanded = true),
                    buildPaymentModeCardRadioButtons(res, ID_DIRECT_DEBIT),
                    isExpanded = false
                )
            }

            /**
             * No selectedId is passed, so neither radio button starts checked.
             */
            private fun buildForBulletin(res: Resources): PaymentModeCard {
                return PaymentModeCard(
                    buildHeader(res, isExpanded = false),
                    buildPaymentModeCardRadioButtons(res),
                    isExpanded = true
                )
            }

            /**
             * All three payment variants share this header, with the same icons, label and value;
             * they differ only in isExpanded.
             */
            private fun buildHeader(res: Resources, isExpanded: Boolean): Header {
                return Header(
                    iconLeft = R.drawable.ic_check_circle_green,
                    iconRight = R.drawable.ic_info,
                    label = res.getString(R.string.bill_payment_method_payment_mode_header),
                    value = res.getString(R.string.bill_payment_method_payment_mode_bank_direct_debit),
                    isExpanded = isExpanded
                )
            }
        }
    }

    /** Account data card */
    data class AccountDataCard(override val header: Header, val isExpanded: Boolean) :
        BillPaymentMethodCardUiState {

        /** Factories */
        companion object {
            /**
             * Has a gray icon and no value. The card is collapsed while the header keeps its
             * default isExpanded of true.
             */
            fun buildEmpty(res: Resources): AccountDataCard {
                return AccountDataCard(
                    Header(
                        iconLeft = R.drawable.ic_check_circle_gray,
                        label = res.getString(R.string.bill_payment_method_account_data_header)
                    ),
                    isExpanded = false
                )
            }

            /**
             * Only BankDirectDebit gets a distinct card; every other subtype is handled by
             * buildForOthers.
             */
            fun build(res: Resources, paymentMethod: PaymentMethod): AccountDataCard {
                return when (paymentMethod) {
                    is PaymentMethod.BankDirectDebit -> buildForDirectDebit(res)
                    is PaymentMethod.Bulletin, is PaymentMethod.Spot, is PaymentMethod.None -> buildForOthers(res)
                }
            }

            /**
             * The header flag is explicitly false while the card flag is true, the reverse of
             * buildEmpty.
             */
            private fun buildForDirectDebit(res: Resources): AccountDataCard {
                return AccountDataCard(
                    Header(
                        iconLeft = R.drawable.ic_check_circle_gray,
                        label = res.getString(R.string.bill_payment_method_account_data_header),
                        isExpanded = false
                    ),
                    isExpanded = true
                )
            }

            /**
             * Produces the same content as buildEmpty.
             */
            private fun buildForOthers(res: Resources): AccountDataCard {
                return AccountDataCard(
                    Header(
                        iconLeft = R.drawable.ic_check_circle_gray,
                        label = res.getString(R.string.bill_payment_method_account_data_header)
                    ),
                    isExpanded = false
                )
            }
        }
    }
}
