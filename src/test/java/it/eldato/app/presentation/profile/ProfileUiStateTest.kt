/*
 * Builds the profile detail state and the address list state from hand-made entities and checks
 * which rows, cards and sections they produce. One helper builds a place and another a private
 * profile detail. Only the contact-edit flag, the manager flag and the two phone numbers vary
 * between calls; the other fields stay fixed. The address test passes the same two addresses once
 * as a client and once as a guest to show how the account type filters and groups them.
 */
package it.eldato.app.presentation.profile

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.common.consents.Consents
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContacts
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.entity.profile.ProfileSegment
import it.eldato.app.entity.profile.ProfileSoapType
import it.eldato.app.presentation.address.uiState.AddressListUiState
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailUiState
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Profile detail and address list: which cards, rows and sections the loaded data gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileUiStateTest {

    /**
     * Resources of the test application, read once when the test instance is created.
     */
    private val res = RuntimeEnvironment.getApplication().resources

    /**
     * Every place built here shares all fields except the final text argument.
     */
    private fun place(text: String) = PlaceAddress("Bologna", "BO", "Via Roma", "1", null, "40100", text)

    /**
     * mobile and phone fill two contact slots; another slot is always a blank string, which the
     * first test expects to be dropped.
     */
    private fun detail(canUpdateContacts: Boolean, canManageProfileManagers: Boolean, mobile: String?, phone: String?) =
        Profile.Detail.Private(
            id = "p1", clientCode = "C1", soapType = ProfileSoapType.FAMIGLIE,
            contacts = ProfileContacts.Private("a@b.it", "RSSMRA80A01A944I", phone, null, mobile, " ", place("Via Roma 1")),
            consents = Consents(general = true, approval = true, privacy = true, commercial = null, profiling = null),
            isOwnedByAccount = true, canUpdateFavourite = true, canUpdateContacts = canUpdateContacts,
            canUpdateConsents = true, canManageProfileManagers = canManageProfileManagers, canUpdateEmail = true,
            isFavourite = false, profileSegment = ProfileSegment("X"), isSalesforceMigrated = false,
            firstName = "mario", lastName = "rossi", fiscalCode = "RSSMRA80A01A944I", zCode = "Z",
        )

    /**
     * The manager's names are lowercase; the detail shows them capitalized.
     */
    private val manager = ProfileManager("m1", "anna", "bianchi", "", "anna", "BNCNNA", "anna@b.it", LocalDate.of(2024, 1, 2))

    @Test
    fun `the detail lists only the filled phone numbers and the managers card only when they can be managed`() {
        // First case: contacts editable, managers manageable, only the mobile number set.
        val editable = ProfileDetailUiState.buildFrom(res, detail(true, true, mobile = "333", phone = null), listOf(manager))
        // email row always, then only the non-blank numbers: the blank secondary mobile is dropped
        assertEquals(listOf("a@b.it", "333"), editable.contactsCard.subItemList.map { it.value })
        // An editable profile gets the edit label on the contacts button.
        assertEquals(res.getString(R.string.profile_detail_contacts_edit_button), editable.contactsCard.actionButtonLabel)
        // The managers card exists here because the manage flag is true; the !! fails the test if
        // it is null.
        assertEquals(listOf("Anna Bianchi"), editable.profileManagersCard!!.subItemList.map { it.value })
        // The profile name is built from the lowercase first and last names, each capitalized.
        assertEquals("Mario Rossi", editable.profileName)

        // Second case: both flags off and only the phone number set.
        val readOnly = ProfileDetailUiState.buildFrom(res, detail(false, false, mobile = null, phone = "051"), listOf(manager))
        assertEquals(listOf("a@b.it", "051"), readOnly.contactsCard.subItemList.map { it.value })
        assertEquals(res.getString(R.string.profile_detail_contacts_show_button), readOnly.contactsCard.actionButtonLabel)
        // Without the manage flag the managers card is null, even though a manager is passed.
        assertNull(readOnly.profileManagersCard)
    }

    @Test
    fun `profile addresses come first under their header, guests see only their own addresses`() {
        // residence is a profile address and home is user-defined; each is built on a different
        // place text.
        val residence = HeraAddress.Profile.Residence("r1", "mario", "rossi", true, true, place("Via Roma 1"))
        val home = HeraAddress.UserDefined("u1", "Casa", place("Via Po 2"), true, false, true)
        // home comes first in the input, but the expected output lists the residence first, so the
        // grouping order is what is being checked.
        val client = AddressListUiState.buildFrom(res, listOf(home, residence), isGuestAccount = false)

        // Two header-then-item pairs: one section for profile addresses, then one for the user's
        // own.
        assertEquals(
            listOf(
                AddressListUiState.Address.Header::class, AddressListUiState.Address.Item::class,
                AddressListUiState.Address.Header::class, AddressListUiState.Address.Item::class,
            ),
            client.addressList.map { it::class },
        )
        assertEquals(listOf("r1", "u1"), client.addressList.filterIsInstance<AddressListUiState.Address.Item>().map { it.id })
        // A client with both address kinds sees the change-favourite button.
        assertTrue(client.isChangeFavouriteButtonVisible)

        val guest = AddressListUiState.buildFrom(res, listOf(home, residence), isGuestAccount = true)
        // The cast would fail on a header, so the guest list has no headers and no profile
        // address.
        assertEquals(listOf("u1"), guest.addressList.map { (it as AddressListUiState.Address.Item).id })
        assertEquals(res.getString(R.string.profile_address_guest_description), guest.description)
        // A guest with a single own address does not get the change-favourite button.
        assertFalse(AddressListUiState.buildFrom(res, listOf(home), isGuestAccount = true).isChangeFavouriteButtonVisible)
    }
}
