/*
 * Defines the analytics events sent from the dashboard home screen, each as a type nested in one
 * interface. Every event extends a shared base kind (selection, form compilation, button click or
 * link click) and passes it a fixed name. Events that carry parameters write them into the
 * inherited data map from their init blocks. Events built from domain objects, such as support
 * requests or supplies, turn those objects into the string values held in the interface's
 * companion, so every event reports the same labels.
 */
package it.eldato.app.entity.analytics.event.dashboard

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationStep
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading
import it.eldato.app.entity.support.SupportRequest

// - Dashboard

interface AnalyticsDashboardEvent {

    // MARK: - Loyalty

    class LoyaltyAcceptAllConsentsTap :
        AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        private companion object {
            const val VALUE_SELECTION_NAME = ""

            const val PARAM_ACCEPT_ALL_CONSENTS = "accept_all_consents_genHerazioni"

            const val VALUE_ACCEPT_ALL_CONSENTS = "true"
        }

        /**
         * This init block runs after the superclass constructor, so the inherited data map already
         * exists when the flag is written. Every instance reports the same constant value.
         */
        init {
            data[PARAM_ACCEPT_ALL_CONSENTS] = VALUE_ACCEPT_ALL_CONSENTS
        }
    }

    /**
     * A form-compilation event whose five consent parameters are fixed constants. Every instance
     * reports all of them as "true", whatever the actual consent state.
     */
    class LoyaltyCompleteSubscriptionTap :
        AnalyticsCompilationEvent(VALUE_FORM_NAME) {

        private companion object {
            const val VALUE_FORM_NAME = "genherazioniAccettazioneConsensi"

            const val PARAM_PLATFORM_REGULATION = "platform_regulation"

            const val VALUE_PLATFORM_REGULATION = "true"

            const val PARAM_PRICE_REGULATION = "price_regulation"

            const val VALUE_PRICE_REGULATION = "true"

            const val PARAM_PRIVACY_INFO = "privacy_info_gen"

            const val VALUE_PRIVACY_INFO = "true"

            const val PARAM_MARKETING_CONSENT = "marketing_consent_gen"

            const val VALUE_MARKETING_CONSENT = "true"

            const val PARAM_PROFILING_CONSENT = "profiling_consent_gen"

            const val VALUE_PROFILING_CONSENT = "true"
        }

        /**
         * The five keys are written in this order into the inherited map. If a base constructor
         * had already set any of these keys, these writes replace it.
         */
        init {
            data[PARAM_PLATFORM_REGULATION] = VALUE_PLATFORM_REGULATION
            data[PARAM_PRICE_REGULATION] = VALUE_PRICE_REGULATION
            data[PARAM_PRIVACY_INFO] = VALUE_PRIVACY_INFO
            data[PARAM_MARKETING_CONSENT] = VALUE_MARKETING_CONSENT
            data[PARAM_PROFILING_CONSENT] = VALUE_PROFILING_CONSENT
        }
    }

    /**
     * Events without parameters are data objects, so each is a singleton that compares equal to
     * itself and prints as its declared name. Each only passes its fixed event name to the base
     * click event.
     */
    data object LoyaltyCannotAccessAcceptTap : AnalyticsButtonClickEvent("presaVisioneApiNonDisponibiliGenHerazioni")

    data object LoyaltyCannotAccessTap : AnalyticsButtonClickEvent("genHerazioniApiNonDisponibili")

    data object LoyaltyCannotEnrollAcceptTap :
        AnalyticsButtonClickEvent("presaVisioneIscrizioneGenHerazioniNonDisponibile")

    data object LoyaltyGeneralConditionsTap : AnalyticsLinkClickEvent("linkCondizioniPiattaformaGenerazioni")

    data object LoyaltyOpenMaintenanceModeTap : AnalyticsButtonClickEvent("genHerazioniStandBy")

    data object LoyaltyOpenTap : AnalyticsButtonClickEvent("entryPointGenHerazioni")

    data object LoyaltyPriceRegulationsTap : AnalyticsLinkClickEvent("linkRegPremiGenerazioni")

    data object LoyaltyPrivacyTap : AnalyticsLinkClickEvent("linkPrivacyGenerazioni")

    data object LoyaltySubscriptionTap : AnalyticsButtonClickEvent("iscrivitiAlProgrammaGenerazioni")

    // MARK: - Bills

    data object ExploreAllBillsTap : AnalyticsButtonClickEvent("vaiATutteLeBolletteDaHP")

    data object LatestBillDetailTap : AnalyticsButtonClickEvent("vediUltimaBollettaDaHP")

    // MARK: - Requests

    data object ExploreAllRequestsTap : AnalyticsButtonClickEvent("vaiATutteLeRichiesteDaHP")

    /**
     * As a data class, two instances with equal requests are equal. The request is read once,
     * during construction, to build the request_type parameter.
     */
    data class RequestCardTap(
        val request: SupportRequest,
    ) : AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        private companion object {
            const val VALUE_SELECTION_NAME = "selezionaRichiesta"

            const val PARAM_REQUEST_TYPE = "request_type"
        }

        /**
         * Class-body init blocks run after the primary-constructor property is assigned, so
         * buildRequestType can read the request here.
         */
        init {
            data[PARAM_REQUEST_TYPE] = buildRequestType()
        }

        /**
         * Supply requests map to "fornitura", and both Info and Report support requests map to
         * "supporto". Any other request subtype falls to the else branch and is reported as
         * VALUE_UNKNOWN.
         */
        private fun buildRequestType() =
            when (request) {
                is SupportRequest.Request.Supply -> VALUE_SUPPLY
                is SupportRequest.Request.Support.Info -> VALUE_SUPPORT
                is SupportRequest.Request.Support.Report -> VALUE_SUPPORT
                else -> VALUE_UNKNOWN
            }
    }

    // MARK: - Supplies

    data object ExploreAllSuppliesTap : AnalyticsButtonClickEvent("vaiATutteLeFornitureDaHP")

    data class SelfReadingCommodityCardTap(
        val supply: SuppliesSelfReading.Supply,
    ) : AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        private companion object {
            const val VALUE_SELECTION_NAME = "selezionaFornituraDaSticky"

            const val PARAM_COMMODITY_TYPE = "commodity"
        }

        init {
            // Only the supply's type is used. Other fields of the self-reading supply do not
            // affect the event.
            data[PARAM_COMMODITY_TYPE] = buildCommodityType(supply.type)
        }

        /**
         * This when over the enum has no else branch, so it must cover every SupplyType constant.
         * Adding a constant stops compilation until a branch is added here. For example, GAS is
         * reported as "gas".
         */
        private fun buildCommodityType(supplyType: SupplyType) =
            when (supplyType) {
                SupplyType.ELECTRICITY -> VALUE_ELECTRICITY
                SupplyType.GAS -> VALUE_GAS
                SupplyType.WATER -> VALUE_WATER
                SupplyType.ENVIRONMENT -> VALUE_ENVIRONMENT
                SupplyType.HEATING -> VALUE_HEATING
            }
    }

    data class SupplyCardTap(
        val supply: Supply.Plain.Activating,
    ) : AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

        private companion object {
            const val VALUE_SELECTION_NAME = "selezionaFornituraInattivazione"

            const val PARAM_COMMODITY = "commodity"

            const val PARAM_ACTIVATION_STATE = "activation_state"
        }

        /**
         * The commodity uses the same "commodity" key and the same shared labels as
         * SelfReadingCommodityCardTap, so both events report matching values.
         */
        init {
            data[PARAM_COMMODITY] = buildCommodityValue()
            data[PARAM_ACTIVATION_STATE] = buildActivationState()
        }

        /**
         * The branch is chosen by which Supply.Type interface the activating supply implements.
         * There is no else branch, so these five checks must cover every possible supply value for
         * this to compile.
         */
        private fun buildCommodityValue() =
            when (supply) {
                is Supply.Type.Electricity -> VALUE_ELECTRICITY
                is Supply.Type.Water -> VALUE_WATER
                is Supply.Type.Heating -> VALUE_HEATING
                is Supply.Type.Gas -> VALUE_GAS
                is Supply.Type.Environment -> VALUE_ENVIRONMENT
            }

        /**
         * Only two activation steps have labels. For example, IN_PROGRESS reports "richiesta in
         * lavorazione". Every other SupplyActivationStep value reports VALUE_UNKNOWN.
         */
        private fun buildActivationState() =
            when (supply.supplyActivationTracking.status) {
                SupplyActivationStep.IN_PROGRESS -> VALUE_PROCESSING_REQUEST
                SupplyActivationStep.WAITING_CONFIRMATION -> VALUE_WAITING_DISTRIBUTOR_CONFIRM
                else -> VALUE_UNKNOWN
            }
    }

    // MARK: - Services

    data object NavigateToServicesTap : AnalyticsButtonClickEvent("vaiAiServiziDaHP")

    data object NavigateToAcquologoTap : AnalyticsButtonClickEvent("vaiAllAcquologo")

    data object NavigateToRifiutologoTap : AnalyticsButtonClickEvent("vaiAlRifiutologoDaHP")

    // MARK: - Ticket

    data object ShowTicketTap : AnalyticsButtonClickEvent("visualizzaBigliettoDaHP")

    // MARK: - Sticky

    data object StickySelfReadingTap : AnalyticsButtonClickEvent("tapStickyAutolettura")

    /**
     * These values are shared by the nested events, which reach them without qualification. The
     * internal modifier also exposes them to the rest of the module.
     */
    companion object {
        internal const val VALUE_ELECTRICITY = "luce"
        internal const val VALUE_GAS = "gas"
        internal const val VALUE_WATER = "acqua"
        internal const val VALUE_ENVIRONMENT = "ambiente"
        internal const val VALUE_HEATING = "teleriscaldamento"
        internal const val VALUE_SUPPORT = "supporto"
        internal const val VALUE_SUPPLY = "fornitura"
        internal const val VALUE_UNKNOWN = ""
        internal const val VALUE_PROCESSING_REQUEST = "richiesta in lavorazione"
        internal const val VALUE_WAITING_DISTRIBUTOR_CONFIRM = "in attesa di conferma dal distributore"
    }
}
