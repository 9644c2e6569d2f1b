/*
 * Holds state shared by the service screens. It posts navigation requests to address search and to
 * the service office screen, and it sends search text to SearchPlacesInteractor through a
 * coroutine debouncer. Both the debounced searches and the reset of searched places run in
 * viewModelScope.
 */
package it.eldato.app.presentation.map.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.utils.coroutines.CoroutineDebounce
import it.eldato.app.business.searchPlaces.SearchPlacesInteractor
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ServiceSharedViewModel @Inject constructor(
    application: Application,
    private val searchPlacesInteractor: SearchPlacesInteractor
) : HeraBaseViewModel(application) {

    private val _navigateToSearch = MutableSingleLiveEvent<AddressSearchViewModel.NavArgs>()
    val navigateToSearch: LiveData<AddressSearchViewModel.NavArgs> = _navigateToSearch

    private val _navigateToServiceOffice =
        MutableSingleLiveEvent<RequestServiceOfficeViewModel.NavArgs>()
    val navigateToServiceOffice: LiveData<RequestServiceOfficeViewModel.NavArgs> =
        _navigateToServiceOffice

    private val _clearFocusInputSearch = MutableSingleLiveEventEmpty()
    val clearFocusInputSearch: LiveData<Unit> = _clearFocusInputSearch

    /**
     * It is built on viewModelScope with a 500 ms window, so pending search work is tied to this
     * view model's lifetime.
     */
    private val searchDebouncer = CoroutineDebounce(DEBOUNCE_SEARCH_TIME_MS, viewModelScope)

    /**
     * The reset is launched as a coroutine rather than awaited, so this callback returns before
     * the interactor's stored results are cleared.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        viewModelScope.launch {
            searchPlacesInteractor.resetSearchedPlaces()
        }
    }

    fun navigateToServiceOffice(navArgs: RequestServiceOfficeViewModel.NavArgs) {
        _navigateToServiceOffice.value = navArgs
    }

    fun actionInputSearchClicked() {
        emitNavigateToSearch()
    }

    private fun emitNavigateToSearch() {
        // Always asks the search screen to focus its search field.
        _navigateToSearch.value = AddressSearchViewModel.NavArgs(focusOnSearchField = true)
    }

    /**
     * Text, including null, is passed unchanged to the interactor. Each call goes through
     * searchDebouncer instead of searching at once, so typing three letters in quick succession
     * hands three requests to the debouncer.
     */
    fun actionSearchTextChanged(value: String?) {
        searchDebouncer.debounce {
            searchPlacesInteractor.searchPlaces(value)
        }
    }

    companion object {
        private const val DEBOUNCE_SEARCH_TIME_MS = 500L
    }
}
