/*
 * Builds the step cards for a service booking summary: office, profile, date, time and contact.
 * Each card pairs a localized label with the caller's value. The builders differ only in how the
 * editable and completed flags are set.
 */
package it.eldato.app.presentation.map.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class RequestServiceCardsUiState {

    companion object {
        /**
         * The office card is always completed and never editable, whatever the value.
         */
        fun buildOfficeServiceCardUiState(res: Resources, value: String) =
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    value = value,
                    label = res.getString(R.string.service_booking_card_office_label)
                ),
                isEditable = false,
                isCompleted = true
            )

        /**
         * The profile card is always editable, and the caller decides whether the step counts as
         * completed.
         */
        fun buildProfileServiceCardUiState(res: Resources, value: String, isCompleted: Boolean) =
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    value = value,
                    label = res.getString(R.string.service_booking_card_profile_label)
                ),
                isEditable = true,
                isCompleted = isCompleted
            )

        /**
         * For date and time, both flags come from the caller, so a step can be completed yet
         * locked, or open yet incomplete.
         */
        fun buildDateBookingServiceCardUiState(
            res: Resources,
            value: String,
            isCompleted: Boolean,
            isEditable: Boolean
        ) = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                value = value,
                label = res.getString(R.string.service_booking_card_date_label)
            ),
            isEditable = isEditable,
            isCompleted = isCompleted
        )

        fun buildTimeBookingServiceCardUiState(
            res: Resources,
            value: String,
            isCompleted: Boolean,
            isEditable: Boolean
        ) = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                value = value,
                label = res.getString(R.string.service_booking_card_time_label)
            ),
            isEditable = isEditable,
            isCompleted = isCompleted
        )

        /**
         * The contact card is never editable, while its completion is set by the caller, like the
         * profile card's.
         */
        fun buildContactServiceCardUiState(res: Resources, value: String, isCompleted: Boolean) =
            HeraCardSupportRequestStepUiState(
                keyValueUiState = LabelValueUiState(
                    value = value,
                    label = res.getString(R.string.service_booking_card_contact_label)
                ),
                isEditable = false,
                isCompleted = isCompleted
            )
    }
}
