/*
 * Maps each AdviceOverlay variant to a uikit overlay state: Alert becomes an Alert state, Image
 * becomes a Photo, and Offer, OfferVas, Survey and Info all become the same Card shape. Every
 * variant except Alert needs a usable link action. When linkAction maps to null
 * (AdviceAction.None), the whole overlay maps to null. For the non-Alert variants, a null dialog
 * title or dismiss text falls back to the shared banner string resources. Link actions are
 * converted by AdviceAction.toUiStateOrNull, and the Offer label comes from ServiceType.toLabel.
 */
package it.eldato.app.presentation.advice.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.advice.AdviceOverlay
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState

/**
 * The result is typed Any?, so callers must check for the Alert, Photo or Card state themselves;
 * null means a non-Alert overlay had no usable link action.
 */
fun AdviceOverlay.toUiStateOrNull(resources: Resources): Any? {
    // The when has no else branch, so a new AdviceOverlay subtype needs a branch here before it
    // compiles; each branch calls that subtype's own extension through the smart cast.
    return when (this) {
        is AdviceOverlay.Offer -> toUiStateOrNull(resources)
        is AdviceOverlay.OfferVas -> toUiStateOrNull(resources)
        is AdviceOverlay.Survey -> toUiStateOrNull(resources)
        is AdviceOverlay.Info -> toUiStateOrNull(resources)
        is AdviceOverlay.Image -> toUiStateOrNull(resources)
        is AdviceOverlay.Alert -> toUiState()
    }
}

fun AdviceOverlay.Alert.toUiState(): HeraAdviceOverlayUiState.Alert {
    // Unlike the other variants, Alert never maps to null: each of its three actions converts on
    // its own and may be null by itself.
    val linkableAction = linkAction.toUiStateOrNull()
    val primaryAction = primaryAction.toUiStateOrNull()
    val secondaryAction = secondaryAction.toUiStateOrNull()
    // The link action is always converted but kept only when mustShowLink is true. For example, a
    // Web link with mustShowLink false leaves linkAction null while the primary and secondary
    // actions are still passed on.
    return HeraAdviceOverlayUiState.Alert(
        id = id,
        maxVisualizations = maxVisualizations,
        consumeWhenActionDone = consumeWhenActionDone,
        title = title,
        body = body,
        linkAction = if (mustShowLink) linkableAction else null,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
    )
}

/**
 * Returns null when linkAction is AdviceAction.None, because a Photo is built only around a link.
 * For example, a null title with a Web link gives a Photo whose dialogTitle is
 * banner_promo_overlay_title.
 */
fun AdviceOverlay.Image.toUiStateOrNull(res: Resources): HeraAdviceOverlayUiState.Photo? =
    linkAction.toUiStateOrNull()?.let { linkableAction ->
        HeraAdviceOverlayUiState.Photo(
            id = id,
            maxVisualizations = maxVisualizations,
            consumeWhenActionDone = consumeWhenActionDone,
            dialogTitle = title ?: res.getString(R.string.banner_promo_overlay_title),
            dialogDismissActionText = dismissCta ?: res.getString(R.string.banner_promo_overlay_dismiss_cta),
            imageUrl = imageUrl,
            linkAction = linkableAction,
        )
    }

/**
 * Only the Offer card fills offer. A null service or ServiceType.NONE leaves it
 * empty.
 */
fun AdviceOverlay.Offer.toUiStateOrNull(res: Resources): HeraAdviceOverlayUiState.Card? =
    linkAction.toUiStateOrNull()?.let { linkableAction ->
        HeraAdviceOverlayUiState.Card(
            id = id,
            maxVisualizations = maxVisualizations,
            consumeWhenActionDone = consumeWhenActionDone,
            dialogTitle = title ?: res.getString(R.string.banner_promo_overlay_title),
            dialogDismissActionText = dismissCta ?: res.getString(R.string.banner_promo_overlay_dismiss_cta),
            imageUrl = imageUrl,
            title = contentTitle,
            offer = service?.toLabel(res) ?: "",
            body = contentBody,
            linkAction = linkableAction,
        )
    }

/**
 * Same card mapping as Offer, except that offer is always empty.
 */
fun AdviceOverlay.OfferVas.toUiStateOrNull(res: Resources): HeraAdviceOverlayUiState.Card? =
    linkAction.toUiStateOrNull()?.let { linkableAction ->
        HeraAdviceOverlayUiState.Card(
            id = id,
            maxVisualizations = maxVisualizations,
            consumeWhenActionDone = consumeWhenActionDone,
            dialogTitle = title ?: res.getString(R.string.banner_promo_overlay_title),
            dialogDismissActionText = dismissCta ?: res.getString(R.string.banner_promo_overlay_dismiss_cta),
            imageUrl = imageUrl,
            title = contentTitle,
            offer = "",
            body = contentBody,
            linkAction = linkableAction,
        )
    }

/**
 * Maps the same way as OfferVas: a Card with an empty offer, or null when the link action is None.
 */
fun AdviceOverlay.Survey.toUiStateOrNull(res: Resources): HeraAdviceOverlayUiState.Card? =
    linkAction.toUiStateOrNull()?.let { linkableAction ->
        HeraAdviceOverlayUiState.Card(
            id = id,
            maxVisualizations = maxVisualizations,
            consumeWhenActionDone = consumeWhenActionDone,
            dialogTitle = title ?: res.getString(R.string.banner_promo_overlay_title),
            dialogDismissActionText = dismissCta ?: res.getString(R.string.banner_promo_overlay_dismiss_cta),
            imageUrl = imageUrl,
            title = contentTitle,
            offer = "",
            body = contentBody,
            linkAction = linkableAction,
        )
    }

/**
 * Identical to the Survey mapping; only the receiver type differs.
 */
fun AdviceOverlay.Info.toUiStateOrNull(res: Resources): HeraAdviceOverlayUiState.Card? =
    linkAction.toUiStateOrNull()?.let { linkableAction ->
        HeraAdviceOverlayUiState.Card(
            id = id,
            maxVisualizations = maxVisualizations,
            consumeWhenActionDone = consumeWhenActionDone,
            dialogTitle = title ?: res.getString(R.string.banner_promo_overlay_title),
            dialogDismissActionText = dismissCta ?: res.getString(R.string.banner_promo_overlay_dismiss_cta),
            imageUrl = imageUrl,
            title = contentTitle,
            offer = "",
            body = contentBody,
            linkAction = linkableAction,
        )
    }
