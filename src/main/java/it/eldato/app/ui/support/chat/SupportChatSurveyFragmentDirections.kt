/*
 * Lists the navigation targets reachable from the support chat survey screen, each as a companion
 * function returning a NavDirections. Every function forwards to the function of the same name on
 * MainGraphDirections, passing the same argument, so the destinations, action ids and argument
 * bundles are decided there, and this class adds no logic of its own. The result can be handed to
 * a NavController to navigate. Each data parameter is the NavArgs type of a view model, and it is
 * passed along unchanged.
 */
package it.eldato.app.ui.support.chat

import androidx.navigation.NavDirections
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import it.eldato.app.MainGraphDirections
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.support.chat.SupportChatSurveyViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel

/**
 * The private constructor means the class cannot be instantiated from outside, leaving the
 * companion functions as its only use.
 */
public class SupportChatSurveyFragmentDirections private constructor() {
  public companion object {
    /**
     * The first three directions take no argument and return whatever MainGraphDirections builds
     * for them.
     */
    public fun toAccessPopupToMain(): NavDirections = MainGraphDirections.toAccessPopupToMain()

    public fun toSplashPopupToMain(): NavDirections = MainGraphDirections.toSplashPopupToMain()

    public fun toHomePopupToMain(): NavDirections = MainGraphDirections.toHomePopupToMain()

    public fun toWebView(`data`: WebViewViewModel.NavArgs): NavDirections =
        MainGraphDirections.toWebView(`data`)

    public fun toBillDetail(`data`: BillDetailViewModel.NavArgs): NavDirections =
        MainGraphDirections.toBillDetail(`data`)

    public fun toBookingDetail(`data`: SupportBookingDetailViewModel.NavArgs): NavDirections =
        MainGraphDirections.toBookingDetail(`data`)

    public fun actionGlobalSupplyDetail(`data`: SupplyDetailViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalSupplyDetail(`data`)

    public fun actionGlobalToServiceGraph(`data`: ServiceViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalToServiceGraph(`data`)

    public fun actionGlobalToSearchAddress(`data`: AddressSearchViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalToSearchAddress(`data`)

    /**
     * This takes the same ServiceViewModel.NavArgs type as actionGlobalToServiceGraph but forwards
     * to a different MainGraphDirections function, so the compiler cannot catch a call to the
     * wrong one of the two.
     */
    public fun actionGlobalToServiceGraphPostmvp(`data`: ServiceViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalToServiceGraphPostmvp(`data`)

    /**
     * Takes the same NavArgs type that SupportChatSurveyFragmentArgs carries, so the survey can be
     * opened again from itself with new data.
     */
    public fun actionGlobalToChatSurvey(`data`: SupportChatSurveyViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalToChatSurvey(`data`)

    public fun actionGlobalToReferralGraph(`data`: ReferralViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalToReferralGraph(`data`)

    /**
     * Together with the first three, this is the only direction without a data argument.
     */
    public fun actionGlobalToCalcolaRisparmioFragment(): NavDirections =
        MainGraphDirections.actionGlobalToCalcolaRisparmioFragment()

    /**
     * This action and the BDF, GG, GGF and PNI actions below each take a different view model's
     * NavArgs and hand it unchanged to MainGraphDirections.
     */
    public fun actionGlobalBDGraph(`data`: BDDiscountDetailViewModel.NavArgs): NavDirections =
        MainGraphDirections.actionGlobalBDGraph(`data`)

    public fun actionGlobalBDFGraph(`data`: BDFixedOfferDetailViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalBDFGraph(`data`)

    public fun actionGlobalGGGraph(`data`: GGDiscountDetailViewModel.NavArgs): NavDirections =
        MainGraphDirections.actionGlobalGGGraph(`data`)

    public fun actionGlobalGGFGraph(`data`: GGFixedOfferDetailViewModel.NavArgs):
        NavDirections = MainGraphDirections.actionGlobalGGFGraph(`data`)

    public fun actionGlobalPNIGraph(`data`: PNExplorePunViewModel.NavArgs): NavDirections =
        MainGraphDirections.actionGlobalPNIGraph(`data`)
  }
}
