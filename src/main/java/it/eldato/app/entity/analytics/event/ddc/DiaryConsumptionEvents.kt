/*
 * Defines the analytics events for the consumption diary screens. Most are singleton data objects
 * that pass a fixed button name to AnalyticsButtonClickEvent. ApplyPeriodTap is the exception: it
 * is a selection event built per use, which also writes a status and a commodity label into the
 * payload inherited from its base class. The companion holds private event names and public
 * commodity labels, and ApplyPeriodTap maps each SupplyType to one of those labels.
 */
package it.eldato.app.entity.analytics.event.ddc

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent
import it.eldato.app.entity.supply.SupplyType

interface DiaryConsumptionEvents {

    data object ShowConsumptionsInBandTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_SHOW_CONSUMPTIONS_IN_BAND)

    data object OpenFullChartTap : AnalyticsButtonClickEvent(BUTTON_TAP_SEE_FULL_CHART)

    data object DateSelectionNextPeriodTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_DATE_SELECTION_NEXT_PERIOD)

    data object DateSelectionPreviousPeriodTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_DATE_SELECTION_PREVIOUS_PERIOD)

    data object OpenSaveConsumptionDiaryCompareOthers :
        AnalyticsButtonClickEvent(BUTTON_TAP_SAVE_CONSUMPTION_DIARY_COMPARE_OTHERS)

    data object OpenSaveConsumptionDiaryComparePastYears :
        AnalyticsButtonClickEvent(BUTTON_TAP_SAVE_CONSUMPTION_DIARY_COMPARE_PAST_YEARS)

    data object CompareWithPastYearsTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_COMPARE_PAST_YEARS)

    data object CompareWithOthersTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_COMPARE_OTHERS)

    data object OpenContestTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_OPEN_CONTEST)

    data object ClosePeriodToConsultTap :
        AnalyticsButtonClickEvent(BUTTON_TAP_CLOSE_PERIOD_TO_CONSULT)

    /**
     * Unlike the tap objects, each call creates a new instance, because it carries the chosen
     * status and supply type. It always reports the past-years selection name, whichever
     * comparison it is sent from.
     */
    data class ApplyPeriodTap(
        val status: String,
        val commodity: SupplyType,
    ) : AnalyticsSelectionEvent(
        selectionName = BUTTON_TAP_APPLY_PERIOD_COMPARE_PAST_YEARS
    ) {

        /**
         * Kotlin runs this block after the superclass constructor, so the inherited data map can
         * be written here. The status string goes in unchanged. The commodity goes in as its
         * label, not the enum name.
         */
        init {
            data["status"] = status
            data["commodity"] = buildCommodityType(supplyType = commodity)
        }

        /**
         * The when has no else branch, so adding a SupplyType value stops this from compiling
         * until it has a label. For example, SupplyType.GAS gives "gas" and SupplyType.HEATING
         * gives "teleriscaldamento".
         */
        private fun buildCommodityType(supplyType: SupplyType): String {
            return when (supplyType) {
                SupplyType.ELECTRICITY -> VALUE_ELECTRICITY
                SupplyType.GAS -> VALUE_GAS
                SupplyType.WATER -> VALUE_WATER
                SupplyType.ENVIRONMENT -> VALUE_ENVIRONMENT
                SupplyType.HEATING -> VALUE_HEATING
            }
        }
    }

    /**
     * Event names stay private. The VALUE_ labels are public, so other code can compare against
     * the same commodity strings that are sent in the payload.
     */
    companion object {
        private const val BUTTON_TAP_SHOW_CONSUMPTIONS_IN_BAND = "mostraConsumiAFasce"
        private const val BUTTON_TAP_SEE_FULL_CHART = "vaiGraficoCompleto"
        private const val BUTTON_TAP_DATE_SELECTION_NEXT_PERIOD = "selezionaPeriodoSuccessivo"
        private const val BUTTON_TAP_DATE_SELECTION_PREVIOUS_PERIOD = "selezionaPeriodoPrecedente"
        private const val BUTTON_TAP_SAVE_CONSUMPTION_DIARY_COMPARE_OTHERS =
            "salvaDiarioDeiConsumiConfrontoAltriClienti"
        private const val BUTTON_TAP_SAVE_CONSUMPTION_DIARY_COMPARE_PAST_YEARS =
            "salvaDiarioDeiConsumiDaConfrontoAnniPassati"
        private const val BUTTON_TAP_COMPARE_PAST_YEARS = "confrontaConAnniPassati"
        private const val BUTTON_TAP_COMPARE_OTHERS = "confrontaConAltriClienti"
        private const val BUTTON_TAP_OPEN_CONTEST = "vaiAConcorsoIlRisparmioTiPremia"
        private const val BUTTON_TAP_CLOSE_PERIOD_TO_CONSULT = "chiudiFiltroPeriodoDaConsultareConfronto"
        private const val BUTTON_TAP_APPLY_PERIOD_COMPARE_PAST_YEARS =
            "applicaFiltroPeriodoDaConsultareConfrontoAnniPassati"
        private const val BUTTON_TAP_APPLY_PERIOD_COMPARE_OTHERS =
            "applicaFiltroPeriodoDaConsultareConfrontoAltri"
        const val VALUE_ENVIRONMENT = "ambiente"
        const val VALUE_ELECTRICITY = "luce"
        const val VALUE_GAS = "gas"
        const val VALUE_WATER = "acqua"
        const val VALUE_HEATING = "teleriscaldamento"
    }
}
