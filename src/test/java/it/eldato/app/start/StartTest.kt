package it.eldato.app.start

import it.eldato.app.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The app as it starts from ZalleZaApplication and MainActivity, against the backend stand-in,
 * driven through the start's host as a user drives it.
 */
@RunWith(StartRunner::class)
class StartTest {

    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Reads through host.activity, which needs a launched activity, so it is only called after
     * reachAccess has launched MainActivity.
     */
    private fun string(id: Int) = host.activity.getString(id)

    @Test
    fun `first launch shows the onboarding, then Access`() {
        host.reachAccess()
        assertTrue(host.shows(string(R.string.access_button_login)))
    }

    @Test
    fun `logging in with the demo account reaches Home with its supplies and latest bill`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        // The electricity supply of profile 1001 and its latest bill, B-0005 (stubs/backend/data.json).
        host.waitFor("the supplies and the latest bill") {
            // texts() is read again on every poll, so the check passes once both strings show at
            // the same time.
            host.texts().let { "Contratto n° C-ELE-001" in it && "€98.00" in it }
        }
    }

    @Test
    fun `a wrong password shows the app's error and stays on the login screen`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Wrong2024!")
        host.waitFor("the error") { host.shows(string(R.string.login_invalid_credentials_message)) }
        // The password field must still show, so the app stayed on the login screen after the
        // error.
        assertTrue(host.shows("textInputPassword"))
        assertFalse(host.shows("textViewAccountOwner"))
    }

    @Test
    fun `a relaunch with a stored session goes straight to Home`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        host.relaunch()
        // Waits for any of the three first screens, so the assertion below shows which screen came
        // up instead of timing out.
        host.waitFor("the first screen after the splash") {
            host.shows("textViewAccountOwner") || host.shows("buttonGuestAccess") || host.shows("btnSkip")
        }
        assertTrue(host.shows("textViewAccountOwner"))
    }

    @Test
    fun `logging out and relaunching shows Access, not Home`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("buttonLogout") }
        host.tap("buttonLogout")
        // The button label comes from resources, so the tap finds the button by the text in the
        // current locale.
        val confirm = string(R.string.profile_logout_confirmation_bottomsheet_action_confirm)
        host.waitFor("the logout question") { host.shows(confirm) }
        host.tap(confirm)
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
        host.relaunch()
        host.waitFor("the first screen after the splash") {
            host.shows("textViewAccountOwner") || host.shows("buttonGuestAccess")
        }
        assertTrue(host.shows("buttonGuestAccess"))
    }
}
