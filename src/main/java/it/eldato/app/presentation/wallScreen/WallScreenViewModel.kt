/*
 * Loads which wall screen to show and tells the view to attach it. Loading starts in init, so
 * creating the ViewModel triggers the request. On success the WallScreen is emitted on
 * attachFragment, and on failure it goes to emitErrorMessage. dismiss mirrors the interactor's
 * dismissal flow as LiveData, collected only while observed.
 */
package it.eldato.app.presentation.wallScreen

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import it.eldato.app.business.wallScreen.WallScreenInteractor
import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class WallScreenViewModel @Inject constructor(
    application: Application,
    private val wallScreenInteractor: WallScreenInteractor,
) : HeraBaseViewModel(application) {

    private val _attachFragment = MutableSingleLiveEvent<WallScreen>()
    val attachFragment: LiveData<WallScreen> = _attachFragment

    val dismiss: LiveData<Unit> = wallScreenInteractor.onDismissWallScreen.asLiveData()

    init {
        fetchData()
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        // Clearing the loading flag before onSuccess and onFailure means it is reset on either
        // outcome, before the result is handed on.
        wallScreenInteractor.getWallScreen()
            .also { setIsLoading(false) }
            .onSuccess { onFetchDataSuccess(it) }
            .onFailure { onFetchDataFailure(it) }
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onFetchDataSuccess(wallScreen: WallScreen) {
        emitAttachFragment(wallScreen)
    }

    private fun emitAttachFragment(mode: WallScreen) {
        _attachFragment.value = mode
    }
}
