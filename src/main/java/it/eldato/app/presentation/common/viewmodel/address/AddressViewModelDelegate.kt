/*
 * Defines the address form shared by view models: city, street, house number and suffix text,
 * field enabled flags, autocompletion results, per-field errors and the currently selected
 * address. Searches, validation and loading an existing address are suspend calls, and validation
 * and loading report outcomes through Result.
 */
package it.eldato.app.presentation.common.viewmodel.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult

/**
 * A contract for defining a common set of functionalities for the ViewModels that exposes address forms for address
 * input.
 */
interface AddressViewModelDelegate {
    /**
     * Mutable so the form can write user input back. BaseAddressEditViewModel observes city and
     * street text to start searches.
     */
    val addressCity: MutableLiveData<String>
    val addressStreet: MutableLiveData<String>
    val addressHouseNumber: MutableLiveData<String>
    val addressSuffix: MutableLiveData<String>

    /**
     * Read-only flags, so only the implementation decides when street and house number become
     * editable.
     */
    val isAddressStreetFieldEnabled: LiveData<Boolean>
    val isAddressHouseNumberFieldEnabled: LiveData<Boolean>

    val addressCityAutocompletionDataSet: LiveData<Array<PlaceCitySearchResult>>
    val addressStreetAutocompletionDataSet: LiveData<Array<PlaceStreetSearchResult>>

    val addressCityError: LiveData<CharSequence>
    val addressStreetError: LiveData<CharSequence>
    val addressHouseNumberError: LiveData<CharSequence>

    val selectedAddress: PlaceAddress?

    suspend fun validateAddress(): Result<PlaceAddress>
    /**
     * Takes an entry of the type listed in addressCityAutocompletionDataSet.
     */
    fun setAddressPlaceCity(placeCity: PlaceCitySearchResult)
    fun setAddressPlaceStreet(placeStreet: PlaceStreetSearchResult)

    /**
     * The term is nullable because observers pass raw LiveData values, which may be null.
     */
    suspend fun searchAddressCity(searchTerm: String?)
    suspend fun searchAddressStreet(searchTerm: String?)

    suspend fun setPlaceAddress(address: PlaceAddress): Result<Unit>
}
