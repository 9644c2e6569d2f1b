/*
 * Loads bank transfer payment details for the bills given as navigation arguments and exposes them
 * as detail card state. Loading starts once, at construction: the id strings are wrapped as bill
 * ids, the interactor is queried in the view model scope, the loading flag is cleared when the
 * call returns, and the result becomes either card state or an error message. A screen view is
 * tracked on each resume.
 */
package it.eldato.app.presentation.bills.payment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.bills.BillsPaymentInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.payment.banktransfer.BillBankTransferData
import it.eldato.app.presentation.bills.payment.uistate.BillPaymentMethodBankTransferUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillPaymentMethodBankTransferViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val billsPaymentInteractor: BillsPaymentInteractor
) : HeraBaseViewModel(application) {

    /**
     * Holds no value until a fetch succeeds; a failed fetch leaves it unset and emits an error
     * message instead.
     */
    private val _bankTransferCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val bankTransferCardUiState: LiveData<HeraDetailCardUiState>
        get() {
            return _bankTransferCardUiState
        }

    /**
     * The bill id list comes from the saved state handle, so it is read from the navigation
     * arguments.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    @Parcelize
    data class NavArgs(val billIds: List<String>) : Parcelable

    init {
        fetchData()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyPayment.BankTransfer)
    }

    private fun fetchData() = viewModelScope.launch {
        setIsLoading(true)
        // The loading flag is cleared in also, before either branch runs, so it is reset on
        // success and on failure alike.
        billsPaymentInteractor.getBillBankTransferData(
            navArgs.billIds.map { BillId.build(it) }
        ).also { setIsLoading(false) }
            .onSuccess(::onFetchDataSuccess)
            .onFailure(::onFetchDataFailure)
    }

    private fun onFetchDataSuccess(data: BillBankTransferData) {
        emitBankTransferCardUiState(data)
    }

    private fun emitBankTransferCardUiState(data: BillBankTransferData) {
        // Card state is built from the app resources and the fetched data.
        _bankTransferCardUiState.value =
            BillPaymentMethodBankTransferUiState.buildCardUiState(
                resources,
                data
            )
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    fun onActionItemCopied() {
        emitSuccessMessage(R.string.success_message_item_copied)
    }
}
