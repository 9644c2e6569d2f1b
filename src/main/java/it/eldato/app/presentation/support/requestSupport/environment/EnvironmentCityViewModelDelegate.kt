/*
 * Manages the city field of a form on behalf of a host view model. The text lives in a two-way
 * MutableLiveData, and a not-blank validator exposes its error. Typed text is passed to the places
 * interactor, and its results fill an autocomplete list. Searches run in the scope the host
 * supplies. The first searchCity call is ignored; after that, every non-null value starts a
 * lookup. A failed lookup publishes an empty list instead of an error.
 */
package it.eldato.app.presentation.support.requestSupport.environment

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.R
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.places.PlaceCitySearchResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnvironmentCityViewModelDelegate(
    private val application: Application,
    private val viewModelScope: CoroutineScope,
    private val placesInteractor: PlacesInteractor
) {

    // region LiveData / Variables

    /**
     * Città
     */
    val city: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Autoocompletamento città ([PlaceCitySearchResult])
     */
    private val _cityAutocompletionDataSet = MutableLiveData<Array<PlaceCitySearchResult>>()
    /**
     * Read-only view of the private results holder, typed as an array to match what the emitter
     * stores.
     */
    val cityAutocompletionDataSet: LiveData<Array<PlaceCitySearchResult>> by ::_cityAutocompletionDataSet

    /**
     * Non ricerca la città al primo input
     */
    private var skipFirstCity = true

    // endregion LiveData / Variables

    // region Validator(s)

    /**
     * Validatore città
     */
    private val cityValidator =
        LiveDataValidator(liveData = city, dataValidators = arrayOf(NotBlankValidator))

    /**
     * Errore città
     */
    val cityError: LiveData<CharSequence> = cityValidator.error

    // endregion Validator(s)

    // region Logic

    fun validate(): Boolean {
        // Writes the error text itself, so a blank or null city shows the mandatory-field message
        // even if the user never typed. Any non-blank text returns true.
        if (city.value.isNullOrBlank()) {
            cityValidator.error.value =
                application.getString(R.string.input_text_error_mandatory_field)
            return false
        }
        return true
    }

    fun searchCity(value: String?) {
        // The first call after construction is dropped whatever its value. Nothing sets the flag
        // back, so every later call goes on to search.
        if (skipFirstCity) {
            skipFirstCity = false
            return
        }

        // A null value is ignored, and the previous autocomplete results stay as they were.
        value ?: return

        launchSearchCity(value)
    }

    // endregion Logic

    // region Actions

    fun resetCity() {
        // Sets null rather than an empty string. validate treats both as missing, so it fails
        // after a reset.
        city.value = null
    }

    fun resetCityAutocompletionResults() {
        // Publishes an empty array rather than null, so observers always receive a list they can
        // render.
        _cityAutocompletionDataSet.value = emptyArray()
    }

    /**
     * Each call launches its own coroutine. Both outcomes emit, so the list is refreshed after
     * every completed search and becomes empty on failure.
     */
    private fun launchSearchCity(query: String) = viewModelScope.launch {
        placesInteractor.searchCity(query).also {
            it.onSuccess {
                emitCityAutocompletionDataset(it)
            }
            it.onFailure {
                emitCityAutocompletionDataset(emptyList())
            }
        }
    }

    // endregion Actions

    // region Emitters

    private fun emitCityAutocompletionDataset(places: List<PlaceCitySearchResult>) {
        // The list is copied into an array because the exposed LiveData holds arrays.
        _cityAutocompletionDataSet.value = places.toTypedArray()
    }

    // endregion Emitters
}
