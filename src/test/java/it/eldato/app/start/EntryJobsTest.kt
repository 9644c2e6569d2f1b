/*
 * Drives the app's entry screens end to end under Robolectric, through one StartHost that launches
 * and relaunches the activity, taps, types and polls with waitFor until a condition holds. The
 * test code passes tap and shows either visible text or a view id name. A local HTTP backend on
 * port 8080 runs for each test. Tests change how it behaves either by posting settings at run time
 * or by restarting it on an edited copy of its data file. Remote Config flags are flipped mid-test
 * by swapping one JSON fragment for another.
 */
package it.eldato.app.start

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import it.eldato.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The entry jobs (wall screens, onboarding, login, recover credentials, registration, guest,
 * logout) from the start, against the backend stand-in and its data.json.
 */
@RunWith(StartRunner::class)
class EntryJobsTest {

    /**
     * JUnit 4 creates a new instance of the class for each test method, so every test gets its own
     * host and starts from a fresh app.
     */
    private val host = StartHost()

    /**
     * The backend is started before any test launches the app, because the maintenance test
     * expects the wall announced by the backend on the very first launch.
     */
    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() {
        host.stop()
        // Cleared after the backend stops, so a data-file override set by backendData in one test
        // is not picked up by the next test's startBackend.
        System.clearProperty("backend.data")
    }

    @Test
    fun `onboarding goes forward and back, the consent can be rejected, and Skip reaches Access`() {
        host.launch()
        host.waitFor("the consent question") { host.shows("Reject all") }
        host.tap("Reject all")
        host.tap(string(R.string.onboarding_button_next))
        host.waitFor("the second slide") { host.shows(string(R.string.onboarding_slide_2_title)) }
        host.tap("buttonPrev")
        host.waitFor("the first slide") { host.shows(string(R.string.onboarding_slide_1_title)) }
        host.tap("btnSkip")
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
        assertTrue(host.shows(string(R.string.access_button_register)))
    }

    @Test
    fun `maintenance announced by the backend, then an unreachable backend, show their walls`() {
        // The settings are merged, so this only switches maintenance on. The later post turns it
        // off and sets healthy to false in one body, so the relaunch shows the unreachable wall
        // instead of the maintenance one.
        backendSettings("""{"maintenance":{"enabled":true}}""")
        host.launch()
        // settings.maintenance of stubs/backend/data.json
        host.waitFor("the maintenance wall") { host.shows("Manutenzione programmata") }
        assertTrue(host.shows("800 000 000"))
        backendSettings("""{"maintenance":{"enabled":false},"healthy":false}""")
        host.relaunch()
        host.waitFor("the unreachable-systems wall") { host.shows(string(R.string.wall_screen_unreachable_system_title)) }
    }

    @Test
    fun `maintenance from Remote Config shows its wall, and an app update can be put off with Not now`() {
        host.launch()
        host.waitFor("the consent question") { host.shows("Accept all") }
        host.tap("Accept all")
        // Switched while the app is running and without a relaunch; the maintenance wall is then
        // awaited on the current screen.
        host.remoteConfig("app_maintenance", "\"enabled\":false", "\"enabled\":true")
        // The maintenance content comes from the backend stand-in (settings.maintenance).
        host.waitFor("the maintenance wall") { host.shows("Manutenzione programmata") }
        // Maintenance is switched off before the update flag goes on, so only the update flag is
        // on while the update wall is awaited.
        host.remoteConfig("app_maintenance", "\"enabled\":true", "\"enabled\":false")
        host.remoteConfig("app_update", "\"enabled\":false", "\"enabled\":true")
        // The texts of app_update in res/xml/firebase_remote_config_default_values.xml
        host.waitFor("the update wall") { host.shows("Update available") }
        host.tap("Not now")
        // Because the consent was already accepted at the start, Not now leads straight on to the
        // onboarding.
        host.waitFor("the onboarding") { host.shows("btnSkip") }
    }

    @Test
    fun `an empty field and a wrong password are flagged, and the prospect account accepts biometrics and reaches its Home`() {
        host.reachAccess()
        // The password is left empty, which must raise the mandatory-field error. The assertFalse
        // below checks that no Home view appeared in spite of it.
        host.logIn("prospect.user@example.com", "")
        host.waitFor("the field's error") { host.shows(string(R.string.input_text_error_mandatory_field)) }
        assertFalse(host.shows("textViewAccountOwner"))
        // The login screen stays open after each error, so the password field is typed again and
        // Login is tapped again without navigating.
        host.type("textInputPassword", "Wrong2024!")
        host.tap("buttonLogin")
        host.waitFor("the credentials' error") { host.shows(string(R.string.login_invalid_credentials_message)) }
        host.type("textInputPassword", "Prospect2024!")
        host.tap("buttonLogin")
        host.waitFor("the biometric question") { host.shows("buttonActionFirst") }
        host.tap("buttonActionFirst")
        host.waitFor("Home") { host.shows("textViewAccountOwner") }
    }

    @Test
    fun `expired password, Keep password renews it and the login goes on to Home`() {
        // Must run before reachAccess, because it restarts the backend. replaceFirst changes only
        // the first occurrence of the fragment in the data file.
        backendData("\"renewPassword\": false", "\"renewPassword\": true")
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.waitFor("the expired-password choice") { host.shows("renewPasswordRadioGroup") }
        // Continue with no radio choice made must show the snackbar error before a choice is
        // tapped.
        host.tap("buttonContinue")
        host.waitFor("the missing choice") { host.shows(string(R.string.renew_password_error_snackbar)) }
        host.tap(string(R.string.renew_password_radio_group_choice_keep_password))
        host.tap("buttonContinue")
        host.waitFor("the keep-password question") { host.shows(string(R.string.renew_password_keep_password_bs_label_first_action)) }
        host.tap(string(R.string.renew_password_keep_password_bs_label_first_action))
        // renewPasswordDays of the demo account
        host.waitFor("the thank-you page") { host.shows(string(R.string.renew_password_keep_password_typ_title, 180)) }
        host.tap("buttonAction")
        host.reachHome()
    }

    @Test
    fun `expired password, a changed password shows the thank-you page, whose button resumes the login`() {
        backendData("\"renewPassword\": false", "\"renewPassword\": true")
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.waitFor("the expired-password choice") { host.shows("renewPasswordRadioGroup") }
        host.tap(string(R.string.renew_password_radio_group_choice_change_password))
        host.tap("buttonContinue")
        // No email is passed, so only the dialog's last text field, the password, is filled.
        confirmSignInServiceDialog("New2024!")
        host.waitFor("the thank-you page") { host.shows(string(R.string.renew_password_change_password_typ_title)) }
        host.tap("buttonAction")
        host.reachHome()
    }

    @Test
    fun `new terms are asked at login and the login goes on once they are accepted`() {
        // Sets newConditionsAcceptance to false in the data, which this flow answers with the
        // consents screen after the biometric question.
        backendData("\"newConditionsAcceptance\": true", "\"newConditionsAcceptance\": false")
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.waitFor("the biometric question") { host.shows("buttonActionSecond") }
        host.tap("buttonActionSecond")
        host.waitFor("the consents") { host.shows("checkboxPrivacy") }
        // Continue with nothing checked must raise the privacy error. Both consent titles are then
        // tapped before Continue succeeds.
        host.tap("buttonContinue")
        host.waitFor("the mandatory consents") { host.shows(string(R.string.login_consents_privacy_mandatory_error)) }
        host.tap(string(R.string.login_consents_general_conditions_of_use_title))
        host.tap(string(R.string.login_consents_privacy_title))
        host.tap("buttonContinue")
        host.reachHome()
    }

    @Test
    fun `recover username sends it to the account's address, and recover password completes through the sign-in service`() {
        host.reachAccess()
        host.tap("buttonLogin")
        host.tap("buttonRecoverCredentials")
        host.waitFor("recover credentials") { host.shows("radioButtonEmail") }
        host.tap("radioButtonEmail")
        // Tapping Recover with the field still empty must raise the format error on the fiscal
        // code or VAT field.
        host.tap("buttonRecoverCredentials")
        host.waitFor("the field's error") { host.shows(string(R.string.input_text_error_invalid_fiscal_or_vat_code_format)) }
        // The demo account's fiscal code and e-mail (stubs/backend/data.json)
        host.type("textinputFiscalCodeOrVatNumber", "RSSMRA80A01A944I")
        host.tap("buttonRecoverCredentials")
        host.waitFor("the thank-you page") { host.shows("Username inviato") }
        // The address is checked against every visible text, not one view, and only in its masked
        // form.
        assertTrue(host.texts().any { "de***@example.com" in it })
        host.tap("buttonAction")
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
        host.tap("buttonLogin")
        host.tap("buttonRecoverCredentials")
        host.waitFor("recover credentials") { host.shows("radioButtonPassword") }
        host.tap("radioButtonPassword")
        host.tap("buttonRecoverCredentials")
        // Both fields are filled here: the email into the first text field and the password into
        // the last.
        confirmSignInServiceDialog("New2024!", "demo.user@example.com")
        host.waitFor("the thank-you page") { host.shows(string(R.string.recover_credentials_reset_password_typ_title)) }
    }

    @Test
    fun `registration on the address path, every step, ends on its thank-you page`() {
        host.reachAccess()
        host.tap("buttonRegister")
        host.waitFor("the first step") { host.shows("cardsGrid") }
        // Next with no account type chosen must raise the type error before the residential card
        // is tapped.
        host.tap("buttonNext")
        host.waitFor("the account type's error") { host.shows(string(R.string.registration_anagraphic_user_type_field_error)) }
        host.tap(string(R.string.registration_anagraphic_user_type_residential))
        host.type("textinputFirstName", "Laura")
        host.type("textinputLastName", "Bianchi")
        host.type("textinputFiscalCode", "BNCLRA90A41A944T")
        host.tap("buttonWhichProfileToHandle")
        host.waitFor("the which-profiles sheet") { host.shows(string(R.string.registration_anagraphic_which_profiles_bottomsheet_title)) }
        // Back only closes the which-profiles sheet, leaving the first step's typed fields in
        // place for registrationMailPasswordConsents.
        host.back()
        registrationMailPasswordConsents("laura.bianchi@example.com")
        host.waitFor("the address step") { host.shows("textinputCity") }
        // The password step's password is kept encrypted, not in the session's plain file.
        assertFalse("Reg2024!x" in File(host.activity.filesDir, "datastore/registration_flow_session.preferences_pb").readText())
        // A partial name is typed and the suggestion list must offer Bologna, which is then tapped
        // to select it. The street field follows the same pattern.
        host.type("textinputCity", "Bolo")
        host.waitFor("the city") { host.shows("Bologna") }
        host.tap("Bologna")
        host.type("textinputAddress", "Indip")
        host.waitFor("the street") { host.shows("Via Dell'indipendenza") }
        host.tap("Via Dell'indipendenza")
        host.type("textinputHouseNumber", "10")
        host.tap("buttonNext")
        host.waitFor("the thank-you page") { host.shows("Registrazione completata") }
        host.tap("buttonAction")
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
    }

    @Test
    fun `registration on the client path links a supply of the company's profile`() {
        host.reachAccess()
        host.tap("buttonRegister")
        host.waitFor("the first step") { host.shows("cardsGrid") }
        // Choosing the business type here is what makes the VAT number field available, unlike the
        // residential path.
        host.tap(string(R.string.registration_anagraphic_user_type_business))
        host.type("textinputFirstName", "Luca")
        host.type("textinputLastName", "Neri")
        host.type("textinputFiscalCode", "NRELCU85M01A944C")
        // The VAT number of profile 1002 and the PDR of its gas supply 3000000101 (stubs/backend/data.json)
        host.type("textinputVatNumber", "01234567897")
        registrationMailPasswordConsents("luca.neri@example.com")
        host.waitFor("the client-data step") { host.shows("textInputCode") }
        host.type("textInputCode", "00880000999999")
        host.tap("buttonNext")
        host.waitFor("the thank-you page") { host.shows("Registrazione completata") }
    }

    @Test
    fun `guest sign-up reaches the guest Home, whose Supplies tab offers sign-up, and the guest can log out`() {
        host.reachAccess()
        host.tap("buttonGuestAccess")
        host.waitFor("guest registration") { host.shows("cardsGrid") }
        host.tap("buttonNext")
        host.waitFor("the account type's error") { host.shows(string(R.string.registration_anagraphic_user_type_field_error)) }
        host.tap(string(R.string.registration_anagraphic_user_type_residential))
        // Typed as a keyboard does, a letter at a time: the first change only starts the search.
        host.type("textinputCity", "B")
        host.type("textinputCity", "Bolo")
        host.waitFor("the city") { host.shows("Bologna") }
        host.tap("Bologna")
        host.type("textinputAddress", "Indip")
        host.waitFor("the street") { host.shows("Via Dell'indipendenza") }
        host.tap("Via Dell'indipendenza")
        host.type("textinputHouseNumber", "10")
        host.tap("buttonNext")
        host.waitFor("the guest Home") { host.shows(string(R.string.home_guest_signon_proposal_title)) }
        // Waits for loading to end before using the bottom navigation, and again after returning
        // to Home, before Profile is tapped.
        host.waitForLoading()
        host.tap(string(R.string.bottom_navigation_supplies))
        host.waitFor("the guest's Supplies") { host.shows(string(R.string.supply_guest_message)) }
        assertTrue(host.shows(string(R.string.supply_guest_button_register)))
        host.tap(string(R.string.bottom_navigation_home))
        host.waitForLoading()
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("buttonLogout") }
        host.tap("buttonLogout")
        val confirm = string(R.string.profile_logout_confirmation_bottomsheet_action_confirm)
        host.waitFor("the logout question") { host.shows(confirm) }
        host.tap(confirm)
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
    }

    @Test
    fun `business-continuity mode from Remote Config shows its alert`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        host.remoteConfig("business_continuity", "\"business_continuity\":false", "\"business_continuity\":true")
        host.waitFor("the alert") { host.shows("The service is temporarily unavailable.") }
    }

    @Test
    fun `business-continuity mode ended from Remote Config takes its alert away`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        host.remoteConfig("business_continuity", "\"business_continuity\":false", "\"business_continuity\":true")
        host.waitFor("the alert") { host.shows("The service is temporarily unavailable.") }
        host.remoteConfig("business_continuity", "\"business_continuity\":true", "\"business_continuity\":false")
        // Both conditions sit in one predicate, so waiting goes on until Home is visible and the
        // alert text is gone at the same moment.
        host.waitFor("Home without the alert") { host.shows("textViewAccountOwner") && !host.shows("The service is temporarily unavailable.") }
    }

    @Test
    fun `a relaunch keeps the stored session, and logout ends it on the backend`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        host.relaunch()
        host.waitFor("Home again") { host.shows("textViewAccountOwner") }
        host.waitForLoading()
        // Mode 0 is MODE_PRIVATE. The !! fails the test if the relaunch left no stored token.
        val token = host.activity.getSharedPreferences("heraSessionSharedPreferences", 0).getString("token", null)!!
        // 200 before logout and 401 after it show that the same token was accepted and then
        // rejected by the backend.
        assertEquals(200, backendUser(token))
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("buttonLogout") }
        host.tap("buttonLogout")
        val confirm = string(R.string.profile_logout_confirmation_bottomsheet_action_confirm)
        host.waitFor("the logout question") { host.shows(confirm) }
        host.tap(confirm)
        host.waitFor("Access") { host.shows("buttonGuestAccess") }
        assertEquals(401, backendUser(token))
    }

    /** Mail, password and consents, the registration steps both paths share. */
    private fun registrationMailPasswordConsents(email: String) {
        // Called from the first registration step once its fields are filled. It walks the mail,
        // password and consents steps with fixed test values.
        host.tap("buttonNext")
        host.waitFor("the mail step") { host.shows("textinputEmailConfirmation") }
        host.type("textinputEmail", email)
        host.type("textinputEmailConfirmation", email)
        host.tap("buttonNext")
        host.waitFor("the password step") { host.shows("textinputPasswordConfirmation") }
        host.type("textinputPassword", "Reg2024!x")
        host.type("textinputPasswordConfirmation", "Reg2024!x")
        host.tap("buttonNext")
        host.waitFor("the consents step") { host.shows("switchAllConsents") }
        // Only this switch is tapped before Continue, so both registration paths go through the
        // consents step with the same single choice.
        host.tap("switchMaterial")
        host.tap("buttonContinue")
    }

    /** The sign-in service's dialog (the MSAL stand-in): the user types and confirms. */
    private fun confirmSignInServiceDialog(password: String, email: String? = null) {
        // The latest dialog can be null before any dialog exists, so the predicate treats null as
        // not yet showing.
        host.waitFor("the sign-in service") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Breadth-first walk of the dialog's views. Each sequence element is one level: it starts
        // as a list holding just the decor view, and each next level is the children of that
        // level's ViewGroups. ifEmpty returns null at the first level with no children, which ends
        // the sequence. Flattening keeps the EditTexts in level order. For example, with two
        // fields under the same parent, the first is the email and the second is the password.
        val fields = generateSequence(listOf<View>(dialog.window!!.decorView)) { views ->
            views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().toList()
        // With a single text field, first and last are the same view, so a password given
        // alongside an email would overwrite the email.
        if (email != null) fields.first().setText(email)
        fields.last().setText(password)
        // The positive button submits the dialog as if the user confirmed it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }


    private fun backendUser(token: String): Int {
        // A GET to the user endpoint carrying the given token as a bearer credential; only the
        // status is returned and the body is never read.
        val connection = URL("http://127.0.0.1:8080/mw/v1/user").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Reading responseCode sends the request. For error statuses such as 401,
        // HttpURLConnection returns the code instead of throwing.
        return connection.responseCode
    }

    /**
     * Formats through the activity's resources, so placeholder texts get their arguments, as with
     * 180 for the keep-password page.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /** Merges [json] into the backend stand-in's settings (stubs/backend/README.md). */
    private fun backendSettings(json: String) {
        // Fails the test unless the backend answers 200, so a rejected settings body stops the
        // test before the app is launched.
        val connection = URL("http://127.0.0.1:8080/_backend/settings").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /** Restarts the backend stand-in on a copy of data.json with [from] replaced once by [to]. */
    private fun backendData(from: String, to: String) {
        val data = it.eldato.backend.defaultDataFile().readText()
        // Asserting that the fragment is present makes a changed data file fail here, instead of
        // silently leaving the data unchanged.
        assertTrue(from in data)
        // The copy is deleted when the JVM exits, not when the test ends.
        val copy = File.createTempFile("data", ".json").apply { deleteOnExit() }
        copy.writeText(data.replaceFirst(from, to))
        // The running backend is stopped before the property is set, so the one started next reads
        // the edited copy.
        host.stop()
        System.setProperty("backend.data", copy.path)
        host.startBackend()
    }
}
