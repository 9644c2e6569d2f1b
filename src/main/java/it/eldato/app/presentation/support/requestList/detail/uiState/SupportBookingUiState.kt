/*
 * Turns a support booking into the card state for the booking detail screen, and also builds the
 * empty placeholder card and the delete-confirmation sheet config. buildFrom fills the header and
 * a ticket footer from the booking, then passes the row list to buildSubItemList, which calls
 * profileStep when a profile row applies. All labels are read from the Resources passed in, and
 * nothing is kept between calls: each builder returns a new object.
 */
package it.eldato.app.presentation.support.requestList.detail.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYY_HH_MM
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import it.eldato.app.presentation.common.uistate.support.getStatusUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

/**
 * The class has no state of its own; callers use only the companion functions.
 */
class SupportBookingUiState() {
    companion object {
        /**
         * The status field is derived by the shared getStatusUiState extension. The footer pairs a
         * fixed ticket-number label with booking.ticketCode and an open action label.
         */
        fun buildFrom(
            res: Resources,
            booking: SupportRequest.Booking,
            profiles: List<Profile>,
        ): HeraCardSupportUiState {
            return HeraCardSupportUiState(
                id = booking.id,
                title = booking.title,
                status = booking.getStatusUiState(res),
                footer = HeraCardSupportUiState.Footer(
                    icon = R.drawable.ic_request_number,
                    title = res.getString(R.string.support_booking_detail_ticket_number),
                    description = booking.ticketCode,
                    actionLabel = res.getString(R.string.support_booking_detail_ticket_open),
                ),
                subItemList = buildSubItemList(res, booking, profiles)
            )
        }

        /**
         * Placeholder card with an empty id and "-" for title and subtitle key; every other field
         * keeps the card's defaults.
         */
        fun buildEmpty(): HeraCardSupportUiState = HeraCardSupportUiState(
            id = "",
            subtitleKey = "-",
            title = "-",
        )

        /**
         * Rows always come in the order office, then date and time, then the optional profile row.
         * The list is built fresh for each call.
         */
        private fun buildSubItemList(
            res: Resources,
            booking: SupportRequest.Booking,
            profiles: List<Profile>
        ): MutableList<HeraCardSupportUiState.Step> {
            val items = mutableListOf<HeraCardSupportUiState.Step>()
            items.apply {
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_business_account,
                        title = res.getString(R.string.support_booking_detail_office),
                        description = booking.appointmentLocation
                    )
                )
                // One format string takes two arguments, both from appointmentDate: first the
                // day-month-year text, then the hour:minute text.
                add(
                    HeraCardSupportUiState.Step(
                        icon = R.drawable.ic_calendar_month,
                        title = res.getString(R.string.support_booking_detail_booking_date_key),
                        description = res.getString(
                            R.string.support_booking_detail_booking_date_value,
                            booking.appointmentDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                            booking.appointmentDate.format(timeFormatter_HH_MM)
                        )
                    )
                )
                // The profile row needs a non-empty profile name and at least two known profiles.
                // For example, with "Home" and two profiles the row is added, but with one profile
                // or an empty list it is not.
                if (booking.profile.isNotEmpty() && profiles.size > 1) {
                    add(profileStep(res, booking.profile))
                }
            }
            return items
        }


        private fun profileStep(res: Resources, profile: String) =
            HeraCardSupportUiState.Step(
                icon = R.drawable.ic_profile_circle,
                title = res.getString(R.string.support_reservations_card_profile_label),
                description = profile
            )

        /**
         * The icon is passed by position as the first argument. The first action is the delete
         * button and the second is cancel, so callers must treat the first action as the deletion.
         */
        fun buildConfirmDeleteBookingBottomSheetConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                R.drawable.ic_rounded_delete_ticket,
                title = res.getString(R.string.support_booking_delete_bottomsheet_title),
                message = res.getString(R.string.support_booking_delete_bottomsheet_message),
                firstActionLabel = res.getString(R.string.support_booking_delete_bottomsheet_button_delete),
                secondActionLabel = res.getString(R.string.support_booking_delete_bottomsheet_button_cancel)
            )
        }
    }
}
