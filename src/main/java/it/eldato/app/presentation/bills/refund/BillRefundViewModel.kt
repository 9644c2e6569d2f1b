/*
 * Loads a bill and the current profile as soon as the view model is built, then publishes the
 * refundable amount and a bill summary as LiveData. The refund form's fields feed per-field
 * validators, and isDifferentSupplyOwner decides whether only the IBAN or all four fields are
 * checked and which payload type is sent. Validation in actionRequestRefundCheck emits the
 * confirmation sheet state, and actionRequestRefund then submits the request and emits navigation
 * arguments on success. currentProfile, stored after a successful fetch, supplies fallback name
 * and fiscal code values for the sheet.
 */
package it.eldato.app.presentation.bills.refund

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
import it.eldato.app.presentation.bills.refund.uiState.BillRefundUiState
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.bills.refund.BillRefundInfoCheckBottomSheetDialog
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillRefundViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val billsInteractor: BillsInteractor
) : HeraBaseViewModel(application) {

    @Parcelize
    data class NavArgs(val billId: String) : Parcelable

    /**
     * Read from the saved state; billId is parsed with BillId.build both when fetching and when
     * building each payload.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Starts from an empty state so observers have a value before the fetch finishes.
     */
    private val _refundableAmountUiState =
        MutableLiveData(BillRefundUiState.RefundableAmount.buildEmpty())

    val refundableAmountUiState: LiveData<BillRefundUiState.RefundableAmount> =
        _refundableAmountUiState

    private val _billToRefundUiState =
        MutableLiveData(BillRefundUiState.BillToRefund.buildEmpty())

    val billToRefundUiState: LiveData<BillRefundUiState.BillToRefund> =
        _billToRefundUiState

    /**
     * Set each time the form passes validation in actionRequestRefundCheck, carrying the values
     * shown for confirmation.
     */
    private val _showInfoCheckBottomSheet =
        MutableSingleLiveEvent<BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState>()

    val showInfoCheckBottomSheet: LiveData<BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState> =
        _showInfoCheckBottomSheet

    private val _actionNavigateToRefundSent = MutableSingleLiveEvent<MessageViewModel.NavArgs>()

    val actionNavigateToRefundSent: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToRefundSent

    /**
     * Form fields stay null until set; nulls fall back to profile values or "-" in the sheet and
     * become "" in payloads.
     */
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val fiscalCode = MutableLiveData<String>()
    val iban = MutableLiveData<String>()

    /**
     * Each validator watches one field; the fiscal code one receives its rule array directly
     * instead of wrapping a single rule.
     */
    private val firstNameValidator = LiveDataValidator(
        firstName,
        arrayOf(BillRefundRequestPayload.firstNameValidator)
    )

    private val lastNameValidator = LiveDataValidator(
        lastName,
        arrayOf(BillRefundRequestPayload.lastNameValidator)
    )

    /**
     * fiscalCodeValidator is an array of rules, passed whole to the constructor so that each
     * rule is applied.
     */
    private val fiscalCodeValidator =
        LiveDataValidator(fiscalCode, BillRefundRequestPayload.fiscalCodeValidator)

    private val ibanValidator = LiveDataValidator(
        iban,
        arrayOf(BillRefundRequestPayload.ibanValidator)
    )

    /**
     * Error texts come from the validators, so the view shows messages without extra mapping here.
     */
    val firstNameError: LiveData<CharSequence> = firstNameValidator.error
    val lastNameError: LiveData<CharSequence> = lastNameValidator.error
    val fiscalCodeError: LiveData<CharSequence> = fiscalCodeValidator.error
    val ibanError: LiveData<CharSequence> = ibanValidator.error

    /**
     * Used when the requester owns the supply: only the IBAN is checked, matching the
     * SameSupplyOwner payload that carries only the IBAN.
     */
    private val ibanValidatorResolver =
        LiveDataValidatorResolver(arrayOf(ibanValidator)) { _, dataValidator ->
            dataValidator.resolveErrorMessage()
        }

    /**
     * Used for a different owner, checking all four fields that the AnotherOwner payload sends.
     */
    private val fullFormValidatorResolver =
        LiveDataValidatorResolver(
            arrayOf(firstNameValidator,
            lastNameValidator,
            fiscalCodeValidator,
            ibanValidator)
        ) { _, dataValidator -> dataValidator.resolveErrorMessage() }

    /**
     * False until the screen sets it, so by default only the IBAN is validated and a
     * SameSupplyOwner payload is built.
     */
    private var isDifferentSupplyOwner = false

    /**
     * Stays null if the fetch fails, in which case the sheet shows "-" for the name and "" for the
     * fiscal code.
     */
    private var currentProfile: Profile? = null

    init {
        // Runs at construction, so the nav arguments must already be in the saved state handle.
        fetchData()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Tracked on every resume, not once per view model.
        trackScreenView(ZalleZaScreen.SupplyRefundRequest.RefundRequest)
    }

    fun setIsDifferentSupplyOwner(isDifferentSupplyOwner: Boolean) {
        this.isDifferentSupplyOwner = isDifferentSupplyOwner
    }

    /**
     * Called from the confirmation sheet; the form is not validated again here, relying on the
     * earlier check.
     */
    fun actionRequestRefund() {
        trackEvent(AnalyticsSupplyRefundRequestEvent.SendRefundRequest)
        doRequestRefund()
    }

    fun actionCancelRequestRefund() {
        trackEvent(AnalyticsSupplyRefundRequestEvent.CancelRefundRequest)
    }

    /**
     * When validation fails nothing is emitted and the validators expose the errors instead.
     */
    fun actionRequestRefundCheck() {
        if (validate()) {
            trackEvent(AnalyticsSupplyRefundRequestEvent.CompilationRefundRequest(isDifferentSupplyOwner))
            showInfoCheckBottomSheet()
        }
    }

    private fun validate(): Boolean =
        if (isDifferentSupplyOwner) fullFormValidatorResolver.validate()
        else ibanValidatorResolver.validate()

    private fun fetchData(): Job =
        viewModelScope.launch {
            // Any failure, whether parsing the id or either getOrThrow, ends the block; the
            // profile is not requested when the bill fails, and no UI state is emitted.
            val result = runCatching {
                setIsLoading(true)
                val billId = BillId.build(navArgs.billId)
                val bill = billsInteractor.getBillDetail(billId).getOrThrow()
                val currentProfile = profileInteractor.getCurrentProfile().getOrThrow()
                onFetchDataSuccess(currentProfile, bill)
            }
            // Loading is cleared whatever the outcome, before any error message is emitted.
            setIsLoading(false)
            result.onFailure {
                onFetchDataFailure(it)
            }
        }

    private fun doRequestRefund(): Job =
        viewModelScope.launch {
            setIsLoading(true)
            // requestRefund returns a Result, so failures arrive through onFailure rather than as
            // exceptions.
            val result = billsInteractor.requestRefund(createRefundRequestPayload())
            setIsLoading(false)
            result.onSuccess {
                emitNavigateToRequestRefundSentFragment()
            }.onFailure {
                emitErrorMessage(it)
            }
        }

    private fun onFetchDataSuccess(
        currentProfile: Profile,
        bill: Bill
    ) {
        this.currentProfile = currentProfile
        // Both states use postValue, so they reach observers on the main thread.
        emitRefundableAmountUiState(bill)
        emitBillToRefundUiState(resources, bill, currentProfile)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitRefundableAmountUiState(bill: Bill) {
        // abs drops the sign, so amounts of -12.5 and 12.5 format to the same currency text.
        _refundableAmountUiState.postValue(
            BillRefundUiState.RefundableAmount(
                abs(
                    bill.amount
                ).formatAsCurrency()
            )
        )
    }

    private fun emitBillToRefundUiState(
        res: Resources,
        bill: Bill,
        currentProfile: Profile
    ) {
        _billToRefundUiState.postValue(
            BillRefundUiState.BillToRefund.buildFrom(res, bill, currentProfile)
        )
    }

    private fun emitNavigateToRequestRefundSentFragment() {
        // Assigned with value rather than postValue; this runs inside viewModelScope, whose
        // default dispatcher is the main thread.
        _actionNavigateToRefundSent.value = MessageViewModel.NavArgs(
            title = getString(R.string.bill_request_refund_request_sent),
            message = getString(R.string.bill_request_refund_request_received).fromHtmlToFormattedSpanned(),
            actionButtonText = getString(R.string.bill_request_refund_go_to_your_request),
            actionButtonSecondaryText = getString(R.string.bill_request_refund_back_to_bill_detail),
            drawableResId = R.drawable.ic_rounded_circle_check,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_REFUND_REQUEST_SENT,
        )
    }

    private fun showInfoCheckBottomSheet() {
        // Typed names are used only when both are non-null; if only the first name is set, the
        // profile's display name is shown instead.
        val fullName =
            if (firstName.value != null && lastName.value != null)
                "${firstName.value} ${lastName.value}"
            else
                currentProfile?.displayName ?: "-"
        // A typed fiscal code wins; otherwise only a Private profile supplies one, and other
        // profile types give "".
        val fiscalCodeValue =
            if (fiscalCode.value != null)
                fiscalCode.value ?: ""
            else (currentProfile as? Profile.Type.Private)?.fiscalCode ?: ""

        _showInfoCheckBottomSheet.value =
            BillRefundInfoCheckBottomSheetDialog.RefundInfoCheckUiState(
                beneficiary = fullName,
                fiscalCode = fiscalCodeValue,
                iban = iban.value ?: ""
            )
    }

    /**
     * Picks the payload matching the validator set that validate used for the same flag value.
     */
    private fun createRefundRequestPayload(): BillRefundRequestPayload =
        if (isDifferentSupplyOwner) createBillRefundRequestPayloadAnotherOwner()
        else createBillRefundRequestPayloadSameSupplyOwner()

    /**
     * Null fields become "", which only happens if the form was submitted without the full
     * validation pass.
     */
    private fun createBillRefundRequestPayloadAnotherOwner() =
        BillRefundRequestPayload.AnotherOwner(
            billId = BillId.build(navArgs.billId),
            iban = iban.value ?: "",
            firstName = firstName.value ?: "",
            lastName = lastName.value ?: "",
            fiscalCode = fiscalCode.value ?: ""
        )

    /**
     * Carries just the bill id and IBAN, since the owner's details are not collected in this case.
     */
    private fun createBillRefundRequestPayloadSameSupplyOwner() =
        BillRefundRequestPayload.SameSupplyOwner(
            billId = BillId.build(navArgs.billId),
            iban = iban.value ?: ""
        )
}
