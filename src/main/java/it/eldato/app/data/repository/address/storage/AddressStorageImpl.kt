/*
 * Keeps each user's addresses as one JSON array string in preferences, under a key made of a fixed
 * prefix plus the username. Reads go through getAddresses, which decodes the stored string and
 * falls back to an empty list when the key is missing or unparsable. Every change reads the whole
 * list, edits it in memory and writes it all back through storeAddresses. clear empties the whole
 * injected preferences, while deleteAllAddressOf removes only one user's key.
 */
package it.eldato.app.data.repository.address.storage

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.local.address.AddressUserDefinedDto
import it.eldato.app.entity.common.error.EntityNotFoundException

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Storage strategy:
 *
 * One key per username. The key references a serialized list of that user's addresses.
 */
internal class AddressStorageImpl @Inject constructor(
    @Named("addressPreferences") private val preferences: LocalPreferences,
    jsonParser: JsonParser
) : AddressStorage {

    /**
     * The adapter is built from the raw List class plus the element type and is used both to
     * encode and to decode the stored array.
     */
    private val adapter: JsonParser.Adapter<List<AddressUserDefinedDto>> = jsonParser.buildParametrizedAdapter(
        List::class.java,
        AddressUserDefinedDto::class.java
    )

    override fun clear() {

        preferences.clear()
    }

    override suspend fun getAddresses(username: String): List<AddressUserDefinedDto> {

        val addresses = getAddressesKeyForUsername(username).let { addressesKey ->

            preferences.getStringOrNull(addressesKey)
        }

        return buildAddressesFrom(addresses)
    }

    override suspend fun getAddress(username: String, addressId: String): AddressUserDefinedDto {

        val address = findAddress(username, addressId)

        // A missing id surfaces as EntityNotFoundException, whereas findAddress itself returns
        // null.
        return address ?: throw EntityNotFoundException(AddressUserDefinedDto::class)
    }

    override suspend fun addAddress(username: String, address: AddressUserDefinedDto) {

        // Appends without checking ids, so adding a DTO whose id is already stored keeps both
        // entries.
        val addresses = (getAddresses(username) + address).toMutableList()

        storeAddresses(username, addresses)
    }

    override suspend fun updateAddress(username: String, address: AddressUserDefinedDto) {

        val addresses = getAddresses(username)

        val oldAddress = findAddress(username, address.id)

        // If no stored address has this id, the list is written back unchanged, so updating an
        // unknown id does not insert it.
        val storedAddresses = if (oldAddress == null) {
            addresses.toMutableList()
        }
        else {
            // Only the first entry equal to the old one is replaced, keeping its position; for
            // example, with ids [a, b, c], updating b gives [a, b', c].
            addresses.toMutableList().apply { this[indexOf(oldAddress)] = address }
        }

        storeAddresses(username, storedAddresses)
    }

    override suspend fun deleteAddress(username: String, addressId: String) {

        // Removes every entry with this id, including duplicates left by addAddress; an unknown id
        // just rewrites the same list.
        val storedAddresses = getAddresses(username).filterNot { it.id == addressId }.toMutableList()

        storeAddresses(username, storedAddresses)
    }

    override suspend fun deleteAllAddressOf(username: String) {

        // Drops the user's key entirely, so a later getAddresses sees null and returns an empty
        // list.
        getAddressesKeyForUsername(username).let(preferences::remove)
    }

    private suspend fun findAddress(username: String, addressId: String): AddressUserDefinedDto? {

        val addresses = getAddresses(username)

        return addresses.find { it.id == addressId }
    }

    private fun storeAddresses(username: String, addresses: List<AddressUserDefinedDto>) {

        getAddressesKeyForUsername(username).let { addressesKey ->

            preferences.putString(addressesKey, addresses.let(adapter::toJson))
        }
    }

    private fun buildAddressesFrom(addresses: String?): List<AddressUserDefinedDto> {

        // No stored key means the user has no addresses yet.
        if (addresses == null) {
            return mutableListOf()
        }
        else {
            // Any parse failure is logged and swallowed, so callers see an empty list, and the
            // next write replaces the unreadable data.
            return try { adapter.fromJson(addresses) }
            catch (t: Throwable) {

                Timber.e("Cannot parse json $addresses")
                t.printStackTrace()

                // Return an empty list when the stored data cannot be parsed.
                return mutableListOf()
            }
        }
    }

    /**
     * The username is appended unchanged; for example, user42 maps to
     * keyAddresses_AccountIDV2_user42.
     */
    private fun getAddressesKeyForUsername(username: String) =
        KEY_ADDRESSES_FOR_ACCOUNT_ID + username

    companion object {

        /**
         * Changing this prefix would leave every address saved under the old keys unreachable.
         */
        const val KEY_ADDRESSES_FOR_ACCOUNT_ID = "keyAddresses_AccountIDV2_"
    }
}
