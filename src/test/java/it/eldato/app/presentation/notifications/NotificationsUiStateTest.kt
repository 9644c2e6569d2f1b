/*
 * Checks two builders that read app resources under Robolectric. One builds the period filter
 * entries for the notification list. The other maps a notification configuration to one card per
 * channel for the manage screen. Each test asserts on the mapped fields, not on rendering, so the
 * labels come from whatever resource set the runner loads.
 */
package it.eldato.app.presentation.notifications

import android.app.Application
import it.eldato.app.entity.notification.NotificationChannel
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationContactChannel
import it.eldato.app.entity.notification.NotificationListFilterPayload
import it.eldato.app.presentation.notifications.uiState.list.NotificationListFilterPeriodUiState
import it.eldato.app.presentation.notifications.uiState.manage.toUiState
import it.eldato.app.uikit.components.card.notification.uiState.NotificationContactChannelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Notifications: the period filter offered on the list and the channels shown on the manage screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsUiStateTest {

    /**
     * A getter, so each access asks the running test application for its resources instead of
     * holding a value captured when the instance is made.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun `the period filter lists all, last month and last year with all preselected`() {
        val items = NotificationListFilterPeriodUiState.build(res)

        assertEquals(
            listOf(
                NotificationListFilterPayload.Period.All,
                NotificationListFilterPayload.Period.LastMonth,
                NotificationListFilterPayload.Period.LastYear,
            ),
            items.map { it.period },
        )
        // Only the first entry, the all-period option, starts selected; the other two start off.
        assertEquals(listOf(true, false, false), items.map { it.isPreselected })
        // An entry's string form is its title, checked here on the first entry.
        assertEquals(items[0].title, items[0].toString())
    }

    @Test
    fun `each channel keeps its switch and its email and sms contacts with their edit rights`() {
        val configuration = NotificationConfiguration(
            pushEnabled = true,
            channels = listOf(
                NotificationChannel(
                    id = "BILLS",
                    name = "Bollette",
                    description = "Avvisi di emissione",
                    isChannelEnabled = false,
                    contactChannels = listOf(
                        NotificationContactChannel.Email(isEnabled = true, canBeUpdated = false, value = "a@b.it"),
                        NotificationContactChannel.Sms(isEnabled = false, canBeUpdated = true, value = "3331234567"),
                    ),
                ),
            ),
        )

        // single fails if the one channel maps to zero or several cards, so this also checks one
        // card per channel.
        val card = configuration.toUiState(res).single()

        assertEquals("BILLS", card.channelId)
        assertEquals(false, card.isChannelEnabled)
        // Contact order follows the input list: the email entry first, then the sms one.
        assertEquals(
            listOf(NotificationContactChannelType.EMAIL, NotificationContactChannelType.SMS),
            card.contactChannels.map { it.contactChanneltype },
        )
        // Comparing toString shows that the raw contact values pass through unchanged into the
        // labels.
        assertEquals(listOf("a@b.it", "3331234567"), card.contactChannels.map { it.labelValue.toString() })
        // The two flags are set opposite to each other on each contact, so swapping isEnabled and
        // canBeUpdated in the mapping would fail one of these two checks.
        assertEquals(listOf(true, false), card.contactChannels.map { it.isEnabled })
        assertEquals(listOf(false, true), card.contactChannels.map { it.canBeUpdated })
    }
}
