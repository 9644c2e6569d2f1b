/*
 * Converts advice domain values into uikit values: actions into action states, service types into
 * localized offer labels, and reaction types into feedback reactions.
 */
package it.eldato.app.presentation.advice.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdviceAction
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState

/**
 * Internal, External and Web keep their text and url and differ only in ActionType. None gives
 * null, which makes the non-Alert overlay mappers drop the whole overlay.
 */
fun AdviceAction.toUiStateOrNull(): HeraAdviceActionUiState? =
    when (this) {
        is AdviceAction.Internal ->
            HeraAdviceActionUiState(
                text = this.text,
                url = this.url,
                type = HeraAdviceActionUiState.ActionType.INTERNAL,
            )
        is AdviceAction.External ->
            HeraAdviceActionUiState(
                text = this.text,
                url = this.url,
                type = HeraAdviceActionUiState.ActionType.EXTERNAL,
            )
        is AdviceAction.Web ->
            HeraAdviceActionUiState(
                text = this.text,
                url = this.url,
                type = HeraAdviceActionUiState.ActionType.WEBVIEW,
            )

        is AdviceAction.None -> null
    }

fun Advice.ServiceType.toLabel(res: Resources): String =
    when (this) {
        Advice.ServiceType.GAS -> res.getString(R.string.banner_genericservices_offer_gas)
        Advice.ServiceType.LIGHT -> res.getString(R.string.banner_genericservices_offer_light)
        Advice.ServiceType.LIGHTANDGAS ->
            res.getString(R.string.banner_genericservices_offer_lightandgas)
        // NONE gives an empty label, the same value Offer uses for a null service, so both cases
        // yield an empty offer.
        Advice.ServiceType.NONE -> ""
    }

fun Advice.Feedback.ReactionType?.toUiState(): HeraFeedbackUiState.Reaction =
    when (this) {
        // A missing reaction maps to NONE, so the result is never null.
        null -> HeraFeedbackUiState.Reaction.NONE
        Advice.Feedback.ReactionType.LIKE -> HeraFeedbackUiState.Reaction.LIKE
        Advice.Feedback.ReactionType.DISLIKE -> HeraFeedbackUiState.Reaction.DISLIKE
    }
