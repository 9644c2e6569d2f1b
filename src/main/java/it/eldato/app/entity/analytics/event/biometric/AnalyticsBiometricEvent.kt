/*
 * Defines the analytics events for enabling, disabling and managing biometric login. Each event is
 * a fixed subclass of the button-click or form-compilation base type. Button events pass a
 * constant name from the private companion at the end. The sealed interfaces only group the events
 * by screen: the nested events extend the base classes, not these interfaces, so matching on an
 * interface type will not find them.
 */
package it.eldato.app.entity.analytics.event.biometric

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

sealed interface AnalyticsBiometricEvent {

    /**
     * Reject and accept report different button names, so each choice on the login prompt can be
     * told apart.
     */
    data object RejectEnableBiometricFromLoginTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_TAP_NAME_LOGIN_REJECT_ENABLE_BIOMETRIC
    )

    data object AcceptEnableBiometricFromLoginTap : AnalyticsButtonClickEvent(
        buttonName = BUTTON_TAP_NAME_LOGIN_ACCEPT_ENABLE_BIOMETRIC
    )

    /**
     * Groups the button events raised from the biometric section of settings.
     */
    sealed interface Settings {

        data object GoToSettingsTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_GOTO_SETTINGS
        )

        /* Abilita Login Biometrico */
        data object ConfirmCredentialForBiometricTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_CONFIRM_CREDENTIALS
        )

        data object AbortCredentialForBiometricTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_ABORT_CREDENTIALS
        )

        /* Recupera le Credenziali*/
        data object RecoverCredentialTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_RECOVER_CREDENTIALS
        )

        /* Disabilita Login Biometrico */
        data object AcceptDisableBiometricLoginTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_ACCEPT_DISABLE_BIOMETRIC
        )

        data object AbortDisableBiometricLoginTap : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_NAME_ABORT_DISABLE_BIOMETRIC
        )

        /**
         * A data class rather than an object because each tap carries the new switch state;
         * turning biometrics on, for example, sends lettura_impronta with biometria_status = true.
         */
        data class ChangeBiometricStateTap(val state: Boolean) : AnalyticsButtonClickEvent(
            buttonName = BUTTON_TAP_CHANGE_BIOMETRIC_STATE,
            extraData = mapOf(
                BUTTON_TAP_CHANGE_BIOMETRIC_STATE_PARAM_NAME to state
            )
        )
    }

    /**
     * The form name equals the confirm button's name, attivaLetturaImpronta, so only the event
     * class tells this form event apart from ConfirmCredentialForBiometricTap.
     */
    class ConfirmStoreBiometricData(
        isPasswordFilled: Boolean
    ) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "attivaLetturaImpronta"
            private const val PARAM_NAME_PASSWORD = "password"
        }

        init {
            // Only a Boolean for whether the password was filled reaches the event, so the
            // password itself is never recorded; the entry is written once, during construction.
            data.put(
                PARAM_NAME_PASSWORD,
                isPasswordFilled
            )
        }
    }

    /**
     * Private, so these names are reachable only inside this interface and its nested events;
     * changing a value changes the name reported for that event.
     */
    private companion object {

        private const val BUTTON_TAP_NAME_LOGIN_REJECT_ENABLE_BIOMETRIC =
            "noGrazieModaleAccediConImpronta"

        private const val BUTTON_TAP_NAME_LOGIN_ACCEPT_ENABLE_BIOMETRIC =
            "attivaLetturaImprontaModaleAccediConImpronta"

        private const val BUTTON_TAP_NAME_ABORT_CREDENTIALS = "annullaLetturaImpronta"

        private const val BUTTON_TAP_NAME_CONFIRM_CREDENTIALS = "attivaLetturaImpronta"

        private const val BUTTON_TAP_NAME_GOTO_SETTINGS = "vaiAImpostazioni"

        private const val BUTTON_TAP_NAME_RECOVER_CREDENTIALS = "recuperaLeCredenziali"

        private const val BUTTON_TAP_CHANGE_BIOMETRIC_STATE = "lettura_impronta"
        /**
         * The key under which ChangeBiometricStateTap stores its Boolean state.
         */
        private const val BUTTON_TAP_CHANGE_BIOMETRIC_STATE_PARAM_NAME = "biometria_status"

        private const val BUTTON_TAP_NAME_ACCEPT_DISABLE_BIOMETRIC =
            "disattivaLetturaImpronta"

        private const val BUTTON_TAP_NAME_ABORT_DISABLE_BIOMETRIC =
            "annullaDisattivazioneLetturaImpronta"
    }
}
