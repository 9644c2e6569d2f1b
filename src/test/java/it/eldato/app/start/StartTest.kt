package it.eldato.app.start

import it.eldato.app.R
import it.eldato.app.ZalleZaApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The app as it starts from ZalleZaApplication and MainActivity, against the backend stand-in,
 * driven through the start's host as a user drives it.
 */
@RunWith(StartRunner::class)
@Config(
    application = ZalleZaApplication::class,
    qualifiers = START_QUALIFIERS,
    shadows = [ShadowFirebaseMessaging::class],
    instrumentedPackages = ["com.google.firebase.messaging"],
)
class StartTest {

    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    private fun string(id: Int) = host.activity.getString(id)

    /** First launch: the onboarding (with the consent question), skipped, then Access. */
    private fun reachAccess() {
        host.launch()
        host.waitFor("the onboarding") { host.shows("btnSkip") }
        host.waitFor("the consent question") { host.shows("Accept all") }
        host.tap("Accept all")
        host.tap("btnSkip")
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
    }

    private fun logIn(username: String, password: String) {
        host.tap("buttonLogin")
        host.waitFor("the login screen") { host.shows("textInputPassword") }
        host.type("textInputEmail", username)
        host.type("textInputPassword", password)
        host.tap("buttonLogin")
    }

    /** Home, after declining the biometric login if the app offers it. */
    private fun reachHome() {
        host.waitFor("Home") { host.shows("textViewAccountOwner") || host.shows("buttonActionSecond") }
        if (host.shows("buttonActionSecond")) host.tap("buttonActionSecond")
        host.waitFor("Home") { host.shows("textViewAccountOwner") }
    }

    @Test
    fun `first launch shows the onboarding, then Access`() {
        reachAccess()
        assertTrue(host.shows(string(R.string.access_button_login)))
    }

    @Test
    fun `logging in with the demo account reaches Home with its supplies and latest bill`() {
        reachAccess()
        logIn("demo.user@example.com", "Demo2024!")
        reachHome()
        // The electricity supply of profile 1001 and its latest bill, B-0005 (stubs/backend/data.json).
        host.waitFor("the supplies and the latest bill") {
            host.texts().let { "Contratto n° C-ELE-001" in it && "€98.00" in it }
        }
    }

    @Test
    fun `a wrong password shows the app's error and stays on the login screen`() {
        reachAccess()
        logIn("demo.user@example.com", "Wrong2024!")
        host.waitFor("the error") { host.shows(string(R.string.login_invalid_credentials_message)) }
        assertTrue(host.shows("textInputPassword"))
        assertFalse(host.shows("textViewAccountOwner"))
    }

    @Test
    fun `a relaunch with a stored session goes straight to Home`() {
        reachAccess()
        logIn("demo.user@example.com", "Demo2024!")
        reachHome()
        host.close()
        host.launch()
        host.waitFor("the first screen after the splash") {
            host.shows("textViewAccountOwner") || host.shows("buttonGuestAccess") || host.shows("btnSkip")
        }
        assertTrue(host.shows("textViewAccountOwner"))
    }
}
