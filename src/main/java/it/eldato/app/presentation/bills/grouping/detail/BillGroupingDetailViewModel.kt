/*
 * Drives a bill grouping detail screen. Each time the screen resumes it loads the grouping named
 * in its navigation arguments, plus the current profile, and publishes one LiveData UI state per
 * card. User taps become analytics events and navigation events, and each navigation event carries
 * the same grouping id. The delivery method from the last successful load is kept in a field, and
 * the delivery-related tap handlers read it. Until one load has succeeded, those handlers do
 * nothing.
 */
package it.eldato.app.presentation.bills.grouping.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillGroupingEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel
import it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel
import it.eldato.app.presentation.bills.grouping.detail.uiState.BillGroupingDetailHeaderUiState
import it.eldato.app.presentation.bills.grouping.detail.uiState.BillGroupingDetailPaymentMethodUiState
import it.eldato.app.presentation.bills.grouping.detail.uiState.BillGroupingDetailUiState
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class BillGroupingDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val billsGroupingInteractor: BillsGroupingInteractor
) : HeraBaseViewModel(application) {

    /**
     * Starts with an empty placeholder so observers have a header to draw before the first load
     * completes.
     */
    private val _headerUiState: MutableLiveData<BillGroupingDetailHeaderUiState> =
        MutableLiveData(BillGroupingDetailHeaderUiState.buildHeaderEmpty())
    val headerUiState: LiveData<BillGroupingDetailHeaderUiState> = _headerUiState

    private val _digitalBillUiState: MutableLiveData<HeraDetailCardUiState> =
        MutableLiveData(BillGroupingDetailUiState.buildDigitalBillCardEmpty(resources))
    val digitalBillUiState: LiveData<HeraDetailCardUiState> = _digitalBillUiState

    private val _addressUiState: MutableLiveData<HeraDetailCardUiState> =
        MutableLiveData(BillGroupingDetailUiState.buildAddressCardEmpty(resources))
    val addressUiState: LiveData<HeraDetailCardUiState> = _addressUiState

    private val _paymentMethodUiState: MutableLiveData<HeraDetailCardUiState> =
        MutableLiveData(
            BillGroupingDetailPaymentMethodUiState.buildPaymentMethodEmpty(resources)
        )
    val paymentMethodUiState: LiveData<HeraDetailCardUiState> = _paymentMethodUiState

    /**
     * Has no initial value. It holds whatever the builder returns for the grouping's invoicing
     * data, which may be null.
     */
    private val _electronicInvoiceUiState: MutableLiveData<HeraDetailCardUiState?> =
        MutableLiveData()
    val electronicInvoiceUiState: LiveData<HeraDetailCardUiState?> = _electronicInvoiceUiState

    private val _actionUpdateDeliveryMethodPaper =
        MutableSingleLiveEvent<BillDeliveryMethodPaperViewModel.NavArgs>()
    val actionUpdateDeliveryMethodPaper: LiveData<BillDeliveryMethodPaperViewModel.NavArgs> =
        _actionUpdateDeliveryMethodPaper

    private val _actionUpdateElectronicInvoiceData =
        MutableSingleLiveEvent<BillElectronicInvoiceViewModel.NavArgs>()
    val actionUpdateElectronicInvoiceData: LiveData<BillElectronicInvoiceViewModel.NavArgs> =
        _actionUpdateElectronicInvoiceData

    private val _actionUpdatePaymentMethod = MutableSingleLiveEvent<BillPaymentMethodViewModel.NavArgs>()
    val actionUpdatePaymentMethod: LiveData<BillPaymentMethodViewModel.NavArgs> =
        _actionUpdatePaymentMethod

    private val _actionUpdateDeliveryMethodDigital =
        MutableSingleLiveEvent<BillDeliveryMethodDigitalViewModel.NavArgs>()
    val actionDeliveryMethodDigital: LiveData<BillDeliveryMethodDigitalViewModel.NavArgs> =
        _actionUpdateDeliveryMethodDigital

    /**
     * Read from the SavedStateHandle through the delegate. Its billGroupingId is the key for the
     * fetch and for every navigation event below.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Logs the screen view and reloads on every resume, not once. Data changed on the screens this
     * ViewModel navigates to is therefore fetched again when the user comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(screenView = ZalleZaScreen.Supply.BillGroupingDetail)
        fetchData()
    }

    /**
     * Null until onFetchDataSuccess runs. It is overwritten on each successful reload, and a
     * failed reload leaves the previous value.
     */
    private var billDeliveryMethod: BillDeliveryMethod? = null

    /**
     * Returns silently while no grouping has loaded. It uses canActivateBillDigitalDeliveryMethod
     * to pick the destination: true opens the digital delivery screen, false opens the paper one.
     * Tracking runs before the event is emitted.
     */
    fun actionDigitalBill() {
        val deliveryMethod = billDeliveryMethod ?: return
        trackEventEnableDigitalBill(deliveryMethod)
        if (deliveryMethod.canActivateBillDigitalDeliveryMethod()) {
            emitActionUpdateDeliveryMethodDigital()
        } else {
            emitActionUpdateDeliveryMethodPaper()
        }
    }

    /**
     * The analytics branch follows the same predicate as actionDigitalBill. A tap is logged as
     * EnableDigitalBillTap when digital delivery can be activated and as DisableDigitalBillTap
     * otherwise.
     */
    private fun trackEventEnableDigitalBill(deliveryMethod: BillDeliveryMethod?) {
        deliveryMethod ?: return
        if (deliveryMethod.canActivateBillDigitalDeliveryMethod()) {
            trackEvent(event = AnalyticsSupplyBillGroupingEvent.EnableDigitalBillTap)
        } else {
            trackEvent(event = AnalyticsSupplyBillGroupingEvent.DisableDigitalBillTap)
        }
    }

    /**
     * Branches on canUpdateBillDigitalDeliveryMethod rather than the activation check used by
     * actionDigitalBill. Both calls return early on a null method, so before the first load
     * neither navigation nor tracking happens.
     */
    fun actionUpdateDeliveryAddress() {
        emitUpdateBehaviorByDeliveryMethod(deliveryMethod = billDeliveryMethod)
        trackEventUpdateAddress(deliveryMethod = billDeliveryMethod)
    }

    private fun emitUpdateBehaviorByDeliveryMethod(deliveryMethod: BillDeliveryMethod?) {
        deliveryMethod ?: return
        if (deliveryMethod.canUpdateBillDigitalDeliveryMethod()) {
            emitActionUpdateDeliveryMethodDigital()
        } else {
            emitActionUpdateDeliveryMethodPaper()
        }
    }

    /**
     * Logs the digital or physical address event using the same predicate that chose the
     * destination.
     */
    private fun trackEventUpdateAddress(deliveryMethod: BillDeliveryMethod?) {
        deliveryMethod ?: return
        if (deliveryMethod.canUpdateBillDigitalDeliveryMethod()) {
            trackEvent(event = AnalyticsSupplyBillGroupingEvent.ChangeDigitalAddressTap)
        } else {
            trackEvent(event = AnalyticsSupplyBillGroupingEvent.ChangePhysicalAddressTap)
        }
    }

    /**
     * Both delivery destinations get only the grouping id and load their own data from it.
     */
    private fun emitActionUpdateDeliveryMethodPaper() {
        _actionUpdateDeliveryMethodPaper.value = BillDeliveryMethodPaperViewModel.NavArgs(
            navArgs.billGroupingId
        )
    }

    private fun emitActionUpdateDeliveryMethodDigital() {
        _actionUpdateDeliveryMethodDigital.value = BillDeliveryMethodDigitalViewModel.NavArgs(
            navArgs.billGroupingId
        )
    }

    /**
     * Does not depend on loaded data. It tracks and navigates even before a fetch has succeeded.
     */
    fun actionUpdatePaymentMethod() {
        trackEvent(event = AnalyticsSupplyBillGroupingEvent.ChangePaymentMethodTap)
        _actionUpdatePaymentMethod.value = BillPaymentMethodViewModel.NavArgs(
            navArgs.billGroupingId
        )
    }

    /**
     * Like the payment method action, this works without loaded data and always passes the
     * grouping id.
     */
    fun actionUpdateElectronicInvoiceData() {
        trackEvent(event = AnalyticsSupplyBillGroupingEvent.ChangeElectronicInvoiceDataTap)
        emitActionUpdateElectronicInvoiceData()
    }

    private fun emitActionUpdateElectronicInvoiceData() {
        _actionUpdateElectronicInvoiceData.value = BillElectronicInvoiceViewModel.NavArgs(
            navArgs.billGroupingId
        )
    }

    /**
     * A failed grouping load is turned into an exception by getOrThrow, so runCatching routes it
     * to getDataOnFailure. A failed profile load only becomes null. The also block runs whether
     * the block succeeded or threw, so the loading flag is always cleared. Example: a grouping
     * error means no UI state is emitted, loading goes false and an error message is shown.
     */
    private fun fetchData() =
        viewModelScope.launch {
            runCatching {
                setIsLoading(true)
                val billGrouping = billsGroupingInteractor.getBillGroupingDetail(
                    billGroupingId = navArgs.billGroupingId
                ).getOrThrow()
                // A profile that can't be loaded is passed on as null
                val profile = profileInteractor.getCurrentProfile().getOrNull()
                // Only reached when the grouping itself loaded; the profile may still be null.
                onFetchDataSuccess(
                    billGrouping = billGrouping,
                    currentProfile = profile
                )
            }.also { setIsLoading(false) }
                .onFailure { getDataOnFailure(throwable = it) }
        }

    private fun onFetchDataSuccess(
        billGrouping: BillGrouping,
        currentProfile: Profile?
    ) {
        // Cached before any card is emitted, so a tap that follows the new UI already acts on the
        // fresh delivery method.
        billDeliveryMethod = billGrouping.billDeliveryMethod
        emitHeaderUiState(billGrouping = billGrouping, currentProfile = currentProfile)
        // The digital bill card and the address card are both derived from the same delivery
        // method object.
        emitDigitalBillCardUiState(
            billDeliveryMethod = billGrouping.billDeliveryMethod
        )
        emitAddressCardUiState(billDeliveryMethod = billGrouping.billDeliveryMethod)
        emitPaymentMethodCardUiState(paymentMethod = billGrouping.paymentMethod)
        // eInvoicingData is nullable and is passed straight to the builder, which decides the
        // card's state.
        emitElectronicInvoiceCardUiState(eInvoicingData = billGrouping.eInvoicingData)
    }

    /**
     * Only reports the error. Every card LiveData keeps its previous value, either the placeholder
     * or the last successful load.
     */
    private fun getDataOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable = throwable)
    }

    private fun emitHeaderUiState(
        billGrouping: BillGrouping,
        currentProfile: Profile?
    ) {
        // The header takes both the grouping and the possibly null profile, so a failed profile
        // load still produces a header.
        _headerUiState.value =
            BillGroupingDetailHeaderUiState.buildHeader(resources, billGrouping, currentProfile)
    }

    private fun emitDigitalBillCardUiState(
        billDeliveryMethod: BillDeliveryMethod
    ) {
        // Replaces the placeholder set at construction with a card built from the fetched delivery
        // method.
        _digitalBillUiState.value =
            BillGroupingDetailUiState.buildDigitalBillCard(resources, billDeliveryMethod)
    }

    private fun emitAddressCardUiState(
        billDeliveryMethod: BillDeliveryMethod
    ) {
        _addressUiState.value =
            BillGroupingDetailUiState.buildAddressCardOrNull(resources, billDeliveryMethod)
    }

    private fun emitPaymentMethodCardUiState(
        paymentMethod: PaymentMethod
    ) {
        // Payment method is required on BillGrouping, so this card is rebuilt on every successful
        // load.
        _paymentMethodUiState.value =
            BillGroupingDetailPaymentMethodUiState.buildPaymentMethod(resources, paymentMethod)
    }

    private fun emitElectronicInvoiceCardUiState(eInvoicingData: BillElectronicInvoiceData?) {
        _electronicInvoiceUiState.value =
            BillGroupingDetailUiState.buildElectronicInvoiceOrNull(resources, eInvoicingData)
    }

    /**
     * Parcelable so it can be held in the SavedStateHandle that viewModelArgs reads, keeping the
     * id across process recreation.
     */
    @Parcelize
    data class NavArgs(
        val billGroupingId: String
    ) : Parcelable
}
