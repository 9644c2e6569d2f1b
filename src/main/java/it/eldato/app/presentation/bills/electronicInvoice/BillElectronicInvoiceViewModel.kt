/*
 * Drives a screen for editing the electronic-invoice settings of one bill grouping: the recipient
 * code, the PEC address and a confirmation of that address. On construction it loads the grouping
 * detail through the interactor, using the id from the navigation arguments, and publishes the
 * current values as ui state. The three input LiveDatas are bound to validators, which are grouped
 * into two resolvers. actionProceed picks which resolvers to run from the fields that are filled,
 * and only if they pass does it log an analytics event and send the update. Success publishes
 * arguments for a message screen, and failures go through the base view model's error messaging.
 */
package it.eldato.app.presentation.bills.electronicInvoice

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datavalidator.CompareValidator
import it.eldato.app.R
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillElectronicInvoiceEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.presentation.bills.electronicInvoice.uistate.BillElectronicInvoiceUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillElectronicInvoiceViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val billsGroupingInteractor: BillsGroupingInteractor
) :
    HeraBaseViewModel(application) {

    /**
     * Parcelable so it can be stored in the SavedStateHandle; billGroupingId is used both to load
     * the detail and to build the update payload.
     */
    @Parcelize
    data class NavArgs(
        val billGroupingId: String,
    ) : Parcelable

    /**
     * Read lazily from the saved state, so the first access is the detail load started in init.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    // LiveDatas

    private val _uiState = MutableSingleLiveEvent<BillElectronicInvoiceUiState>()
    val uiState: LiveData<BillElectronicInvoiceUiState> = _uiState

    private val _actionProceed = MutableSingleLiveEventEmpty()
    val actionProceed: LiveData<Unit> = _actionProceed

    private val _actionProceedConfirmation = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionProceedConfirmation: LiveData<HeraBottomSheetDialogMessage.Config> =
        _actionProceedConfirmation

    private val _actionNavigateToThankYouPage = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToThankYouPage: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToThankYouPage

    // Input

    val pecRecipientCode = MutableLiveData<String>()
    val pecAddress = MutableLiveData<String>()
    val pecAddressConfirmation = MutableLiveData<String>()

    // Validators

    private val pecRecipientCodeValidator = LiveDataValidator(
        pecRecipientCode,
        BillElectronicInvoiceDataUpdatePayload.pecRecipientCodeValidators,
    )
    /**
     * Uses the same address rules as the payload type, so the form accepts what the payload
     * expects.
     */
    private val pecAddressValidator = LiveDataValidator(
        pecAddress,
        BillElectronicInvoiceDataUpdatePayload.pecAddressValidators,
    )
    /**
     * The CompareValidator reads pecAddress through a lambda, so it compares against whatever
     * address is typed when validation runs, not against the value at construction.
     */
    private val pecAddressConfirmationValidator = LiveDataValidator(
        pecAddressConfirmation,
        arrayOf(*BillElectronicInvoiceDataUpdatePayload.pecAddressConfirmationValidators,
        CompareValidator({ pecAddress.value })), // THIS COMPARE THE ADDRESS CONFIRMATION
    )

    // Errors

    val pecRecipientCodeError = pecRecipientCodeValidator.error
    val pecAddressError = pecAddressValidator.error
    val pecAddressConfirmationError = pecAddressConfirmationValidator.error

    // Validators Resolvers

    private val pecRecipientCodeValidatorResolver = LiveDataValidatorResolver(
        arrayOf(pecRecipientCodeValidator),
        errorMessageResolver = { _, dataValidator ->
            if (dataValidator is CompareValidator<*>) getString(R.string.input_text_error_pec_addresses_not_match)
            else dataValidator.resolveErrorMessage()
        }
    )
    /**
     * Address and confirmation are grouped so one validate call checks both. A failing
     * CompareValidator shows the mismatch string, and any other validator supplies its own
     * message.
     */
    private val pecAddressValidatorResolver = LiveDataValidatorResolver(
        arrayOf(pecAddressValidator,
        pecAddressConfirmationValidator),
        errorMessageResolver = { _, dataValidator ->
            if (dataValidator is CompareValidator<*>) getString(R.string.input_text_error_pec_addresses_not_match)
            else dataValidator.resolveErrorMessage()
        }
    )

    // LifeCycle

    init {
        // Starts loading as soon as the view model exists, before any lifecycle callback.
        getBillGroupingDetail()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so returning to the screen logs the screen view again.
        trackScreenView(ZalleZaScreen.Supply.EditElectronicInvoiceSettings)
    }

    // LifeCycle (helpers)

    private fun getBillGroupingDetail() =
        viewModelScope.launch {
            setIsLoading(true)
            val result = billsGroupingInteractor.getBillGroupingDetail(
                billGroupingId = navArgs.billGroupingId,
            )
            // The loading flag is cleared before either callback runs, so an error or new state
            // never appears while loading is still shown.
            setIsLoading(false)
            result.onSuccess(::getBillGroupingDetailOnSuccess)
            result.onFailure(::getBillGroupingDetailOnFailure)
        }

    private fun getBillGroupingDetailOnSuccess(billGroupingDetail: BillGrouping) {
        emitUiState(billGroupingDetail)
    }

    private fun getBillGroupingDetailOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitUiState(billGroupingDetail: BillGrouping) {
        // A grouping without eInvoicingData goes through emitErrorMessage and emits no ui state.
        val eInvoicingData = billGroupingDetail.eInvoicingData
            ?: run {
                // The grouping is still missing its e-invoicing data, so this failure is reported
                // like a failed request.
                emitErrorMessage(IllegalStateException("EInvoicingData is null"))
                return
            }
        val pecAddress = eInvoicingData.pec
        val pecRecipientCode = eInvoicingData.recipientCode
        // Only the stored values are shown as current; the editable inputs are not prefilled from
        // them.
        _uiState.value = BillElectronicInvoiceUiState(
            currentRecipientCode = pecRecipientCode,
            currentPecMail = pecAddress,
        )
    }

    // Actions

    fun actionProceed() {
        var isFormValid = false
        // Errors from an earlier attempt are cleared first, so only fields validated in this pass
        // show errors.
        pecRecipientCodeValidatorResolver.resetErrors()
        pecAddressValidatorResolver.resetErrors()
        // Order matters: the single-field checks below do not test that the other field is empty,
        // so the full-form case must be tested first. Example: code "ABC" with a blank PEC skips
        // this branch and the next one matches, so the address and confirmation are not validated.
        if (
            isFullFormCompiled()
        ) {
            isFormValid = pecRecipientCodeValidatorResolver.validate()
            // validate runs before the && so both resolvers always execute and both show their
            // errors, even when the first has already failed.
            isFormValid = pecAddressValidatorResolver.validate() && isFormValid
        } else if (isOnlyRecipientCodeCompiled()) {
            isFormValid = pecRecipientCodeValidatorResolver.validate()
        } else if (isOnlyPecCompiled()) {
            isFormValid = pecAddressValidatorResolver.validate()
        } else {
            // When both fields are blank, both resolvers run, so the required-field rules can
            // report on every field.
            isFormValid = pecRecipientCodeValidatorResolver.validate()
            isFormValid = pecAddressValidatorResolver.validate() && isFormValid
        }
        if (isFormValid) {
            trackEventEditElectronicInvoiceSettings()
            // Reached only after validation passes, so the payload is built from validated input.
            doUpdate()
        }
    }

    private fun isOnlyPecCompiled(): Boolean {
        // Blank counts as empty: a value of only spaces is treated as not filled.
        return !pecAddress.value.isNullOrBlank()
    }

    private fun isOnlyRecipientCodeCompiled(): Boolean {
        return !pecRecipientCode.value.isNullOrBlank()
    }

    private fun isFullFormCompiled(): Boolean {
        return isOnlyPecCompiled() && isOnlyRecipientCodeCompiled()
    }

    // Actions (helpers)

    private fun doUpdate() =
        viewModelScope.launch {
            setIsLoading(true)
            val result = billsGroupingInteractor.updateBillElectronicInvoiceData(
                payload = buildUpdatePayload(),
            )
            setIsLoading(false)
            result.onSuccess { updateElectronicInvoiceDataOnSuccess() }
            result.onFailure(::updateElectronicInvoiceDataOnFailure)
        }

    /**
     * A null input becomes an empty string, so a field left unfilled is sent as "" rather than
     * being left out of the payload.
     */
    private fun buildUpdatePayload() =
        BillElectronicInvoiceDataUpdatePayload(
            billGroupingId = navArgs.billGroupingId,
            recipientCode = pecRecipientCode.value ?: "",
            pecAddress = pecAddress.value ?: ""
        )

    private fun updateElectronicInvoiceDataOnSuccess() {
        // Builds the message-screen arguments from string resources at the moment the update
        // succeeds.
        _actionNavigateToThankYouPage.value = MessageViewModel.NavArgs(
            title = resources.getString(R.string.bill_electronic_invoice_data_update_typ_title),
            message = resources.getString(R.string.bill_electronic_invoice_data_update_typ_message),
            actionButtonText = resources.getString(R.string.bill_electronic_invoice_data_update_typ_action_button_primary),
            drawableResId = R.drawable.ic_rounded_circle_check,
        )
    }

    private fun updateElectronicInvoiceDataOnFailure(throwable: Throwable) {
        // This exception gets a dedicated localized message; every other failure goes through the
        // generic error path.
        if (throwable is RequestAlreadyProcessedException)
            emitErrorMessage(getString(R.string.error_message_request_already_processed))
        else emitErrorMessage(throwable)
    }

    // Analytics (helpers)

    private fun trackEventEditElectronicInvoiceSettings() {
        // Sends the recipient code and the confirmation value, not the first address field, so the
        // event reflects the confirmed address.
        trackEvent(
            AnalyticsSupplyBillElectronicInvoiceEvent.ConfirmElectronicBillSettings(
                recipientCode = pecRecipientCode.value,
                pecMailConfirm = pecAddressConfirmation.value
            )
        )
    }
}
