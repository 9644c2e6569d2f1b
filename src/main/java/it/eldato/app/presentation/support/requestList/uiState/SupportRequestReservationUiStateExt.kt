/*
 * Maps each kind of support request to the icon, source label and detail rows shown on its card.
 * buildSteps picks a builder by subtype: support info, support report, booking or supply. Each
 * builder emits a date row first, then an optional profile row, then one row specific to that
 * subtype. isProspectOrSingleProfile decides whether the profile row is added. All labels are read
 * from the passed Resources, and dates go through the shared formatters.
 */
package it.eldato.app.presentation.support.requestList.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequest.Booking
import it.eldato.app.entity.support.SupportRequest.Request
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.formatter.timeFormatter_HH_MM
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState.Step

import java.time.LocalDateTime

/**
 * Bookings and all support requests share the support icon, and only supply requests get the
 * supplies icon. The when has no else branch, so a new SupportRequest subtype will not compile
 * until it is handled here.
 */
fun SupportRequest.buildIconSource() =
    when (this) {
        is Booking, is Request.Support -> R.drawable.ic_support
        is Request.Supply -> R.drawable.ic_supplies
    }

/**
 * Uses the same split as the icon: one string resource for bookings and support requests, and
 * another for supply requests.
 */
fun SupportRequest.buildSource(res: Resources): String =
    res
        .getString(
            when (this) {
                is Booking, is Request.Support -> {
                    R.string.support_reservations_card_source_support_label
                }

                is Request.Supply -> {
                    R.string.support_reservations_card_source_supply_label
                }
            }
        )

/**
 * profileName is the request's own profile and fills the profile row. profiles is the user's full
 * list and is used only to decide whether that row appears.
 */
fun SupportRequest.buildSteps(
    profileName: String,
    profiles: List<SupportProfile>,
    res: Resources
): List<Step> {
    // Info and Report both belong to Request.Support but use different builders. Booking uses
    // appointmentDate instead of openDate, and Supply shows its id.
    return when (this) {
        is Request.Support.Info ->
            buildSupportRequest(
                insertDate = openDate,
                requestSummary = details,
                profileName = profileName,
                profiles = profiles,
                res = res
            )

        is Request.Support.Report ->
            buildSupportReport(
                insertDate = openDate,
                reportDescription = reportDescription,
                profileName = profileName,
                profiles = profiles,
                res = res
            )

        is Booking ->
            buildSupportAppointment(
                appointmentDate = appointmentDate,
                appointmentLocation = appointmentLocation,
                profileName = profileName,
                profiles = profiles,
                res = res
            )

        is Request.Supply ->
            buildSupply(
                insertDate = openDate,
                requestId = id,
                profileName = profileName,
                profiles = profiles,
                res = res
            )
    }
}

/**
 * Builds three rows, or two when the profile row is hidden: insert date, profile, and the summary
 * limited to two lines.
 */
private fun buildSupportRequest(
    insertDate: LocalDateTime,
    requestSummary: String,
    profileName: String,
    profiles: List<SupportProfile>,
    res: Resources
) = buildList {
    add(
        Step(
            icon = R.drawable.ic_calendar_upcoming,
            title = res.getString(R.string.support_reservations_card_supply_insert_date_label),
            description = insertDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
            owner = null
        )
    )
    if (!isProspectOrSingleProfile(profiles, profileName)) {
        add(profileStep(res, profileName))
    }
    // A blank summary is shown as "-", so a summary of "   " renders as "-" rather than as an
    // empty row.
    add(
        Step(
            icon = R.drawable.ic_summary,
            title = res.getString(R.string.support_reservations_card_request_summary_label),
            description = requestSummary.ifBlank { "-" },
            owner = null,
            maxLines = 2
        )
    )
}

/**
 * Has the same layout as buildSupportRequest, but the last row is titled as a report description
 * and the text is passed through as is, with no blank fallback.
 */
private fun buildSupportReport(
    insertDate: LocalDateTime,
    reportDescription: String,
    profileName: String,
    profiles: List<SupportProfile>,
    res: Resources
) = buildList {
    add(
        Step(
            icon = R.drawable.ic_calendar_upcoming,
            title = res.getString(R.string.support_reservations_card_supply_insert_date_label),
            description = insertDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
            owner = null
        )
    )
    if (!isProspectOrSingleProfile(profiles, profileName)) {
        add(profileStep(res, profileName))
    }
    add(
        Step(
            icon = R.drawable.ic_summary,
            title = res.getString(R.string.support_reservations_card_report_description_label),
            description = reportDescription,
            owner = null,
            maxLines = 2
        )
    )
}

private fun buildSupportAppointment(
    appointmentDate: LocalDateTime,
    appointmentLocation: String,
    profileName: String,
    profiles: List<SupportProfile>,
    res: Resources
) = buildList {
    // Date and time are formatted separately and passed as two arguments to one string resource,
    // which sets their order and the text joining them.
    add(
        Step(
            icon = R.drawable.ic_calendar_month,
            title = res.getString(R.string.support_reservations_card_appointment_date_label),
            description = res.getString(
                R.string.support_booking_detail_booking_date_value,
                appointmentDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
                appointmentDate.format(
                    timeFormatter_HH_MM
                )
            ),
            owner = null
        )
    )
    if (!isProspectOrSingleProfile(profiles, profileName)) {
        add(profileStep(res, profileName))
    }
    add(
        Step(
            icon = R.drawable.ic_business_account,
            title = res.getString(R.string.support_booking_detail_office),
            description = appointmentLocation,
            owner = null
        )
    )
}

/**
 * The last row shows the request id as the request number instead of a summary.
 */
private fun buildSupply(
    insertDate: LocalDateTime,
    requestId: String,
    profileName: String,
    profiles: List<SupportProfile>,
    res: Resources
) = buildList {
    add(
        Step(
            icon = R.drawable.ic_calendar_upcoming,
            title = res.getString(R.string.support_reservations_card_supply_insert_date_label),
            description = insertDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator),
            owner = null
        )
    )
    if (!isProspectOrSingleProfile(profiles, profileName)) {
        add(profileStep(res, profileName))
    }
    add(
        Step(
            icon = R.drawable.ic_request_number,
            title = res.getString(R.string.support_reservations_card_supply_request_number_label),
            description = requestId,
            owner = null
        )
    )
}

/**
 * Returns true to hide the profile row. An empty name hides it whatever the list holds. For
 * example, name "Casa" with one profile gives true, so the row is hidden. "Casa" with two
 * profiles, or with none, gives false, so the row is shown.
 */
private fun isProspectOrSingleProfile(
    profiles: List<SupportProfile>,
    profileName: String
) = profileName.isEmpty() || profiles.size == 1

/**
 * The name goes in owner and description stays null.
 */
private fun profileStep(
    res: Resources,
    profile: String
) = Step(
    icon = R.drawable.ic_profile_circle,
    title = res.getString(R.string.support_reservations_card_profile_label),
    description = null,
    owner = profile
)
