/*
 * Turns a maintenance or unreachable-systems wall screen into a WallScreenMaintenanceUiState and
 * publishes it through uiState. Both cases share one state type through overloads of setupUI and
 * emitUiState. Overload resolution on the argument type picks the builder, and nothing is emitted
 * until setupUI is called.
 */
package it.eldato.app.presentation.wallScreen

import android.app.Application

import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.wallScreen.uiState.WallScreenMaintenanceUiState

import javax.inject.Inject

@HiltViewModel
class WallScreenMaintenanceViewModel @Inject constructor(application: Application) : HeraBaseViewModel(application) {

    private val _uiState = MutableSingleLiveEvent<WallScreenMaintenanceUiState>()
    val uiState: LiveData<WallScreenMaintenanceUiState> = _uiState

    fun setupUI(wallScreen: WallScreen.Maintenance) {
        emitUiState(wallScreen)
    }

    fun setupUI(wallScreen: WallScreen.UnreachableSystems) {
        emitUiState(wallScreen)
    }

    private fun emitUiState(wallScreen: WallScreen.Maintenance) {
        _uiState.value = WallScreenMaintenanceUiState.build(wallScreen)
    }

    private fun emitUiState(wallScreen: WallScreen.UnreachableSystems) {
        // Unlike the maintenance case, this builder also receives the resources from
        // HeraBaseViewModel.
        _uiState.value = WallScreenMaintenanceUiState.build(resources, wallScreen)
    }
}
