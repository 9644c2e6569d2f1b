/*
 * Loads consumption diary data for one contract as soon as the view model is created. It tells the
 * screen to attach a subscription fragment only when the product can still be activated. The
 * contract number comes from navigation arguments read through viewModelArgs from the saved state
 * handle. The loading flag is turned on for the request and off once it returns. Failures go out
 * as error messages through the base view model.
 */
package it.eldato.app.presentation.supplies.consumptionDiary

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.entity.supply.vasproduct.VasProductData
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ConsumptionDiaryViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val consumptionDiaryInteractor: ConsumptionDiaryInteractor
) : HeraBaseViewModel(application) {

    private val _attachConsumptionDiarySubscribeFragment = MutableLiveData<NavArgs>()
    val attachConsumptionDiarySubscribeFragment = _attachConsumptionDiarySubscribeFragment as LiveData<NavArgs>

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * The request starts once, at construction, and reads navArgs right away, so the arguments
     * must already be in the saved state.
     */
    init {
        fetchData()
    }

    private fun fetchData(): Job {
        return viewModelScope.launch {
            setIsLoading(true)
            // Loading is cleared inside also, before the result is branched, so it is reset after
            // both success and failure.
            consumptionDiaryInteractor.getConsumptionDiaryData(navArgs.contractNumber).also {
                setIsLoading(false)
            }.onSuccess {
                onGetDataSuccess(it)
            }.onFailure {
                onGetDataFailure(it)
            }
        }
    }

    private fun onGetDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun onGetDataSuccess(consumptionDiaryProduct: VasProductData.ConsumptionDiary) {
        // Any other status emits nothing and leaves the LiveData unset.
        if (consumptionDiaryProduct.status == VasProductData.ConsumptionDiary.Status.CAN_BE_ACTIVATED) {
            emitAttachConsumptionDiarySubscribeFragment()
        }
    }

    private fun emitAttachConsumptionDiarySubscribeFragment() {
        // Passes on the same args, so the attached fragment gets the same contract number.
        _attachConsumptionDiarySubscribeFragment.value = navArgs
    }

    @Parcelize
    data class NavArgs(
        val contractNumber: String
    ) : Parcelable
}
