/*
 * Holds the state of the app-update wall screen. setup turns a WallScreen.Update into a
 * WallScreenUpdateUiState for display, and the two actions report the user's choice as a
 * WallScreenAction on result. Display state and user choice travel on separate streams, so an
 * observer of one never receives the other.
 */
package it.eldato.app.presentation.wallScreen

import android.app.Application

import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.entity.wallScreen.WallScreenAction
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.wallScreen.uiState.WallScreenUpdateUiState

import javax.inject.Inject

@HiltViewModel
class WallScreenUpdateViewModel @Inject constructor(
    application: Application,
) : HeraBaseViewModel(application) {

    private val _result = MutableSingleLiveEvent<WallScreenAction>()
    val result: LiveData<WallScreenAction> = _result

    private val _uiState = MutableSingleLiveEvent<WallScreenUpdateUiState>()
    val uiState: LiveData<WallScreenUpdateUiState> = _uiState

    fun setup(wallScreen: WallScreen.Update) {
        emitUiState(wallScreen)
    }

    fun actionSkip() {
        emitResult(WallScreenAction.SKIP)
    }

    /**
     * The main action means update, so it emits UPDATE, while actionSkip emits SKIP.
     */
    fun actionMain() {
        emitResult(WallScreenAction.UPDATE)
    }

    private fun emitResult(result: WallScreenAction) {
        _result.value = result
    }

    private fun emitUiState(wallScreen: WallScreen.Update) {
        _uiState.value = WallScreenUpdateUiState.build(wallScreen)
    }
}
