/*
 * Loads the supply contract detail and the current user profile for the contract number in the
 * navigation arguments, then publishes a compact header UI state through LiveData. Loading starts
 * once, when the ViewModel is built. With no arguments, nothing is emitted. A failure in either
 * fetch goes to the base class error emitter and leaves the header state unset.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header.compact

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupplyHeaderCompactViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _headerUiState = MutableLiveData<SupplyHeaderCompactUiState>()
    val headerUiState: LiveData<SupplyHeaderCompactUiState> = _headerUiState

    // Built from the saved state or deep link arguments; null when they can't be read
    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    init {
        // Runs once per ViewModel instance, so a configuration change reuses the loaded state
        // instead of fetching again.
        getData()
    }

    private fun getData() {
        navArgs?.contractNumber?.let { contractNumber ->
            viewModelScope.launch {
                runCatching {
                    // The two fetches run one after the other: the profile is requested only after
                    // the detail succeeds, and a thrown failure in either skips the success path.
                    val supplyDetail: Supply.Detail = getSupplyContractDetailOrThrow(contractNumber)
                    val currentProfile: Profile = getCurrentProfileOrThrow()

                    onGetDataSuccess(supplyDetail, currentProfile)
                }.onFailure { throwable ->
                    onGetDataFailure(throwable)
                }
            }
        }
    }

    private fun onGetDataSuccess(supplyDetail: Supply, currentProfile: Profile) {
        emitHeaderUiState(supplyDetail = supplyDetail, currentProfile = currentProfile)
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitHeaderUiState(supplyDetail: Supply, currentProfile: Profile) {
        // viewModelScope uses the main dispatcher by default, so assigning value directly is
        // allowed here.
        _headerUiState.value = SupplyHeaderCompactUiState.buildFrom(
            res = resources,
            supplyDetail = supplyDetail,
            currentProfile = currentProfile
        )
    }

    private suspend fun getSupplyContractDetailOrThrow(contractNumber: String): Supply.Detail {
        // getOrThrow turns a failed Result into an exception, so the surrounding runCatching
        // routes it to onGetDataFailure.
        return supplyInteractor.getSupplyContractDetail(contractNumber).getOrThrow()
    }

    private suspend fun getCurrentProfileOrThrow(): Profile {
        return profileInteractor.getCurrentProfile().getOrThrow()
    }

    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable
}
