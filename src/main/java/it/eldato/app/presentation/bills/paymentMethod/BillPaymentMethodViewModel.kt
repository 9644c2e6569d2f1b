/*
 * Drives a screen that changes how the bills of one bill grouping are paid. On creation it loads
 * the grouping (required) and the current profile (optional) and fills three cards: contract
 * holder, payment mode and account data. The user picks a mode, which collapses the mode card and
 * opens the account card. The user then enters an IBAN and, optionally, another account holder;
 * the IBAN is checked against the bank service to show a recap. Confirming sends the update and
 * emits navigation to a thank-you page. Three pieces of shared state decide the validation,
 * payload, recap and result texts: billPaymentMethod, paymentModeSelectedId and
 * showOtherAccountHolderFields.
 */
package it.eldato.app.presentation.bills.paymentMethod

import android.app.Application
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
import it.eldato.app.R
import it.eldato.app.business.bank.BankInteractor
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyChangePaymentMethodEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bank.BankIbanInfo
import it.eldato.app.entity.bank.InvalidIbanException
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodCardUiState
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodRecapUiState
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodTYPUiState
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject
import kotlin.Pair

/**
 * The grouping id comes from the saved state through NavArgs, so the arguments must be present
 * before the first access in fetchData.
 */
class BillPaymentMethodViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val bankInteractor: BankInteractor,
    private val billsGroupingInteractor: BillsGroupingInteractor
) : HeraBaseViewModel(application) {

    /**
     * Records the screen view on every resume, not only on creation, so returning from a bottom
     * sheet or another screen counts again.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Supply.EditBillPaymentMethod)
    }

    // outputs

    private val _contractHolderUiState = MutableLiveData(BillPaymentMethodCardUiState.ContractHolderCard.buildEmpty(resources))
    /**
     * The cards start from empty placeholders built from resources, so observers get a value
     * before fetchData completes.
     */
    val contractHolderUiState: LiveData<BillPaymentMethodCardUiState.ContractHolderCard> = _contractHolderUiState

    private val _paymentModeUiState = MutableLiveData(BillPaymentMethodCardUiState.PaymentModeCard.buildEmpty(resources))
    val paymentModeUiState: LiveData<BillPaymentMethodCardUiState.PaymentModeCard> = _paymentModeUiState

    private val _accountDataUiState = MutableLiveData(BillPaymentMethodCardUiState.AccountDataCard.buildEmpty(resources))
    val accountDataUiState: LiveData<BillPaymentMethodCardUiState.AccountDataCard> = _accountDataUiState

    /**
     * Treats a null flag like false. The account holder counts as the contract holder unless the
     * other-holder fields are explicitly shown. This choice selects both the validation set and
     * the payload subtype.
     */
    private fun isAccountHolderTheSameAsContract() = _showOtherAccountHolderFields.value != true

    /**
     * Starts at false so the toggle in toggleAccountHolderFieldsVisibility always has a value to
     * negate.
     */
    private val _showOtherAccountHolderFields = MutableLiveData(false)
    val showOtherAccountHolderFields: LiveData<Boolean> = _showOtherAccountHolderFields

    /**
     * One-shot events, so a bottom sheet or navigation is not replayed to a new observer after a
     * configuration change.
     */
    private val _showDirectDebitSupportInfo = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showDirectDebitSupportInfo: LiveData<HeraBottomSheetDialogMessage.Config> = _showDirectDebitSupportInfo

    private val _showPaymentMethodsInfo = MutableSingleLiveEvent<HeraBottomSheetStaticLayout.Config>()
    val showPaymentMethodsInfo: LiveData<HeraBottomSheetStaticLayout.Config> = _showPaymentMethodsInfo

    private val _showIbanInfo = MutableSingleLiveEvent<HeraBottomSheetStaticLayout.Config>()
    val showIbanInfo: LiveData<HeraBottomSheetStaticLayout.Config> = _showIbanInfo

    private val _showRequestAlreadyProcessedMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showRequestAlreadyProcessedMessage: LiveData<HeraBottomSheetDialogMessage.Config> = _showRequestAlreadyProcessedMessage

    /**
     * The first element describes the recap sheet for the chosen mode. The second holds the
     * label/value rows for holder, bank, agency and IBAN.
     */
    private val _showDataInsertedRecap = MutableSingleLiveEvent<Pair<BillPaymentMethodRecapUiState, List<LabelValueUiState<String>>>>()
    val showDataInsertedRecap: LiveData<Pair<BillPaymentMethodRecapUiState, List<LabelValueUiState<String>>>> = _showDataInsertedRecap

    private val _navigateToTyp = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigateToTyp: LiveData<MessageViewModel.NavArgs> = _navigateToTyp

    // fields

    private var billPaymentMethod: PaymentMethod = PaymentMethod.None

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    private var currentProfile: Profile? = null

    /**
     * Bound two-way to the radio list. Its id must be "direct_debit" or "click_and_pay" by the
     * time buildPaymentMethodTypePayload runs.
     */
    val paymentModeSelectedId = MutableLiveData<HeraRadioButtonListUiState>()

    // account states

    val firstname = MutableLiveData<String>()
    val lastname = MutableLiveData<String>()
    val fiscalCode = MutableLiveData<String>()
    val iban = MutableLiveData<String>()

    /**
     * Each validator watches its field's LiveData and exposes an error LiveData below. The
     * fiscal-code rules are passed as given, while the others are wrapped in arrayOf.
     */
    private val firstnameValidator = LiveDataValidator(firstname, arrayOf(BillUpdatePaymentMethodPayload.firstNameValidator))
    private val lastnameValidator = LiveDataValidator(lastname, arrayOf(BillUpdatePaymentMethodPayload.lastNameValidator))
    private val fiscalCodeValidator = LiveDataValidator(fiscalCode, BillUpdatePaymentMethodPayload.fiscalCodeValidator)
    private val ibanValidator = LiveDataValidator(iban, arrayOf(BillUpdatePaymentMethodPayload.ibanValidator))

    val firstnameError: LiveData<CharSequence> = firstnameValidator.error
    val lastnameError: LiveData<CharSequence> = lastnameValidator.error
    val fiscalCodeError: LiveData<CharSequence> = fiscalCodeValidator.error
    val ibanError: LiveData<CharSequence> = ibanValidator.error

    /**
     * Kotlin runs initializers in order, so the validator resolvers declared further down are not
     * yet set here. Only actions, which run later, use them.
     */
    init {
        fetchData()
    }

    /**
     * A failed grouping load goes to onFetchDataFailure. A failed profile load only leaves
     * currentProfile null, and the contract holder card is then built from null.
     */
    private fun fetchData() = viewModelScope.launch {
        runCatching {
            setIsLoading(true)
            val billGrouping = billsGroupingInteractor.getBillGroupingDetail(navArgs.billGroupingId).getOrThrow()
            // non blocking network call errors
            currentProfile = profileInteractor.getCurrentProfile().getOrNull()
            onFetchDataSuccess(billGrouping)
        }.also {
            // Runs whether the block succeeded or failed, so loading is cleared before any error
            // message is emitted.
            setIsLoading(false)
        }.onFailure {
            onFetchDataFailure(it)
        }
    }

    /**
     * billPaymentMethod must be set first, because later header taps and the continue step read
     * it.
     */
    private fun onFetchDataSuccess(billGrouping: BillGrouping) {
        billPaymentMethod = billGrouping.paymentMethod
        emitContractHolderUiState(currentProfile)
        emitPaymentModeUiState(billGrouping.paymentMethod)
        emitAccountDataUiState(billGrouping.paymentMethod)
    }

    private fun onFetchDataFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * With no IBAN entered, the coroutine returns before showing the loader, so nothing is
     * emitted.
     */
    private fun internalSendRequest() = viewModelScope.launch {
        val currentIban = iban.value ?: return@launch
        setIsLoading(true)
        val result = bankInteractor.getIbanInfo(currentIban)
        setIsLoading(false)
        result
            .onSuccess {
                onFetchIbanInfoSuccess(it)
            }
            .onFailure {
                onFetchIbanInfoFailure(it)
            }
    }

    private fun onFetchIbanInfoSuccess(bankIbanInfo: BankIbanInfo) {
        emitShowDataInsertedRecap(bankIbanInfo)
    }

    /**
     * An InvalidIbanException is shown as a field error under the IBAN input. Any other failure
     * becomes a general error message.
     */
    private fun onFetchIbanInfoFailure(throwable: Throwable) {
        when (throwable) {
            is InvalidIbanException -> {
                emitInvalidIbanError()
            }
            else -> {
                emitErrorMessage(throwable)
            }
        }
    }

    /**
     * The form analytics event is sent before the payload is built. If the selected id is not one
     * of the two handled ones, buildPayload throws inside this coroutine after the loader is
     * already on.
     */
    private fun doUpdate() = viewModelScope.launch {
        setIsLoading(true)
        trackEventEditPaymentMethod()
        val payload = buildPayload()
        val result = billsGroupingInteractor.updateBillPaymentMethod(payload)
        setIsLoading(false)
        result.onSuccess {
            onDoUpdateSuccess()
        }.onFailure {
            onDoUpdateFailure(it)
        }
    }

    private fun onDoUpdateSuccess() {
        emitNavigateToThankYouPage()
    }

    /**
     * A request the backend reports as already processed gets its own bottom sheet instead of the
     * generic error.
     */
    private fun onDoUpdateFailure(throwable: Throwable) {
        when (throwable) {
            is RequestAlreadyProcessedException -> {
                emitShowRequestAlreadyProcessedMessage()
            }
            else -> {
                emitErrorMessage(throwable)
            }
        }
    }

    // region actions

    fun actionContinue() {
        // Without a selection the step does not advance, and the cards keep their current
        // expansion.
        if (paymentModeSelectedId.value == null) {
            emitErrorMessage(getString(R.string.error_payment_method_not_selected))
            return
        }
        emitAndSwitchPaymentMode()
    }

    fun actionUpdate() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.ConfirmPaymentMethodChangeTap)
        doUpdate()
    }

    fun actionAbortUpdate() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.AbortPaymentMethodChangeTap)
    }

    /**
     * Only a valid form triggers the IBAN lookup. Invalid fields show their messages through the
     * resolvers' callbacks.
     */
    fun actionSendRequest() {
        if (validateForm()) {
            internalSendRequest()
        }
    }

    /**
     * Flips between contract holder and other holder. A null flag stays null because of the safe
     * call.
     */
    fun switchAccountHolder() = toggleAccountHolderFieldsVisibility()

    fun actionPaymentMethodsHelp() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.ShowInfoPaymentMethodTap)
        emitShowPaymentMethodsInfo()
    }

    fun actionIbanHelp() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.ShowInfoAllowedIbanTap)
        emitShowIbanInfo()
    }

    /**
     * When the grouping already pays by bank direct debit, a header tap opens the support sheet.
     * Otherwise it reopens the mode card and collapses the account card, undoing
     * emitAndSwitchPaymentMode.
     */
    fun actionPaymentModeHeader() {
        if (billPaymentMethod is PaymentMethod.BankDirectDebit) {
            emitShowDirectDebitSupportInfo()
        } else {
            switchPaymentModeAccountDataVisibility(paymentModeVisible = true, accountDataVisible = false)
        }
    }

    fun actionDismissIbanInfo() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.DismissShowInfoAllowedIbanTap)
    }

    fun actionDismissInfoPaymentMethod() {
        trackEvent(AnalyticsSupplyChangePaymentMethodEvent.DismissInfoPaymentMethodTap)
    }

    // endregion

    // region utils

    private fun validateForm(): Boolean {
        // Same holder: only the IBAN is validated. Other holder: first name, last name, fiscal
        // code and IBAN are all validated.
        return when (isAccountHolderTheSameAsContract()) {
            true -> {
                ibanValidatorResolver.validate()
            }
            false -> {
                fullFormValidatorResolver.validate()
            }
        }
    }

    // region payload

    private fun buildPayload(): BillUpdatePaymentMethodPayload {
        // The Owner payload carries only the IBAN and type. The Other payload adds the holder
        // built from the form fields, with null fields sent as empty strings.
        return if (isAccountHolderTheSameAsContract()) {
            BillUpdatePaymentMethodPayload.Owner(
                billGroupingId = navArgs.billGroupingId,
                iban = iban.value.orEmpty(),
                type = buildPaymentMethodTypePayload()
            )
        } else {
            BillUpdatePaymentMethodPayload.Other(
                billGroupingId = navArgs.billGroupingId,
                iban = iban.value.orEmpty(),
                type = buildPaymentMethodTypePayload(),
                contractAccountHolder = buildContractAccountHolder()
            )
        }
    }

    private fun buildContractAccountHolder(): BillUpdatePaymentMethodPayload.Other.ContractAccountHolder {
        return BillUpdatePaymentMethodPayload.Other.ContractAccountHolder(
            firstName = firstname.value.orEmpty(),
            lastName = lastname.value.orEmpty(),
            fiscalCode = fiscalCode.value.orEmpty()
        )
    }

    private fun buildPaymentMethodTypePayload(): BillUpdatePaymentMethodPayload.Type {
        // Maps the radio id to the API type, for example "direct_debit" to RID and "click_and_pay"
        // to SPOT. Any other id, including no selection, raises IllegalStateException through
        // error().
        return when (paymentModeSelectedId.value?.id) {
            "direct_debit" -> {
                BillUpdatePaymentMethodPayload.Type.RID
            }
            "click_and_pay" -> {
                BillUpdatePaymentMethodPayload.Type.SPOT
            }
            else -> {
                error("unhandled id ${paymentModeSelectedId.value?.id}")
            }
        }
    }

    // endregion payload

    private fun getAccountHolderName(): String {
        // For the contract holder it falls back to "-" when the profile failed to load. Otherwise
        // it joins the two typed names with a space.
        return if (isAccountHolderTheSameAsContract()) {
            currentProfile?.displayName ?: "-"
        } else {
            "${firstname.value} ${lastname.value}"
        }
    }

    /**
     * Always called with opposite flags, so exactly one of the two cards is open after each
     * switch.
     */
    private fun switchPaymentModeAccountDataVisibility(paymentModeVisible: Boolean, accountDataVisible: Boolean) {
        showPaymentMode(paymentModeVisible)
        showAccountData(accountDataVisible)
    }

    private fun showPaymentMode(toShow: Boolean) {
        // The header's isExpanded is the inverse of the card body's. For example, toShow = true
        // gives body isExpanded true and header isExpanded false. If the card or its header is
        // null, the state becomes null.
        _paymentModeUiState.value = _paymentModeUiState
            .value
            ?.header
            ?.copy(isExpanded = !toShow)
            ?.let { _paymentModeUiState.value?.copy(header = it, isExpanded = toShow) }
    }

    private fun showAccountData(toShow: Boolean) {
        _accountDataUiState.value = _accountDataUiState
            .value
            ?.header
            ?.copy(isExpanded = !toShow)
            ?.let { _accountDataUiState.value?.copy(header = it, isExpanded = toShow) }
    }

    private fun toggleAccountHolderFieldsVisibility() {
        // Negation keeps the null-as-false rule of isAccountHolderTheSameAsContract consistent
        // only while the value is non-null, which the initial false ensures.
        _showOtherAccountHolderFields.value = _showOtherAccountHolderFields.value?.not()
    }

    // endregion utils

    // region emitters

    private fun emitInvalidIbanError() {
        // Writes straight into the validator's error LiveData, so ibanError observers show the
        // message without a new validation pass.
        ibanValidator.error.value = getString(R.string.error_iban_check_validity)
    }

    private fun emitShowRequestAlreadyProcessedMessage() {
        _showRequestAlreadyProcessedMessage.value = BillPaymentMethodUiState.buildRequestAlreadyProcessedMessageBsConfig(resources)
    }

    /**
     * The header must reflect the selection before the cards swap, so the collapsed mode card
     * shows the chosen mode.
     */
    private fun emitAndSwitchPaymentMode() {
        emitPaymentModeHeaderUiState()
        switchPaymentModeAccountDataVisibility(paymentModeVisible = false, accountDataVisible = true)
    }

    private fun emitContractHolderUiState(profile: Profile?) {
        _contractHolderUiState.value = BillPaymentMethodCardUiState.ContractHolderCard.build(resources, profile)
    }

    private fun emitPaymentModeUiState(paymentMethod: PaymentMethod) {
        _paymentModeUiState.value = BillPaymentMethodCardUiState.PaymentModeCard.build(resources, paymentMethod)
    }

    private fun emitPaymentModeHeaderUiState() {
        // The radio buttons are rebuilt with the selected id and with whether the current method
        // is Spot. A null card state stays null.
        _paymentModeUiState.value = _paymentModeUiState.value?.let {
            it.copy(
                header = BillPaymentMethodCardUiState.buildPaymentModeCardSelected(resources, paymentModeSelectedId.value?.id),
                paymentModesRadioButtons = BillPaymentMethodCardUiState.buildPaymentModeUiStateSelected(
                    resources,
                    paymentModeSelectedId.value?.id,
                    billPaymentMethod is PaymentMethod.Spot
                )
            )
        }
    }

    private fun emitAccountDataUiState(paymentMethod: PaymentMethod) {
        _accountDataUiState.value = BillPaymentMethodCardUiState.AccountDataCard.build(resources, paymentMethod)
    }

    private fun emitNavigateToThankYouPage() {
        // The thank-you arguments depend on both the old method and the newly selected id.
        _navigateToTyp.value = BillPaymentMethodTYPUiState.buildTypNavArgs(resources, billPaymentMethod, paymentModeSelectedId.value?.id)
    }

    private fun emitShowDirectDebitSupportInfo() {
        _showDirectDebitSupportInfo.value = BillPaymentMethodUiState.buildDirectDebitSupportInfoBsConfig(resources)
    }

    private fun emitShowIbanInfo() {
        // Uses a static layout with a single action button. Dismissal is tracked separately by
        // actionDismissIbanInfo.
        _showIbanInfo.value = HeraBottomSheetStaticLayout.Config(
            layoutId = R.layout.view_bottomsheet_iban_info,
            actionLabel = getString(R.string.bill_payment_method_iban_info_bs_button)
        )
    }

    private fun emitShowPaymentMethodsInfo() {
        _showPaymentMethodsInfo.value = HeraBottomSheetStaticLayout.Config(
            layoutId = R.layout.view_bottomsheet_payment_method_info,
            actionLabel = getString(R.string.bill_payment_methods_info_bs_button)
        )
    }

    private fun emitShowDataInsertedRecap(bankIbanInfo: BankIbanInfo) {
        // The IBAN shown falls back to "-" when empty. The bank and agency names come from the
        // lookup result.
        _showDataInsertedRecap.value = Pair(
            BillPaymentMethodRecapUiState.buildRecapBottomSheet(
                resources,
                billPaymentMethod,
                paymentModeSelectedId.value?.id
            ),
            BillPaymentMethodRecapUiState.buildRecapAccountInfo(
                resources,
                getAccountHolderName(),
                bankIbanInfo.bankName,
                bankIbanInfo.agencyName,
                iban.value ?: "-"
            )
        )
    }

    // endregion emitters

    private fun trackEventEditPaymentMethod() {
        // Sends the title of the chosen option and the raw form values. Any of these may be null
        // if the user never touched the field.
        trackEvent(
            AnalyticsSupplyChangePaymentMethodEvent.EditPaymentMethodForm(
                method = paymentModeSelectedId.value?.title,
                firstName = firstname.value,
                lastName = lastname.value,
                fiscalCode = fiscalCode.value,
                iban = iban.value
            )
        )
    }

    // region validators

    private val ibanValidatorResolver = LiveDataValidatorResolver(
        arrayOf(ibanValidator)
    ) { _, dataValidator ->
        dataValidator.resolveErrorMessage()
    }

    /**
     * The order matches the form from top to bottom. The IBAN validator is shared with
     * ibanValidatorResolver, so both paths write to the same ibanError.
     */
    private val fullFormValidatorResolver = LiveDataValidatorResolver(
        arrayOf(firstnameValidator,
        lastnameValidator,
        fiscalCodeValidator,
        ibanValidator)
    ) { _, dataValidator ->

        dataValidator.resolveErrorMessage()
    }

    // endregion

    @Parcelize
    data class NavArgs(val billGroupingId: String) : Parcelable
}
