/*
 * Backs the geolocation settings screen. Permission state comes from the location interactor's
 * flow, converted to LiveData. A status tag is built once at construction, and a one-shot intent
 * opens this app's system details page. When the view reports a permission change,
 * onLocationPermissionChanged asks the interactor to refresh, and the new value reaches
 * hasLocationPermissions through that flow.
 */
package it.eldato.app.presentation.settings.viewModel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import it.eldato.app.business.location.LocationInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.settings.uiState.GeolocationPermissionOnUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class GeolocationViewModel @Inject constructor(
    application: Application,
    private val locationInteractor: LocationInteractor
    ): HeraBaseViewModel(application) {

    // region - Privates
    private val _hasLocationPermissions: LiveData<Boolean> = locationInteractor.hasLocationPermissions.asLiveData()
    // endregion

    // region - LiveData

    private val _geolocationStatusTagUiState = MutableLiveData<HeraTagUiState>()
    val geolocationStatusTagUiState: MutableLiveData<HeraTagUiState> = _geolocationStatusTagUiState

    private val _openSettings = MutableSingleLiveEvent<Intent>()
    val openSettings: MutableSingleLiveEvent<Intent> = _openSettings

    val hasLocationPermissions: LiveData<Boolean> = _hasLocationPermissions

    // endregion

    // region - Base

    init {
        // The tag is built only here and from resources alone, so it is not rebuilt when the
        // permission state changes.
        emitGeolocationStatusChipUiState()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Logs a screen view on every resume, including the return from system settings.
        trackScreenView(ZalleZaScreen.Profile.Geolocation)
    }

    // endregion

    // region - Actions

    fun actionGoToSettings() {
        trackEvent(AnalyticsProfileEvent.GeolocationSettingsTap)
        emitOpenSettings()
    }

    fun onLocationPermissionChanged() {
        viewModelScope.launch {
            // The refresh runs in viewModelScope and is cancelled if the ViewModel is cleared
            // first. Its result arrives through hasLocationPermissions, not as a return value.
            locationInteractor.triggerLocationPermissionsRefreshStatus()
        }
    }

    // endregion

    // region - Privates

    /**
     * Emissione stato della geolocalizzazione.
     */
    private fun emitGeolocationStatusChipUiState() { _geolocationStatusTagUiState.value = GeolocationPermissionOnUiState.buildTagStatus(resources).geolocationTagStatus }

    /**
     * Apertura delle impostazioni del sistema operativo
     */
    private fun emitOpenSettings() {
        _openSettings.value = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package URI for this app makes the details settings action open this app's own
            // page, where its permissions can be changed.
            data = Uri.fromParts("package", application.packageName, null)
        }
    }

    // endregion

}
