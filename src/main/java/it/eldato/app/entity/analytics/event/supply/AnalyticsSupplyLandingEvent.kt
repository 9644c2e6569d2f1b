/*
 * Defines the analytics events fired from the supply landing screen as members of one sealed
 * interface. Selection events extend AnalyticsSelectionEvent with a fixed selection name. Their
 * init blocks write parameters into the inherited data under keys from each class's private
 * companion. Button events are parameterless data objects that pass a constant tap name to
 * AnalyticsButtonClickEvent. Commodity values are Italian labels: a supply is mapped through
 * SupplyType.toValue, and a bill through a local mapping over its services.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.supplyType

sealed interface AnalyticsSupplyLandingEvent {

    class SelectSupplyFromLanding(
        supply: Supply.Plain,
        status: String
    ) : AnalyticsSelectionEvent("selezionaFornituraDaLanding") {

        /**
         * The init block runs after the superclass constructor, so the inherited data already
         * exists when these entries are written.
         */
        init {
            data[PARAM_STATUS] = status
            // The commodity comes from the supply's type, so a gas supply records "gas".
            data[PARAM_COMMODITY] = supply.supplyType.toValue()
        }

        private companion object {

            const val PARAM_SELECTION_NAME = "selezionaFornituraDaLanding"

            const val PARAM_STATUS = "status"

            const val PARAM_COMMODITY = "commodity"

        }

    }


    class SelectProfile(
        clientCode: String
    ) : AnalyticsSelectionEvent("selezioneProfiloFornitura") {

        init {
            data[PARAM_BP] = clientCode
        }

        private companion object {

            const val PARAM_SELECTION_NAME = "selezioneProfiloFornitura"

            const val PARAM_BP = "bp"

        }

    }

    class SelectBillFromLanding(
        bill: Bill.Plain,
        billingStatus: String,
        paymentStatus: String
    ) : AnalyticsSelectionEvent("selezionaBollettaDaLanding") {

        init {
            // Each service becomes one label, and the labels are joined with "|". A bill with
            // electricity and gas gives "luce|gas", and an empty service list gives an empty
            // value.
            data[PARAM_COMMODITY] = bill.serviceList.joinToString(separator = "|") { it.toValue() }
            data[PARAM_BILLING_STATUS] = billingStatus
            data[PARAM_PAYMENT_METHOD] = paymentStatus
        }

        /**
         * The when is used as an expression with no else branch, so it must cover every Service
         * subtype and every supply Type. Adding a new case breaks compilation until it is mapped
         * here.
         */
        private fun Bill.Service.toValue(): String =
            when (this) {
                is Bill.Service.Other -> "altri servizi"
                is Bill.Service.Supply -> when (type) {
                    Bill.Service.Supply.Type.ELECTRICITY -> "luce"
                    Bill.Service.Supply.Type.GAS -> "gas"
                    Bill.Service.Supply.Type.HEATING -> "teleriscaldamento"
                    Bill.Service.Supply.Type.WATER -> "acqua"
                    Bill.Service.Supply.Type.ENVIRONMENT -> "ambiente"
                }
            }

        private companion object {

            const val PARAM_SELECTION_NAME = "selezionaBollettaDaLanding"

            const val PARAM_COMMODITY = "commodity"

            const val PARAM_BILLING_STATUS = "billing_status"

            const val PARAM_PAYMENT_METHOD = "payment_method"

        }

    }


    class SelectRequestFromLanding(
        cardType: String,
        subType: String,
        status: String,
        clientCode: String
    ) : AnalyticsSelectionEvent("vediDettagliRichiesta") {

        /**
         * All four values are recorded exactly as the caller passes them, with no mapping.
         */
        init {
            data[PARAM_CARD_TYPE] = cardType
            data[PARAM_SUBTYPE] = subType
            data[PARAM_STATUS] = status
            data[PARAM_BP] = clientCode
        }

        private companion object {

            const val PARAM_SELECTION_NAME = "vediDettagliRichiesta"

            const val PARAM_BP = "bp"

            const val PARAM_CARD_TYPE = "card_type"

            const val PARAM_SUBTYPE = "subtype"

            const val PARAM_STATUS = "status"

        }

    }

    /**
     * Each button event is a singleton with no parameters, so the same instance is reused on every
     * tap.
     */
    data object OpenDocumentsArchive : AnalyticsButtonClickEvent(BUTTON_TAP_OPEN_DOCUMENTS_ARCHIVE)

    data object OpenLatestInstallmentPlans : AnalyticsButtonClickEvent(BUTTON_TAP_LATEST_INSTALLMENT_PLANS)

    data object ManageBills : AnalyticsButtonClickEvent(BUTTON_TAP_MANAGE_BILLS)

    data object OpenInstallmentPlans : AnalyticsButtonClickEvent(BUTTON_TAP_EXPLORE_INSTALLMENT_PLANS)

    data object OpenSupplyList : AnalyticsButtonClickEvent(BUTTON_TAP_EXPLORE_ALL_SUPPLIES)

    data object OpenRequestsList : AnalyticsButtonClickEvent(BUTTON_TAP_OPEN_ALL_BILLS)

    data object OpenBillList : AnalyticsButtonClickEvent(BUTTON_TAP_EXPLORE_ALL_BILLS)

    /**
     * Nested members of the interface can read this private companion, which keeps the tap names
     * out of the public API.
     */
    private companion object {

        const val BUTTON_TAP_OPEN_DOCUMENTS_ARCHIVE = "vaiAdArchivioDocumenti"

        const val BUTTON_TAP_LATEST_INSTALLMENT_PLANS = "vediProssimaRataDaForniture"

        const val BUTTON_TAP_MANAGE_BILLS = "gestisciLeTueBollette"

        const val BUTTON_TAP_EXPLORE_INSTALLMENT_PLANS = "vaiAPianiRate"

        const val BUTTON_TAP_EXPLORE_ALL_SUPPLIES = "esploraLeTueForniture"

        const val BUTTON_TAP_OPEN_ALL_BILLS = "esploraLeTueRichieste"

        const val BUTTON_TAP_EXPLORE_ALL_BILLS = "esploraLeTueBollette"

    }

}
