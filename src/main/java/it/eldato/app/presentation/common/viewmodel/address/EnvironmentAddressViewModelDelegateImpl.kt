/*
 * Narrows city autocompletion to environment cities. The inherited city search is replaced with a
 * support-request interactor lookup, and everything else stays as inherited.
 */
package it.eldato.app.presentation.common.viewmodel.address

import android.app.Application

import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile

class EnvironmentAddressViewModelDelegateImpl(
    application: Application,
    placesInteractor: PlacesInteractor,
    private val supportRequestInteractor: SupportRequestInteractorForProfile
) : AddressViewModelDelegateImpl(application, placesInteractor) {

    /**
     * onSuccess skips failures, so a failed lookup never reaches onSearchCitySuccess.
     */
    override suspend fun launchSearchCity(searchTerm: String) {
        supportRequestInteractor.searchEnvironmentCity(searchTerm).onSuccess {
            onSearchCitySuccess(it)
        }
    }
}
