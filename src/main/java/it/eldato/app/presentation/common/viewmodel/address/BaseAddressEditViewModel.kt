/*
 * Base for address editing screens that adds the shared address form to HeraBaseViewModel by
 * delegating it to an AddressViewModelDelegateImpl built from the same application and
 * placesInteractor. On construction it subscribes to the city and street text, so every edit
 * starts a search in viewModelScope. Cancel and delete only emit events for the screen, either
 * going back or showing a confirmation sheet. Subclasses supply saving and the confirmed deletion.
 */
package it.eldato.app.presentation.common.viewmodel.address

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.R
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import kotlinx.coroutines.launch

/**
 * The delegate is fixed to AddressViewModelDelegateImpl, so subclasses cannot swap in another
 * implementation such as the environment variant.
 */
abstract class BaseAddressEditViewModel(application: Application, protected val placesInteractor: PlacesInteractor) :
    HeraBaseViewModel(application), AddressViewModelDelegate by AddressViewModelDelegateImpl(application, placesInteractor) {

    private val _onActionDeleteConfirm = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionDeleteConfirm: LiveData<HeraBottomSheetDialogMessage.Config> = _onActionDeleteConfirm

    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> = _navigateBack

    init {
        addObserversToUiLiveData()
    }

    private fun addObserversToUiLiveData() {
        // Each new value, null included, launches its own coroutine, and earlier searches are not
        // cancelled here.
        addressCity.observeForever {
            viewModelScope.launch {
                searchAddressCity(it)
            }
        }

        addressStreet.observeForever {
            viewModelScope.launch {
                searchAddressStreet(it)
            }
        }
    }

    // region :: Actions
    open fun actionCancel() {
        _navigateBack.call()
    }

    /**
     * Abstract, so each screen decides how to persist. validateAddress from the delegate is
     * available for this.
     */
    abstract fun actionSave()

    /**
     * Only builds the confirmation sheet from string resources and deletes nothing. The deletion
     * is left to actionDeleteConfirmed.
     */
    open fun actionDelete() {
        _onActionDeleteConfirm.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_delete_pin,
            title = resources.getString(R.string.address_delete_address_bs_title),
            firstActionLabel = resources.getString(R.string.address_delete_address_bs_confirm_button),
            secondActionLabel = resources.getString(R.string.address_delete_address_bs_cancel_button),
        )
    }

    abstract fun actionDeleteConfirmed()
    // endregion

}
