/*
 * Lists the bill-detail analytics events as argument-free singletons. Each passes its fixed event
 * name to either the button-click or the link-click base. The strings are sent exactly as written,
 * so changing one changes the reported event name.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsLinkClickEvent

interface AnalyticsSupplyBillDetailEvent {
    data object OpenBillDetail : AnalyticsButtonClickEvent("apriDettaglioBolletta")
    data object TapDownloadAdviceTariPayment : AnalyticsButtonClickEvent("tapScaricaAvvisoPagamentoTARI")
    data object TapHowToPayTari : AnalyticsButtonClickEvent("tapScopriComePagareTari")
    data object TapHowToPayTariUnderstood : AnalyticsButtonClickEvent("tapHoCapitoComePagareTari")
    /**
     * This uses the link-click base, not the button base, so it is reported as a link interaction.
     */
    data object TapHowToRequestInstallmentPlanTari : AnalyticsLinkClickEvent("tapComeRicheidereRateTari")
    data object GoToInstallmentPlanDetail : AnalyticsButtonClickEvent("vaiAlDettaglioPianoRate")
    data object OpenBill : AnalyticsButtonClickEvent("apriBolletta")
    data object EditBillInfo : AnalyticsButtonClickEvent("modificaInfoBolletta")
    data object PayBill : AnalyticsButtonClickEvent("pagaBolletta")
    data object InstallmentPlanRequest : AnalyticsButtonClickEvent("richiediPianoRate")
    /**
     * This is also a link-click event, while its neighbours are button clicks.
     */
    data object ReadBillGuide : AnalyticsLinkClickEvent("leggiLaGuidaLetturaBolletta")
    /**
     * Together with the next two objects, this tracks the refund request flow: opening it,
     * cancelling it and confirming it.
     */
    data object TapRefundRequest : AnalyticsButtonClickEvent("richiediRimborso")
    data object CancelRefundRequest : AnalyticsButtonClickEvent("annullaRichiediRimborso")
    data object ConfirmRefundRequest : AnalyticsButtonClickEvent("confermaRichiediRimborso")
}
