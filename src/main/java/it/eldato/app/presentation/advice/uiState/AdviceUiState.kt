/*
 * Turns domain Advice entities into the UI states that the design kit's banner and card components
 * render. The companion's build function uses one exhaustive when over the Advice subtypes and
 * hands each case to a private extension builder. That builder fills the component state and falls
 * back to string resources where the advice leaves a title null. Action links go through
 * toUiStateOrNull, either as a single linkAction or, for multi-item variants, as a map keyed by
 * item id. build returns null only for an Mgm advice that is not eligible.
 */
package it.eldato.app.presentation.advice.uiState

import android.content.res.Resources
import android.view.Gravity
import it.eldato.app.R
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.advice.AdvicePosition.HOME_POSITION_5
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState
import it.eldato.app.uikit.components.banner.alert.uiState.HeraBannerAlertGenericUiState
import it.eldato.app.uikit.components.banner.alert.uiState.HeraBannerAlertSpecificUiState
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState.Type.PLAIN
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselCardUiState
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselUiState
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardTitleUiState
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState.ButtonType.PRIMARY
import it.eldato.app.uikit.components.card.offer.uiState.HeraOfferCardUiState.Size.SMALL
import it.eldato.app.uikit.components.common.uistate.ImageUiState

/**
 * Being sealed, any when over AdviceUiState must cover every variant below, so adding one forces
 * every such when to handle it; the four properties form the contract shared by all variants.
 */
sealed interface AdviceUiState {
    /**
     * For every variant except Slider, the builders copy this from the source Advice's own id.
     */
    val id: String
    /**
     * Only the two alert variants default this to Int.MAX_VALUE; every other variant defaults to
     * null, and no builder here overrides either default.
     */
    val maxIgnoringTimes: Int?
    val isDismissable: Boolean
    /**
     * Defaults to true only for AlertGeneric and AlertSpecific, matching isDismissable; all other
     * variants default both flags to false.
     */
    val consumeWhenActionDone: Boolean

    /**
     * Pairs the generic banner state with an optional link action taken from the same Advice
     * action whose text labels the banner button.
     */
    data class AlertGeneric(
        override val id: String,
        override val maxIgnoringTimes: Int = Int.MAX_VALUE,
        override val isDismissable: Boolean = true,
        override val consumeWhenActionDone: Boolean = true,
        val uiState: HeraBannerAlertGenericUiState,
        val linkAction: HeraAdviceActionUiState?
    ) : AdviceUiState

    /**
     * Same shape as AlertGeneric but wraps the specific banner state; its builder always fixes the
     * banner type to CARD.
     */
    data class AlertSpecific(
        override val id: String,
        override val maxIgnoringTimes: Int = Int.MAX_VALUE,
        override val isDismissable: Boolean = true,
        override val consumeWhenActionDone: Boolean = true,
        val uiState: HeraBannerAlertSpecificUiState,
        val linkAction: HeraAdviceActionUiState?
    ) : AdviceUiState

    /**
     * Built from both Offer.Highlight and OfferVas.Highlight, with hasBackground always false in
     * the wrapped title state.
     */
    data class Highlight(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val uiState: HeraOfferCardTitleUiState,
        val linkAction: HeraAdviceActionUiState?
    ) : AdviceUiState

    /**
     * linkActions is keyed by offer id, the same id each carousel card carries, so a tapped card
     * resolves its action by map lookup; duplicate offer ids would collapse to the last entry
     * because associate keeps the last value per key.
     */
    data class Slider(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val uiState: HeraOfferCarouselUiState,
        val linkActions: Map<String, HeraAdviceActionUiState?>,
    ) : AdviceUiState

    /**
     * Produced from three Advice subtypes (GenericInformative, Offer.Informative,
     * OfferVas.Informative), all mapped to the same title-plus-card layout.
     */
    data class Informative(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val uiState: HeraOfferCardTitleUiState,
        val linkAction: HeraAdviceActionUiState?
    ) : AdviceUiState

    /**
     * Carries no link action; the reaction already given is held inside uiState instead.
     */
    data class Feedback(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val uiState: HeraFeedbackUiState,
    ) : AdviceUiState

    /**
     * Has no linkAction field, so the advice's action contributes only the button label, not a
     * navigable action.
     */
    data class Mgm(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val uiState: HeraOfferCardTitleUiState,
    ) : AdviceUiState

    /**
     * Holds a plain title plus one card per item; linkActions is keyed by item id, matching each
     * card's id as in Slider.
     */
    data class ServiceGeneric(
        override val id: String,
        override val maxIgnoringTimes: Int? = null,
        override val isDismissable: Boolean = false,
        override val consumeWhenActionDone: Boolean = false,
        val title: String,
        val itemsUiState: List<HeraGenericServiceCardUiState>,
        val linkActions: Map<String, HeraAdviceActionUiState?>,
    ) : AdviceUiState

    /**
     * Keeping the mapping in the companion lets callers write AdviceUiState.build(...) without an
     * instance.
     */
    companion object {

        /**
         * res supplies fallback strings and content descriptions, while currentPosition matters
         * only for Feedback. Both Offer.Highlight and OfferVas.Highlight end up as
         * AdviceUiState.Highlight, and the three informative subtypes end up as Informative. A
         * null result can come only from the Mgm branch.
         */
        fun build(
            advice: Advice,
            currentPosition: AdvicePosition,
            res: Resources
        ): AdviceUiState? = when (advice) {
            is Advice.AlertGeneric -> advice.buildGenericAdvice()
            is Advice.AlertSpecific -> advice.buildSpecificAdvice()
            is Advice.GenericInformative -> advice.buildInformativeAdvice(res)
            is Advice.Offer.Highlight -> advice.buildHighlightAdvice(res)
            is Advice.Offer.Informative -> advice.buildInformativeAdvice(res)
            is Advice.OfferVas.Highlight -> advice.buildHighlightAdvice(res)
            is Advice.OfferVas.Informative -> advice.buildInformativeAdvice(res)
            is Advice.ServiceGeneric -> advice.buildServiceGeneric(res)
            is Advice.Feedback -> advice.buildFeedback(currentPosition, res)
            is Advice.Slider -> advice.buildSliderAdvice(res)
            is Advice.Mgm -> advice.buildMgm(res)
        }

        /**
         * Alert builders take no Resources: title and body pass through as-is with no fallback,
         * and the action text doubles as the banner button label.
         */
        private fun Advice.AlertGeneric.buildGenericAdvice(): AdviceUiState {
            return AdviceUiState.AlertGeneric(
                id = id,
                uiState = HeraBannerAlertGenericUiState(
                    title = title,
                    message = body,
                    action = action.text,
                    hasCloseIcon = hasCloseIcon,
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * Identical to the generic alert mapping except that the specific banner type is fixed to
         * CARD here rather than taken from the advice.
         */
        private fun Advice.AlertSpecific.buildSpecificAdvice(): AdviceUiState {
            return AdviceUiState.AlertSpecific(
                id = id,
                uiState = HeraBannerAlertSpecificUiState(
                    title = title,
                    message = body,
                    action = action.text,
                    hasCloseIcon = hasCloseIcon,
                    type = HeraBannerAlertSpecificUiState.Type.CARD
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * Title and subtitle fall back separately. For example, a null title with subtitle "Save
         * now" yields the banner_highlight_title string plus "Save now". The button's content
         * description comes from the uikit template formatted with action.text, and the offer
         * label comes from serviceType.toLabel(res).
         */
        private fun Advice.Offer.Highlight.buildHighlightAdvice(res: Resources): AdviceUiState {
            return AdviceUiState.Highlight(
                id = id,
                uiState = HeraOfferCardTitleUiState(
                    title = title ?: res.getString(R.string.banner_highlight_title),
                    subtitle = subtitle ?: res.getString(R.string.banner_highlight_subtitle),
                    hasBackground = false,
                    heraOfferCardUiState = HeraOfferCardUiState(
                        imageUrl = imageUrl,
                        imageSize = SMALL,
                        offer = serviceType.toLabel(res),
                        title = contentTitle,
                        description = contentBody,
                        buttonActionText = action.text,
                        buttonActionContentDescription = res.getString(
                            it.eldato.app.uikit.R.string.hera_banner_button_action_link_content_description,
                            action.text
                        ),
                        gravity = Gravity.START,
                        hasGradientBackground = true,
                    )
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * Mirrors the Offer.Highlight builder except that no serviceType label is computed for the
         * offer field, so changes to one builder usually need repeating in the other.
         */
        private fun Advice.OfferVas.Highlight.buildHighlightAdvice(res: Resources): AdviceUiState {
            return AdviceUiState.Highlight(
                id = id,
                uiState = HeraOfferCardTitleUiState(
                    title = title ?: res.getString(R.string.banner_highlight_title),
                    subtitle = subtitle ?: res.getString(R.string.banner_highlight_subtitle),
                    hasBackground = false,
                    heraOfferCardUiState = HeraOfferCardUiState(
                        imageUrl = imageUrl,
                        imageSize = SMALL,
                        offer = "",
                        title = contentTitle,
                        description = contentBody,
                        buttonActionText = action.text,
                        buttonActionContentDescription = res.getString(
                            it.eldato.app.uikit.R.string.hera_banner_button_action_link_content_description,
                            action.text
                        ),
                        gravity = Gravity.START,
                        hasGradientBackground = true,
                    )
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * The offers list is walked twice, once to build the cards and once to build linkActions,
         * so both end up keyed by the same offer ids; a null title falls back to
         * banner_carousel_offer_title.
         */
        private fun Advice.Slider.buildSliderAdvice(res: Resources): AdviceUiState {
            return AdviceUiState.Slider(
                id = "",
                uiState = HeraOfferCarouselUiState(
                    titleCarousel = title ?: res.getString(R.string.banner_carousel_offer_title),
                    cards = offers.map {
                        // Reusing the offer's id as the card id is what lets the UI find the
                        // matching entry in linkActions.
                        HeraOfferCarouselCardUiState(
                            id = it.id,
                            drawableId = 0,
                            title = it.contentTitle,
                            description = it.contentBody,
                            offer = it.serviceType.toLabel(res),
                            linkLabel = it.action.text,
                            imageUrl = it.imageUrl
                        )
                    }
                ),
                linkActions = offers.associate { it.id to it.action.toUiStateOrNull() }
            )
        }

        /**
         * Passes no subtitle and no offer label, so those fields take the defaults declared on the
         * two UI state constructors; hasBackground is true as for every Informative.
         */
        private fun Advice.GenericInformative.buildInformativeAdvice(
            res: Resources
        ): AdviceUiState {
            return AdviceUiState.Informative(
                id = id,
                uiState = HeraOfferCardTitleUiState(
                    title = title ?: res.getString(R.string.banner_informative_title),
                    hasBackground = true,
                    heraOfferCardUiState = HeraOfferCardUiState(
                        imageUrl = imageUrl,
                        imageSize = SMALL,
                        title = contentTitle,
                        description = contentBody,
                        buttonActionText = action.text,
                        buttonActionContentDescription = res.getString(
                            it.eldato.app.uikit.R.string.hera_banner_button_action_link_content_description,
                            action.text
                        ),
                        gravity = Gravity.START,
                        hasGradientBackground = true
                    )
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * hasBackground is true for every Informative variant and false for Highlight, even though
         * both reuse HeraOfferCardTitleUiState; the wrapper type and this flag must agree.
         */
        private fun Advice.Offer.Informative.buildInformativeAdvice(
            res: Resources
        ): AdviceUiState {
            // Unlike GenericInformative, this variant fills the offer label from
            // serviceType.toLabel(res), as the Offer.Highlight builder does.
            return AdviceUiState.Informative(
                id = id,
                uiState = HeraOfferCardTitleUiState(
                    title = title ?: res.getString(R.string.banner_informative_title),
                    hasBackground = true,
                    heraOfferCardUiState = HeraOfferCardUiState(
                        imageUrl = imageUrl,
                        imageSize = SMALL,
                        offer = serviceType.toLabel(res),
                        title = contentTitle,
                        description = contentBody,
                        buttonActionText = action.text,
                        buttonActionContentDescription = res.getString(
                            it.eldato.app.uikit.R.string.hera_banner_button_action_link_content_description,
                            action.text
                        ),
                        gravity = Gravity.START,
                        hasGradientBackground = true
                    ),
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * Same as the Offer.Informative builder except that no serviceType label is computed for
         * the offer field.
         */
        private fun Advice.OfferVas.Informative.buildInformativeAdvice(
            res: Resources
        ): AdviceUiState {
            return AdviceUiState.Informative(
                id = id,
                uiState = HeraOfferCardTitleUiState(
                    title = title ?: res.getString(R.string.banner_informative_title),
                    hasBackground = true,
                    heraOfferCardUiState = HeraOfferCardUiState(
                        imageUrl = imageUrl,
                        imageSize = SMALL,
                        offer = "",
                        title = contentTitle,
                        description = contentBody,
                        buttonActionText = action.text,
                        buttonActionContentDescription = res.getString(
                            it.eldato.app.uikit.R.string.hera_banner_button_action_link_content_description,
                            action.text
                        ),
                        gravity = Gravity.START,
                        hasGradientBackground = true
                    ),
                ),
                linkAction = action.toUiStateOrNull()
            )
        }

        /**
         * message falls back to banner_feedback_title when the advice title is null, and
         * givenReaction is converted through toUiState so the banner can show a reaction already
         * chosen.
         */
        private fun Advice.Feedback.buildFeedback(
            currentPosition: AdvicePosition,
            res: Resources
        ): AdviceUiState {
            return AdviceUiState.Feedback(
                id = id,
                uiState = HeraFeedbackUiState(
                    message = title ?: res.getString(R.string.banner_feedback_title),
                    type = when (currentPosition) {
                        // Only HOME_POSITION_5 gives the PLAIN style; every other AdvicePosition,
                        // including any added later, falls through to CARD.
                        HOME_POSITION_5 -> PLAIN
                        else -> HeraFeedbackUiState.Type.CARD
                    },
                    givenReaction = givenReaction.toUiState()
                )
            )
        }

        /**
         * Returns null when the advice is not eligible, which is the only way build yields null.
         * When eligible, title and subtitle come only from the referral string resources, never
         * from the advice.
         */
        private fun Advice.Mgm.buildMgm(res: Resources): AdviceUiState? {
            // The eligibility check runs before any resource lookup, so an ineligible advice never
            // touches res.
            return if (isEligible) {
                // Unlike the other card builders, this one sets buttonType to PRIMARY and uses the
                // raw action.text as the content description instead of the formatted template. It
                // passes no hasBackground, so the wrapper keeps its constructor default.
                AdviceUiState.Mgm(
                    id = id,
                    uiState = HeraOfferCardTitleUiState(
                        title = res.getString(R.string.referral_banner_title),
                        subtitle = res.getString(R.string.referral_banner_description),
                        heraOfferCardUiState = HeraOfferCardUiState(
                            imageUrl = imageUrl,
                            imageSize = SMALL,
                            title = contentTitle,
                            description = contentBody,
                            buttonType = PRIMARY,
                            buttonActionText = action.text,
                            buttonActionContentDescription = action.text,
                            gravity = Gravity.START,
                            hasGradientBackground = true
                        ),
                    ),
                )
            } else {
                // This null flows straight out of build, so callers must handle an Mgm advice that
                // produces no UI state.
                null
            }
        }

        /**
         * The section title always comes from banner_genericservices_title; items map one-to-one
         * to cards in list order, and an empty items list gives an empty card list and an empty
         * action map.
         */
        private fun Advice.ServiceGeneric.buildServiceGeneric(res: Resources): AdviceUiState {
            // Keeps the advice's own id, unlike Slider, so the common id property identifies the
            // source advice.
            return AdviceUiState.ServiceGeneric(
                id = id,
                title = res.getString(R.string.banner_genericservices_title),
                itemsUiState = items.map {
                    // Each card reuses its item's id, matching the keys of linkActions, and wraps
                    // imageUrl as ImageUiState.Remote for the side image.
                    HeraGenericServiceCardUiState(
                        id = it.id,
                        sideImage = ImageUiState.Remote(it.imageUrl),
                        title = it.contentTitle,
                        subtitle = it.contentBody,
                        buttonText = it.action.text
                    )
                },
                linkActions = items.associate { it.id to it.action.toUiStateOrNull() }
            )
        }
    }
}
