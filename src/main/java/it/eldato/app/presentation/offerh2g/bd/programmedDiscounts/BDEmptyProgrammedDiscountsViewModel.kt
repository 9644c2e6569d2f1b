/*
 * ViewModel for the screen shown when no discounted days are programmed. It reads its navigation
 * arguments from the SavedStateHandle and logs a screen view on every resume. When the user asks
 * to program a discount, it logs a tap event and emits the contract number as a navigation event
 * for the program-discount screen.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.entity.analytics.event.fascia_scontata_var.FasciaScontataEvents
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class BDEmptyProgrammedDiscountsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle
) : HeraBaseViewModel(application) {

    /**
     * Parcelable so the arguments can be kept in the SavedStateHandle; isBonus may be null.
     */
    @Parcelize
    data class NavArgs(
        val contractNumber: String,
        val isBonus: Boolean?
    ) : Parcelable

    // Built from the saved state / deep link parameters under the "data" key
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    private val _actionNavigateToProgramDiscount = MutableSingleLiveEvent<BDProgramDiscountViewModel.NavArgs>()
    /**
     * Exposed as read-only LiveData so that only this class can emit.
     */
    val actionNavigateToEmptyProgrammedDiscounts: LiveData<BDProgramDiscountViewModel.NavArgs> = _actionNavigateToProgramDiscount

    /**
     * Forces the JVM getter name to getIsBonus instead of Kotlin's default isBonus.
     */
    @get:JvmName("getIsBonus")
    val isBonus = navArgs.isBonus

    /**
     * Runs on every resume, so the screen view is logged again each time the user returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.BandDiscount.NoProgrammedDays)
    }

    fun emitNavigateToProgramDiscount() {
        trackEvent(FasciaScontataEvents.ProgrammaFasciaOrariaTap)
        // Only contractNumber is forwarded; isBonus does not reach the next screen.
        _actionNavigateToProgramDiscount.value = BDProgramDiscountViewModel.NavArgs(
            contractNumber = navArgs.contractNumber
        )
    }
}
