/*
 * Holds a screen's navigation arguments and turns user actions into LiveData events for the view.
 * The arguments come from the SavedStateHandle through viewModelArgs. On resume it records a
 * screen view. refresh() raises a flag event only for contribution flows, and
 * emitNavigationToProgramDiscount() records a tap event before publishing the next screen's
 * arguments.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.entity.analytics.event.giorno_scontato.GiornoScontatoEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class GGEmptyProgrammedDiscountsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    // region NavArgs
    // Built from the "data" entry of the SavedStateHandle, or from deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * isContribution defaults to false, so any argument source that omits it takes the
     * non-contribution path.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val isContribution: Boolean = false,
    ) : Parcelable
    // endregion

    // region Actions
    private val _isContribution = MutableSingleLiveEventEmpty()
    /**
     * Carries no data: observers react only to the event itself, which only refresh() fires.
     */
    val isContribution: LiveData<Unit> = _isContribution

    private val _actionNavigateToProgramDiscount = MutableSingleLiveEvent<GGProgramDiscountViewModel.NavArgs>()
    val actionNavigateToProgramDiscount: LiveData<GGProgramDiscountViewModel.NavArgs> = _actionNavigateToProgramDiscount

    // endregion

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SpecialDay.NoProgrammedDays)
    }

    fun refresh() {
        // When the flag is false, refresh() emits nothing.
        if (navArgs.isContribution) {
            _isContribution.call()
        }
    }

    // region Navigation events
    fun emitNavigationToProgramDiscount() {
        trackEvent(GiornoScontatoEvents.ProgrammaGiornoScontatoTap)
        // Only the contract number is forwarded, and isContribution is not passed into the next
        // screen's arguments.
        _actionNavigateToProgramDiscount.value = GGProgramDiscountViewModel.NavArgs(
            contractNumber = navArgs.contractNumber,
        )
    }
    // endregion
}
