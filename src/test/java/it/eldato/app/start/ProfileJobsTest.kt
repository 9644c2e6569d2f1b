/*
 * Drives the personal area end to end through a shared StartHost: each test logs in, opens its
 * screen through one of the open helpers, then taps, types and waits for what the screen or the
 * backend shows. Nearly every step pairs a tap with a wait on a condition through tapAndWait, so
 * the next action runs only once the screen has changed. Expected texts are built from the app's
 * string resources with their arguments, so they follow the same locale and format as the screen.
 * The favourite switch, the address card and the licences screen are checked through their views
 * and through the started activity that Robolectric records.
 */
package it.eldato.app.start

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import it.eldato.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs of the personal area (profile, account, consents, managers, addresses), each taken from
 * the start as a user takes it, against the backend stand-in and its data.json.
 */
@RunWith(StartRunner::class)
class ProfileJobsTest {

    /**
     * JUnit builds a new instance for every test, so each test drives its own host.
     */
    private val host = StartHost()

    /**
     * Starts the backend before any helper logs in; stop, after each test, is its pair.
     */
    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Formats through the activity's resources, so expected texts match the screen's strings and
     * locale.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * Exact membership in the host's texts: a text that only forms part of a longer string does
     * not count.
     */
    private fun shown(text: String) = text in host.texts()

    /**
     * Throws if no view with that id is in the activity, so it is only called while the radio
     * buttons or the switch are on screen.
     */
    private fun checked(id: Int) = host.activity.findViewById<CompoundButton>(id).isChecked

    /** The favourite switch's thumb stands out from its track, in the state the switch is in. */
    private fun thumbShows(): Boolean {
        // The favourite switch is found by its id in the open detail.
        val switch = host.activity.findViewById<SwitchCompat>(R.id.switchMaterial)
        val state = switch.drawableState
        // Compares the two tints for the switch's current drawable state; 0 is the fallback when a
        // list has no colour for that state, so two missing colours read as equal and fail the
        // check, and the !! needs both tint lists set.
        return switch.thumbTintList!!.getColorForState(state, 0) != switch.trackTintList!!.getColorForState(state, 0)
    }

    /**
     * The condition is the only proof the tap took effect; without it the next step could run
     * against the old screen.
     */
    private fun tapAndWait(idOrText: String, what: String, condition: () -> Boolean) {
        host.tap(idOrText)
        host.waitFor(what, condition = condition)
    }

    /** The personal area of the demo account (or of [username]), from Home's header. */
    private fun openPersonalArea(username: String = "demo.user@example.com", password: String = "Demo2024!") {
        host.reachAccess()
        host.logIn(username, password)
        host.reachHome()
        // The logout button is taken as the sign that the personal area is open.
        tapAndWait("buttonProfile", "the personal area") { host.shows("buttonLogout") }
    }

    private fun openAccount() {
        openPersonalArea()
        // The account counts as open once the account's e-mail shows.
        tapAndWait(string(R.string.profile_manage_account_label), "the account") { shown("demo.user@example.com") }
    }

    private fun openProfileDetail(name: String) {
        openPersonalArea()
        // The profiles list is reached first, and a profile is opened by tapping its name.
        tapAndWait("buttonManageProfiles", "the profiles") { host.shows(name) }
        // The favourite switch together with the name marks the detail page.
        tapAndWait(name, "the detail of $name") { host.shows("switchFavourite") && shown(name) }
    }

    private fun openAddresses() {
        openPersonalArea()
        // The add button marks the addresses list.
        tapAndWait("buttonManageAddresses", "the addresses") { host.shows("buttonAddAddress") }
    }

    @Test
    fun `the personal area shows the account and the selected profile`() {
        openPersonalArea()
        // The username label is formatted with the e-mail, so the whole formatted text must match.
        assertTrue(shown(string(R.string.profile_username_label, "demo.user@example.com")))
        assertTrue(shown(string(R.string.profile_authenticated_account_title)))
        assertTrue(shown("Mario Rossi"))
    }

    @Test
    fun `the account shows the e-mail and the personal data`() {
        openAccount()
        assertTrue(shown("demo.user@example.com"))
        assertTrue(shown("RSSMRA80A01A944I"))
    }

    @Test
    fun `changing the e-mail refuses a bad address and a mismatch, shows the new one on the account, then leads to the login with it`() {
        openAccount()
        tapAndWait(string(R.string.profile_account_card_email_action_button), "the e-mail form") { host.shows("buttonNext") }
        // The same malformed value in both fields means only the format error can show.
        host.type("textinputEmail", "mario.rossi")
        host.type("textinputEmailConfirmation", "mario.rossi")
        tapAndWait("buttonNext", "the format error") { shown(string(R.string.input_text_error_invalid_email_format)) }
        host.type("textinputEmail", "mario.rossi@example.com")
        host.type("textinputEmailConfirmation", "mario.verdi@example.com")
        // A valid but different confirmation gives the invalid-value error.
        tapAndWait("buttonNext", "the mismatch error") { shown(string(R.string.input_text_error_invalid_value)) }
        host.type("textinputEmailConfirmation", "mario.rossi@example.com")
        tapAndWait("buttonNext", "the thank-you page") { shown(string(R.string.profile_account_update_email_typ_title)) }
        // Back from the thank-you page, the account that stayed open reads the new e-mail.
        host.back()
        host.waitFor("the account with the new e-mail") { host.shows("cardConsents") && shown("mario.rossi@example.com") }
        assertFalse(shown("demo.user@example.com"))
        // Changed once more, the thank-you page's button leads to the login with the newest e-mail.
        tapAndWait(string(R.string.profile_account_card_email_action_button), "the e-mail form") { host.shows("buttonNext") }
        host.type("textinputEmail", "mario.bianchi@example.com")
        host.type("textinputEmailConfirmation", "mario.bianchi@example.com")
        tapAndWait("buttonNext", "the thank-you page") { shown(string(R.string.profile_account_update_email_typ_title)) }
        // The thank-you page's button leads to Access, marked by the guest access button.
        tapAndWait("buttonAction", "Access") { host.shows("buttonGuestAccess") }
        // Logging in with the newest e-mail shows the change reached the account used for login.
        host.logIn("mario.bianchi@example.com", "Demo2024!")
        host.reachHome()
    }

    @Test
    fun `changing the password can be cancelled, then confirmed`() {
        openAccount()
        val change = string(R.string.profile_account_card_password_action_button)
        // The dialog title is matched as literal text, not through a resource.
        tapAndWait(change, "the password dialog") { shown("Change password") }
        tapAndWait("Cancel", "the account") { !shown("Change password") && host.shows("cardConsents") }
        tapAndWait(change, "the password dialog") { shown("Change password") }
        // The new password is typed into the dialog's custom view, found by its framework id.
        host.type("android:id/custom", "NewPass2024!")
        tapAndWait("Confirm", "the saved message") { shown(string(R.string.recover_credentials_new_password_save_message)) }
    }

    @Test
    fun `account consents show the stored choice and save a new one after the optional question`() {
        openAccount()
        val open = string(R.string.profile_account_card_consents_action_button)
        tapAndWait(open, "the consents") { shown("Comunicazioni commerciali") }
        // The stored choice is no for both consents.
        assertTrue(checked(R.id.radioButtonMarketingConsentsNo) && checked(R.id.radioButtonProfilingConsentsNo))
        host.tap("radioButtonMarketingConsentsYes")
        // Saving a yes brings the optional consents question before the account.
        tapAndWait("buttonSave", "the optional consents question") { shown(string(R.string.consents_confirm_screen_title)) }
        tapAndWait(string(R.string.consents_confirm_screen_skip_button), "the account") { host.shows("cardConsents") }
        tapAndWait(open, "the consents") { shown("Comunicazioni commerciali") }
        // The reopened form must keep marketing at yes and profiling at no.
        assertTrue(checked(R.id.radioButtonMarketingConsentsYes) && checked(R.id.radioButtonProfilingConsentsNo))
    }

    @Test
    fun `deleting the account asks a reason, can be kept, refuses a wrong password, then deletes`() {
        openAccount()
        tapAndWait("buttonDeleteAccount", "the delete form") { host.shows("buttonContinue") }
        // Continuing without a reason shows the mandatory-field error.
        tapAndWait("buttonContinue", "the missing reason") { shown(string(R.string.input_text_error_mandatory_field)) }
        // Cancel keeps the account and returns to it.
        tapAndWait("buttonCancel", "the account") { shown("demo.user@example.com") }
        tapAndWait("buttonDeleteAccount", "the delete form") { host.shows("buttonContinue") }
        val reason = string(R.string.profile_account_delete_reason_other_reason)
        tapAndWait("textinputReason", "the reasons") { shown(reason) }
        tapAndWait(reason, "the password") { host.shows("textinputPassword") }
        // Types the password, continues to the confirmation sheet and confirms; it is reused for
        // the wrong and the right password.
        val delete = { password: String ->
            host.type("textinputPassword", password)
            tapAndWait("buttonContinue", "the question") { shown(string(R.string.profile_account_delete_confirm_bs_title)) }
            host.tap(string(R.string.profile_account_delete_confirm_bs_button_primary))
        }
        delete("Wrong2024!")
        // A wrong password leaves the account in place and shows the message.
        host.waitFor("the wrong password") { shown(string(R.string.profile_account_delete_wrong_password_message)) }
        delete("Demo2024!")
        host.waitFor("the thank-you page") { shown(string(R.string.profile_account_delete_typ_title)) }
        // The host's window never enters touch mode, so the closing question gave the reason field
        // focus and its dropdown opened behind the thank-you page: the first tap only closes it.
        host.tap("buttonAction")
        // Waits only 3 seconds; if Access does not show, the first tap only closed the dropdown
        // and a second tap is made.
        runCatching { host.waitFor("Access", 3) { host.shows("buttonGuestAccess") } }
            .onFailure { tapAndWait("buttonAction", "Access") { host.shows("buttonGuestAccess") } }
    }

    @Test
    fun `logging out can be cancelled, then confirmed back to Access`() {
        openPersonalArea()
        val title = string(R.string.profile_logout_confirmation_bottomsheet_title)
        tapAndWait("buttonLogout", "the logout question") { shown(title) }
        tapAndWait(string(R.string.profile_logout_confirmation_bottomsheet_action_cancel), "the personal area") {
            // The question must be gone and the personal area back.
            !shown(title) && host.shows("buttonLogout")
        }
        tapAndWait("buttonLogout", "the logout question") { shown(title) }
        // Confirming leaves for Access, marked by the guest access button.
        tapAndWait(string(R.string.profile_logout_confirmation_bottomsheet_action_confirm), "Access") { host.shows("buttonGuestAccess") }
    }

    @Test
    fun `switching the current profile shows the company profile`() {
        openPersonalArea()
        // The profile card opens a sheet listing the profiles to switch to.
        tapAndWait("cardSelectProfile", "the profiles") { shown(string(R.string.profile_authenticated_select_profile_bs_title)) }
        host.tap("Rossi Servizi Srl")
        host.waitFor("the company profile") {
            // The sheet's title must be gone and the company name shown, so the choice was
            // applied, not just listed.
            !shown(string(R.string.profile_authenticated_select_profile_bs_title)) && shown("Rossi Servizi Srl")
        }
    }

    @Test
    fun `the profile list shows both profiles and the add button`() {
        openPersonalArea()
        tapAndWait("buttonManageProfiles", "the profiles") { shown("Mario Rossi") && shown("Rossi Servizi Srl") }
        // Both profiles and the add button share the one list.
        assertTrue(shown(string(R.string.profile_management_add_profile_button)))
    }

    // Native graphics: text takes its real width, so a crowded label or a clipped value shows.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the profile details show each profile's client code and fiscal code`() {
        openProfileDetail("Mario Rossi")
        // The client code label is formatted with the code and must match whole, together with the
        // fiscal code.
        assertTrue(shown(string(R.string.profile_detail_client_code, "1000012345")) && shown("RSSMRA80A01A944I"))
        host.back()
        // Back to the list, then the company's detail with its own client code.
        tapAndWait("Rossi Servizi Srl", "the company detail") { shown(string(R.string.profile_detail_client_code, "1000067890")) }
        assertTrue(shown("01234567897"))
        // The long e-mail leaves its label room on the row.
        val email = host.scroll(string(R.string.profile_detail_contacts_email))
        assertTrue(email.isShown && email.width > 0 && email.height > 0)
    }

    @Test
    fun `editing the contacts refuses a bad phone, then saves a good one and a new e-mail`() {
        openProfileDetail("Rossi Servizi Srl")
        val edit = string(R.string.profile_detail_contacts_edit_button)
        tapAndWait(edit, "the contacts form") { host.shows("textInputMobilePhone") }
        host.type("textInputMobilePhone", "33abc")
        // Letters in the phone number give the invalid-phone error.
        tapAndWait("buttonSave", "the phone error") { shown(string(R.string.input_text_error_invalid_phone_number)) }
        host.type("textInputMobilePhone", "3471234567")
        host.type("textInputEmail", "info@rossiservizi.example.com")
        // Saving returns to the detail, which must show the new phone.
        tapAndWait("buttonSave", "the new phone") { host.shows("switchFavourite") && shown("3471234567") }
        // Reopening the form must show the new e-mail kept.
        tapAndWait(edit, "the new e-mail") { host.shows("textInputMobilePhone") && shown("info@rossiservizi.example.com") }
    }

    @Test
    fun `editing the residential address saves the chosen street`() {
        openProfileDetail("Mario Rossi")
        // Scrolls the address card into view before its button is looked up.
        host.scroll("address")
        // The address card's action has the same words as the contacts card's, so it is found in its card.
        host.activity.findViewById<View>(R.id.address).touchables.first { it is Button }.performClick()
        host.waitFor("the address form") { host.shows("textInputStreet") }
        host.type("textInputStreet", "RIZ")
        host.type("textInputStreet", "RIZZ")
        // The house number field counts as chosen only once it is enabled, after a street
        // suggestion is tapped.
        tapAndWait("Via Rizzoli", "the house numbers") { host.activity.findViewById<View>(R.id.textInputHouseNumber).isEnabled }
        host.type("textInputHouseNumber", "5")
        // The saved address shows in the detail in capitals, with postcode and province.
        tapAndWait("buttonSave", "the new address") { host.shows("switchFavourite") && shown("VIA RIZZOLI 5, 40125 BOLOGNA (BO)") }
    }

    @Test
    fun `revoking the last manager goes back to the profile detail`() {
        openProfileDetail("Mario Rossi")
        // The managers page lists the one manager.
        tapAndWait(string(R.string.profile_detail_profile_managers_edit_button), "the managers") { shown("Lucia Bianchi") }
        tapAndWait(string(R.string.profile_detail_profile_managers_revoke_button), "the question") {
            shown(string(R.string.profile_detail_profile_managers_revoke_title, "Lucia Bianchi"))
        }
        tapAndWait(string(R.string.profile_detail_profile_managers_revoke_button_revoke), "the thank-you page") {
            // The confirmation page names the revoked manager.
            shown(string(R.string.profile_detail_profile_managers_revoke_confirm_title, "Lucia Bianchi"))
        }
        tapAndWait("buttonAction", "the detail") { host.shows("switchFavourite") }
        // With the only manager revoked, the detail shows the empty managers description.
        assertTrue(shown(string(R.string.profile_detail_profile_managers_description_empty)))
    }

    @Test
    fun `profile consents save the choice`() {
        openProfileDetail("Mario Rossi")
        val open = string(R.string.profile_detail_consents_edit_button)
        tapAndWait(open, "the consents") { shown("Profilazione") }
        host.tap("radioButtonMarketingConsentsYes")
        host.tap("radioButtonProfilingConsentsYes")
        tapAndWait("buttonSave", "the detail") { host.shows("switchFavourite") }
        // The reopened form must show profiling at yes; marketing is checked right after.
        tapAndWait(open, "the consents") { shown("Profilazione") && checked(R.id.radioButtonProfilingConsentsYes) }
        assertTrue(checked(R.id.radioButtonMarketingConsentsYes))
    }

    @Test
    fun `the company profile becomes the favourite`() {
        openProfileDetail("Rossi Servizi Srl")
        // Not yet the favourite, the switch is off and its thumb must still stand out from the
        // track.
        assertFalse(checked(R.id.switchMaterial))
        assertTrue(thumbShows())
        tapAndWait("switchMaterial", "the question") { shown(string(R.string.profile_favourite_profile_confirm_change_title)) }
        // Changing the favourite asks first; saving confirms it.
        host.tap(string(R.string.profile_favourite_profile_confirm_change_save_button))
        host.waitFor("the favourite") { checked(R.id.switchMaterial) }
        // Once on, the thumb must stand out in this state too.
        assertTrue(thumbShows())
    }

    @Test
    fun `unlinking the company profile goes back to the list without it`() {
        openProfileDetail("Rossi Servizi Srl")
        tapAndWait("buttonUnlinkProfile", "the question") {
            shown(string(R.string.profile_detail_unlink_confirm_bottomsheet_title, "Rossi Servizi Srl"))
        }
        tapAndWait(string(R.string.profile_detail_unlink_confirm_bottomsheet_confirm_button), "the thank-you page") {
            shown(string(R.string.profile_detail_unlink_profile_typ_title, "Rossi Servizi Srl"))
        }
        tapAndWait("buttonAction", "the profiles") { shown("Mario Rossi") }
        // The unlinked profile must be gone from the list.
        assertFalse(shown("Rossi Servizi Srl"))
    }

    @Test
    fun `adding a profile checks the form, then links it by VAT number and PDR`() {
        // Uses the prospect account instead of the demo one.
        openPersonalArea("prospect.user@example.com", "Prospect2024!")
        tapAndWait("buttonManageProfiles", "the prospect's profiles") { host.shows("buttonAddProfile") }
        tapAndWait("buttonAddProfile", "the form") { host.shows("buttonDone") }
        // Done with empty fields gives the mandatory-field error.
        tapAndWait("buttonDone", "the empty fields") { shown(string(R.string.input_text_error_mandatory_field)) }
        host.type("textinputClientCode", "12345")
        host.type("textinputContractCode", "XYZ")
        // Malformed codes give the invalid-code error.
        tapAndWait("buttonDone", "the wrong codes") { shown(string(R.string.registration_client_data_invalid_code_error)) }
        host.type("textinputClientCode", "01234567897")
        host.type("textinputContractCode", "00880000999999")
        // The checkbox is ticked before the valid codes are sent.
        host.tap("checkbox")
        tapAndWait("buttonDone", "the thank-you page") { shown("Profilo aggiunto") }
        // The linked company profile shows in the prospect's list.
        tapAndWait("buttonAction", "the profiles") { shown("Rossi Servizi Srl") }
        // The form's done button must be gone.
        assertFalse(host.shows("buttonDone"))
    }

    @Test
    fun `the address list marks the favourite, another address, also an own one, can be made the favourite, and the own one deleted`() {
        openAddresses()
        // Builds the favourite star's content description from address and owner; an own address
        // has an empty owner.
        val favourite = { address: String, owner: String -> string(R.string.address_content_description_favourite, address, owner) }
        host.waitFor("the favourite residence") { host.shows(favourite("Via Dell'indipendenza 10, 40121 Bologna (bo)", "Mario Rossi")) }
        val star = host.activity.findViewById<ImageView>(R.id.imageViewFavourite)
        assertTrue(star.isShown)
        // The star must be shown and carry a drawable, not just exist.
        assertNotNull(star.drawable)
        tapAndWait("buttonChangeFavourite", "the addresses to choose") { shown(string(R.string.profile_change_favourite_address_title)) }
        host.tap("Via Emilia 200, 41121 Modena (mo)")
        host.tap(string(R.string.profile_change_favourite_address_save_button))
        host.waitFor("the new favourite") { host.shows(favourite("Via Emilia 200, 41121 Modena (mo)", "Mario Rossi")) }
        // Only one address is marked at a time: the old favourite loses its mark.
        assertFalse(host.shows(favourite("Via Dell'indipendenza 10, 40121 Bologna (bo)", "Mario Rossi")))
        // An own address chosen as favourite is the one marked.
        tapAndWait("buttonAddAddress", "the address form") { host.shows("textInputName") }
        saveAddress("Casa in centro")
        tapAndWait("buttonChangeFavourite", "the addresses to choose") { shown(string(R.string.profile_change_favourite_address_title)) }
        host.tap("Casa in centro")
        host.tap(string(R.string.profile_change_favourite_address_save_button))
        // An own address is described with an empty owner.
        host.waitFor("the own favourite") { host.shows(favourite("VIA RIZZOLI 3, 40125 BOLOGNA (BO)", "")) }
        assertFalse(host.shows(favourite("Via Emilia 200, 41121 Modena (mo)", "Mario Rossi")))
        // Deleted, the own favourite gives way to the residence and does not come back.
        tapAndWait("Casa in centro", "the address") { host.shows("buttonDelete") }
        tapAndWait("buttonDelete", "the question") { shown(string(R.string.address_delete_address_bs_title)) }
        host.tap(string(R.string.address_delete_address_bs_confirm_button))
        // After deletion the residence is the favourite again.
        host.waitFor("the favourite residence") { host.shows(favourite("Via Dell'indipendenza 10, 40121 Bologna (bo)", "Mario Rossi")) }
        // Neither the own address's name nor its street may show again.
        assertFalse(shown("Casa in centro") || shown("VIA RIZZOLI 3, 40125 BOLOGNA (BO)"))
    }

    /** Fills the open address form with an own address in Via Rizzoli, Bologna, and saves it. */
    private fun saveAddress(name: String) {
        host.type("textInputName", name)
        // City, then street, then number: each field is enabled only once the previous suggestion
        // has been chosen, as the waits check.
        host.type("textInputCity", "BOL")
        host.type("textInputCity", "BOLO")
        // Tapping the city suggestion enables the street field.
        tapAndWait("Bologna", "the streets") { host.activity.findViewById<View>(R.id.textInputStreet).isEnabled }
        host.type("textInputStreet", "RIZ")
        host.type("textInputStreet", "RIZZ")
        tapAndWait("Via Rizzoli", "the house numbers") { host.activity.findViewById<View>(R.id.textInputHouseNumber).isEnabled }
        host.type("textInputHouseNumber", "3")
        // Saved, the list shows the name and the formatted address.
        tapAndWait("buttonSave", "the new address") { shown(name) && shown("VIA RIZZOLI 3, 40125 BOLOGNA (BO)") }
    }

    @Test
    fun `an address is added, opened and deleted`() {
        openAddresses()
        tapAndWait("buttonAddAddress", "the address form") { host.shows("textInputName") }
        // Saving an empty form shows the mandatory-field error.
        tapAndWait("buttonSave", "the missing name") { shown(string(R.string.input_text_error_mandatory_field)) }
        saveAddress("Casa mare")
        tapAndWait("Casa mare", "the address") { host.shows("buttonDelete") }
        tapAndWait("buttonDelete", "the question") { shown(string(R.string.address_delete_address_bs_title)) }
        host.tap(string(R.string.address_delete_address_bs_confirm_button))
        // The list is back and the deleted address gone.
        host.waitFor("the list without it") { host.shows("buttonAddAddress") && !shown("Casa mare") }
    }

    @Test
    fun `settings open the open-source licences`() {
        openPersonalArea()
        tapAndWait("buttonSettings", "the settings") { host.shows("textViewLicenses") }
        host.tap("textViewLicenses")
        // Reads the activity Robolectric recorded as started by the tap.
        val started = shadowOf(host.activity).nextStartedActivity
        // The started intent's component must be the open-source licences menu activity.
        assertEquals(OssLicensesMenuActivity::class.java.name, started?.component?.className)
    }
}
