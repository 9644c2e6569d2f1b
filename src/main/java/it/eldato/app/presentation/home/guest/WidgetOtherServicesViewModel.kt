/*
 * Backs the guest home widget that lists other services. A fixed banner list is built once from
 * resources when the view model is created. onAction turns a tapped banner id into one of two
 * outputs: a package name, read from string resources, for the view to open another app, or
 * navigation arguments that send the user to the service-point map filtered to offices. Where an
 * analytics event is tracked, it is sent before the output is emitted.
 */
package it.eldato.app.presentation.home.guest

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.home.guest.uiState.WidgetOtherServicesUiState
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.uikit.components.banner.serviceGeneric.uiState.HeraBannerServiceGenericListUiState

import javax.inject.Inject

class WidgetOtherServicesViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    /**
     * onAction matches tapped banner ids against these literal values.
     */
    companion object {
        const val ID_CARD_ACQUOLOGO = "ACQUOLOGO"
        const val ID_CARD_FIND_US = "FIND_US"
        const val ID_CARD_RICARICA = "RICARICA"
        const val ID_CARD_RIFIUTOLOGO = "RIFIUTOLOGO"
    }

    private val _data = MutableLiveData<HeraBannerServiceGenericListUiState>()
    val data: LiveData<HeraBannerServiceGenericListUiState> = _data

    /**
     * All three app-opening actions share this stream, so an observer tells them apart only by the
     * package string.
     */
    private val _openAppByPackage = MutableSingleLiveEvent<String>()
    val openAppByPackage: LiveData<String> = _openAppByPackage

    private val _navigateToServices = MutableSingleLiveEvent<ServiceViewModel.NavArgs>()
    val navigateToServices: LiveData<ServiceViewModel.NavArgs> = _navigateToServices

    /**
     * data already holds a value before any observer subscribes, because the banner list does not
     * depend on any later input.
     */
    init {
        emitUiState()
    }

    private fun emitUiState() {
        _data.value = WidgetOtherServicesUiState.build(resources)
    }

    /**
     * An id that matches none of the constants is ignored, since there is no else branch.
     */
    fun onAction(id: String) {
        when (id) {
            ID_CARD_RIFIUTOLOGO -> actionOpenRifiutologoApp()
            ID_CARD_RICARICA -> actionOpenRicaricaApp()
            ID_CARD_FIND_US -> actionNavigateToServices()
            ID_CARD_ACQUOLOGO -> actionOpenAcquologoApp()
        }
    }

    private fun actionOpenAcquologoApp() {
        trackEvent(AnalyticsDashboardEvent.NavigateToAcquologoTap)
        emitOpenAcquologoAppIntent()
    }

    private fun actionOpenRicaricaApp() {
        emitOpenRicaricaAppIntent()
    }

    private fun emitOpenRicaricaAppIntent() {
        _openAppByPackage.value = getString(R.string.package_name_ricarica)
    }

    private fun emitOpenAcquologoAppIntent() {
        _openAppByPackage.value = getString(R.string.package_name_acquologo)
    }

    private fun actionOpenRifiutologoApp() {
        trackEvent(AnalyticsDashboardEvent.NavigateToRifiutologoTap)
        emitOpenRifiutologoAppIntent()
    }

    private fun emitOpenRifiutologoAppIntent() {
        _openAppByPackage.value = getString(R.string.package_name_rifiutologo)
    }

    private fun actionNavigateToServices() {
        trackEvent(AnalyticsDashboardEvent.NavigateToServicesTap)
        emitNavigateToServices()
    }

    /**
     * The Internal variant is built with OFFICES as the service point type, so this path always
     * opens the map filtered to offices.
     */
    private fun emitNavigateToServices() {
        _navigateToServices.value =
            ServiceViewModel.NavArgs.Internal(ServiceViewModel.NavArgs.ServicePointType.OFFICES)
    }

}
