/*
 * Defines the analytics events sent from the supply detail page, each built on the shared
 * button-click, link-click or selection event bases. Most entries are data objects that pass a
 * fixed name from the private constants at the bottom into their base class, so sending one needs
 * no arguments. Nested types group related taps, and two companions turn screen state (a diary
 * status, a month count) into the matching event. Only ConsumptionSelectPeriod carries runtime
 * data.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.supply.vasproduct.VasProductData

/**
 * Eventi analytics relativi alla pagina di dettaglio della fornitura.
 */
sealed interface AnalyticsSupplyDetailEvent {
    /**
     * Each object is a singleton, so repeated taps reuse one instance; its button name is read
     * from the enclosing interface's private companion.
     */
    data object OpenFastCheckoutTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_FAST_CHECKOUT)
    data object OpenOffersTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_OPEN_OFFERS)
    data object OpenSupportForActivatingSupplyTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_OPEN_SUPPORT)
    data object OpenInactiveMetersTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_OPEN_INACTIVE_METERS)
    data object OpenEnvironmentServicesTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_ENVIRONMENT_SERVICES)
    data object OpenSelfReadingTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_SELF_READING)
    data object RegisterTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_REGISTER)
    data object AddProfileTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_ADD_PROFILE)
    /**
     * This sealed class only groups names: Enable extends AnalyticsButtonClickEvent, not
     * ConsumptionDiaryTap, so code matching on events sees it as a plain button click.
     */
    sealed class ConsumptionDiaryTap {
        data object Enable : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_ENABLE_CONSUMPTION_DIARY)

        companion object {
            /**
             * Returns Enable only for CAN_BE_ACTIVATED; every other status, and a null status,
             * yields null, and the caller then has no event to send.
             */
            fun from(status: VasProductData.ConsumptionDiary.Status?): Enable? {
                return when (status) {
                    VasProductData.ConsumptionDiary.Status.CAN_BE_ACTIVATED -> Enable
                    else -> null
                }
            }
        }
    }
    sealed class ChartPeriod {
        data object Period4Months : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_PERIOD_LATEST_4)

        data object Period8Months : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_PERIOD_LATEST_8)

        data object Period12Months : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_PERIOD_LATEST_12)

        companion object {
            /**
             * Only 4 and 8 get their own objects; any other value falls to the 12-month event, so
             * 6, 0 or a negative count are all reported as Period12Months.
             */
            fun fromMonthsAmount(months: Int): AnalyticsButtonClickEvent = when (months) {
                4 -> Period4Months
                8 -> Period8Months
                else -> Period12Months
            }
        }
    }
    data object ShowTCPChartDetailsTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_CHART_DETAILS)
    data object ShowTCPTotalLitersInfoTap :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_TOTAL_LITERS_INFO)
    data object TCPAcceptTotalLitersInfoTap :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_ACCEPT_TOTAL_LITERS_INFO)
    data object TCPOpenEnvironmentServicesTap :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_OPEN_ENVIRONMENT_SERVICES)
    data object TCPOpenEquipmentsTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_OPEN_EQUIPMENTS)
    data object TCPOpenEquipmentsArchiveTap :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_TCP_OPEN_EQUIPMENTS_ARCHIVE)
    /**
     * Unlike its neighbours this is a link-click event, so its name goes in as linkName.
     */
    data object TotalLitersMoreInfoLinkTap :
        AnalyticsLinkClickEvent(linkName = LINK_TAP_TCP_TOTAL_LITERS_INFO)
    data object ManageContractDetails :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_MANAGE_CONTRACT_DETAILS)
    data object OpenConsumptions :
        AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_EXPLORE_CONSUMPTION)
    data object ChangePeriodTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_CHANGE_PERIOD)
    /**
     * Groups the list and chart toggles; as with the sealed classes above, these objects are
     * button-click events, not Consumption subtypes.
     */
    sealed interface Consumption {
        data object ShowListDataTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_CONSUMPTION_SHOW_LIST)
        data object ShowChartDataTap : AnalyticsButtonClickEvent(buttonName = BUTTON_TAP_CONSUMPTION_SHOW_CHART)
    }
    /**
     * A regular class rather than an object because each instance holds the chosen period; the
     * selection name stays fixed while the period string changes per event.
     */
    class ConsumptionSelectPeriod(timeSelection: String) :
        AnalyticsSelectionEvent(selectionName = PARAM_SELECTION_NAME) {
        /**
         * Runs after the AnalyticsSelectionEvent constructor, so the inherited data map already
         * exists when the period is written into it.
         */
        init {
            data[PARAM_TIME_SELECTION] = timeSelection
        }

        private companion object {
            private const val PARAM_SELECTION_NAME = "selezionaPeriodoDaVisualizzare"
            private const val PARAM_TIME_SELECTION = "time_selection"
        }
    }

    /**
     * Private to the interface yet visible to every nested type, which is how the objects above
     * read these names; changing a value changes the name the matching event carries.
     */
    private companion object {
        private const val BUTTON_TAP_FAST_CHECKOUT = "tapCardFastCheckUp"
        private const val BUTTON_TAP_OPEN_OFFERS = "tapScopriOfferte"
        private const val BUTTON_TAP_OPEN_SUPPORT = "tapHaiBisognoDiAiuto"
        private const val BUTTON_TAP_OPEN_INACTIVE_METERS = "vediListaContatori"
        private const val BUTTON_TAP_ENVIRONMENT_SERVICES = "vaiAServiziSulTerritorio"
        private const val BUTTON_TAP_SELF_READING = "tapCardAutoletture"
        private const val BUTTON_TAP_REGISTER = "tapRegistratiDaForniture"
        private const val BUTTON_TAP_ADD_PROFILE = "tapAggiungiProfiloDaForniture"
        private const val BUTTON_TAP_PERIOD_LATEST_4 = "tapMostra4PeriodiGrafico"
        private const val BUTTON_TAP_PERIOD_LATEST_8 = "tapMostra8PeriodiGrafico"
        private const val BUTTON_TAP_PERIOD_LATEST_12 = "tapMostra12PeriodiGrafico"
        private const val BUTTON_TAP_CHANGE_PERIOD = "cambiaPeriodoDaVisualizzare"
        private const val BUTTON_TAP_CONSUMPTION_SHOW_LIST = "mostraListaConsumi"
        private const val BUTTON_TAP_CONSUMPTION_SHOW_CHART = "mostraGraficoConsumi"
        private const val BUTTON_TAP_ENABLE_CONSUMPTION_DIARY = "tapCardAttivaDiarioDeiConsumi"
        private const val LINK_TAP_TCP_TOTAL_LITERS_INFO = "tapScopriTCP"
        private const val BUTTON_TAP_TCP_TOTAL_LITERS_INFO = "tapIconaLitriTotali"
        private const val BUTTON_TAP_TCP_ACCEPT_TOTAL_LITERS_INFO = "tapHoCapitoInfoConferimentiAmbientali"
        private const val BUTTON_TAP_TCP_CHART_DETAILS = "mostraDettagliGrafico"
        private const val BUTTON_TAP_TCP_OPEN_ENVIRONMENT_SERVICES = "vaiAServiziAmbientali"
        private const val BUTTON_TAP_TCP_OPEN_EQUIPMENTS = "vaiADotazioni"
        private const val BUTTON_TAP_TCP_OPEN_EQUIPMENTS_ARCHIVE = "vaiAdArchivioDotazioni"
        private const val BUTTON_TAP_MANAGE_CONTRACT_DETAILS = "tapGestisciDettaglio"
        private const val BUTTON_TAP_EXPLORE_CONSUMPTION = "tapEsploraConsumi"
    }
}
