/*
 * Declares fixed analytics button-click events for the water quality screens. Each nested data
 * object is a singleton that passes one private string constant from the companion as its
 * buttonName to AnalyticsButtonClickEvent. The objects extend AnalyticsButtonClickEvent but do not
 * implement WaterQualityEvent, so the sealed interface only groups them by name, and a `when` over
 * WaterQualityEvent does not cover them.
 */
package it.eldato.app.entity.analytics.event.waterquality

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

sealed interface WaterQualityEvent {
    /**
     * Every tap of this kind reuses the same instance, so the event carries nothing beyond its
     * fixed button name.
     */
    data object GoToWaterQualityTap : AnalyticsButtonClickEvent(buttonName = GO_TO_WATER_QUALITY)

    data object TechnicalSheetTap : AnalyticsButtonClickEvent(buttonName = TECHNICAL_SHEET_TAP)

    data object SummaryReportTap : AnalyticsButtonClickEvent(buttonName = SUMMARY_REPORT_TAP)

    data object InfoIconTap : AnalyticsButtonClickEvent(buttonName = INFO_ICON_TAP)

    data object ChangeAddressTap : AnalyticsButtonClickEvent(buttonName = CHANGE_ADDRESS_WATER_QUALITY)

    data object InformationTap : AnalyticsButtonClickEvent(buttonName = INFORMATION_TAP)

    data object GeneralValuesTap : AnalyticsButtonClickEvent(buttonName = GENERAL_VALUES_TAP)

    data object ScrollToTopTap : AnalyticsButtonClickEvent(buttonName = SCROLL_TO_TOP_TAP)

    data object GoToResultsTap : AnalyticsButtonClickEvent(buttonName = GO_TO_RESULTS_WATER_QUALITY)

    data object BottomSheetCancelTap : AnalyticsButtonClickEvent(buttonName = BOTTOM_SHEET_CANCEL_TAP)

    data object GoBackWaterQualityTap : AnalyticsButtonClickEvent(buttonName = GO_BACK_WATER_QUALITY)

    /**
     * These constants are private, yet the nested objects can read them because Kotlin private
     * scope covers the whole enclosing declaration. Editing a value changes the name reported for
     * that button.
     */
    companion object {
        private const val GO_TO_WATER_QUALITY = "qualitaAcqua"
        private const val TECHNICAL_SHEET_TAP = "tapSchedaTecnicaQualitaAcqua"

        private const val SUMMARY_REPORT_TAP = "tapRapportoSintesiQualitaAcqua"

        private const val INFO_ICON_TAP = "tapIconaInformativaQualitaAcqua"

        private const val CHANGE_ADDRESS_WATER_QUALITY = "modificaIndirizzoQualitaAcqua"
        private const val INFORMATION_TAP = "mostraInformazioniQualitaAcqua"
        private const val GENERAL_VALUES_TAP = "mostraValoriGeneraliQualitaAcqua"
        private const val SCROLL_TO_TOP_TAP = "tapButtonStickyQualitaAcqua"
        private const val GO_TO_RESULTS_WATER_QUALITY = "vaiAiRisultati"
        private const val BOTTOM_SHEET_CANCEL_TAP = "tapPresaVisioneQualitaAcqua"
        private const val GO_BACK_WATER_QUALITY = "tornaIndietroQualitaAcqua"
    }
}
