/*
 * Collects login-flow analytics: success actions for credential and biometric login, several
 * button taps, and a form event for saving consents. The taps and actions are fixed singletons.
 * The consents event is a data class built for each account, so its form name can vary.
 */
package it.eldato.app.entity.analytics.event.access

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.AnalyticsActionEvent
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent

sealed interface AnalyticsLoginEvent {

    /**
     * Private to the interface, yet the nested objects and classes can still use these names.
     */
    private companion object {
        const val LOGIN_CREDENTIALS_SUCCESS_ACTION = "loginCredenzialiOk"
        const val LOGIN_BIOMETRIC_SUCCESS_ACTION = "loginBiometriaOk"
        const val UPDATE_CONSENTS_SAVE_FORM_NAME = "salvaConsensiEAccedi"
        const val UPDATE_CONSENTS_SAVE_FORM_NAME_AUTOREGISTERED_USER = "salvaConsensiEAccedi-RegAuto"
        const val SUBMIT_LOGIN_TAP = "accediApp"
        const val RESET_CREDENTIALS_TAP = "recuperaCredenziali"
        const val UPDATE_CONSENTS_BACK_TO_LOGIN_TAP = "tornaAlLogin"
    }

    data object LoginCredentialsSuccessAction : AnalyticsActionEvent(LOGIN_CREDENTIALS_SUCCESS_ACTION)
    data object LoginBiometricSuccessAction : AnalyticsActionEvent(LOGIN_BIOMETRIC_SUCCESS_ACTION)
    data object SubmitLoginTap : AnalyticsButtonClickEvent(SUBMIT_LOGIN_TAP)
    data object ResetCredentialsTap : AnalyticsButtonClickEvent(RESET_CREDENTIALS_TAP)
    data object UpdateConsentsBackToLoginTap : AnalyticsButtonClickEvent(UPDATE_CONSENTS_BACK_TO_LOGIN_TAP)
    /**
     * Equality follows the account, so events built from equal accounts compare equal.
     */
    data class UpdateConsentsSendForm(
        val account: Account.Registered
    ) : AnalyticsCompilationEvent(
        formName = if (account.isAutoRegistered) {
            UPDATE_CONSENTS_SAVE_FORM_NAME_AUTOREGISTERED_USER
        } else {
            UPDATE_CONSENTS_SAVE_FORM_NAME
        }
    )
}
