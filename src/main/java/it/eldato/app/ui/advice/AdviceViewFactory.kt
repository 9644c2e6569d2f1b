/*
 * Turns a list of advice UI states into Android views for an AdviceContainerFragment, producing
 * one view per item in the same order. buildViews sends each item through buildView, whose `when`
 * picks a widget for each variant. Each widget gets the shared full-width, wrap-content layout
 * params and the item's UI state, which is first converted for the slider and service-generic
 * kinds. Click listeners call back into the fragment and pass along the item that produced the
 * view. Views are created with `fragment.requireContext()`, so building must happen while the
 * fragment is attached, or that call throws.
 */
package it.eldato.app.ui.advice

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import it.eldato.app.entity.advice.Advice
import it.eldato.app.presentation.advice.uiState.AdviceUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.banner.AdviceAction
import it.eldato.app.uikit.components.banner.alert.HeraBannerAlertGeneric
import it.eldato.app.uikit.components.banner.alert.HeraBannerAlertSpecific
import it.eldato.app.uikit.components.banner.feedback.HeraFeedback
import it.eldato.app.uikit.components.banner.offersCarousel.HeraOffersCarousel
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselCardUiState
import it.eldato.app.uikit.components.banner.offersCarousel.uiState.HeraOfferCarouselUiState
import it.eldato.app.uikit.components.banner.serviceGeneric.HeraBannerServiceGenericList
import it.eldato.app.uikit.components.banner.serviceGeneric.uiState.HeraBannerServiceGenericListUiState
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.card.offer.HeraOfferCardTitle

class AdviceViewFactory {

    companion object {
        /**
         * One instance is assigned to every view built here, so changing its fields through one
         * view's layoutParams would change the others as well.
         */
        private val commonViewLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /**
         * The returned list matches `items` in size and order, and an empty input gives an empty
         * list. Only the slider branch uses `res`.
         */
        fun buildViews(
            res: Resources,
            items: List<AdviceUiState>,
            fragment: AdviceContainerFragment
        ): List<View> = items.map { item ->
            buildView(res, item, fragment)
        }

        /**
         * This `when` is an expression with no else branch, so it must cover every subtype of
         * AdviceUiState. A new subtype will not compile until a branch is added here.
         */
        private fun buildView(
            res: Resources,
            item: AdviceUiState,
            fragment: AdviceContainerFragment
        ) = when (item) {
            is AdviceUiState.AlertGeneric -> buildGenericAdviceView(item, fragment)
            is AdviceUiState.AlertSpecific -> buildSpecificAdviceView(item, fragment)
            is AdviceUiState.Highlight -> buildHighlightView(item, fragment)
            is AdviceUiState.Informative -> buildInformativeView(item, fragment)
            is AdviceUiState.Slider -> buildSliderView(res, item, fragment)
            is AdviceUiState.ServiceGeneric -> buildServiceGenericView(item, fragment)
            is AdviceUiState.Feedback -> buildFeedbackView(item, fragment)
            is AdviceUiState.Mgm -> buildMgmView(item, fragment)
        }

        private fun buildSliderView(
            res: Resources,
            item: AdviceUiState.Slider,
            fragment: AdviceContainerFragment
        ) = HeraOffersCarousel(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(buildOfferCarouselUiState(res, item))
                // The tapped card's id is looked up in `linkActions`. A card with no entry, for
                // example id "x" when the map holds only "a", produces no callback.
                setOnActionClick { cardUiState ->
                    item.linkActions[cardUiState.id]?.let { action ->
                        fragment.actionSliderCardClicked(item, action, cardUiState.id)
                    }
                }
            }

        /**
         * Copies each slider card into the carousel's card state in the same order. The content
         * description is formatted from the uikit string resource with the card's link label as
         * its argument. The last argument is a drawable from the app module's R, not the uikit R
         * imported above.
         */
        private fun buildOfferCarouselUiState(res: Resources, item: AdviceUiState.Slider) =
            HeraOfferCarouselUiState(
                titleCarousel = item.uiState.titleCarousel,
                cards = item.uiState.cards.map { card ->
                    HeraOfferCarouselCardUiState(
                        card.id,
                        0,
                        card.title,
                        card.description,
                        card.offer,
                        card.linkLabel,
                        res.getString(
                            R.string.hera_banner_button_action_link_content_description,
                            card.linkLabel
                        ),
                        card.imageUrl,
                        it.eldato.app.R.drawable.mask
                    )
                }
            )

        private fun buildInformativeView(
            item: AdviceUiState.Informative,
            fragment: AdviceContainerFragment
        ) = HeraOfferCardTitle(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                // If the item has no linkAction, the tap is ignored and the fragment is not
                // notified.
                setOnActionClick {
                    item.linkAction?.let { action -> fragment.actionLinkClicked(item, action) }
                }
            }

        /**
         * Built exactly like the informative view: same widget, same state handling and same link
         * callback.
         */
        private fun buildHighlightView(
            item: AdviceUiState.Highlight,
            fragment: AdviceContainerFragment
        ) = HeraOfferCardTitle(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                setOnActionClick {
                    item.linkAction?.let { action -> fragment.actionLinkClicked(item, action) }
                }
            }

        private fun buildGenericAdviceView(
            item: AdviceUiState.AlertGeneric,
            fragment: AdviceContainerFragment
        ) = HeraBannerAlertGeneric(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                // The link is reported before the banner closes. close() runs only when the state
                // shows a close icon, so a banner without that icon stays visible after its
                // action.
                onActionClick = AdviceAction.OnActionClick {
                    item.linkAction?.let { action -> fragment.actionLinkClicked(item, action) }
                    if (item.uiState.hasCloseIcon) close()
                }
                // A dismiss through the close icon is reported separately from the link action and
                // carries no action.
                onCloseClick = AdviceAction.OnCloseClick { fragment.actionDismissClicked(item) }
            }

        private fun buildSpecificAdviceView(
            item: AdviceUiState.AlertSpecific,
            fragment: AdviceContainerFragment
        ) = HeraBannerAlertSpecific(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                // Same order as the generic alert: report the link if present, then close only
                // when the close icon is shown.
                onActionClick = AdviceAction.OnActionClick {
                    item.linkAction?.let { action -> fragment.actionLinkClicked(item, action) }
                    if (item.uiState.hasCloseIcon) close()
                }
                onCloseClick = AdviceAction.OnCloseClick { fragment.actionDismissClicked(item) }
            }

        private fun buildFeedbackView(
            item: AdviceUiState.Feedback,
            fragment: AdviceContainerFragment
        ) = HeraFeedback(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                // Each feedback button maps to one reaction type, and both report the same item to
                // the fragment.
                onActionClick = object : HeraFeedback.OnActionClick {
                    override fun onActionLike() = fragment.onFeedback(item, Advice.Feedback.ReactionType.LIKE)

                    override fun onActionDislike() = fragment.onFeedback(item, Advice.Feedback.ReactionType.DISLIKE)
                }
            }

        private fun buildMgmView(
            item: AdviceUiState.Mgm,
            fragment: AdviceContainerFragment
        ) = HeraOfferCardTitle(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(item.uiState)
                // Unlike the other card views, this click reads no link action from the item and
                // always notifies the fragment.
                setOnActionClick {
                    fragment.actionMgmClicked()
                }
            }

        private fun buildServiceGenericView(
            item: AdviceUiState.ServiceGeneric,
            fragment: AdviceContainerFragment
        ) = HeraBannerServiceGenericList(fragment.requireContext())
            .apply {
                layoutParams = commonViewLayoutParams
                setUiState(buildServiceGenericsUiState(item))
                // As in the slider, an action is resolved by card id, and cards without an entry
                // in `linkActions` do nothing when tapped.
                setOnActionClick { cardUiState ->
                    item.linkActions[cardUiState.id]?.let { action ->
                        fragment.actionGenericServiceCardClicked(item, action, cardUiState.id)
                    }
                }
            }

        /**
         * Builds the list state from the item's title, one card state per entry in `itemsUiState`
         * in the same order, and a fixed background drawable from the uikit resources.
         */
        private fun buildServiceGenericsUiState(item: AdviceUiState.ServiceGeneric) =
            HeraBannerServiceGenericListUiState(
                item.title,
                item.itemsUiState.map { linkItem ->
                    HeraGenericServiceCardUiState(
                        id = linkItem.id,
                        sideImage = linkItem.sideImage,
                        title = linkItem.title,
                        subtitle = linkItem.subtitle,
                        buttonText = linkItem.buttonText
                    )
                },
                R.drawable.bg_gradient_light_alpha
            )
    }
}
