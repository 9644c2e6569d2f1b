/*
 * Defines the analytics events for the profile section as nested types of one sealed interface, so
 * every event sent from the profile, account, address, consent and notification screens is an
 * instance of this type. Each event passes a fixed Italian name to one of four base event kinds:
 * button click, link click, selection or form compilation. Events that need more than a name write
 * extra entries into the inherited data map inside an init block. That block runs after the base
 * constructor has built the map. Parameterless events are data objects, so each one is a single
 * shared instance.
 */
package it.eldato.app.entity.analytics.event.profile

import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.profile.Profile

/*
  Sezione PROFILO
 */

sealed interface AnalyticsProfileEvent {
    /**
     * Records which profile was picked by putting its client code under the shared bp key declared
     * in the interface companion.
     */
    data class ProfileSelectionEvent(val clientCode: String) :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        init {
            data[PARAM_NAME_BP] = clientCode
        }

        /**
         * The name is a const, so it is inlined at compile time and can be passed to the supertype
         * constructor before this class's own initialisation runs.
         */
        private companion object {
            const val VALUE_SELECTION_NAME = "selezionaProfilo"
        }
    }

    data class ChangeFavoriteProfileEvent(val profile: Profile.Detail) : AnalyticsSelectionEvent(
        VALUE_SELECTION_NAME
    ) {
        /**
         * These flags are set only by populateProbeData during construction. They are not
         * constructor parameters, so they are not part of the data class equality or toString.
         */
        private var firstName = false
        private var lastName = false

        init {
            // This runs before the bp entry is written. Neither step reads the other's result, so
            // their order does not change the map contents.
            populateProbeData()
            data[PARAM_NAME_BP] = profile.clientCode
        }

        private fun populateProbeData() {
            // A company profile sets only lastName, and a private one sets both. A detail matching
            // neither type leaves both false, since this when has no else branch.
            when (profile) {
                is Profile.Type.Company -> {
                    lastName = true
                }
                is Profile.Type.Private -> {
                    firstName = true
                    lastName = true
                }
            }
        }

        private companion object {
            const val VALUE_SELECTION_NAME = "cambiaProfiloPreferito"
        }
    }

    data object DeleteAccountTap :
        AnalyticsButtonClickEvent("eliminaAccount")

    data object ConfirmDeleteAccountTap :
        AnalyticsButtonClickEvent("confermaEliminaAccount")

    data object KeepAccountTap :
        AnalyticsButtonClickEvent("mantieniAccount")

    data object SettingsTap :
        AnalyticsButtonClickEvent("impostazioni")

    data object ModifyShowConsents :
        AnalyticsButtonClickEvent("gestioneConsensi")

    data object ModifyEmailAddressTap :
        AnalyticsButtonClickEvent("modificaIndirizzoEmail")

    data object ModifyPasswordTap :
        AnalyticsButtonClickEvent("modificaPassword")

    data object ModifyResidentialAddressTap :
        AnalyticsButtonClickEvent("modificaIndrizzoDiResidenza")

    data object SaveModifiedEmailAddressTap :
        AnalyticsButtonClickEvent("salvaModificheIndirizzoEmail")

    data object AddProfileTap :
        AnalyticsButtonClickEvent("aggiungiProfilo")

    /**
     * This is a plain class rather than a data class, so two instances are compared by identity.
     * The three fields it reports always carry the constant "true".
     */
    class AddNewProfileEvent : AnalyticsCompilationEvent(
        VALUE_FORM_NAME
    ) {
        init {
            data[PARAM_CODE] = VALUE_CODE
            data[PARAM_CONTRACT_CODE] = VALUE_CONTRACT_CODE
            data[PARAM_REQUIREMENTS] = VALUE_REQUIREMENTS
        }

        private companion object {
            const val VALUE_FORM_NAME = "aggiungiProfilo"
            const val PARAM_CODE = "codcliente_codfiscale_partitaiva"
            const val PARAM_CONTRACT_CODE = "codicecontratto_pod_pdr"
            const val PARAM_REQUIREMENTS = "requisiti"
            const val VALUE_CODE = "true"
            const val VALUE_CONTRACT_CODE = "true"
            const val VALUE_REQUIREMENTS = "true"
        }
    }

    data object CancelSetFavoriteProfileTap :
        AnalyticsButtonClickEvent("annullaImpostaProfiloPreferito")

    data object CancelChangeFavoriteProfileTap :
        AnalyticsButtonClickEvent("annullaCambioProfiloPreferito")

    data object CancelAddProfileTap :
        AnalyticsButtonClickEvent("annullaAggiuntaProfilo")

    data object ChangeProfileBottomsheetTap :
        AnalyticsButtonClickEvent("bottomsheetCambiaProfilo")

    /**
     * This has the same shape as ProfileSelectionEvent but is reported under a different selection
     * name, so picks made from the bottom sheet can be told apart.
     */
    data class BottomsheetProfileSelectionEvent(val clientCode: String) :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        init {
            data[PARAM_NAME_BP] = clientCode
        }

        private companion object {
            const val VALUE_SELECTION_NAME = "bottomsheetSelezionaProfilo"
        }
    }

    data object SetFavoriteProfileTap :
        AnalyticsButtonClickEvent("impostaProfiloPreferito")

    data object DeviceSettingsTap :
        AnalyticsLinkClickEvent("impostazioniDispositivo")

    data object GeolocationTap :
        AnalyticsButtonClickEvent("geolocalizzazione")

    data object HandleProfilesTap :
        AnalyticsButtonClickEvent("gestisciProfili")

    data object HandleAccountTap :
        AnalyticsButtonClickEvent("gestisciAccount")

    data object HandleNotificationsTap :
        AnalyticsButtonClickEvent("gestisciNotifiche")

    data object HandleAddressesTap :
        AnalyticsButtonClickEvent("gestisciIndirizzi")

    /**
     * Only the form name reaches the base class. The five contact values are kept as properties,
     * so they take part in equality and toString, but nothing is written into data here.
     */
    data class ProfileContactsDetailsEvent(
        val email: String?,
        val phoneFirst: String?,
        val phoneSecond: String?,
        val mobileFirst: String?,
        val mobileSecond: String?
    ) : AnalyticsCompilationEvent(
        VALUE_FORM_NAME
    ) {
        private companion object {
            const val VALUE_FORM_NAME = "modificaContatti"
        }
    }

    data object ModifyContactsTap :
        AnalyticsButtonClickEvent("modificaContatti")

    data object SaveModifiedNotificationModalTap :
        AnalyticsButtonClickEvent("modaleSalvaModificheNotifiche")

    data object BackWithoutSavingNotificationModalTap :
        AnalyticsButtonClickEvent("modaleIndietroSenzaSalvare")

    data object SaveHandleNotifications :
        AnalyticsButtonClickEvent("salvaGestisciNotifiche")

    /**
     * This is reported as a link click, while GeolocationTap is reported as a button click.
     */
    data object GeolocationSettingsTap :
        AnalyticsLinkClickEvent("impostazioniGeolocalizzazione")

    class ConsentsCompilation : AnalyticsCompilationEvent(VALUE_FORM_NAME) {
        init {
            data[PARAM_MARKETING] = VALUE_MARKETING
            data[PARAM_PROFILING] = VALUE_PROFILING
        }

        private companion object {
            const val VALUE_FORM_NAME = "gestioneConsensi"
            const val PARAM_MARKETING = "marketing"
            const val PARAM_PROFILING = "profilazione"
            const val VALUE_MARKETING = "true"
            const val VALUE_PROFILING = "true"
        }
    }

    data object ModifyConsentsTap :
        AnalyticsButtonClickEvent("modificaConsensi")

    /**
     * As with the contacts event, the two email values are held as properties only and nothing is
     * added to data.
     */
    data class SetEmailAddressEvent(
        val email: String?,
        val emailRepeat: String?
    ) : AnalyticsCompilationEvent(VALUE_FORM_NAME) {
        private companion object {
            const val VALUE_FORM_NAME = "indirizzoEmail"
        }
    }

    data class ProfileDetailResidentialAddressEvent(
        val city: String?,
        val address: String?,
        val houseNumber: String?
    ) : AnalyticsCompilationEvent(VALUE_FORM_NAME) {
        init {
            // Each value is reduced to whether it was filled in: null or "" gives "false", while
            // "Roma" gives "true". houseNumber is kept as a property but is not written into data.
            data[PARAM_CITY] = city.isNullOrEmpty().not().toString()
            data[PARAM_ADDRESS] = address.isNullOrEmpty().not().toString()
        }

        private companion object {
            const val VALUE_FORM_NAME = "indirizzoResidenza"
            const val PARAM_CITY = "city"
            const val PARAM_ADDRESS = "address"
        }
    }

    data object ReleaseProfileManageModalTap :
        AnalyticsButtonClickEvent("modaleSmettiGestire")

    data object KeepProfileManageModalTap :
        AnalyticsButtonClickEvent("modaleContinuaGestire")

    data object AddNewAddressTap :
        AnalyticsButtonClickEvent("aggiungiNuovoIndirizzo")

    /**
     * Reports the custom name, city and address fields as always "true", whatever was entered.
     */
    class AddNewAddressEvent : AnalyticsCompilationEvent(VALUE_FORM_NAME) {
        init {
            data[PARAM_CUSTOM_NAME] = VALUE_CUSTOM_NAME
            data[PARAM_CITY] = VALUE_CITY
            data[PARAM_ADDRESS] = VALUE_ADDRESS
        }

        private companion object {
            const val VALUE_FORM_NAME = "aggiungiIndirizzo"
            const val PARAM_CUSTOM_NAME = "nome_personalizzato"
            const val VALUE_CUSTOM_NAME = "true"
            const val PARAM_CITY = "city"
            const val VALUE_CITY = "true"
            const val PARAM_ADDRESS = "address"
            const val VALUE_ADDRESS = "true"
        }
    }

    data object GeneralUsageConditionsTap :
        AnalyticsLinkClickEvent("condizioniGeneraliDiUtilizzo")

    data object PrivacyConditionsTap :
        AnalyticsLinkClickEvent("informativaPrivacy")

    data object WhereFindThisCodesTap :
        AnalyticsLinkClickEvent("doveTrovoQuestiCodici")

    data object UnlinkProfile :
        AnalyticsButtonClickEvent("dissociaProfilo")

    data class SetFavoriteAddressEvent(val address: HeraAddress) :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        init {
            // Any address that is neither a profile residence nor a profile supply falls into
            // CUSTOM, including any other HeraAddress subtype. A new subtype is therefore reported
            // as "custom" until it is added here.
            data[PARAM_TYPE_ADDRESS] = when (address) {
                is HeraAddress.Profile.Residence -> AddressType.RESIDENCE
                is HeraAddress.Profile.Supply -> AddressType.SUPPLY
                else -> AddressType.CUSTOM
            }.type
        }

        companion object {
            private const val VALUE_SELECTION_NAME = "selezionaIndirizzoPreferito"
            private const val PARAM_TYPE_ADDRESS = "address_type"

            /**
             * The enum is private inside the companion, so only its reported string leaves this
             * class and never the enum value itself.
             */
            private enum class AddressType(val type: String) {
                RESIDENCE("residenza"),
                SUPPLY("fornitura"),
                CUSTOM("custom")
            }
        }
    }

    data class DeleteAccountSelectReasonEvent(val selectionReason: String) :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        init {
            // The caller's text is written unchanged. It is also kept as the selectionReason
            // property, so it takes part in equality.
            data[PARAM_SELECTION_REASON] = selectionReason
        }

        private companion object {
            const val PARAM_SELECTION_REASON = "selection_reason"
            const val VALUE_SELECTION_NAME = ""
        }
    }

    companion object {
        /**
         * This key is public and shared by the three profile selection events, so they all report
         * the client code under the same key.
         */
        const val PARAM_NAME_BP = "bp"
    }
}
