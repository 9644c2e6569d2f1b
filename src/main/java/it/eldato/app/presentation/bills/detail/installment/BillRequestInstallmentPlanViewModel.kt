/*
 * Drives the screen where the user asks for an installment plan on one bill, identified by the
 * billId in its nav args. Creating the view model starts a load of the bill detail and the current
 * profile, which feeds billAmount and billDetails. actionRequestInstallmentPlan sends the request
 * and turns each outcome into MessageViewModel.NavArgs on navigateToTyp, apart from generic
 * failures, which go through emitErrorMessage. Both flows toggle the loading flag around their
 * interactor calls.
 */
package it.eldato.app.presentation.bills.detail.installment

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyInstallmentPlanRequestEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.detail.installment.uiState.BillRequestInstallmentPlanUiState
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel.AnalyticsScreenView
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillRequestInstallmentPlanViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val billsInteractor: BillsInteractor,
    private val billsInstallmentInteractor: BillsInstallmentPlanInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Built by TypedArgsViewModelDelegate from savedStateHandle under the key "data", with
     * NavArgsProvider passed as the builder. Both the initial fetch and the plan request read
     * billId from here.
     */
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data", NavArgsProvider(savedStateHandle))

    private val _billAmount = MutableLiveData<CharSequence>()
    val billAmount: LiveData<CharSequence> = _billAmount

    /**
     * Starts from buildEmpty so observers get a value before the fetch ends. Only a fully
     * successful fetch replaces it; on failure it stays empty.
     */
    private val _billDetails = MutableLiveData(BillRequestInstallmentPlanUiState.buildEmpty())
    val billDetails: LiveData<BillRequestInstallmentPlanUiState> = _billDetails

    /**
     * Used for all three message screens: approved, to be approved and already requested. No other
     * outcome is posted here.
     */
    private val _navigateToTyp = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigateToTyp: LiveData<MessageViewModel.NavArgs> = _navigateToTyp

    /**
     * Loading begins at construction, so billId must already be resolvable when the view model is
     * created.
     */
    init {
        fetchData()
    }

    /**
     * Runs on every resume, so returning to the screen tracks the screen view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyInstallmentPlanRequest.DetailBillInstallmentPlanRequest)
    }

    /**
     * The confirm event is tracked before the request, so it is recorded even when the request
     * fails. Loading is cleared before either result handler runs. The returned Job is not needed
     * by callers.
     */
    fun actionRequestInstallmentPlan() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyInstallmentPlanRequestEvent.ConfirmInstallmentPlanRequest)

        setIsLoading(true)
        val result = billsInstallmentInteractor.requestInstallmentPlan(BillId.build(navArgs.billId))
        setIsLoading(false)
        result
            .onSuccess(::onRequestInstallmentPlanSuccess)
            .onFailure(::onRequestInstallmentPlanFailure)
    }

    private fun onRequestInstallmentPlanSuccess(result: InstallmentPlanRequestResult) {
        // Automatic needs no data from the result. ToBeApproved is passed along so its requestId
        // and type can appear in the message.
        when (result) {
            is InstallmentPlanRequestResult.Automatic -> emitNavigateToInstallmentPlanApprovedTyp()
            is InstallmentPlanRequestResult.ToBeApproved -> emitNavigateToInstallmentPlanToBeApprovedTyp(result)
        }
    }

    private fun onRequestInstallmentPlanFailure(throwable: Throwable) {
        // An already processed request gets its own message screen; every other throwable falls
        // back to the generic error message.
        when (throwable) {
            is RequestAlreadyProcessedException -> emitInstallmentAlreadyRequested()
            else -> emitErrorMessage(throwable)
        }
    }

    private fun fetchData() = viewModelScope.launch {
        // One runCatching covers both fetches and the emits. The bill is fetched first, and
        // getOrThrow stops before the profile call if it fails. For example, a bill error means
        // the profile is never requested, the error message is shown and billDetails stays empty.
        runCatching {
            setIsLoading(true)
            onFetchDataSuccess(
                billsInteractor.getBillDetail(BillId.build(navArgs.billId)).getOrThrow(),
                profileInteractor.getCurrentProfile().getOrThrow(),
            )
        }.also {
            // also runs on success and failure alike, so the loading flag is always reset before
            // any failure is handled.
            setIsLoading(false)
        }.onFailure {
            onFetchDataFailure(it)
        }
    }

    private fun onFetchDataSuccess(
        billDetail: Bill.Detail,
        currentProfile: Profile,
    ) {
        // Both values are emitted only after both calls succeed, so the amount never appears
        // without its details.
        emitBillAmount(billDetail)
        emitBillDetail(billDetail, currentProfile)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitInstallmentAlreadyRequested() {
        _navigateToTyp.value = buildInstallmentAlreadyRequestedTypNavArgs()
    }

    private fun emitNavigateToInstallmentPlanToBeApprovedTyp(installmentPlanRequestResult: InstallmentPlanRequestResult.ToBeApproved) {
        _navigateToTyp.value = buildInstallmentToBeApprovedTypNavArgs(installmentPlanRequestResult)
    }

    private fun emitNavigateToInstallmentPlanApprovedTyp() {
        _navigateToTyp.value = buildInstallmentApprovedTypNavArgs()
    }

    private fun emitBillAmount(billDetail: Bill.Detail) {
        _billAmount.value = billDetail.amount.formatAsCurrency()
    }

    private fun emitBillDetail(
        billDetail: Bill.Detail,
        currentProfile: Profile,
    ) {
        // resources is passed so the UI state can resolve its own strings from the bill and
        // profile.
        _billDetails.value = BillRequestInstallmentPlanUiState.buildFrom(resources, billDetail, currentProfile)
    }

    /**
     * The message template takes requestId, then type, as format arguments in that order. The
     * filled string is then parsed from HTML into a formatted Spanned.
     */
    private fun buildInstallmentToBeApprovedTypNavArgs(installmentPlanRequestResult: InstallmentPlanRequestResult.ToBeApproved): MessageViewModel.NavArgs {
        return MessageViewModel.NavArgs(
            image = R.drawable.ic_rounded_calendar_euro,
            title = getString(R.string.bill_request_installment_typ_to_be_approved_title),
            message = getString(
                R.string.bill_request_installment_typ_to_be_approved_message,
                installmentPlanRequestResult.requestId,
                installmentPlanRequestResult.type,
            ).fromHtmlToFormattedSpanned(),
            actionPrimaryLabel = getString(R.string.bill_request_installment_typ_to_be_approved_button_primary),
            actionSecondaryLabel = getString(R.string.bill_request_installment_typ_to_be_approved_button_secondary),
            screenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_SEND,
        )
    }

    /**
     * Unlike the other two screens, the message is a plain string with no HTML parsing, and there
     * is no secondary action.
     */
    private fun buildInstallmentApprovedTypNavArgs() = MessageViewModel.NavArgs(
        image = R.drawable.ic_rounded_calendar_euro,
        title = getString(R.string.bill_request_installment_typ_approved_title),
        message = getString(R.string.bill_request_installment_typ_approved_message),
        actionPrimaryLabel = getString(R.string.bill_request_installment_typ_approved_button_primary),
        screenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_APPROVED,
    )

    private fun buildInstallmentAlreadyRequestedTypNavArgs(): MessageViewModel.NavArgs {
        return MessageViewModel.NavArgs(
            image = R.drawable.ic_rounded_calendar_euro,
            title = getString(R.string.bill_request_installment_typ_already_requested_title),
            message = getString(R.string.bill_request_installment_typ_already_requested_message).fromHtmlToFormattedSpanned(),
            actionPrimaryLabel = getString(R.string.bill_request_installment_typ_already_requested_button_primary),
            actionSecondaryLabel = getString(R.string.bill_request_installment_typ_already_requested_button_secondary),
            screenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_ALREADY_REQUESTED,
        )
    }

    /**
     * billId is kept as a raw String and wrapped with BillId.build at each use.
     */
    @Parcelize
    data class NavArgs(
        val billId: String,
    ) : Parcelable
}
