/*
 * Keeps the state of a three-field address form (city, street, house number) and moves it through
 * a cascade. Choosing a city enables the street field, and choosing a street enables the house
 * number. Editing a field higher up clears and disables the fields below it. Text changes come in
 * through searchAddressCity and searchAddressStreet, which query PlacesInteractor and publish
 * suggestions through the autocompletion LiveData. validateAddress runs the local validators
 * first, then sends the chosen city, street and house number to the interactor and caches the
 * reply in selectedAddress.
 */
package it.eldato.app.presentation.common.viewmodel.address

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.utils.datavalidator.BlockValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.RegexValidator
import it.eldato.app.R
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.places.InvalidAddressException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult

/**
 * The class is open, and the two launch methods are open, so a subclass can change how searches
 * are issued; onSearchCitySuccess is protected so such a subclass can still publish city results.
 */
open class AddressViewModelDelegateImpl(
    private val application: Application,
    private val placesInteractor: PlacesInteractor,
) : AddressViewModelDelegate {

    private var completeAddress: String? = null
    /**
     * Only a successful validateAddress sets this. Every selection change and every non-skipped
     * search clears it, so a non-null value belongs to the inputs that were last sent for
     * validation.
     */
    override var selectedAddress: PlaceAddress? = null

    private var selectedCity: PlaceCitySearchResult? = null

    private var selectedStreet: PlaceStreetSearchResult? = null

    final override val addressCity: MutableLiveData<String> = MutableLiveData()
    final override val addressStreet: MutableLiveData<String> = MutableLiveData()
    final override val addressHouseNumber: MutableLiveData<String> = MutableLiveData()
    final override val addressSuffix: MutableLiveData<String> = MutableLiveData()
    override val addressCityAutocompletionDataSet: MutableLiveData<Array<PlaceCitySearchResult>> =
        MutableLiveData()
    override val addressStreetAutocompletionDataSet: MutableLiveData<Array<PlaceStreetSearchResult>> =
        MutableLiveData()

    override val isAddressStreetFieldEnabled: MutableLiveData<Boolean> = MutableLiveData()
    override val isAddressHouseNumberFieldEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each flag turns the first call of its search method into a no-op, so that call neither
     * clears the lower fields nor searches. The flags are never set back to true.
     */
    private var skipFirstCity = true
    private var skipFirstStreet = true

    /**
     * The block check passes only after setAddressPlaceCity or setPlaceAddress has stored a city,
     * so non-blank text alone is not enough.
     */
    private val cityValidator: LiveDataValidator<String> =
        LiveDataValidator(
            addressCity,
            arrayOf(
                NotBlankValidator,
                BlockValidator { selectedCity != null },
            )
        )

    private val streetValidator: LiveDataValidator<String> =
        LiveDataValidator(
            addressStreet,
            arrayOf(
                NotBlankValidator,
                BlockValidator { selectedStreet != null },
            )
        )

    /**
     * This field has no NotBlankValidator, so whether an empty value passes depends only on the
     * house-number regex.
     */
    private val houseNumberValidator: LiveDataValidator<String> =
        LiveDataValidator(
            addressHouseNumber,
            arrayOf(
                RegexValidator(PlaceAddressValidationPayload.houseNumberWithSuffixRegex)
            )
        )

    /**
     * The lambda ignores both arguments and returns the same mandatory-field string every time.
     */
    private val addressValidatorResolver: LiveDataValidatorResolver =
        LiveDataValidatorResolver(
            arrayOf(
                cityValidator,
                streetValidator,
                houseNumberValidator
            )
        ) { _, _ ->
            application.getString(R.string.input_text_error_mandatory_field)
        }


    override val addressCityError: LiveData<CharSequence> = cityValidator.error
    override val addressStreetError: LiveData<CharSequence> = streetValidator.error
    override val addressHouseNumberError: LiveData<CharSequence> = houseNumberValidator.error

    /**
     * The dependent fields start disabled and stay that way until a city, and then a street, has
     * been chosen.
     */
    init {
        isAddressStreetFieldEnabled.value = false
        isAddressHouseNumberFieldEnabled.value = false
    }

    override fun setAddressPlaceCity(placeCity: PlaceCitySearchResult) {
        selectedCity = placeCity
        isAddressStreetFieldEnabled.value = true
        // Choosing a new city disables the house number again, even if a street was picked before,
        // until setAddressPlaceStreet runs.
        isAddressHouseNumberFieldEnabled.value = false
        resetAddress()
    }

    override fun setAddressPlaceStreet(placeStreet: PlaceStreetSearchResult) {
        selectedStreet = placeStreet
        isAddressHouseNumberFieldEnabled.value = true
        resetAddress()
    }

    /**
     * Each lookup picks the first result whose name matches case-insensitively, so "roma" matches
     * "Roma". If there is no match, first throws, and the catch turns that into a failure. A
     * street failure leaves the city selection and the enabled street field already set.
     */
    override suspend fun setPlaceAddress(address: PlaceAddress): Result<Unit> {
        return try {
            val cities = placesInteractor.searchCity(address.city).getOrThrow()
            selectedCity = cities.first { it.name.equals(address.city, ignoreCase = true) }
            isAddressStreetFieldEnabled.value = true

            val streets =
                placesInteractor.searchStreet(selectedCity!!.cityCode, address.street).getOrThrow()
            selectedStreet = streets.first { it.name.equals(address.street, ignoreCase = true) }
            isAddressHouseNumberFieldEnabled.value = true

            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    override suspend fun validateAddress(): Result<PlaceAddress> {
        return try {
            // The local checks run before any network call. If they fail, InvalidAddressException
            // is thrown and caught into Result.failure.
            if (!addressValidatorResolver.validate()) {
                throw InvalidAddressException()
            }
            // Once the city and street checks pass, both selections are non-null, which the !! in
            // requireValidationPayload relies on.
            val validationPayload = requireValidationPayload()
            selectedAddress = placesInteractor.validateAddress(validationPayload).getOrThrow()
            Result.success(selectedAddress!!)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    private fun requireValidationPayload(): PlaceAddressValidationPayload = PlaceAddressValidationPayload(
        selectedCity!!,
        selectedStreet!!,
        addressHouseNumber.value!!,
    )

    /**
     * The first call is ignored; afterwards the street and house number fields are cleared and
     * disabled, the selected address is reset and a city search is launched for a non-null term.
     */
    override suspend fun searchAddressCity(searchTerm: String?) {
        if (skipFirstCity) {
            skipFirstCity = false
        } else {
            // Clearing runs before the search, so a city search never leaves an old street, house
            // number or validated address behind.
            cleanAndDisableAddressInput()
            cleanAndDisableHouseNumberInput()
            resetAddress()
            if (searchTerm != null) {
                launchSearchCity(searchTerm)
            }
        }
    }

    private fun cleanAndDisableAddressInput() {
        addressStreet.value = null
        isAddressStreetFieldEnabled.value = false
    }

    private fun cleanAndDisableHouseNumberInput() {
        addressHouseNumber.value = null
        isAddressHouseNumberFieldEnabled.value = false
    }

    open suspend fun launchSearchCity(searchTerm: String) {
        // Only success is handled. On failure the previous suggestion list stays published.
        placesInteractor.searchCity(searchTerm).onSuccess { result -> onSearchCitySuccess(result) }
    }

    protected fun onSearchCitySuccess(data: List<PlaceCitySearchResult>) {
        addressCityAutocompletionDataSet.value = data.toTypedArray()
    }

    override suspend fun searchAddressStreet(searchTerm: String?) {
        if (skipFirstStreet) {
            skipFirstStreet = false
        } else {
            // This mirrors searchAddressCity one level down: only the house number is cleared, and
            // the city selection is kept.
            addressHouseNumber.value = null
            isAddressHouseNumberFieldEnabled.value = false
            resetAddress()
            if (searchTerm != null) {
                // With no selected city there is no cityCode to search with, so no street
                // suggestions are produced.
                selectedCity
                    ?.let { city ->
                        launchSearchStreet(city.cityCode, searchTerm)
                    }
            }
        }
    }

    open suspend fun launchSearchStreet(cityId: String, searchTerm: String) {
        placesInteractor.searchStreet(cityId, searchTerm)
            .onSuccess { result -> onSearchStreetSuccess(result) }
    }

    private fun onSearchStreetSuccess(data: List<PlaceStreetSearchResult>) {
        addressStreetAutocompletionDataSet.value = data.toTypedArray()
    }

    private fun resetAddress() {
        // Both cached results are dropped together, so neither can outlive the inputs that
        // produced it.
        completeAddress = null
        selectedAddress = null
    }
}
