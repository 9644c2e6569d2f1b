/*
 * Drives the app's entry points from the system side, each the way the phone delivers it: push
 * tokens and messages go to the messaging service on a separate thread, and links arrive as
 * ACTION_VIEW intents through host.open or host.launch. A finished download is played out by
 * fetching the requested URL by hand and broadcasting the completion. Every test has the backend
 * started before it by startBackend and stopped after it by stop. Most log in first by reaching
 * the access screen, logging in and reaching Home, in that order. Assertions read both the app's
 * side (notifications, started activities, shown text) and the backend store's collections and
 * settings.
 */
package it.eldato.app.start

import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import it.eldato.app.R
import it.eldato.app.ZalleZaFirebaseMessagingService
import it.eldato.app.data.repository.address.storage.AddressMigrationWorker
import it.eldato.backend.J
import it.eldato.backend.maps
import it.eldato.backend.str
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

/**
 * The app's handlers, from the start: what the phone hands the app (a push token, a push message,
 * a link, a finished download) is handed the way the phone does it, and the rest goes through the
 * host as a user takes it.
 */
@RunWith(StartRunner::class)
class HandlersJobsTest {

    /**
     * JUnit 4 builds a fresh instance for each test, so each test gets its own host and no host
     * state carries over.
     */
    private val host = StartHost()
    /**
     * This is a getter, not a stored value, so each use reads the application of the current
     * Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * The steps only work in this order: the access screen, then the demo account's credentials,
     * then Home.
     */
    private fun logIn() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
    }

    private fun devices() = host.backend!!.store.state.maps("devices")

    /** The push service as the phone runs it: created by the system, called on its own thread. */
    private fun pushService(call: (ZalleZaFirebaseMessagingService) -> Unit) {
        // setupService creates the service and runs its onCreate, as the system would, before any
        // callback is called on it.
        val service = Robolectric.setupService(ZalleZaFirebaseMessagingService::class.java)
        // join blocks the test until the callbacks return, so the assertions after pushService see
        // their effects.
        thread { call(service) }.join()
    }

    /**
     * Gives no target component, so the app's intent filters decide whether and where the link
     * lands.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun `start-up creates the notification channel, registers the download receiver and runs the address migration`() {
        host.reachAccess()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Only checks that some channel exists, not its id or settings.
        assertTrue(notifications.notificationChannels.isNotEmpty())
        // Searches every receiver registered on the application for a filter holding
        // ACTION_DOWNLOAD_COMPLETE.
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
        // The migration is unique work named after the worker's class; the condition holds once
        // any of its runs has SUCCEEDED, so queued or running states keep the wait going.
        host.waitFor("the address migration") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork(AddressMigrationWorker::class.java.name).get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
    }

    @Test
    fun `after login the device is registered with its push token, and a new token reaches the backend`() {
        logIn()
        // Waiting for the first registration means the rotated token below replaces an existing
        // device rather than arriving before it.
        host.waitFor("the device registration") { devices().any { it.str("pushId").startsWith("host-") } }
        pushService { it.onNewToken("rotated-token") }
        // A single device carrying the new token shows the rotation updated the registered device
        // instead of adding a second one.
        assertEquals(listOf("rotated-token"), devices().map { it.str("pushId") })
    }

    @Test
    fun `two push messages post two notifications, and the first one's tap opens Notifications with its own message`() {
        logIn()
        pushService {
            // The two messages carry distinct pushId values, P-1 and P-2, and their titles and
            // bodies as data, so two separate notifications are expected.
            it.onMessageReceived(RemoteMessage.Builder("host").addData("pushId", "P-1").addData("title", "Lettura in arrivo").addData("body", "Il tecnico passerà domani.").build())
            it.onMessageReceived(RemoteMessage.Builder("host").addData("pushId", "P-2").addData("title", "Bolletta emessa").addData("body", "La nuova bolletta è disponibile.").build())
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(2, notifications.size)
        // Picks the notification by its title extra and opens the intent saved in its content
        // PendingIntent, as a tap on it would.
        host.open(shadowOf(notifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Lettura in arrivo" }.contentIntent).savedIntent)
        host.waitFor("the first pushed message") { host.shows("Lettura in arrivo") }
        // The second message's title being absent shows the screen opened on the tapped message
        // alone.
        assertFalse(host.shows("Bolletta emessa"))
    }

    @Test
    fun `links open their screens logged in, and unknown and foreign links are ignored`() {
        logIn()
        // An unknown path on the app's scheme and a link on a foreign host come first; the
        // account-owner view still being shown proves neither moved the logged-in screen.
        host.open(link("eldato://nowhere"))
        host.open(link("https://example.com/profile"))
        assertTrue(host.shows("textViewAccountOwner"))
        host.open(link("eldato://profile"))
        host.waitFor("the personal area") { host.shows("buttonLogout") }
        // The detail link carries profileId and notificationId as query parameters; the sheet's
        // first action label appearing shows the sheet opened.
        host.open(link("eldato://notifications/detail?profileId=1001&notificationId=N-2"))
        host.waitFor("the notification's sheet") { host.shows(host.activity.getString(R.string.notification_bs_first_action_label)) }
    }

    @Test
    fun `a link starts the app logged out on registration`() {
        host.reachAccess()
        // Closing after reaching access leaves no activity, so the launch with the link starts the
        // app fresh and logged out.
        host.close()
        host.launch(link("eldato://registration"))
        host.waitFor("the registration") { host.shows(host.activity.getString(R.string.registration_anagraphic_description)) }
    }

    @Test
    fun `app links open the assistance, the supplies and the bills management`() {
        logIn()
        host.open(link("https://app.eldato.it/support/assistance?profile=1001"))
        host.waitFor("the assistance categories") { host.shows(host.activity.getString(R.string.support_categories_toolbar_title_request)) }
        host.open(link("https://app.eldato.it/self_reading"))
        host.waitFor("the supplies") { host.shows("cardCurrentClient") }
        host.open(link("https://app.eldato.it/bills/manage?profile=1001"))
        host.waitFor("the bills management") { host.shows("G-001") }
    }

    @Test
    fun `an expired session token is refreshed and the app goes on`() {
        // A 3-second token lifetime; running the clock for 3500 ms after login leaves the token
        // expired when the notifications are requested.
        host.backend!!.store.settings["tokenTtlSeconds"] = 3L
        logIn()
        host.runFor(3500)
        host.tap("notifications_graph")
        // The list appearing after expiry shows the request went through once the session was
        // renewed.
        host.waitFor("the notifications") { host.shows("Autolettura aperta") }
    }

    @Test
    fun `a finished download is offered to a viewer`() {
        // The phone has a viewer of any file (Robolectric's download manager keeps no media type).
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("viewer", "viewer.Files").also(shadowOf(app.packageManager)::addActivityIfNotPresent),
            IntentFilter(Intent.ACTION_VIEW, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content") },
        )
        logIn()
        host.tap(host.activity.getString(R.string.home_card_booking_cta))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        host.waitFor("the ticket download") { downloads.requestCount == 1 }
        // The phone's part: the download manager fetches the file, marks it done and tells the app.
        val request = shadowOf(downloads.getRequest(0))
        val connection = URL(request.uri.toString()).openConnection()
        // Copies the request's headers onto the connection so the fetch is sent with them, as the
        // download manager would.
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        // Writes the bytes to the destination the app set on its request; the !! requires that
        // destination to be a path.
        File(request.destination.path!!).writeBytes(connection.getInputStream().readBytes())
        // The status is set before the broadcast, so it is already successful when the app's
        // receiver reacts.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        // Gives the receiver 200 ms of the clock to handle the broadcast and start the viewer.
        host.runFor(200)
        val viewer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The viewer is handed a content URI from the app's file provider under downloads, named
        // after ticket T000001.
        assertEquals("content://it.eldato.app.fileprovider/downloads/ticket_T000001.pdf", viewer.data.toString())
    }

    @Test
    fun `the health check down shows the unreachable-systems wall`() {
        // With the health flag off before launch, the app's first start already meets the failed
        // check.
        host.backend!!.store.settings["healthy"] = false
        host.launch()
        host.waitFor("the wall") { host.shows(host.activity.getString(R.string.wall_screen_unreachable_system_body)) }
    }
}
