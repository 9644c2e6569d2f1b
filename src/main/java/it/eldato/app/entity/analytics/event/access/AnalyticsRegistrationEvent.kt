/*
 * Defines the analytics events fired during user registration, credential recovery and guest
 * access, as types nested in a sealed interface. Each event extends one of the shared base types
 * for button clicks, link clicks, selections or form compilations. Events with no parameters are
 * singleton data objects built only from constants in the outer private companion. Form events are
 * classes whose init blocks add keys to the inherited data map, derived from the payload of the
 * step just completed.
 */
package it.eldato.app.entity.analytics.event.access

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep

/**
 * Define all the registration analytics events
 * */
sealed interface AnalyticsRegistrationEvent {

    /**
     * A plain class rather than a data object, so every construction yields a new instance with
     * its own data map. The same constant serves both as the selection name passed to the base
     * class and as the data key that init sets.
     */
    class SetAcceptAllConsentsInRegistrationEvent :
        AnalyticsSelectionEvent(
            selectionName = PARAM_SELECTION_NAME
        ) {
        /**
         * Runs after the AnalyticsSelectionEvent constructor has finished, so the inherited data
         * map already exists when the entry is written; the entry always holds the string "true",
         * never a boolean.
         */
        init {
            data[PARAM_SELECTION_NAME] = PARAM_VALUE
        }

        private companion object {
            private const val PARAM_SELECTION_NAME = "accept_all_consents"
            private const val PARAM_VALUE = "true"
        }
    }

    /**
     * All six cancellation events share the button name "interrompiRegistrazione" and differ only
     * in the "step" entry of extraData. Apart from the email step, each step value equals the form
     * name of the matching compilation event below, e.g. "regIndirizzo" here and in
     * UserRegistrationAddressEvent.
     */
    data object CancelRegistrationOnEmailTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_EMAIL)
    )

    data object CancelRegistrationOnPasswordTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_PASSWORD)
    )

    data object CancelRegistrationOnAnagraphicTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_DATI_UTENTE)
    )

    data object CancelRegistrationOnAddressTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_ADDRESS)
    )

    data object CancelRegistrationOnClientDataTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_CLIENTDATA)
    )

    data object CancelRegistrationOnConsentsTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_REGISTRATION,
        extraData = mapOf(PARAM_NAME_STEP to PARAM_VALUE_STEP_REG_CONSENTS)
    )

    data object CloseCodeHelpTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CLOSE_CODE_HELP
    )

    data object ClientDataCodeHelpLinkTap : AnalyticsLinkClickEvent(
        linkName = PARAM_VALUE_LINK_CODE_HELP
    )

    data object LoginAfterRegistrationTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_LOGIN_AFTER_REGISTRATION
    )

    data object PrivacyConditionsLinkTap : AnalyticsLinkClickEvent(
        linkName = PARAM_VALUE_LINK_PRIVACY_CONDITIONS
    )

    data object PrivacyConditionsAcceptTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_PRIVACY_CONDITIONS
    )

    data object GeneralConditionsAcceptTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_GENERAL_CONDITIONS
    )

    data object PrivacyConditionsAcceptAllTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_ACCEPT_ALL
    )

    data object GeneralUsageConditionsLinkTap : AnalyticsLinkClickEvent(
        linkName = PARAM_VALUE_LINK_GENERAL_CONDITIONS
    )

    /**
     * Being a data class, two instances are equal exactly when their payloads are equal. The only
     * extra entry is the user type: a Residential payload yields user_type="privato" and a
     * Business payload yields user_type="business".
     */
    data class UserRegistrationAnagraphicEvent(
        val payload: RegistrationAnagraphicStep.Payload
    ) : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME
    ) {
        init {
            // The when is used as an expression, so it must be exhaustive over the Payload
            // subtypes; adding a subtype without a branch here stops compilation instead of
            // leaving the key unset.
            data[PARAM_USER_TYPE] = when (payload) {
                is RegistrationAnagraphicStep.Payload.Residential -> PARAM_VALUE_USER_TYPE_RESIDENTIAL
                is RegistrationAnagraphicStep.Payload.Business -> PARAM_VALUE_USER_TYPE_BUSINESS
            }
        }

        private companion object {
            private const val PARAM_FORM_NAME = "regDatiUtente"
            private const val PARAM_USER_TYPE = "user_type"
            private const val PARAM_VALUE_USER_TYPE_RESIDENTIAL = "privato"
            private const val PARAM_VALUE_USER_TYPE_BUSINESS = "business"
        }
    }

    class UserRegistrationAddressEvent(
        payload: RegistrationAddressStep.Payload
    ) : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        init {
            // Only whether each field is filled is recorded, never the text itself: city "" gives
            // city="false", and street "Via Roma" gives address="true". Both values come from the
            // nested address.address object of the payload.
            data[PARAM_NAME_CITY] = (payload.address.address.city.isNotEmpty()).toString()
            data[PARAM_NAME_ADDRESS] = (payload.address.address.street.isNotEmpty()).toString()
        }

        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "regIndirizzo"
            private const val PARAM_NAME_CITY = "city"
            private const val PARAM_NAME_ADDRESS = "address"
        }
    }

    /**
     * Carries only the form name and adds no data entries, so the password itself never reaches
     * the event.
     */
    class UserRegistrationPasswordEvent : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "regImpostaPassword"
        }
    }

    /**
     * Like the password event, it adds no entries; the email address is not recorded.
     */
    class UserRegistrationEmailEvent : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "regImpostaEmail"
        }
    }

    class UserRegistrationClientDataEvent(
        code: String
    ) : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        init {
            // Unlike the address and consents events, the code is stored exactly as given under
            // key "bp", with no conversion to a filled/empty flag.
            data[PARAM_NAME_CLIENT_CODE] = code
        }

        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "regDatiBP"
            private const val PARAM_NAME_CLIENT_CODE = "bp"
        }
    }

    class UserRegistrationConsentsEvent(
        payload: RegistrationConsentsStep.Payload
    ) : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        init {
            // Each boolean flag is turned into "true" or "false"; only the general-conditions and
            // privacy flags are read from the payload.
            data[PARAM_NAME_GENERAL_CONDITIONS] = payload.isGeneralConditionsAccepted.toString()
            data[PARAM_NAME_PRIVACY_CONDITIONS] = payload.isPrivacyInfoAccepted.toString()
        }

        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "regAccettazioneConsensi"
            private const val PARAM_NAME_GENERAL_CONDITIONS = "general_conditions"
            private const val PARAM_NAME_MARKETING_CONSENTS = "marketing_consent"
            private const val PARAM_NAME_PRIVACY_CONDITIONS = "privacy_info"
            private const val PARAM_NAME_PROFILING_CONSENTS = "profiling_consent"
        }
    }

    data object CancelRecoverCredentialsTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_RECOVER_CREDENTIAL
    )

    data object RecoverCredentialCfVatHelpOpenTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_RECOVER_CREDENTIAL_CF_VAT_HELP_OPEN
    )

    data object RecoverCredentialCfVatHelpCloseTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_RECOVER_CREDENTIAL_CF_VAT_HELP_CLOSE
    )

    data object LoginAfterRecoverCredentialsTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_LOGIN_AFTER_RECOVER_CREDENTIALS
    )

    /**
     * Groups the two recovery form events under one sealed type, so a when over
     * RecoverCredentialsEvent must handle exactly Email and Password. Both pass the same form name
     * and add no data, so they differ only in their Kotlin type.
     */
    sealed interface RecoverCredentialsEvent {

        data object Email : AnalyticsCompilationEvent(
            formName = PARAM_FORM_NAME_VALUE
        ), RecoverCredentialsEvent

        data object Password : AnalyticsCompilationEvent(
            formName = PARAM_FORM_NAME_VALUE
        ), RecoverCredentialsEvent

        /**
         * Declared inside the nested interface, so both objects above can use the constant while
         * code outside the interface cannot.
         */
        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "completaRecuperoCredenziali"
        }
    }

    data object CancelGuestRegistrationTap : AnalyticsButtonClickEvent(
        buttonName = PARAM_VALUE_CANCEL_GUEST_REGISTRATION
    )

    /**
     * Records the guest account type together with whether city and street are filled, under the
     * form name "loginGuest".
     */
    class GuestRegistrationAddressEvent(
        payload: LoginPayload.Login.Guest
    ) : AnalyticsCompilationEvent(
        formName = PARAM_FORM_NAME_VALUE
    ) {
        init {
            // Matches by equality against the two Account.Guest values rather than by type check;
            // as an expression, the when must cover every possible account value or compilation
            // fails.
            data[PARAM_NAME_USER_TYPE] = when (payload.account) {
                Account.Guest.Company -> PARAM_NAME_VALUE_USER_TYPE_BUSINESS
                Account.Guest.Private -> PARAM_NAME_VALUE_USER_TYPE_RESIDENTIAL
            }
            // The city flag goes under key "region" here, whereas UserRegistrationAddressEvent
            // stores the same check under key "city"; an empty city gives region="false".
            data[PARAM_NAME_REGION] = (payload.address.address.city.isNotEmpty()).toString()
            data[PARAM_NAME_ADDRESS] = (payload.address.address.street.isNotEmpty()).toString()
        }

        private companion object {
            private const val PARAM_FORM_NAME_VALUE = "loginGuest"
            private const val PARAM_NAME_USER_TYPE = "user_type"
            private const val PARAM_NAME_VALUE_USER_TYPE_RESIDENTIAL = "privato"
            private const val PARAM_NAME_VALUE_USER_TYPE_BUSINESS = "business"
            private const val PARAM_NAME_REGION = "region"
            private const val PARAM_NAME_ADDRESS = "address"
        }
    }

    /**
     * Holds the constants shared by the nested events; it is private to the interface, yet the
     * nested declarations can still read it.
     */
    private companion object {
        /**
         * Values for the "step" entry of the cancellation events, one for each registration
         * screen.
         */
        private const val PARAM_VALUE_STEP_REG_EMAIL = "impostaLaTuaEmail"
        private const val PARAM_VALUE_STEP_REG_PASSWORD = "regImpostaPassword"
        private const val PARAM_VALUE_STEP_REG_DATI_UTENTE = "regDatiUtente"
        private const val PARAM_VALUE_STEP_REG_ADDRESS = "regIndirizzo"
        private const val PARAM_VALUE_STEP_REG_CLIENTDATA = "regDatiBP"
        private const val PARAM_VALUE_STEP_REG_CONSENTS = "regAccettazioneConsensi"

        /**
         * Button names for the credential-recovery and guest-access flows.
         */
        private const val PARAM_VALUE_CANCEL_RECOVER_CREDENTIAL = "exitRecuperoCredenziali"
        private const val PARAM_VALUE_RECOVER_CREDENTIAL_CF_VAT_HELP_OPEN = "mostraModaleInfoCFPiva"
        private const val PARAM_VALUE_RECOVER_CREDENTIAL_CF_VAT_HELP_CLOSE = "chiudiModaleInfoCFPiva"
        private const val PARAM_VALUE_CANCEL_GUEST_REGISTRATION = "chiusuraFlussoAccessoGuest"
        private const val PARAM_VALUE_LOGIN_AFTER_RECOVER_CREDENTIALS = "accediAppPostRecuperoCredenziali"

        /**
         * Button and link names for the registration flow, including the consent screen and the
         * code-help modal.
         */
        private const val PARAM_VALUE_CANCEL_REGISTRATION = "interrompiRegistrazione"
        private const val PARAM_VALUE_LOGIN_AFTER_REGISTRATION = "accediAppPostRegistrazione"
        private const val PARAM_VALUE_LINK_PRIVACY_CONDITIONS = "informativaPrivacy"
        private const val PARAM_VALUE_PRIVACY_CONDITIONS = "lettoEAccettatoInformativaPrivacy"
        private const val PARAM_VALUE_GENERAL_CONDITIONS = "lettoEAccettatoCondizioniGenerali"
        private const val PARAM_VALUE_ACCEPT_ALL = "accettaTuttiConsensi"
        private const val PARAM_VALUE_LINK_GENERAL_CONDITIONS = "condizioniGeneraliDiUtilizzo"
        private const val PARAM_VALUE_LINK_CODE_HELP = "aperturaModaleInfoCodici"
        private const val PARAM_VALUE_CLOSE_CODE_HELP = "chiusuraModaleInfoCodici"
        /**
         * Key under which the cancellation events store their step value in extraData.
         */
        private const val PARAM_NAME_STEP = "step"
    }
}
