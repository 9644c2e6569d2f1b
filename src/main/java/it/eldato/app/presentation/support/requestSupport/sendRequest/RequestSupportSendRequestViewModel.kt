/*
 * Drives a multi-step support request form in which the user fills a contract step (or, for
 * prospects, a service step), a phone number step and a description step, each shown as a card
 * that moves between empty, completed and editing states. getData branches on isProspect to load
 * either the category's services or the profile's supplies and contact phone numbers through
 * supportUtilsInteractor. Selections are kept in private fields and read back when
 * actionSendRequest builds a Clarification payload, tracks it and sends it through
 * requestInteractor. currentCategory and isProspect must be set before getData, and
 * onSetupCardsUiState posts the empty cards.
 */
package it.eldato.app.presentation.support.requestSupport.sendRequest

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.requestSupport.sendRequest.uiState.RequestSupportSendContractUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements DefaultLifecycleObserver only for onResume, so the screen view is tracked only when
 * this instance is registered on a lifecycle.
 */
class RequestSupportSendRequestViewModel @Inject constructor(
    application: Application,
    private val supportUtilsInteractor: SupportUtilsInteractor,
    @Named("SUPPORT_PROFILE") private val requestInteractor: SupportRequestInteractorForProfile
) : HeraBaseViewModel(application), DefaultLifecycleObserver {
    /**
     * Set by the caller before getData: its services filter the supply list or become the prospect
     * service list, and its title goes into the payload.
     */
    var currentCategory: SupportCategory? = null
    /**
     * Assigned only by actionSelectedContract, by looking up an id in the loaded contracts; it
     * supplies contractId, supplyType and supplyStatus to the payload.
     */
    private var currentContract: RequestSupportSendContractUiState? = null
    private var currentService: RequestSupportSendContractUiState? = null
    /**
     * True only when the last picked number is one of the loaded phoneNumbers; it decides whether
     * phoneNumberSelected or the typed phoneNumber is used.
     */
    private var hasNumberSelected: Boolean = false

    private val _servicesUiState = MutableLiveData<List<RequestSupportSendContractUiState>>()
    val servicesUiState: LiveData<List<RequestSupportSendContractUiState>> = _servicesUiState

    private val _contractsUiState = MutableLiveData<List<RequestSupportSendContractUiState>>()
    val contractsUiState: LiveData<List<RequestSupportSendContractUiState>> = _contractsUiState

    private val _phoneNumbersUiState = MutableLiveData<List<String>>()
    val phoneNumbersUiState: LiveData<List<String>> = _phoneNumbersUiState

    /**
     * Step transitions use single events so each one is delivered once, while the card states
     * further down are plain LiveData that keep their last value.
     */
    private val _continueCompilingContracts: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val continueCompilingContracts: LiveData<HeraCardSupportRequestStepUiState> =
        _continueCompilingContracts

    private val _continueCompilingService: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val continueCompilingService: LiveData<HeraCardSupportRequestStepUiState> =
        _continueCompilingService

    private val _showServiceError: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val showServiceError: LiveData<Unit> = _showServiceError

    private val _continueCompilingPhoneNumber: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val continueCompilingPhoneNumber: LiveData<HeraCardSupportRequestStepUiState> =
        _continueCompilingPhoneNumber

    private val _showMandatoryPhoneNumber: MutableSingleLiveEvent<Boolean> =
        MutableSingleLiveEvent()
    val showMandatoryPhoneNumber: LiveData<Boolean> = _showMandatoryPhoneNumber

    private val _showModifyServices: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val showModifyServices: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        _showModifyServices

    private val _showModifyContracts: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val showModifyContracts: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        _showModifyContracts

    private val _showModifyPhoneNumber: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        MutableSingleLiveEvent()
    val showModifyPhoneNumber: MutableSingleLiveEvent<HeraCardSupportRequestStepUiState> =
        _showModifyPhoneNumber

    private val _showModifyDescription: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val showModifyDescription: LiveData<Unit> = _showModifyDescription

    /**
     * Plain MutableLiveData because actionContinueCompilingPhoneNumber reads its current value
     * back to decide whether to flag the number as mandatory.
     */
    private val _showInsertAnotherNumber: MutableLiveData<Boolean> = MutableLiveData()
    val showInsertAnotherNumber: LiveData<Boolean> = _showInsertAnotherNumber

    private val _actionNavigateToRequestSent: MutableSingleLiveEvent<MessageViewModel.NavArgs> =
        MutableSingleLiveEvent()
    val actionNavigateToRequestSent: LiveData<MessageViewModel.NavArgs> = _actionNavigateToRequestSent

    private val _serviceCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val serviceCardUiState: LiveData<HeraCardSupportRequestStepUiState> = _serviceCardUiState

    private val _contractCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val contractCardUiState: LiveData<HeraCardSupportRequestStepUiState> = _contractCardUiState

    private val _phoneNumberCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val phoneNumberCardUiState: LiveData<HeraCardSupportRequestStepUiState> = _phoneNumberCardUiState

    private val _descriptionCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val descriptionCardUiState: LiveData<HeraCardSupportRequestStepUiState> = _descriptionCardUiState

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Support.SendRequestSupport)
    }

    fun actionSelectedContract(contractId: String) {
        // An id that is not among the loaded contracts leaves currentContract null.
        currentContract = contracts.firstOrNull { it.id == contractId }
    }

    fun actionSelectedService(service: RequestSupportSendContractUiState) {
        currentService = service
    }

    fun actionContinueCompilingContracts() {
        _continueCompilingContracts.value = HeraCardSupportRequestStepUiState.build(
            cardTitle = getString(R.string.support_request_send_contract_card_title),
            cardValue = currentContract?.title.toString(),
            isEditable = true,
            isCompleted = true
        )
    }

    fun actionContinueCompilingService() {
        // With no service chosen, only the error event fires and the service card stays open.
        currentService ?: run {
            _showServiceError.call()
            return
        }
        _continueCompilingService.postValue(
            HeraCardSupportRequestStepUiState.build(
                cardTitle = getString(R.string.support_request_send_service_card_title),
                cardValue = currentService?.title.toString(),
                isEditable = true,
                isCompleted = true
            )
        )
    }

    fun actionContinueCompilingPhoneNumber() {
        // Checked in order: a number picked from the list wins; otherwise the typed number must
        // pass its validators; otherwise the mandatory flag is emitted as true when the free-entry
        // field is hidden or never set, and as false when it is open.
        if (hasNumberSelected) {
            emitContinueCompilingPhoneNumber(phoneNumberSelected.orEmpty())
            return
        }
        if (phoneNumberValidatorResolver.validate()) {
            emitContinueCompilingPhoneNumber(phone = phoneNumber.value.orEmpty())
            return
        }
        emitShowMandatoryPhoneNumber(_showInsertAnotherNumber.value != true)
    }

    fun actionSendRequest() {
        // An invalid description stops here before any coroutine is launched.
        if (!descriptionValidatorResolver.validate()) return
        viewModelScope.launch {
            // Payload creation is inside runCatching because createSendRequestPayloadOrThrow
            // throws when neither a contract nor a service gives a supplyType; in that case
            // loading is never switched on.
            runCatching {
                val sendRequestPayload = createSendRequestPayloadOrThrow()
                setIsLoading(true)
                trackSendRequestEvent(sendRequestPayload)
                // sendClarificationRequest returns a Result, so loading is switched off in also
                // before branching on success or failure.
                requestInteractor.sendClarificationRequest(sendRequestPayload).also {
                    setIsLoading(false)
                }.onSuccess {
                    emitNavigateToRequestSent()
                }.onFailure {
                    emitErrorMessage(it)
                }
            }
        }
    }

    fun actionSelectedPhoneNumber(phoneNumber: String) {
        // Example: with phoneNumbers ["111", "222"], picking "222" stores it and hides the
        // free-entry field, while picking a value not in the list sets the flag false, keeps the
        // old phoneNumberSelected unused and shows the field; the mandatory flag is cleared either
        // way.
        hasNumberSelected = phoneNumbers.contains(phoneNumber)
        if (hasNumberSelected) {
            phoneNumberSelected = phoneNumber
        }
        emitShowInsertAnotherPhone(hasNumberSelected.not())
        emitShowMandatoryPhoneNumber(false)
    }

    fun actionModifyServices() {
        // Reopening a step posts an empty, non-editable card with only its title; the same pattern
        // follows for contracts and phone number.
        _showModifyServices.value = HeraCardSupportRequestStepUiState.build(
            cardTitle = getString(R.string.support_request_send_service_card_title),
            cardValue = "",
            isEditable = false,
            isCompleted = false
        )
    }

    fun actionModifyContracts() {
        _showModifyContracts.value = HeraCardSupportRequestStepUiState.build(
            cardTitle = getString(R.string.support_request_send_contract_card_title),
            cardValue = "",
            isEditable = false,
            isCompleted = false
        )
    }

    fun actionModifyPhoneNumber() {
        _showModifyPhoneNumber.value = HeraCardSupportRequestStepUiState.build(
            cardTitle = getString(R.string.support_request_send_phone_card_title),
            cardValue = "",
            isEditable = false,
            isCompleted = false
        )
    }

    fun actionModifyDescription() {
        // The description step carries no card data, so an empty event is posted.
        _showModifyDescription.callPost()
    }

    fun getData() {
        // Prospects get the category's service list instead of loading supplies and phone numbers.
        if (isProspect) {
            emitDataProspect()
            return
        }
        getContractsAndPhoneNumbers()
    }

    /**
     * Posts all four cards in their empty state with just their titles.
     */
    fun onSetupCardsUiState() {
        emitContractCardUiState()
        emitServiceCardUiState()
        emitPhoneNumberCardUiState()
        emitCardDescriptionUiState()
    }

    fun resetDescription() {
        description.value = null
    }

    /**
     * Clears both number sources and the selection flag, hides the free-entry field and the
     * mandatory flag, and reposts the stored list so the picker redraws.
     */
    fun resetPhoneNumberCard() {
        phoneNumber.value = null
        hasNumberSelected = false
        phoneNumberSelected = null
        emitShowInsertAnotherPhone(false)
        emitShowMandatoryPhoneNumber(false)
        emitPhoneNumbersUiState(phoneNumbers = phoneNumbers)
    }

    private fun emitShowMandatoryPhoneNumber(toShow: Boolean) {
        _showMandatoryPhoneNumber.value = toShow
    }

    private fun emitContinueCompilingPhoneNumber(phone: String) {
        _continueCompilingPhoneNumber.value = HeraCardSupportRequestStepUiState.build(
            cardTitle = getString(R.string.support_request_send_phone_card_title),
            cardValue = phone,
            isEditable = true,
            isCompleted = true
        )
    }

    private fun emitShowInsertAnotherPhone(toShow: Boolean) {
        _showInsertAnotherNumber.value = toShow
    }

    /**
     * The two calls run one after the other; a failure in either, thrown by getOrThrow, skips
     * getDataOnSuccess and reaches onFailure, and loading is switched off after both outcomes.
     */
    private fun getContractsAndPhoneNumbers(): Job = viewModelScope.launch {
        runCatching {
            setIsLoading(true)
            // When currentCategory is null or has no services, the filter is built with an empty
            // typeList.
            val filterPayload = SupplyListFilterPayload(typeList = currentCategory?.services.orEmpty())
            val contracts = supportUtilsInteractor.getSupplyListForProfile(filterPayload).getOrThrow()
            val phoneNumbers = supportUtilsInteractor.getContactPhoneNumbers().getOrThrow()
            getDataOnSuccess(contracts, phoneNumbers)
        }.also {
            setIsLoading(false)
        }.onFailure {
            emitErrorMessage(it)
        }
    }

    private fun getDataOnSuccess(contracts: List<Supply.Plain>, phoneNumbers: List<String>) {
        // The mapped list is kept so actionSelectedContract can resolve ids against it.
        this.contracts = contracts.map { supply ->
            RequestSupportSendContractUiState.buildFrom(supply, resources)
        }
        this.phoneNumbers = phoneNumbers
        emitContractsUiState(contracts = this.contracts)
        emitPhoneNumbersUiState(phoneNumbers = phoneNumbers)
    }

    private fun emitDataProspect() {
        // Services are mapped and sorted by title text; phoneNumbers here is whatever
        // getDataOnSuccess last stored, which is the initial empty list when only this branch has
        // run.
        service = currentCategory?.services.orEmpty().map { service ->
            RequestSupportSendContractUiState.buildFrom(resources, service)
        }.sortedBy { it.title.toString() }
        emitServiceUiState(services = service)
        emitPhoneNumbersUiState(phoneNumbers = phoneNumbers)
    }

    private fun emitServiceUiState(services: List<RequestSupportSendContractUiState>) {
        _servicesUiState.postValue(services)
    }

    private fun emitContractsUiState(contracts: List<RequestSupportSendContractUiState>) {
        _contractsUiState.postValue(contracts)
    }

    private fun emitPhoneNumbersUiState(phoneNumbers: List<String>) {
        _phoneNumbersUiState.postValue(phoneNumbers)
    }

    private fun emitContractCardUiState() {
        _contractCardUiState.postValue(
            HeraCardSupportRequestStepUiState.buildEmpty(
                getString(R.string.support_request_send_contract_card_title)
            )
        )
    }

    private fun emitServiceCardUiState() {
        _serviceCardUiState.postValue(
            HeraCardSupportRequestStepUiState.buildEmpty(
                getString(R.string.support_request_send_service_card_title)
            )
        )
    }

    private fun emitPhoneNumberCardUiState() {
        _phoneNumberCardUiState.postValue(
            HeraCardSupportRequestStepUiState.buildEmpty(
                getString(R.string.support_request_send_phone_card_title)
            )
        )
    }

    private fun emitCardDescriptionUiState() {
        _descriptionCardUiState.postValue(
            HeraCardSupportRequestStepUiState.buildEmpty(
                getString(R.string.support_request_send_description_card_title)
            )
        )
    }

    private fun emitNavigateToRequestSent() {
        _actionNavigateToRequestSent.value = MessageViewModel.NavArgs(
            title = getString(R.string.support_request_request_sent_title),
            message = getString(R.string.support_request_request_sent_message).fromHtmlToFormattedSpanned(),
            actionButtonText = getString(R.string.support_request_request_sent_button),
            drawableResId = R.drawable.ic_rounded_circle_check,
            advicePosition = AdvicePosition.SEND_REQUEST_THANKYOU_PAGE
        )
    }

    /**
     * For prospects contractId is empty and supplyType comes from the chosen service; when both
     * currentContract and currentService are null, or the service's supplyType is null, the !!
     * throws.
     */
    private fun createSendRequestPayloadOrThrow(): SupportRequestPayload.Clarification = SupportRequestPayload.Clarification(
        categoryTitle = currentCategory?.title.orEmpty(),
        contractId = currentContract?.id.orEmpty(),
        supplyType = currentContract?.supplyType ?: currentService?.supplyType!!,
        supplyStatus = currentContract?.supplyStatus,
        phoneNumber = getCurrentPhoneNumber(),
        description = description.value.orEmpty()
    )

    /**
     * Uses the same choice as actionContinueCompilingPhoneNumber, so the sent number matches the
     * one shown on the completed card.
     */
    private fun getCurrentPhoneNumber(): String = if (hasNumberSelected) {
        phoneNumberSelected.orEmpty()
    } else {
        phoneNumber.value.orEmpty()
    }

    /**
     * The phone number and description fields are exposed as MutableLiveData, and each is wrapped
     * by a LiveDataValidator built from the Clarification validators, whose error stream is
     * exposed.
     */
    val phoneNumber = MutableLiveData<String>()
    private val phoneNumberValidator = LiveDataValidator(phoneNumber, SupportRequestPayload.Clarification.phoneNumberValidators)
    val phoneNumberError = phoneNumberValidator.error
    /**
     * The resolver runs the wrapped validator, and its lambda resolves the error message, so
     * validate() is what actionContinueCompilingPhoneNumber checks.
     */
    private val phoneNumberValidatorResolver = LiveDataValidatorResolver(arrayOf(phoneNumberValidator)) { _, validator ->
        validator.resolveErrorMessage()
    }

    val description = MutableLiveData<String>()
    /**
     * The spread copies the description validators into a new array before they are handed to the
     * validator.
     */
    private val descriptionValidator = LiveDataValidator(description, arrayOf(*SupportRequestPayload.Clarification.descriptionValidators))
    val descriptionError = descriptionValidator.error
    private val descriptionValidatorResolver = LiveDataValidatorResolver(arrayOf(descriptionValidator)) { _, validator ->
        validator.resolveErrorMessage()
    }

    private var phoneNumbers: List<String> = emptyList()
    private var contracts: List<RequestSupportSendContractUiState> = emptyList()
    private var service: List<RequestSupportSendContractUiState> = emptyList()
    private var phoneNumberSelected: String? = null
    /**
     * Set by the caller before getData to choose between the prospect and the profile data path.
     */
    var isProspect: Boolean = false

    private suspend fun trackSendRequestEvent(payload: SupportRequestPayload.Clarification) {
        // A failed profile lookup gives an empty client code, and the event is still tracked.
        val profile = supportUtilsInteractor.getSelectedProfile().getOrNull()
        val clientCode = profile?.clientCode.orEmpty()
        trackEvent(AnalyticsSupportEvent.SendRequestEvent(clientCode, payload))
    }
}
