/*
 * Turns taps on homepage banners, alerts and feedback prompts into analytics click events. Each
 * nested class fixes an event name from the companion's private constants and passes an id and a
 * title, or a comment text, up to AnalyticsBannerClickEvent or AnalyticsButtonClickEvent. The
 * companion builders take the advice that was tapped, or a slider or generic-service advice plus a
 * card id. They pick the matching class by runtime type checks and return null when no event
 * applies, so a caller can skip logging. No state is kept: every event is built fresh from the
 * advice passed in.
 */
package it.eldato.app.entity.analytics.event.banner

import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.findGenericServiceCard
import it.eldato.app.entity.advice.findSliderCard
import it.eldato.app.entity.analytics.event.AnalyticsBannerClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

/**
 * Analytics event related to banners.
 */
sealed interface AnalyticsBannerEvent {

    /**
     * Generic informative link in homepage tap.
     */
    data class GenericInformativeTap(
        val advice: Advice.GenericInformative,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_INFORMATIVE,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * Generic slider informative link in homepage tap.
     */
    data class GenericInformativeSliderTap(
        val advice: Advice.Slider.Item.GenericInformative,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_INFORMATIVE_SLIDER,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * Generic service in homepage tap.
     */
    data class GenericServiceTap(
        val advice: Advice.ServiceGeneric.Item,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_SERVICE,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * Offer from homepage tap.
     */
    data class HomepageOfferTap(
        val advice: Advice.Offer,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_HOMEPAGE_OFFER,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * Offer from slider homepage tap.
     */
    data class HomepageOfferSliderTap(
        val advice: Advice.Slider.Item.Offer,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_HOMEPAGE_OFFER_SLIDER,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * VAS offer from homepage tap.
     */
    data class OfferVasTap(
        val advice: Advice.OfferVas,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_OFFER_VAS,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * VAS offer from slider homepage tap.
     */
    data class OfferVasSliderTap(
        val advice: Advice.Slider.Item.OfferVas,
    ) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_OFFER_VAS_SLIDER,
        bannerId = advice.id,
        mapOf(PARAM_TITLE to advice.contentTitle),
    )

    /**
     * Feedback like tap.
     */
    data class FeedbackLikeTap(val id: String, val title: String) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_FEEDBACK_LIKE,
        bannerId = id,
        extraData = mapOf(PARAM_TITLE to title),
    )

    /**
     * Feedback dislike tap.
     */
    data class FeedbackDislikeTap(val id: String, val title: String) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_FEEDBACK_DISLIKE,
        bannerId = id,
        extraData = mapOf(PARAM_TITLE to title),
    )

    /**
     * Send negative feedback opinion tap.
     */
    data class FeedbackSendOpinionTap(val negativeComment: String) : AnalyticsButtonClickEvent(
        buttonName = BANNER_TAP_FEEDBACK_SEND_OPINION,
        extraData = mapOf(PARAM_TEXT_NEGATIVE_COMMENT to negativeComment),
    )

    /**
     * Cancel negative feedback opinion tap.
     */
    data object FeedbackCancelSendOpinionTap : AnalyticsButtonClickEvent(
        buttonName = BANNER_TAP_FEEDBACK_CANCEL_SEND_OPINION,
    )

    /**
     * Generic alert primary action.
     */
    data class GenericAlertPrimaryActionTap(val advice: Advice.AlertGeneric) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_ALERT_PRIMARY_ACTION,
        bannerId = advice.id,
        extraData = mapOf(PARAM_TITLE to advice.title),
    )

    /**
     * Specific alert primary action.
     */
    data class SpecificAlertPrimaryActionTap(val advice: Advice.AlertSpecific) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_SPECIFIC_ALERT_PRIMARY_ACTION,
        bannerId = advice.id,
        extraData = mapOf(PARAM_TITLE to advice.title),
    )

    /**
     * Generic alert dismiss tap.
     */
    data class GenericAlertDismissTap(val advice: Advice.AlertGeneric) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_ALERT_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(PARAM_TITLE to advice.title),
    )

    /**
     * Specific alert dismiss tap.
     */
    data class SpecificAlertDismissTap(val advice: Advice.AlertSpecific) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_SPECIFIC_ALERT_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(PARAM_TITLE to advice.title),
    )

    /**
     * Analytics events Companion object.
     */
    companion object {

        /**
         * Builds and returns the click link event to use for the specified [advice].
         */
        fun buildAdviceLinkClickEvent(advice: Advice): AnalyticsBannerClickEvent? {
            // Only the Highlight and Informative subtypes of Offer and OfferVas produce an event
            // here. The two-condition branches cast to the shared supertype because the event
            // constructors take Advice.Offer or Advice.OfferVas. Any advice not listed, such as an
            // Advice.Slider or Advice.ServiceGeneric, returns null, since those need a card id and
            // go through their own builders below.
            return when (advice) {
                is Advice.GenericInformative -> GenericInformativeTap(advice)
                is Advice.Offer.Highlight, is Advice.Offer.Informative -> HomepageOfferTap(advice as Advice.Offer)
                is Advice.OfferVas.Highlight, is Advice.OfferVas.Informative -> OfferVasTap(advice as Advice.OfferVas)
                is Advice.AlertGeneric -> GenericAlertPrimaryActionTap(advice)
                is Advice.AlertSpecific -> SpecificAlertPrimaryActionTap(advice)
                else -> null
            }
        }

        /**
         * Builds and returns the dismiss event to use for the specified [advice].
         */
        fun buildAdviceDismissClickEvent(advice: Advice): AnalyticsBannerClickEvent? {
            // Only the two alert kinds report a dismiss event. Every other advice returns null, so
            // a caller cannot assume that a dismiss on any banner logs something.
            return when (advice) {
                is Advice.AlertGeneric -> GenericAlertDismissTap(advice)
                is Advice.AlertSpecific -> SpecificAlertDismissTap(advice)
                else -> null
            }
        }

        /**
         * Builds and returns the click event to use for the specified [advice] and its card with [carouselCardId].
         */
        fun buildSliderAdviceClickEvent(advice: Advice.Slider, carouselCardId: String): AnalyticsBannerClickEvent? {
            // find the card with the specified ID
            val sliderItem = advice.findSliderCard(carouselCardId)

            // This when has no else branch, so it compiles only while these three item kinds plus
            // null cover everything findSliderCard can return. Adding a new slider item kind
            // forces a new branch here.
            return when (sliderItem) {
                is Advice.Slider.Item.GenericInformative -> {
                    // The card's own id and contentTitle are logged, not those of the enclosing
                    // slider advice.
                    GenericInformativeSliderTap(sliderItem)
                }

                is Advice.Slider.Item.Offer -> {
                    // The slider variant uses a separate event name from HomepageOfferTap, so
                    // homepage and slider offers stay distinguishable in reports.
                    HomepageOfferSliderTap(sliderItem)
                }

                is Advice.Slider.Item.OfferVas -> {
                    // Mirrors the offer branch for VAS cards found inside the slider.
                    OfferVasSliderTap(sliderItem)
                }

                // Reached when no card in the slider has carouselCardId, for example an id from a
                // list that has since changed. No event is built.
                null -> {
                    // Returning null rather than throwing lets the caller simply skip logging for
                    // an unknown card.
                    null
                }
            }
        }

        /**
         * Builds and returns the click event to use for the specified [advice] and its card with [genericServiceCardId].
         */
        fun buildGenericServiceCardClickEvent(
            advice: Advice.ServiceGeneric,
            genericServiceCardId: String,
        ): AnalyticsBannerClickEvent? {
            // find the card with the specified ID
            return advice.findGenericServiceCard(genericServiceCardId)?.let(::GenericServiceTap)
        }

        // Key under which every banner click event stores its title in extraData. Advice-based
        // taps fill it from contentTitle, alert taps from title, and feedback taps from the title
        // the caller passes.
        private const val PARAM_TITLE = "banner_title"
        // The banner type strings below are sent as they are, so changing one changes the event
        // name recorded by analytics.
        private const val BANNER_TAP_GENERIC_INFORMATIVE = "tapLinkInfoGenericoHomepage"
        // Slider names differ from their homepage counterparts, so the same advice kind can be
        // told apart by where it was shown.
        private const val BANNER_TAP_GENERIC_INFORMATIVE_SLIDER = "tapLinkInfoGenericoSlider"
        // Used by GenericServiceTap, which buildGenericServiceCardClickEvent creates only when the
        // card id is found.
        private const val BANNER_TAP_GENERIC_SERVICE = "tapLinkServizioGenerico"
        private const val BANNER_TAP_HOMEPAGE_OFFER = "tapLinkOffertaHomepage"
        private const val BANNER_TAP_HOMEPAGE_OFFER_SLIDER = "tapLinkOffertaSlider"
        // The VAS names pair with the offer names above, one for the homepage and one for the
        // slider.
        private const val BANNER_TAP_OFFER_VAS = "tapLinkOffertaVasHomepage"
        private const val BANNER_TAP_OFFER_VAS_SLIDER = "tapLinkOffertaVasSlider"
        // The feedback like and dislike events take their id and title straight from the caller
        // rather than from an advice object.
        private const val BANNER_TAP_FEEDBACK_LIKE = "tapFeedbackPositivo"
        private const val BANNER_TAP_FEEDBACK_DISLIKE = "tapFeedbackNegativo"
        // The primary-action and dismiss names below are split by alert kind, so the generic and
        // specific alerts each get two events.
        private const val BANNER_TAP_GENERIC_ALERT_PRIMARY_ACTION = "tapPrimaryActionavvisoGenerico"
        private const val BANNER_TAP_SPECIFIC_ALERT_PRIMARY_ACTION = "tapPrimaryActionavvisoSpecifico"
        // Used only by buildAdviceDismissClickEvent, through GenericAlertDismissTap.
        private const val BANNER_TAP_GENERIC_ALERT_DISMISS = "tapChiusuraAvvisoGenerico"
        private const val BANNER_TAP_SPECIFIC_ALERT_DISMISS = "tapChiusuraAvvisoSpecifico"
        // This name and the next are passed as buttonName, not bannerType, because their classes
        // extend AnalyticsButtonClickEvent. They are logged as button clicks with no banner id.
        private const val BANNER_TAP_FEEDBACK_SEND_OPINION = "inviaFeedbackNegativo"
        // The cancel event has no extra data, which is why it is a single data object rather than
        // a class with parameters.
        private const val BANNER_TAP_FEEDBACK_CANCEL_SEND_OPINION = "chiudiInviaFeedbackNegativo"
        // Key for the user's negative comment. FeedbackSendOpinionTap puts the text in extraData
        // exactly as the caller passes it, with no trimming or length check in this file.
        private const val PARAM_TEXT_NEGATIVE_COMMENT = "text_negative_comment"
    }

}
