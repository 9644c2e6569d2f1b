/*
 * Keeps each user's saved addresses as one JSON list string in a named preference store, keyed by
 * the addresses prefix plus the username. Reads parse that string and fall back to an empty list.
 * Changes read the whole list, edit a copy and write it back, with nothing guarding the gap
 * between the read and the write.
 */
package it.eldato.app.data.repository.address.storage

import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.data.source.local.address.AddressUserDefinedDtoLegacy
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

@Deprecated("Used only for migration to new address storage system")
class AddressStorageLegacyImpl @Inject constructor(
    @Named("addressPreferences") private val preferences: LocalPreferences,
    jsonParser: JsonParser
) {
    /**
     * Built once per instance; converts between JSON text and a list of legacy address DTOs.
     */
    private val adapter: JsonParser.Adapter<List<AddressUserDefinedDtoLegacy>> =
        jsonParser.buildParametrizedAdapter(List::class.java, AddressUserDefinedDtoLegacy::class.java)

    companion object {
        const val KEY_ADDRESSES_FOR_ACCOUNT_ID = "keyAddresses_AccountID_"
        const val KEY_FAVOURITE_ADDRESS_FOR_ACCOUNT_ID = "keyFavouriteAddress_AccountID_"
    }

    fun clear() {
        preferences.clear()
    }

    suspend fun getAddresses(username: String): List<AddressUserDefinedDtoLegacy> =
        buildAddressesFrom(preferences.getStringOrNull(key = getAddressesKeyForUsername(username)))

    /**
     * Each key starting with the prefix, such as keyAddresses_AccountID_u1, becomes the map key
     * u1, and its list is then read again through getAddresses.
     */
    suspend fun getAllAddresses(): Map<String, List<AddressUserDefinedDtoLegacy>> =
        preferences.getAllKeys().filter {
            it.startsWith(KEY_ADDRESSES_FOR_ACCOUNT_ID)
        }.map { it.replace(KEY_ADDRESSES_FOR_ACCOUNT_ID, "") }.associateWith {
            getAddresses(it)
        }

    private suspend fun findAddress(username: String, addressId: String): AddressUserDefinedDtoLegacy? =
        getAddresses(username).find { it.id == addressId }

    /**
     * There is no duplicate check, so adding an address whose id is already stored leaves two
     * entries.
     */
    suspend fun addAddress(username: String, address: AddressUserDefinedDtoLegacy) {
        getAddresses(username).toMutableList().apply {
            add(address)
        }.run {
            storeAddresses(username, this)
        }
    }

    /**
     * Drops every entry with that id; an unknown id just rewrites the same list.
     */
    suspend fun deleteAddress(username: String, addressId: String) {
        getAddresses(username).filterNot {
            it.id == addressId
        }.toMutableList().run {
            storeAddresses(username, this)
        }
    }

    private fun storeAddresses(username: String, addresses: MutableList<AddressUserDefinedDtoLegacy>) {
        preferences.putString(
            key = getAddressesKeyForUsername(username),
            value = adapter.toJson(addresses)
        )
    }

    /**
     * A missing key gives an empty list, and unparsable JSON is logged and also gives an empty
     * list, so callers cannot tell the two apart.
     */
    private fun buildAddressesFrom(addresses: String?): List<AddressUserDefinedDtoLegacy> {
        if (addresses == null) return mutableListOf()
        return try {
            adapter.fromJson(addresses)
        } catch (error: Throwable) {
            Timber.e("Cannot parse json $addresses")
            error.printStackTrace()
            mutableListOf()
        }
    }

    private fun getFavouriteAddressKeyForUsername(username: String) =
        "$KEY_FAVOURITE_ADDRESS_FOR_ACCOUNT_ID$username"

    private fun getAddressesKeyForUsername(username: String): String
        = "$KEY_ADDRESSES_FOR_ACCOUNT_ID$username"

}
