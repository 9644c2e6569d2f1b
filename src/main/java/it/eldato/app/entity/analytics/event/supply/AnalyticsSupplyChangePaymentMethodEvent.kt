/*
 * Groups the analytics events for changing a payment method under a sealed interface. The info
 * panels for payment methods and for allowed IBANs each get a show and dismiss tap, and there are
 * abort and confirm taps; all are singleton objects whose event names come from the public
 * companion constants. The form event is a class built for each submission, and it copies derived
 * values into its inherited data as it is constructed.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

sealed interface AnalyticsSupplyChangePaymentMethodEvent {

    data object ShowInfoPaymentMethodTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_INFO_PAYMENT_METHOD)

    data object DismissInfoPaymentMethodTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_DISMISS_INFO_PAYMENT_METHOD)

    data object ShowInfoAllowedIbanTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_ALLOWED_IBAN)

    data object DismissShowInfoAllowedIbanTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_DISMISS_ALLOWED_IBAN)

    data object AbortPaymentMethodChangeTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_CONFIRM_UPDATE_PAYMENT_METHOD)

    data object ConfirmPaymentMethodChangeTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_CONFIRM_UPDATE_PAYMENT_METHOD)

    class EditPaymentMethodForm(
        method: String?,
        firstName: String?,
        lastName: String?,
        fiscalCode: String?,
        iban: String?,
    ) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        init {
            // A null method is stored as an empty string, so the key is present even when no
            // method was chosen.
            data[PARAM_NAME_PAYMENT_METHOD] = method ?: ""
            // Stores a Boolean rather than the name: true when firstName is null, empty or
            // whitespace only, so null or "  " gives true and "A" gives false.
            data[PARAM_NAME_SAME_ACCOUNT_HOLDER] = firstName.isNullOrBlank()
        }

        private companion object {
            const val PARAM_FORM_NAME_VALUE = "cambioMetodoPagamento"

            const val PARAM_NAME_PAYMENT_METHOD = "payment_method"
            const val PARAM_NAME_SAME_ACCOUNT_HOLDER = "same_account_holder"
        }
    }

    /**
     * Button event names for the tap objects above. They are public, unlike the form's private
     * constants, so code outside the interface can read them.
     */
    companion object {
        const val BUTTON_TAP_SHOW_INFO_PAYMENT_METHOD = "visualizzaInfoMetodiPagamento"
        const val BUTTON_TAP_DISMISS_INFO_PAYMENT_METHOD = "chiudiInfoMetodiPagamento"
        const val BUTTON_TAP_SHOW_ALLOWED_IBAN = "visualizzaInfoIBANconsentiti"
        const val BUTTON_TAP_DISMISS_ALLOWED_IBAN = "chiudiInfoIBANconsentiti"
        const val BUTTON_TAP_ABORT_CONFIRM_UPDATE_PAYMENT_METHOD = "annullaCambioMetodoPagamento"
        const val BUTTON_TAP_CONFIRM_UPDATE_PAYMENT_METHOD = "inviaCambioMetodoPagamento"
    }
}
