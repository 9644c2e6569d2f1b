/*
 * Drives the screen where a user asks to pay one bill in installments. When the view model is
 * created it loads the bill detail and the current profile, then publishes the formatted amount
 * and a UI state built from both. When the user confirms, it sends the request for the bill whose
 * id comes from the navigation arguments. It turns the outcome into arguments for a message screen
 * and emits them through navigateToTyp. The loading flag is set before each call and cleared when
 * the call ends, whether it succeeded or failed.
 */
package it.eldato.app.presentation.bills.installmentPlan.request

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.R.string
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
import it.eldato.app.presentation.bills.installmentPlan.request.uiState.BillRequestInstallmentPlanUiState
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel.AnalyticsScreenView

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/** Bill Request Installment Plan ViewModel */
class BillRequestInstallmentPlanViewModel @Inject constructor(
  application: Application,
  savedStateHandle: SavedStateHandle,
  private val profileInteractor: ProfileInteractor,
  private val billsInteractor: BillsInteractor,
  private val billsInstallmentInteractor: BillsInstallmentPlanInteractor,
) : HeraBaseViewModel(application) {

  /**
   * Restored from savedStateHandle; its billId is the only input shared by fetchData and
   * actionRequestInstallmentPlan, and both wrap it with BillId.build.
   */
  private val navArgs: NavArgs by viewModelArgs(savedStateHandle)
  private val _billAmount = MutableLiveData<CharSequence>()
  val billAmount: LiveData<CharSequence> = _billAmount
  /**
   * Starts from an empty state so observers have a value before the fetch completes.
   */
  private val _billDetails = MutableLiveData(BillRequestInstallmentPlanUiState.buildEmpty())
  val billDetails: LiveData<BillRequestInstallmentPlanUiState> = _billDetails
  /**
   * Set only by the three emit methods below, each choosing one message screen for a request
   * outcome.
   */
  private val _navigateToTyp = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
  val navigateToTyp: LiveData<MessageViewModel.NavArgs> = _navigateToTyp

  /**
   * The fetch runs once per view model instance, not on every resume.
   */
  init {
    fetchData()
  }

  /**
   * Tracked on every resume, unlike the data fetch, so returning to the screen logs another view.
   */
  override fun onResume(owner: LifecycleOwner) {
    trackScreenView(ZalleZaScreen.SupplyInstallmentPlanRequest.DetailBillInstallmentPlanRequest)
  }

  /**
   * The confirm event is tracked before the call, so it is logged even when the request fails. The
   * loading flag is cleared in also, before the success or failure branch runs, so navigation and
   * error messages happen with loading already off.
   */
  fun actionRequestInstallmentPlan() =
    viewModelScope.launch {
      trackEvent(AnalyticsSupplyInstallmentPlanRequestEvent.ConfirmInstallmentPlanRequest)
      setIsLoading(true)
      billsInstallmentInteractor.requestInstallmentPlan(BillId.build(navArgs.billId))
        .also { setIsLoading(false) }
        .onSuccess { onRequestInstallmentPlanSuccess(it) }
        .onFailure { onRequestInstallmentPlanFailure(it) }
    }

  /**
   * Automatic leads to the approved screen with no data from the result, while ToBeApproved passes
   * its requestId and type into the message.
   */
  private fun onRequestInstallmentPlanSuccess(installmentPlanRequestResult: InstallmentPlanRequestResult) {
    when (installmentPlanRequestResult) {
      is InstallmentPlanRequestResult.Automatic -> {
        emitNavigateToInstallmentPlanApprovedTyp()
      }

      is InstallmentPlanRequestResult.ToBeApproved -> {
        emitNavigateToInstallmentPlanToBeApprovedTyp(installmentPlanRequestResult)
      }
    }
  }

  /**
   * An already-processed request leads to its own message screen instead of the generic error;
   * every other throwable goes to emitErrorMessage.
   */
  private fun onRequestInstallmentPlanFailure(throwable: Throwable) {
    when (throwable) {
      is RequestAlreadyProcessedException -> emitInstallmentAlreadyRequested()
      else -> emitErrorMessage(throwable)
    }
  }

  private fun fetchData() =
    viewModelScope.launch {
      // getOrThrow turns a failed Result into an exception, so a failure ends the block. If the
      // bill fails, the profile is never fetched, and the amount and details are emitted only when
      // both calls succeed.
      runCatching {
        setIsLoading(true)
        val billDetail = billsInteractor.getBillDetail(BillId.build(navArgs.billId)).getOrThrow()
        val currentProfile = profileInteractor.getCurrentProfile().getOrThrow()
        onFetchDataSuccess(billDetail, currentProfile)
      }.also { setIsLoading(false) }
        .onFailure { onFetchDataFailure(it) }
    }

  private fun onFetchDataSuccess(
    billDetail: Bill.Detail,
    currentProfile: Profile,
  ) {
    // The amount is published on its own, formatted as currency, apart from the rest of the UI
    // state.
    emitBillAmount(billDetail)
    emitBillDetail(billDetail, currentProfile)
  }

  private fun onFetchDataFailure(throwable: Throwable) {
    // Fetch failures all go to emitErrorMessage; no exception type is treated differently here.
    emitErrorMessage(throwable)
  }

  private fun emitInstallmentAlreadyRequested() {
    _navigateToTyp.value = buildInstallmentAlreadyRequestedTypNavArgs()
  }

  private fun emitNavigateToInstallmentPlanToBeApprovedTyp(
    installmentPlanRequestResult: InstallmentPlanRequestResult.ToBeApproved,
  ) {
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
    _billDetails.value =
      BillRequestInstallmentPlanUiState.buildFrom(resources, billDetail, currentProfile)
  }

  /**
   * requestId and type fill the string's format arguments in that order, and the result is parsed
   * from HTML into formatted text.
   */
  private fun buildInstallmentToBeApprovedTypNavArgs(installmentPlanRequestResult: InstallmentPlanRequestResult.ToBeApproved) =
    MessageViewModel.NavArgs(
      drawableResId = R.drawable.ic_rounded_calendar_euro,
      title = getString(string.bill_request_installment_typ_to_be_approved_title),
      message = getString(
        string.bill_request_installment_typ_to_be_approved_message,
        installmentPlanRequestResult.requestId,
        installmentPlanRequestResult.type,
      ).fromHtmlToFormattedSpanned(),
      actionButtonText = getString(string.bill_request_installment_typ_to_be_approved_button_primary),
      actionButtonSecondaryText = getString(string.bill_request_installment_typ_to_be_approved_button_secondary),
      analyticsScreenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_SEND,
    )

  /**
   * Unlike the other two screens, this one has no secondary button and its message is used as
   * plain text without HTML parsing.
   */
  private fun buildInstallmentApprovedTypNavArgs() =
    MessageViewModel.NavArgs(
      drawableResId = R.drawable.ic_rounded_calendar_euro,
      title = getString(string.bill_request_installment_typ_approved_title),
      message = getString(string.bill_request_installment_typ_approved_message),
      actionButtonText = getString(string.bill_request_installment_typ_approved_button_primary),
      analyticsScreenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_REQUEST_APPROVED,
    )

  private fun buildInstallmentAlreadyRequestedTypNavArgs() =
    MessageViewModel.NavArgs(
      drawableResId = R.drawable.ic_rounded_calendar_euro,
      title = getString(string.bill_request_installment_typ_already_requested_title),
      message = getString(string.bill_request_installment_typ_already_requested_message).fromHtmlToFormattedSpanned(),
      actionButtonText = getString(string.bill_request_installment_typ_already_requested_button_primary),
      actionButtonSecondaryText = getString(string.bill_request_installment_typ_already_requested_button_secondary),
      analyticsScreenView = AnalyticsScreenView.SUPPLY_INSTALLMENT_PLAN_ALREADY_REQUESTED,
    )

  /**
   * Parcelable so the bill id can be kept in the saved state and read back by viewModelArgs.
   */
  @Parcelize
  data class NavArgs(val billId: String) : Parcelable
}
