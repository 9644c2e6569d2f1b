/*
 * Checks two builders of support UI state under Robolectric, which supplies real Android resources
 * so string and drawable ids resolve to the values the asserts compare. The first test covers the
 * option-card builders of RequestSupportOptionsUiState, which set a schedule badge and an hours
 * footer from a SupportRequestOption. The second covers the buildSteps extension, which turns a
 * report request into display steps whose middle step names the profile owner only when the
 * account holds more than one profile.
 */
package it.eldato.app.presentation.support

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.support.requestList.uiState.buildSteps
import it.eldato.app.presentation.support.requestSupport.uiState.RequestSupportOptionsUiState
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The support option cards show their service hours, and the reservation cards show the profile
 * row only when the account has several profiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportUiStateTest {

    /**
     * A getter, not a stored value: the application is fetched on each access, so it is always the
     * one Robolectric set up for the running test.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun `the chat card shows the hours badge and footer unless the chat is open all day`() {
        // An option built from its type alone is expected to count as available with no hours set,
        // so the card gets neither the schedule badge nor a footer.
        val h24 = RequestSupportOptionsUiState.buildChatCardUiState(res, SupportRequestOption(SupportRequestOption.Type.CHAT))
        assertNull(h24.imageTopRightResId)
        assertNull(h24.footerMessage)

        val closedToday = RequestSupportOptionsUiState.buildChatCardUiState(
            res, SupportRequestOption(SupportRequestOption.Type.CHAT, isAvailable = false),
        )
        // When the option is not available, the schedule icon appears and the footer is the
        // not-available string rather than an hours range.
        assertEquals(R.drawable.ic_schedule, closedToday.imageTopRightResId)
        assertEquals(res.getString(R.string.support_option_card_service_time_not_available), closedToday.footerMessage)

        val officeHours = RequestSupportOptionsUiState.buildCallMeBackCardUiState(
            res, SupportRequestOption(SupportRequestOption.Type.CALL_ME_BACK, true, LocalTime.of(9, 0), LocalTime.of(18, 0)),
        )
        // Opening and closing times of 9:00 and 18:00 are expected to be formatted with two-digit
        // hours as 09:00 - 18:00 inside the service-time string.
        assertEquals(res.getString(R.string.support_option_card_service_time, "09:00 - 18:00"), officeHours.footerMessage)
        assertEquals(RequestSupportOptionsUiState.ID_CARD_CALL_ME_BACK, officeHours.id)
    }

    @Test
    fun `the reservation card lists the profile only for accounts with several profiles`() {
        val report = SupportRequest.Request.Support.Report(
            id = "R1", title = "Perdite idriche", status = SupportRequest.Status.Request.Open, profile = "Mario Rossi",
            openDate = LocalDateTime.of(2024, 3, 5, 10, 0), topic = "", reportDescription = "Perdita in strada",
        )
        val profiles = listOf(profile("1001"), profile("1002"))

        // With the owner's name and two profiles, three steps are built, and only the middle one
        // carries the owner.
        val withProfile = report.buildSteps("Mario Rossi", profiles, res)
        assertEquals(listOf(null, "Mario Rossi", null), withProfile.map { it.owner })
        assertEquals("Perdita in strada", withProfile.last().description)

        // A single profile or an empty owner name both drop the owner step, which leaves two
        // steps.
        assertEquals(2, report.buildSteps("Mario Rossi", profiles.take(1), res).size)
        assertEquals(2, report.buildSteps("", profiles, res).size)
    }

    private fun profile(id: String) = SupportProfile.Plain(
        id = id, firstName = "Mario", lastName = "Rossi", displayName = "Mario Rossi", displayNameDotted = "M. Rossi",
        clientCode = id, fiscalCode = "RSSMRA80A01A944X", isFavourite = false,
    )
}
