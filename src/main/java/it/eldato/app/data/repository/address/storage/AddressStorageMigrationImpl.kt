/*
 * Moves each user's saved addresses from the legacy storage to the new one, re-resolving every
 * address through the places repository first. migrate reads all legacy addresses grouped by
 * username, and for each one looks up the city by exact name ignoring case, then the street within
 * that city's code, then validates the house number. Any failure in that chain yields null and the
 * address is skipped, so it stays in the legacy storage. Resolved addresses are written to the new
 * storage and only then deleted from the old one.
 */
package it.eldato.app.data.repository.address.storage

import android.util.Log
import it.eldato.app.data.source.local.address.AddressUserDefinedDto
import it.eldato.app.data.source.local.address.AddressUserDefinedDtoLegacy
import it.eldato.app.dataaccess.repository.address.AddressStorageMigration
import it.eldato.app.dataaccess.repository.places.PlacesRepository
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import javax.inject.Inject

class AddressStorageMigrationImpl @Inject constructor(
    private val oldAddressStorage: AddressStorageLegacyImpl,
    private val newAddressStorage: AddressStorage,
    private val placesRepository: PlacesRepository,
) : AddressStorageMigration {

    override suspend fun migrate() {
        log("STARTING ADDRESSES MIGRATION")

        val stored = oldAddressStorage.getAllAddresses()
        // Counts addresses across all users, so a map holding users with empty lists also ends the
        // migration early.
        val availableAddresses = stored.values.sumOf { it.size }
        log("available addresses: $availableAddresses")
        if (availableAddresses <= 0) return

        stored.forEach { (username, addresses) ->

            addresses.forEach { oldAddress ->

                log("Searching old address to places: ")
                val newAddressDto = buildNewAddressDto(oldAddress)
                // Leaves only the innermost forEach lambda, so an unresolvable address is skipped
                // and the loop continues with the next one.
                if (newAddressDto == null) return@forEach

                migrateAddress(username, oldAddress, newAddressDto)
            }
        }
    }

    private suspend fun migrateAddress(
        username: String,
        oldAddress: AddressUserDefinedDtoLegacy,
        newAddress: AddressUserDefinedDto
    ) {
        log("Migrating address for $username: \nOld Address: $oldAddress\nNew Address: $newAddress")

        // Adding before deleting means a failure between the two leaves the address in both stores
        // rather than in neither.
        newAddressStorage.addAddress(username, newAddress)
        log("Deleting old address from old storage. Id ${oldAddress.id}")
        oldAddressStorage.deleteAddress(username, oldAddress.id)
    }

    private suspend fun fetchAddressOrNull(address: AddressUserDefinedDtoLegacy): PlaceAddress? {
        return runCatching {
            // getOrThrow turns a failed Result into an exception so that runCatching catches it.
            // An exception thrown by first when nothing matches exactly ends up there as well.
            val city = fetchCityWithExactName(address.city).getOrThrow()
            val street = fetchStreetWithExactName(city.cityCode, address.streetName).getOrThrow()
            fetchValidatedAddress(city, street, address.houseNumber).getOrThrow()
        }.onFailure { e ->
            log("Unable to convert $address because $e")
        }.getOrNull()
    }

    private suspend fun fetchCityWithExactName(cityName: String): Result<PlaceCitySearchResult> {
        // The search may return several partial matches, and first keeps the first one whose name
        // equals the input ignoring case. For example, "Roma" accepts "ROMA" but not "Romano".
        // Result.map does not catch exceptions, so a missing match propagates to the caller's
        // runCatching.
        return placesRepository.searchCity(cityName).map { cities ->
            cities.first { searchResult ->
                searchResult.name.equals(cityName, ignoreCase = true)
            }
        }
    }

    private suspend fun fetchStreetWithExactName(
        cityCode: String,
        streetName: String
    ): Result<PlaceStreetSearchResult> {
        // Same exact-name rule as for cities, but the search is limited to the given city code.
        return placesRepository.searchStreet(cityCode, streetName).map { streets ->
            streets.first { searchResult ->
                searchResult.name.equals(streetName, ignoreCase = true)
            }
        }
    }

    private suspend fun fetchValidatedAddress(
        city: PlaceCitySearchResult,
        street: PlaceStreetSearchResult,
        houseNumberWithSuffix: String
    ): Result<PlaceAddress> {
        // The raw house number string, suffix included, goes into the payload. Validation returns
        // the number and the suffix as separate fields.
        val payload = PlaceAddressValidationPayload(
            city = city,
            street = street,
            houseNumberWithOptionalSuffix = houseNumberWithSuffix
        )
        return placesRepository.validateAddress(payload)
    }

    private suspend fun buildNewAddressDto(
        address: AddressUserDefinedDtoLegacy
    ): AddressUserDefinedDto? {
        val newPlaceAddress = fetchAddressOrNull(address) ?: return null
        return address.toNewDto(newFormatAddress = newPlaceAddress)
    }

    private fun AddressUserDefinedDtoLegacy.toNewDto(
        newFormatAddress: PlaceAddress
    ): AddressUserDefinedDto {
        // Only id and name come from the legacy record. Every location field is taken from the
        // validated address.
        return AddressUserDefinedDto(
            id = id,
            name = name,
            city = newFormatAddress.city,
            streetName = newFormatAddress.street,
            houseNumber = newFormatAddress.houseNumber,
            houseNumberSuffix = newFormatAddress.houseNumberSuffix,
            postalCode = newFormatAddress.postalCode,
            completeAddress = newFormatAddress.completeAddress,
        )
    }

    private fun log(message: String) {
        // ENABLE_LOG is a compile-time constant, so setting it to false silences every migration
        // log.
        if (ENABLE_LOG) {
            Log.i("A_Migration", "ADDRESS STORAGE MIGRATION: $message")
        }
    }

    companion object {
        const val ENABLE_LOG = true
    }
}
