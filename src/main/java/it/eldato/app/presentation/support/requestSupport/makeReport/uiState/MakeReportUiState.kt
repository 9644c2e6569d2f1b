/*
 * Builds the step-card states for the make-report support flow from Android Resources: an address
 * card, a phone number card and a description card. Address and phone each have an empty and a
 * completed builder, while description has only an empty one. The phone and description labels use
 * the same string resources as the environment request cards.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class MakeReportUiState {

    companion object {

        /**
         * Empty cards have a blank value with isCompleted and isEditable both false; the completed
         * builders set both to true.
         */
        fun buildCardAddressEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(label = res.getString(R.string.support_option_make_report_address), value = ""),
            isCompleted = false, isEditable = false
        )

        /**
         * Each null part becomes an empty string before the parts are joined as "street
         * houseNumber, city". So street "Via Roma", houseNumber null and city "Milano" give "Via
         * Roma , Milano", and all three null give " , ". The card is marked completed and editable
         * either way.
         */
        fun buildCardAddressCompleted(res: Resources, street: String?, houseNumber: String?, city: String?): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = res.getString(R.string.support_option_make_report_address),
                value = "${street ?: ""} ${houseNumber ?: ""}, ${city ?: ""}"
            ), isCompleted = true, isEditable = true
        )

        fun buildCardPhoneNumberEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(label = res.getString(R.string.support_request_send_phone_card_title), value = ""),
            isCompleted = false, isEditable = false
        )

        fun buildCardPhoneNumberCompleted(res: Resources, phoneNumber: String): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(label = res.getString(R.string.support_request_send_phone_card_title), value = phoneNumber),
            isCompleted = true, isEditable = true
        )

        fun buildCardDescriptionEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(label = res.getString(R.string.support_request_send_description_card_title), value = ""),
            isCompleted = false, isEditable = false
        )
    }
}
