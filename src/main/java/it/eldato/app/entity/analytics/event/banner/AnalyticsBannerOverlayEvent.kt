/*
 * Turns a user gesture on an advice overlay into an AnalyticsBannerClickEvent carrying a fixed
 * event name, the overlay id and its title. Four builder objects each take an AdviceOverlay,
 * switch on its concrete subtype, and construct one of the nested data classes. Each data class
 * derives its superclass arguments from the advice it wraps. Link and dismiss builders cover every
 * overlay subtype, while the primary and secondary action builders produce an event only for Alert
 * overlays and return null for the rest.
 */
package it.eldato.app.entity.analytics.event.banner

import it.eldato.app.entity.advice.AdviceOverlay
import it.eldato.app.entity.analytics.event.AnalyticsBannerClickEvent

/**
 * Tracks user interactions with an overlay banner, based on the advice overlay type.
 */
internal sealed interface AnalyticsBannerOverlayEvent {
    /**
     * Event names come in link/dismiss pairs per overlay subtype, and Alert adds two action names.
     * Each value is passed as bannerType, so editing a string changes the name that gets reported.
     */
    companion object {
        const val BANNER_TAP_OFFER_VAS_OVERLAY = "tapLinkOffertaVasOverlay"
        const val BANNER_TAP_OFFER_VAS_OVERLAY_DISMISS = "tapChiusuraOffertaVasOverlay"

        const val BANNER_TAP_HOMEPAGE_OVERLAY = "tapLinkOffertaOverlay"
        const val BANNER_TAP_HOMEPAGE_OVERLAY_DISMISS = "tapChiusuraOffertaOverlay"

        const val BANNER_TAP_IMAGE_OVERLAY = "tapLinkBannerFotografico"
        const val BANNER_TAP_IMAGE_OVERLAY_DISMISS = "tapChiusuraBannerFotografico"

        const val BANNER_TAP_GENERIC_INFORMATIVE_OVERLAY = "tapLinkInformativoGenericoOverlay"
        const val BANNER_TAP_GENERIC_INFORMATIVE_OVERLAY_DISMISS = "tapChiusuraInformativoGenericoOverlay"

        const val BANNER_TAP_ALERT_OVERLAY = "tapLinkAvvisoSpecifico"
        const val BANNER_TAP_ALERT_OVERLAY_DISMISS = "tapChiusuraAvvisoSpecificoOverlay"
        /**
         * Used only through PrimaryActionEventTap and SecondaryActionEventTap, the only builders
         * that can yield Alert action events.
         */
        const val BANNER_TAP_ALERT_OVERLAY_PRIMARY_ACTION = "tapPrimaryActionavvisoSpecificoOverlay"
        const val BANNER_TAP_ALERT_OVERLAY_SECONDARY_ACTION = "tapSecondaryActionavvisoSpecifico"

        const val BANNER_TAP_SURVEY_OVERLAY = "tapLinkSondaggio"
        const val BANNER_TAP_SURVEY_OVERLAY_DISMISS = "tapChiusuraSondaggio"

        /**
         * The only key used in extraData: every event built here carries a one-entry map from this
         * key to a title string.
         */
        const val PARAM_TITLE = "banner_title"
    }

    /**
     * Builds the appropriate [AnalyticsBannerClickEvent] for a link tap, based on the overlay type.
     *
     * This utility handles the mapping between different overlay data models and their
     * corresponding analytics tracking objects.
     */
    object LinkEventTap {
        /**
         * Dispatch is purely on the runtime subtype of advice; the returned event's bannerType is
         * the link constant for that subtype.
         */
        fun build(advice: AdviceOverlay): AnalyticsBannerClickEvent {
            // This when is an expression with no else branch, so the compiler demands a branch for
            // every AdviceOverlay subtype; adding a subtype stops compilation here and in
            // DismissEventTap until it is mapped.
            return when (advice) {
                is AdviceOverlay.Offer -> HomepageOfferOverlayTap(advice)
                is AdviceOverlay.Alert -> AlertOverlayTap(advice)
                is AdviceOverlay.Image -> ImageOverlayTap(advice)
                is AdviceOverlay.Info -> GenericInformativeOverlayTap(advice)
                is AdviceOverlay.OfferVas -> OfferVasOverlayTap(advice)
                is AdviceOverlay.Survey -> SurveyOverlayTap(advice)
            }
        }
    }

    /**
     * Builds the appropriate [AnalyticsBannerClickEvent] for a dismiss tap, based on the overlay type.
     *
     * This utility handles the mapping between different overlay data models and their
     * corresponding analytics tracking objects.
     */
    object DismissEventTap {
        /**
         * Mirrors LinkEventTap branch for branch; the result differs only in its bannerType, which
         * is the matching dismiss constant.
         */
        fun build(advice: AdviceOverlay): AnalyticsBannerClickEvent {
            return when (advice) {
                is AdviceOverlay.Offer -> HomepageOfferOverlayDismissTap(advice)
                is AdviceOverlay.Alert -> AlertOverlayDismissTap(advice)
                is AdviceOverlay.Image -> ImageOverlayDismissTap(advice)
                is AdviceOverlay.Info -> GenericInformativeOverlayDismissTap(advice)
                is AdviceOverlay.OfferVas -> OfferVasOverlayDismissTap(advice)
                is AdviceOverlay.Survey -> SurveyOverlayDismissTap(advice)
            }
        }
    }

    /**
     * Builds the appropriate [AnalyticsBannerClickEvent] for a primary action tap.
     *
     * @return An [AnalyticsBannerClickEvent] if the advice supports primary action; null
     * otherwise.
     */
    object PrimaryActionEventTap {
        /**
         * Only Alert produces an event; for example, an AdviceOverlay.Survey returns null, so
         * callers must handle the missing event.
         */
        fun build(advice: AdviceOverlay): AnalyticsBannerClickEvent? {
            return when (advice) {
                is AdviceOverlay.Alert -> AlertOverlayPrimaryActionTap(advice)
                else -> null
            }
        }
    }

    /**
     * Builds the appropriate [AnalyticsBannerClickEvent] for a secondary action tap.
     *
     * @return An [AnalyticsBannerClickEvent] if the advice supports secondary actions; null
     * otherwise.
     */
    object SecondaryActionEventTap {
        /**
         * Same rule as PrimaryActionEventTap: non-Alert overlays give null rather than an event.
         */
        fun build(advice: AdviceOverlay): AnalyticsBannerClickEvent? {
            return when (advice) {
                is AdviceOverlay.Alert -> AlertOverlaySecondaryActionTap(advice)
                else -> null
            }
        }
    }

    // Link Taps
    private data class OfferVasOverlayTap(val advice: AdviceOverlay.OfferVas) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_OFFER_VAS_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )
    /**
     * Image reads title and converts it with toString, while Offer, Info, OfferVas and Survey pass
     * contentTitle and Alert passes title as it is.
     */
    private data class ImageOverlayTap(val advice: AdviceOverlay.Image) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_IMAGE_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title.toString(),
        ),
    )

    /**
     * Info overlays report their contentTitle under the generic informative link name.
     */
    private data class GenericInformativeOverlayTap(val advice: AdviceOverlay.Info) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_INFORMATIVE_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    /**
     * Offer overlays map to the homepage link name rather than the OfferVas one.
     */
    private data class HomepageOfferOverlayTap(val advice: AdviceOverlay.Offer) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_HOMEPAGE_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    /**
     * Alert passes title directly, not contentTitle.
     */
    private data class AlertOverlayTap(val advice: AdviceOverlay.Alert) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_ALERT_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title,
        ),
    )

    /**
     * Kept private like the other link and dismiss events, so outside code reaches them only
     * through the builder objects.
     */
    private data class SurveyOverlayTap(val advice: AdviceOverlay.Survey) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_SURVEY_OVERLAY,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    // Dismiss Taps
    private data class OfferVasOverlayDismissTap(val advice: AdviceOverlay.OfferVas) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_OFFER_VAS_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )
    /**
     * Same title handling as ImageOverlayTap, so a link tap and a dismiss tap on one Image overlay
     * report the same banner_title.
     */
    private data class ImageOverlayDismissTap(val advice: AdviceOverlay.Image) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_IMAGE_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title.toString(),
        ),
    )

    /**
     * Pairs with GenericInformativeOverlayTap; only bannerType differs.
     */
    private data class GenericInformativeOverlayDismissTap(val advice: AdviceOverlay.Info) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_GENERIC_INFORMATIVE_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    /**
     * Pairs with HomepageOfferOverlayTap and uses the same id and contentTitle.
     */
    private data class HomepageOfferOverlayDismissTap(val advice: AdviceOverlay.Offer) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_HOMEPAGE_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    /**
     * Reports the Alert title alongside the Alert dismiss constant.
     */
    private data class AlertOverlayDismissTap(val advice: AdviceOverlay.Alert) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_ALERT_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title,
        ),
    )
    /**
     * Closes the dismiss set; with OfferVasOverlayDismissTap it gives one dismiss event per
     * subtype handled in DismissEventTap.
     */
    private data class SurveyOverlayDismissTap(val advice: AdviceOverlay.Survey) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_SURVEY_OVERLAY_DISMISS,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.contentTitle,
        ),
    )

    // Action Taps
    data class AlertOverlayPrimaryActionTap(val advice: AdviceOverlay.Alert) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_ALERT_OVERLAY_PRIMARY_ACTION,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title,
        ),
    )

    /**
     * Unlike the link and dismiss events, this class and AlertOverlayPrimaryActionTap are public,
     * so callers may construct them directly. As data classes their equality depends only on
     * advice, so two taps on the same Alert compare equal.
     */
    data class AlertOverlaySecondaryActionTap(val advice: AdviceOverlay.Alert) : AnalyticsBannerClickEvent(
        bannerType = BANNER_TAP_ALERT_OVERLAY_SECONDARY_ACTION,
        bannerId = advice.id,
        extraData = mapOf(
            PARAM_TITLE to advice.title,
        ),
    )
}
