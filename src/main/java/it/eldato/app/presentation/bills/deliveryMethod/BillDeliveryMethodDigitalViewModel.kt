/*
 * Drives the screen that turns on or changes digital bill delivery, by MAIL or PEC, for one bill
 * grouping. Each resume fetches the current digital delivery method. Success puts the screen in
 * UPDATE mode, a not-found error puts it in NEW mode with the email form, and any other error
 * shows a message. Proceeding validates both address fields and then shows a confirmation sheet.
 * Confirming sends a payload built from the chosen type and the fields, then opens a thank-you
 * page. The shared mode and type fields decide the payload subclass, every text and each analytics
 * event.
 */
package it.eldato.app.presentation.bills.deliveryMethod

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
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillDigitalAddress
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodDigitalUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillDeliveryMethodDigitalViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val billsGroupingInteractor: BillsGroupingInteractor
) : HeraBaseViewModel(application) {

    /**
     * NEW until a fetch succeeds. Reassigned on each fetch result, so it reflects the most recent
     * load.
     */
    private var mode: Mode = Mode.NEW
    /**
     * Changed only by switchToEmail and switchToPEC. It selects the payload subclass and the form
     * analytics event.
     */
    private var type: Type = Type.MAIL
    private val _uiState = MutableSingleLiveEvent<BillDeliveryMethodDigitalUiState>()
    val uiState: LiveData<BillDeliveryMethodDigitalUiState> = _uiState
    private val _actionProceedConfirmation = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionProceedConfirmation: LiveData<HeraBottomSheetDialogMessage.Config> =
        _actionProceedConfirmation
    private val _actionNavigateToThankYouPage = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToThankYouPage: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToThankYouPage
    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> = _navigateBack
    val email = MutableLiveData<String>()
    val emailConfirmation = MutableLiveData<String>()
    private val emailValidator =
        LiveDataValidator(email, BillDeliveryMethodUpdatePayload.Digital.emailValidators)
    /**
     * The compared value is read through a lambda at validation time, so the check uses the
     * current email rather than the value when the validator was built. A null email counts as
     * empty.
     */
    private val emailConfirmationValidator = LiveDataValidator(
        emailConfirmation,
        BillDeliveryMethodUpdatePayload.Digital.buildEmailConfirmValidators { email.value.orEmpty() }
    )

    val emailError = emailValidator.error
    val emailConfirmationError = emailConfirmationValidator.error

    /**
     * Validates both fields together. A CompareValidator failure gets the dedicated "emails do not
     * match" string, and any other validator supplies its own message. The lambda ignores its
     * first argument.
     */
    private val addressValidatorResolver =
        LiveDataValidatorResolver(arrayOf(emailValidator, emailConfirmationValidator)) { _, dataValidator ->
            when (dataValidator) {
                is CompareValidator<*> -> getString(R.string.input_text_error_emails_not_match)
                else -> dataValidator.resolveErrorMessage()
            }
        }
    /**
     * Read lazily from the SavedStateHandle. Its billGroupingId is used by both the fetch and the
     * update request.
     */
    private val navArgs by viewModelArgs<NavArgs>(savedStateHandle)

    /**
     * Fetching on every resume means returning to the screen reloads the data and can switch mode
     * between NEW and UPDATE.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchDeliveryMethod()
    }

    fun actionCancelProceed() {
        trackEventActionCancel()
        _navigateBack.call()
    }

    /**
     * When validation fails, no confirmation is emitted and the flow stops here.
     */
    fun actionProceed() {
        if (addressValidatorResolver.validate()) emitActionProceedConfirmation()
    }

    fun actionAborted() {
        trackEventActionAborted()
    }

    fun actionConfirmed() {
        // Tracked before the update starts, so the event reflects the mode shown in the
        // confirmation sheet.
        trackEventActionConfirmed()
        doUpdate()
    }

    fun switchToEmail() {
        type = Type.MAIL
        emitSetEmailUiState()
    }

    fun switchToPEC() {
        type = Type.PEC
        emitSetPecUiState()
    }

    /**
     * Loading is cleared before either handler runs, so both outcomes see the spinner off. Only
     * one of onSuccess or onFailure runs for a given result.
     */
    private fun fetchDeliveryMethod() = viewModelScope.launch {
        setIsLoading(true)
        val result = billsGroupingInteractor.getBillDeliveryMethodDigital(navArgs.billGroupingId)
        setIsLoading(false)
        result.onSuccess { getBillGroupingDeliveryMethodOnSuccess(it) }
        result.onFailure { getBillGroupingDeliveryMethodOnFailure(it) }
    }

    private fun getBillGroupingDeliveryMethodOnSuccess(billDeliveryMethod: BillDeliveryMethod.Digital) {
        mode = Mode.UPDATE
        trackScreenView(ZalleZaScreen.Supply.DigitalBill.EditDigitalBill)
        emitUpdateUiState(billDeliveryMethod)
    }

    /**
     * EntityNotFoundException means no digital method exists yet, so the screen switches to
     * enabling with the email form. Any other error only emits a message and leaves the mode as it
     * was. For example, a first-time grouping lands in NEW mode and later gets the "activate"
     * texts.
     */
    private fun getBillGroupingDeliveryMethodOnFailure(throwable: Throwable) {
        if (throwable is EntityNotFoundException) {
            mode = Mode.NEW
            trackScreenView(ZalleZaScreen.Supply.DigitalBill.EnableDigitalBill)
            emitSetEmailUiState()
        } else {
            emitErrorMessage(throwable)
        }
    }

    private fun emitUpdateUiState(billDeliveryMethod: BillDeliveryMethod.Digital) {
        _uiState.value = BillDeliveryMethodDigitalUiState.Update.build(resources, billDeliveryMethod)
    }

    private fun emitSetEmailUiState() {
        _uiState.value = BillDeliveryMethodDigitalUiState.Set.buildForEmail(resources)
    }

    private fun emitSetPecUiState() {
        _uiState.value = BillDeliveryMethodDigitalUiState.Set.buildForPec(resources)
    }

    /**
     * The form event is tracked before the request is sent, so it is recorded whether or not the
     * update succeeds.
     */
    private fun doUpdate() = viewModelScope.launch {
        setIsLoading(true)
        trackEventDoUpdate()
        val payload = buildUpdatePayload()
        val result = billsGroupingInteractor.updateBillDeliveryMethod(payload)
        setIsLoading(false)
        result.onSuccess { onUpdateSuccess() }
        result.onFailure { onUpdateFailure(it) }
    }

    /**
     * The Mail and Pec branches carry identical fields and differ only in payload subclass. A null
     * field is sent as an empty string.
     */
    private fun buildUpdatePayload(): BillDeliveryMethodUpdatePayload.Digital {
        return when (type) {
            Type.MAIL -> BillDeliveryMethodUpdatePayload.Digital.Mail(
                billGroupingId = navArgs.billGroupingId,
                deliveryEmail = email.value ?: "",
                deliveryEmailConfirm = emailConfirmation.value ?: ""
            )

            Type.PEC -> BillDeliveryMethodUpdatePayload.Digital.Pec(
                billGroupingId = navArgs.billGroupingId,
                deliveryEmail = email.value ?: "",
                deliveryEmailConfirm = emailConfirmation.value ?: ""
            )
        }
    }

    private fun onUpdateSuccess() {
        emitActionNavigateToThankYouPage()
    }

    private fun emitActionNavigateToThankYouPage() {
        // The texts depend on the mode. NEW uses the activate strings with ic_rounded_at, while
        // UPDATE uses the update strings with ic_rounded_email_at. Only UPDATE sets
        // analyticsScreenView. Both messages insert the current email value.
        _actionNavigateToThankYouPage.value = when (mode) {
            Mode.NEW -> MessageViewModel.NavArgs(
                title = resources.getString(R.string.bill_delivery_method_digital_activate_typ_title),
                message = resources.getString(R.string.bill_delivery_method_digital_activate_typ_message, email.value),
                actionButtonText = resources.getString(R.string.bill_delivery_method_digital_activate_typ_action_button),
                drawableResId = R.drawable.ic_rounded_at
            )

            Mode.UPDATE -> MessageViewModel.NavArgs(
                title = resources.getString(R.string.bill_delivery_method_digital_update_typ_title),
                message = resources.getString(R.string.bill_delivery_method_digital_update_typ_message, email.value),
                actionButtonText = resources.getString(R.string.bill_delivery_method_digital_update_typ_action_button),
                drawableResId = R.drawable.ic_rounded_email_at,
                analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_EDIT_BILL_PHYSICAL_ADDRESS
            )
        }
    }

    /**
     * RequestAlreadyProcessedException gets a fixed localized message, and every other failure is
     * passed through to emitErrorMessage unchanged.
     */
    private fun onUpdateFailure(throwable: Throwable) {
        if (throwable is RequestAlreadyProcessedException) {
            emitErrorMessage(getString(R.string.error_message_request_already_processed))
        } else {
            emitErrorMessage(throwable)
        }
    }

    /**
     * The builder may return null. In that case no sheet is shown, and actionConfirmed cannot be
     * reached from this path.
     */
    private fun emitActionProceedConfirmation() {
        BillDeliveryMethodDigitalUiState.buildActionProceedConfirmationBSConfig(
            resources,
            email.value ?: "",
            mode
        )
            ?.let { _actionProceedConfirmation.value = it }
    }

    /**
     * The mode picks the event. NEW tracks AcceptConfirmEnableDigitalBill and UPDATE tracks
     * AcceptConfirmChangeDigitalBill.
     */
    private fun trackEventActionConfirmed() {
        when (mode) {
            Mode.NEW -> AnalyticsSupplyBillDigitalAddress.AcceptConfirmEnableDigitalBill
            Mode.UPDATE -> AnalyticsSupplyBillDigitalAddress.AcceptConfirmChangeDigitalBill
        }
            .also { trackEvent(it) }
    }

    private fun trackEventActionAborted() {
        when (mode) {
            Mode.NEW -> AnalyticsSupplyBillDigitalAddress.AbortConfirmEnableDigitalBill
            Mode.UPDATE -> AnalyticsSupplyBillDigitalAddress.AbortUpdateDigitalBillAddress
        }
            .also { trackEvent(it) }
    }

    /**
     * In UPDATE mode the when yields null, so no cancel event is tracked, but actionCancelProceed
     * still navigates back.
     */
    private fun trackEventActionCancel() {
        when (mode) {
            Mode.NEW -> AnalyticsSupplyBillDigitalAddress.AbortEnableDigitalBill
            Mode.UPDATE -> null
        }
            ?.also { trackEvent(it) }
    }

    /**
     * The choice is made on two levels, mode first and then type. For example, UPDATE with PEC
     * tracks UpdateDigitalBillForm.Pec, and NEW with MAIL tracks EnableDigitalBillForm.Email.
     */
    private fun trackEventDoUpdate() {
        when (mode) {
            Mode.NEW -> trackEventActionEnableDigitalBill()
            Mode.UPDATE -> trackEventActionUpdateDigitalBill()
        }
    }

    private fun trackEventActionEnableDigitalBill() {
        when (type) {
            Type.MAIL -> AnalyticsSupplyBillDigitalAddress.EnableDigitalBillForm.Email
            Type.PEC -> AnalyticsSupplyBillDigitalAddress.EnableDigitalBillForm.Pec
        }
            .also { trackEvent(it) }
    }

    private fun trackEventActionUpdateDigitalBill() {
        when (type) {
            Type.MAIL -> AnalyticsSupplyBillDigitalAddress.UpdateDigitalBillForm.Email
            Type.PEC -> AnalyticsSupplyBillDigitalAddress.UpdateDigitalBillForm.Pec
        }
            .also { trackEvent(it) }
    }

    enum class Mode {
        NEW, UPDATE
    }

    enum class Type {
        MAIL, PEC
    }

    /**
     * Parcelable so the arguments can be stored in and restored from the SavedStateHandle.
     */
    @Parcelize
    data class NavArgs(val billGroupingId: String) : Parcelable
}
