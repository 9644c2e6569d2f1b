/*
 * Runs the refund request form for one bill. On creation it loads the bill detail and then the
 * current profile, and publishes the absolute bill amount and a bill summary as LiveData. Each
 * form field is a two-way LiveData wrapped in a validator, and the owner flag set by the view
 * decides which validators run and which payload type is sent. The flow is
 * actionRequestRefundCheck, which validates and emits the confirmation sheet, then
 * actionRequestRefund, which sends the request and emits either navigation arguments or an error.
 * currentProfile is filled only by a successful load and supplies fallbacks for the sheet.
 */
package it.eldato.app.presentation.bills.detail.refund

import android.app.Application
import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyRefundRequestEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.refund.BillRefundRequestPayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.detail.refund.uiState.BillRefundUiState.BillToRefund
import it.eldato.app.presentation.bills.detail.refund.uiState.BillRefundUiState.RefundableAmount
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.bills.detail.refund.BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillRefundViewModel @Inject constructor(
  application: Application,
  savedStateHandle: SavedStateHandle,
  private val profileInteractor: ProfileInteractor,
  private val billsInteractor: BillsInteractor,
) : HeraBaseViewModel(application) {

  /**
   * Arguments read from the SavedStateHandle; billId is the raw string later turned into a BillId
   * both for loading and for each payload.
   */
  @Parcelize
  data class NavArgs(
    val billId: String,
  ) : Parcelable

  private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

  /**
   * Starts with an empty state so observers get a value before the fetch completes.
   */
  private val _refundableAmountUiState = MutableLiveData(RefundableAmount.buildEmpty())
  val refundableAmountUiState: LiveData<RefundableAmount> = _refundableAmountUiState

  private val _billToRefundUiState = MutableLiveData(BillToRefund.buildEmpty())
  val billToRefundUiState: LiveData<BillToRefund> = _billToRefundUiState

  /**
   * Single events, so a confirmation sheet or navigation is delivered once and not replayed to a
   * re-subscribing observer.
   */
  private val _showInfoCheckBottomSheet = MutableSingleLiveEvent<RefundInfoCheckUiState>()
  val showInfoCheckBottomSheet: LiveData<RefundInfoCheckUiState> = _showInfoCheckBottomSheet

  private val _actionNavigateToRefundSent = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
  val actionNavigateToRefundSent: LiveData<MessageViewModel.NavArgs> = _actionNavigateToRefundSent

  /**
   * Writable by the view; null until the user types, and null makes the sheet and payload fall
   * back to other values.
   */
  val firstName = MutableLiveData<String?>()

  val lastName = MutableLiveData<String?>()

  val fiscalCode = MutableLiveData<String?>()

  val iban = MutableLiveData<String?>()

  /**
   * Each validator watches its field and exposes an error LiveData (firstNameError and the others
   * below).
   */
  private val firstNameValidator = LiveDataValidator(firstName, BillRefundRequestPayload.firstNameValidator)

  private val lastNameValidator = LiveDataValidator(lastName, BillRefundRequestPayload.lastNameValidator)

  private val fiscalCodeValidator =
    LiveDataValidator(fiscalCode, *BillRefundRequestPayload.fiscalCodeValidator)

  private val ibanValidator =
    LiveDataValidator(iban, BillRefundRequestPayload.ibanValidator)

  val firstNameError = firstNameValidator.error

  val lastNameError = lastNameValidator.error

  val fiscalCodeError = fiscalCodeValidator.error

  val ibanError = ibanValidator.error

  /**
   * Used when the requester is the supply owner: only the IBAN is checked, because the payload
   * then carries no name or fiscal code.
   */
  private val ibanValidatorResolver = LiveDataValidatorResolver(ibanValidator) { _, dataValidator ->
    resolveErrorMessage(dataValidator)
  }

  /**
   * Used for a different owner: all four fields must pass, matching the AnotherOwner payload.
   */
  private val fullFormValidatorResolver = LiveDataValidatorResolver(
    firstNameValidator, lastNameValidator, fiscalCodeValidator, ibanValidator,
  ) { _, dataValidator ->
    resolveErrorMessage(dataValidator)
  }

  /**
   * Stays null if loading failed; the sheet then shows "-" as name and an empty fiscal code unless
   * the user filled them.
   */
  private var currentProfile: Profile? = null

  /**
   * Defaults to the same-owner path until the view calls setIsDifferentSupplyOwner.
   */
  private var isDifferentSupplyOwner = false

  init {
    // Loading starts as soon as the view model is built, so state is ready before the view
    // observes it.
    fetchData()
  }

  override fun onResume(owner: LifecycleOwner) {
    trackScreenView(screen = ZalleZaScreen.SupplyRefundRequest.RefundRequest)
  }

  fun setIsDifferentSupplyOwner(isDifferentSupplyOwner: Boolean) {
    this.isDifferentSupplyOwner = isDifferentSupplyOwner
  }

  fun actionRequestRefund() {
    trackEvent(AnalyticsSupplyRefundRequestEvent.SendRefundRequest)
    doRequestRefund()
  }

  fun actionCancelRequestRefund() {
    trackEvent(AnalyticsSupplyRefundRequestEvent.CancelRefundRequest)
  }

  /**
   * The confirmation sheet is shown, and the compilation event tracked, only when validation
   * passes; on failure the validators publish their errors instead.
   */
  fun actionRequestRefundCheck() {
    if (validate()) {
      trackEvent(AnalyticsSupplyRefundRequestEvent.CompilationRefundRequest(isDifferentSupplyOwner))
      showInfoCheckBottomSheet()
    }
  }

  private fun validate(): Boolean {
    return if (isDifferentSupplyOwner) fullFormValidatorResolver.validate() else ibanValidatorResolver.validate()
  }

  /**
   * The bill is fetched before the profile, so a bill failure skips the profile call. Any thrown
   * error, including getOrThrow failures, is caught by runCatching.
   */
  private fun fetchData(): Job = viewModelScope.launch {
    val result = runCatching {
      setIsLoading(true)
      val billId = BillId.build(id = navArgs.billId)
      val billDetail = billsInteractor.getBillDetail(id = billId).getOrThrow()
      val profilePlain = profileInteractor.getCurrentProfile().getOrThrow()
      onFetchDataSuccess(profile = profilePlain, bill = billDetail)
    }
    // Runs after runCatching on success and failure alike, so the loading flag is cleared before
    // any error is emitted.
    setIsLoading(false)
    result.onFailure { throwable -> onFetchDataFailure(throwable) }
  }

  /**
   * requestRefund returns a Result, so success and failure are handled by onSuccess and onFailure
   * rather than by catching.
   */
  private fun doRequestRefund(): Job = viewModelScope.launch {
    setIsLoading(true)
    val creditNote = billsInteractor.requestRefund(payload = createRefundRequestPayload())
    setIsLoading(false)
    creditNote.onSuccess { emitNavigateToRequestRefundSentFragment() }
      .onFailure { throwable -> emitErrorMessage(throwable) }
  }

  private fun onFetchDataSuccess(profile: Profile, bill: Bill) {
    currentProfile = profile
    emitRefundableAmountUiState(bill = bill)
    emitBillToRefundUiState(resources = resources, bill = bill, currentProfile = profile)
  }

  private fun onFetchDataFailure(throwable: Throwable) {
    emitErrorMessage(throwable = throwable)
  }

  /**
   * absoluteValue makes the shown amount positive: an amount of -12.5 is passed as 12.5 to
   * formatAsCurrency.
   */
  private fun emitRefundableAmountUiState(bill: Bill) {
    _refundableAmountUiState.postValue(
      RefundableAmount(
        amount = formatAsCurrency(bill.amount.absoluteValue),
      ),
    )
  }

  private fun emitBillToRefundUiState(
    resources: Resources,
    bill: Bill,
    currentProfile: Profile
  ) {
    _billToRefundUiState.postValue(
      BillToRefund.buildFrom(
        resources = resources,
        bill = bill,
        currentProfile = currentProfile,
      ),
    )
  }

  /**
   * Assigned with value instead of postValue because it is called from the coroutine success
   * callback.
   */
  private fun emitNavigateToRequestRefundSentFragment() {
    _actionNavigateToRefundSent.value = MessageViewModel.NavArgs(
      title = getString(R.string.bill_request_refund_request_sent),
      message = getString(R.string.bill_request_refund_request_received).fromHtmlToFormattedSpanned(),
      positiveButtonText = getString(R.string.bill_request_refund_go_to_your_request),
      negativeButtonText = getString(R.string.bill_request_refund_back_to_bill_detail),
      iconRes = R.drawable.ic_rounded_circle_check,
      analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_REFUND_REQUEST_SENT,
    )
  }

  private fun showInfoCheckBottomSheet() {
    // Both names must be non-null to use them: first name set but last name null falls back to the
    // profile display name, or "-" without a profile.
    val displayName =
      if (firstName.value != null && lastName.value != null) "${firstName.value} ${lastName.value}" else (currentProfile?.displayName
        ?: "-")
    _showInfoCheckBottomSheet.value = RefundInfoCheckUiState(
      name = displayName,
      fiscalCode = fiscalCode.value ?: (currentProfile as? Profile.Type.Private)?.fiscalCode ?: "",
      iban = iban.value ?: "",
    )
  }

  /**
   * Picks the payload by the same flag that chose the validators, so the fields sent are the ones
   * checked.
   */
  private fun createRefundRequestPayload(): BillRefundRequestPayload {
    return if (isDifferentSupplyOwner) createBillRefundRequestPayloadAnotherOwner() else createBillRefundRequestPayloadSameSupplyOwner()
  }

  /**
   * Null fields become empty strings; the last argument is passed as null.
   */
  private fun createBillRefundRequestPayloadAnotherOwner(): BillRefundRequestPayload.AnotherOwner {
    return BillRefundRequestPayload.AnotherOwner(
      BillId.build(navArgs.billId),
      iban.value ?: "",
      firstName.value ?: "",
      lastName.value ?: "",
      fiscalCode.value ?: "",
      null,
    )
  }

  /**
   * Only the bill and IBAN are sent; the name and fiscal code fields are ignored on this path.
   */
  private fun createBillRefundRequestPayloadSameSupplyOwner(): BillRefundRequestPayload.SameSupplyOwner {
    return BillRefundRequestPayload.SameSupplyOwner(
      BillId.build(navArgs.billId),
      iban.value ?: "",
      null,
    )
  }
}
