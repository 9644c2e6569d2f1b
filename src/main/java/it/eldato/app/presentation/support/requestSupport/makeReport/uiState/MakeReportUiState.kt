package it.eldato.app.presentation.support.requestSupport.makeReport.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class MakeReportUiState {

    companion object {

        /**
         * Empty cards have a blank value with isMandatory and isEditing both false; the completed
         * builders set both to true.
         */
        fun buildCardAddressEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            data = LabelValueUiState(label = res.getString(R.string.support_option_make_report_address), value = ""),
            isMandatory = false, isEditing = false
        )

        /**
         * Null parts become empty, but the space and comma stay: street "Via Roma", houseNumber
         * null, city "Bologna" gives "Via Roma , Bologna", and all three null gives " , ".
         */
        fun buildCardAddressCompleted(res: Resources, street: String?, houseNumber: String?, city: String?): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            data = LabelValueUiState(
                label = res.getString(R.string.support_option_make_report_address),
                value = "${street ?: ""} ${houseNumber ?: ""}, ${city ?: ""}"
            ), isMandatory = true, isEditing = true
        )

        fun buildCardPhoneNumberEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            data = LabelValueUiState(label = res.getString(R.string.support_request_send_phone_card_title), value = ""),
            isMandatory = false, isEditing = false
        )

        /**
         * Unlike the address card, a null phone number is passed through as is rather than
         * replaced with an empty string.
         */
        fun buildCardPhoneNumberCompleted(res: Resources, phoneNumber: String?): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            data = LabelValueUiState(label = res.getString(R.string.support_request_send_phone_card_title), value = phoneNumber),
            isMandatory = true, isEditing = true
        )

        fun buildCardDescriptionEmpty(res: Resources): HeraCardSupportRequestStepUiState = HeraCardSupportRequestStepUiState(
            data = LabelValueUiState(label = res.getString(R.string.support_request_send_description_card_title), value = ""),
            isMandatory = false, isEditing = false
        )
    }
}
