/*
 * Builds, from Android Resources, the arguments for the environment request's message screens and
 * the states of its step cards. Two builders return MessageViewModel.NavArgs for outcome screens:
 * one for a city that isn't covered and one for a city with no contracts. The others return
 * HeraCardSupportRequestStepUiState for the contract, phone and description cards, and each card's
 * label is read from a string resource. The class holds no state, and every builder reads only its
 * arguments and the Resources passed in, so the builders can be called in any order.
 */
package it.eldato.app.presentation.support.requestSupport.environment.uiState

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

/**
 * Serves only as a holder for its companion builders; it declares no fields or constructor
 * parameters.
 */
class EnvironmentRequestUiState {

    companion object {

        /**
         * Both message texts are stored as HTML and converted to formatted spanned text, so markup
         * in the string resource is rendered rather than shown literally. The link points at the
         * URL held in the eldato_url resource.
         */
        fun buildCityNotCoveredTYP(res: Resources): MessageViewModel.NavArgs = MessageViewModel.NavArgs(
            title = res.getString(R.string.support_typ_city_not_covered_title),
            message = res.getString(R.string.support_typ_city_not_covered_message).fromHtmlToFormattedSpanned(),
            actionButtonText = res.getString(R.string.support_typ_city_not_covered_button_primary),
            actionButtonLink = MessageViewModel.NavArgs.Link(
                text = res.getString(R.string.support_typ_city_not_covered_button_link),
                url = res.getString(R.string.eldato_url)
            ),
            drawableResId = R.drawable.ic_rounded_exclamation,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPORT_ENVIRONMENT_CITY_NOT_COVERED
        )

        /**
         * The city is passed as a format argument to the title string, so it appears inside the
         * localized title. Unlike buildCityNotCoveredTYP, no actionButtonLink is passed, so only
         * the primary button text is set here.
         */
        fun buildNoContractsTYP(res: Resources, city: String): MessageViewModel.NavArgs = MessageViewModel.NavArgs(
            title = res.getString(R.string.support_typ_city_no_contracts_title, city),
            message = res.getString(R.string.support_typ_city_no_contracts_message).fromHtmlToFormattedSpanned(),
            actionButtonText = res.getString(R.string.support_typ_city_no_contracts_button),
            drawableResId = R.drawable.ic_rounded_exclamation,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPORT_ENVIRONMENT_NO_CONTRACTS_FOR_CITY
        )

        /**
         * Each Empty builder pairs a blank value with isCompleted and isEditable both false, and
         * each filled builder sets both true. Keep the pairs aligned when adding a card.
         */
        fun buildContractUiStateEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_request_send_contract_card_title), value = ""
            ), isCompleted = false, isEditable = false
        )

        /**
         * Takes a CharSequence rather than a String, so styled or spanned contract text can be
         * passed as the card value as it is.
         */
        fun buildContractUiState(res: Resources, contract: CharSequence): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_request_send_contract_card_title), value = contract
            ), isCompleted = true, isEditable = true
        )

        fun buildPhoneUiStateEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_request_send_phone_card_title), value = ""
            ), isCompleted = false, isEditable = false
        )

        /**
         * Completed counterpart of buildPhoneUiStateEmpty, using the same label resource with the
         * given phone as the value.
         */
        fun buildPhoneUiState(res: Resources, phone: String): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_request_send_phone_card_title), value = phone
            ), isCompleted = true, isEditable = true
        )

        /**
         * The description card has only an empty form here; no builder in this class fills it with
         * a value.
         */
        fun buildDescriptionUiStateEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_request_send_description_card_title), value = ""
            ), isCompleted = false, isEditable = false
        )
    }
}
