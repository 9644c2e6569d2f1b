/*
 * Opens a bill's smart-bill page as soon as the screen is created, using the bill id from the
 * navigation arguments. Creation triggers one detail request through the bills interactor, with
 * the loading flag raised only while it runs. A result that carries a smart-bill URL becomes a
 * Chrome Custom Tab event; any other outcome becomes an error message.
 */
package it.eldato.app.presentation.bills.bollettaSmart

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillDisplayMode
import it.eldato.app.entity.bill.BillId
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class BollettaSmartViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val billsInteractor: BillsInteractor,
) : HeraBaseViewModel(application) {

    // Read from the saved state, falling back to the deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    init {
        fetchData()
    }

    /**
     * The loading flag is cleared before the result is inspected, so it is reset on both success
     * and failure.
     */
    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        billsInteractor.getBillDetail(BillId.build(navArgs.billId))
            .also { setIsLoading(false) }
            .onSuccess { onFetchDataSuccess(it) }
            .onFailure { onFetchDataFailure(it) }
    }

    /**
     * A bill whose display mode is not Available, or that has no smart-bill URL, falls back to the
     * generic error message.
     */
    private fun onFetchDataSuccess(bill: Bill.Detail) {
        (bill.billDisplayMode as? BillDisplayMode.Available)
            ?.bollettaSmart
            ?.url
            ?.let { bollettaSmartUrl -> emitBollettaSmartOpening(bollettaSmartUrl) }
            ?: emitErrorMessage(R.string.error_message_generic_error)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitBollettaSmartOpening(bollettaSmartUrl: String) {
        emitChromeCustomTabIntent(Uri.parse(bollettaSmartUrl))
    }

    /**
     * The raw bill id string is kept here and only wrapped by BillId.build when the request is
     * made.
     */
    @Parcelize
    data class NavArgs(
        val billId: String,
    ) : Parcelable
}
