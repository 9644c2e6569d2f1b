/*
 * Loads the header data for one supply contract as soon as the view model is created and publishes
 * it as a UI state. The contract number comes from navigation arguments held in the saved state;
 * when those are missing nothing is loaded and no state or error is emitted. Inside viewModelScope
 * the contract detail and then the current profile are fetched one after the other, each unwrapped
 * with getOrThrow, so the first failure skips the rest and ends in emitErrorMessage. On success
 * both results plus the app resources feed SupplyHeaderUiState.buildFrom, whose result goes to the
 * LiveData the screen observes.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header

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

class SupplyHeaderViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _headerUiState = MutableLiveData<SupplyHeaderUiState>()
    val headerUiState: LiveData<SupplyHeaderUiState> = _headerUiState

    @Parcelize
    data class NavArgs(val contractNumber: String) : Parcelable

    // Built from the saved state / deep link arguments; null when they cannot be resolved
    private val navArgs: NavArgs? by nullableViewModelArgs<NavArgs>(savedStateHandle)

    /**
     * This block must stay below the navArgs declaration, because Kotlin runs property
     * initializers and init blocks in source order, so an earlier init would read the delegate
     * before it is set.
     */
    init {
        getData()
    }

    private fun getData() {
        navArgs?.contractNumber?.let { contractNumber ->
            viewModelScope.launch {
                try {
                    val supplyDetail = getSupplyDetailOrThrow(contractNumber)
                    val currentProfile = getCurrentProfileOrThrow()
                    onGetDataSuccess(
                        supplyDetail = supplyDetail,
                        currentProfile = currentProfile
                    )
                } catch (t: Throwable) {
                    onGetDataFailure(t)
                }
            }
        }
    }

    private fun onGetDataSuccess(
        supplyDetail: Supply.Contract,
        currentProfile: Profile
    ) {
        emitHeaderUiState(
            supplyDetail = supplyDetail,
            currentProfile = currentProfile
        )
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable = throwable)
    }

    private suspend fun getSupplyDetailOrThrow(contractNumber: String): Supply.Contract =
        supplyInteractor.getSupplyContractDetail(contractNumber = contractNumber).getOrThrow()

    private suspend fun getCurrentProfileOrThrow(): Profile =
        profileInteractor.getCurrentProfile().getOrThrow()

    private fun emitHeaderUiState(
        supplyDetail: Supply.Contract,
        currentProfile: Profile
    ) {
        // Setting value directly works because viewModelScope runs on the main dispatcher; calling
        // this from a background thread would throw.
        _headerUiState.value = SupplyHeaderUiState.buildFrom(
            res = resources,
            supplyDetail = supplyDetail,
            currentProfile = currentProfile
        )
    }
}
