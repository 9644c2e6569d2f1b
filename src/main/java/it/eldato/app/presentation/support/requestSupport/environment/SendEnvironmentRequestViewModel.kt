/*
 * Drives a multi-step support request form about an environment service: fixed city and profile
 * cards, then contract choice, phone number, description and the final send. At creation it
 * launches one load of the selected profile, the contracts available for the city in the
 * navigation arguments, and the contact phone numbers, caches them and publishes them as LiveData.
 * The screen calls the action methods: one-shot events tell it to move on or reopen a step, and
 * card UI states show the values already entered. The category comes from setCategory and feeds
 * the title, analytics and payload. Sending validates the description, builds a clarification
 * payload from the chosen contract and phone, and posts either navigation arguments or an error.
 */
package it.eldato.app.presentation.support.requestSupport.environment

import android.app.Application
import android.os.Parcelable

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
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.requestSupport.environment.uiState.EnvironmentRequestUiState
import it.eldato.app.presentation.support.requestSupport.sendRequest.uiState.RequestSupportSendContractUiState
import it.eldato.app.presentation.support.uiState.RequestSupportUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The two interactors split the work: supportUtilsInteractor supplies profile, city contracts and
 * phone numbers, while the named requestInteractor only submits the final request.
 */
class SendEnvironmentRequestViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supportUtilsInteractor: SupportUtilsInteractor,
    @Named("SUPPORT_PROFILE")
    private val requestInteractor: SupportRequestInteractorForProfile
) : HeraBaseViewModel(application) {

    private val _categoryTitle: MutableLiveData<String> = MutableLiveData()
    val categoryTitle: LiveData<String> get() = _categoryTitle

    private val _cityUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val cityUiState: LiveData<HeraCardSupportRequestStepUiState> get() = _cityUiState

    private val _profileUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData()
    val profileUiState: LiveData<HeraCardSupportRequestStepUiState> get() = _profileUiState

    private val _showConfirmExitFlowMessage: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> =
        MutableSingleLiveEvent()
    val showConfirmExitFlowMessage: LiveData<HeraBottomSheetDialogMessage.Config> get() = _showConfirmExitFlowMessage

    private val _navigateBackToOptions: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val navigateBackToOptions: LiveData<Unit> get() = _navigateBackToOptions

    // Compilazione richiesta
    private val _contractCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData(EnvironmentRequestUiState.buildContractUiStateEmpty(resources))
    /**
     * Starts with the empty contract card from EnvironmentRequestUiState and is replaced only once
     * a contract is confirmed in actionContinueCompilingContracts.
     */
    val contractCardUiState: LiveData<HeraCardSupportRequestStepUiState> get() = _contractCardUiState

    private val _showContractError = MutableSingleLiveEventEmpty()
    val showContractError: LiveData<Unit> get() = _showContractError

    private val _phoneCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData(EnvironmentRequestUiState.buildPhoneUiStateEmpty(resources))
    val phoneCardUiState: LiveData<HeraCardSupportRequestStepUiState> get() = _phoneCardUiState

    private val _descriptionCardUiState: MutableLiveData<HeraCardSupportRequestStepUiState> =
        MutableLiveData(EnvironmentRequestUiState.buildDescriptionUiStateEmpty(resources))
    val descriptionCardUiState: LiveData<HeraCardSupportRequestStepUiState> get() = _descriptionCardUiState

    // Passo scelta contratti
    private val _contractsUiState: MutableLiveData<List<RequestSupportSendContractUiState>> =
        MutableLiveData()
    val contractsUiState: LiveData<List<RequestSupportSendContractUiState>> get() = _contractsUiState

    // Passo scelta numero di telefono
    private val _phoneNumbersUiState: MutableLiveData<List<String>> = MutableLiveData()
    val phoneNumbersUiState: LiveData<List<String>> get() = _phoneNumbersUiState

    private val _continueCompilingContracts: MutableSingleLiveEventEmpty =
        MutableSingleLiveEventEmpty()
    val continueCompilingContracts: LiveData<Unit> get() = _continueCompilingContracts

    private val _continueCompilingPhoneNumber: MutableSingleLiveEventEmpty =
        MutableSingleLiveEventEmpty()
    val continueCompilingPhoneNumber: LiveData<Unit> get() = _continueCompilingPhoneNumber

    private val _showModifyContracts: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val showModifyContracts: LiveData<Unit> get() = _showModifyContracts

    private val _showModifyPhoneNumber: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val showModifyPhoneNumber: LiveData<Unit> get() = _showModifyPhoneNumber

    private val _showModifyDescription: MutableSingleLiveEventEmpty = MutableSingleLiveEventEmpty()
    val showModifyDescription: LiveData<Unit> get() = _showModifyDescription

    private val _showInsertAnotherNumber: MutableLiveData<Boolean> = MutableLiveData()
    val showInsertAnotherNumber: LiveData<Boolean> get() = _showInsertAnotherNumber

    private val _actionNavigateToRequestSent:
        MutableSingleLiveEvent<MessageViewModel.NavArgs> =
        MutableSingleLiveEvent()
    val actionNavigateToRequestSent: LiveData<MessageViewModel.NavArgs>
        get() = _actionNavigateToRequestSent

    /**
     * Null until setCategory runs, in which case the title, analytics builders and payload get
     * null or empty category values.
     */
    var currentCategory: SupportCategory? = null

    /**
     * Two-way input for a number typed by hand; it is validated and used only while
     * hasNumberSelected is false.
     */
    val phoneNumber = MutableLiveData<String>()
    private val phoneNumberValidator =
        LiveDataValidator(phoneNumber, SupportRequestPayload.Clarification.phoneNumberValidators)

    val phoneNumberError: LiveData<CharSequence> = phoneNumberValidator.error

    /**
     * The boolean from validate() is the pass/fail signal for the phone step, and the lambda asks
     * a validator to produce its error message, which appears through phoneNumberError.
     */
    private val phoneNumberValidatorResolver =
        LiveDataValidatorResolver(
            arrayOf(phoneNumberValidator)
        ) { _, dataValidator ->
            dataValidator.resolveErrorMessage()
        }

    val description = MutableLiveData<String>()
    /**
     * The descriptor array is spread into a new array, so this validator holds its own array
     * rather than the shared one.
     */
    private val descriptionValidator =
        LiveDataValidator(description, arrayOf(*SupportRequestPayload.Clarification.descriptionValidators))

    val descriptionError: LiveData<CharSequence> = descriptionValidator.error

    private val descriptionValidatorResolver =
        LiveDataValidatorResolver(
            arrayOf(descriptionValidator)
        ) { _, dataValidator ->
            dataValidator.resolveErrorMessage()
        }

    /**
     * Set only by actionSelectedContract; an id absent from the cached list leaves it null, which
     * blocks the contract step.
     */
    private var currentContract: RequestSupportSendContractUiState? = null

    /**
     * Both caches stay empty until fetchData succeeds, so earlier selections match nothing.
     */
    private var phoneNumbers: List<String> = emptyList()
    private var contracts: List<RequestSupportSendContractUiState> = emptyList()

    /**
     * Read lazily from the saved state; the init block already needs it through fetchData and
     * emitCityUiState.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * fetchData only launches a coroutine, so the city card is usually set before the remote data
     * arrives.
     */
    init {
        fetchData()
        emitCityUiState()
    }

    fun actionBack() {
        // Only asks the screen to show a confirmation; leaving happens later through
        // actionStopRequest.
        _showConfirmExitFlowMessage.postValue(RequestSupportUiState.buildActionBack(resources))
    }

    fun actionContinueRequest() {
        // traccio evento analytics
        val event = AnalyticsSupportEvent.EnvironmentButtonTap.buildRequestContinueAction(currentCategory)
        // The builder can return null, for instance with no category, and then nothing is tracked.
        event?.let { trackEvent(it) }
    }

    fun actionStopRequest() {
        // traccio evento analytics
        val event = AnalyticsSupportEvent.EnvironmentButtonTap.buildRequestCancelAction(currentCategory)
        event?.let { trackEvent(it) }
        // callPost delivers the event later on the main thread, so the cancel analytics event is
        // always tracked first.
        _navigateBackToOptions.callPost()
    }

    fun actionSelectedContract(contractId: String) {
        // With duplicate ids the first match wins.
        currentContract = contracts.firstOrNull { it.id == contractId }
    }

    fun actionContinueCompilingContracts() {
        // Shows an error and keeps the user on the contract step until a listed contract is
        // chosen.
        if (currentContract == null) {
            _showContractError.call()
            return
        }
        _contractCardUiState.value =
            EnvironmentRequestUiState.buildContractUiState(
                resources,
                currentContract?.title ?: ""
            )
        _continueCompilingContracts.call()
    }

    /**
     * True only when the last tapped number belongs to the fetched list; it decides which source
     * getCurrentPhoneNumber reads.
     */
    private var hasNumberSelected: Boolean = false
    private var phoneNumberSelected: String? = null

    fun actionContinueCompilingPhoneNumber() {
        // The card is rebuilt before validation, so a typed number that fails validation still
        // appears on the card while the step stays open.
        _phoneCardUiState.value =
            EnvironmentRequestUiState.buildPhoneUiState(
                resources,
                getCurrentPhoneNumber()
            )
        // A number from the fetched list skips validation, because the validators apply only to
        // the free-text field.
        if (hasNumberSelected) {
            emitContinueCompilingPhoneNumber()
        } else {
            // Valida il numero di telefono
            val canContinueCompiling = phoneNumberValidatorResolver.validate()
            if (canContinueCompiling) {
                // Se la validazione è ok, passa alla scrittura della desizione
                emitContinueCompilingPhoneNumber()
            }
        }
    }

    fun actionSelectedPhoneNumber(phoneNumber: String) {
        // With phoneNumbers ["111", "222"], tapping "333" sets hasNumberSelected false and shows
        // the free-text field, and phoneNumberSelected keeps its old value, which
        // getCurrentPhoneNumber then ignores.
        hasNumberSelected = phoneNumbers.contains(phoneNumber)
        if (hasNumberSelected) phoneNumberSelected = phoneNumber
        _showInsertAnotherNumber.postValue(!hasNumberSelected)
    }

    fun actionModifyContracts() {
        // Going back to contracts resets the phone card to its empty state, while the description
        // card and field keep their contents.
        _phoneCardUiState.value =
            EnvironmentRequestUiState.buildPhoneUiStateEmpty(resources)
        _showModifyContracts.callPost()
    }

    fun actionModifyPhoneNumber() {
        _phoneCardUiState.value =
            EnvironmentRequestUiState.buildPhoneUiStateEmpty(resources)
        _showModifyPhoneNumber.callPost()
    }

    fun actionModifyDescription() {
        _showModifyDescription.callPost()
    }

    fun resetPhoneNumberCard() {
        // Clears both sources of the phone number, hides the free-text field and re-posts the
        // cached list so the picker shows it again.
        phoneNumber.value = null
        hasNumberSelected = false
        phoneNumberSelected = null
        _showInsertAnotherNumber.postValue(false)
        emitPhoneNumbersUiState(phoneNumbers)
    }

    fun resetDescription() {
        // Only clears the field; descriptionCardUiState keeps whatever it last held.
        description.value = null
    }

    fun actionSendRequest() {
        // Valida la descrizione
        val descriptionIsValid = descriptionValidatorResolver.validate()
        // Se la validazione è ok, esegui l'invio della richiesta
        if (descriptionIsValid) {
            // Runs in viewModelScope, so the send is cancelled if the ViewModel is cleared before
            // it finishes.
            viewModelScope.launch {
                setIsLoading(true)
                // The payload reads supply type and status from currentContract with non-null
                // assertions, so a contract must already be selected when this runs.
                val payload = createSendRequestPayload()
                // Tracking comes before the network call, so the compilation event is recorded
                // even if sending fails.
                trackSendRequestEvent(payload)
                val result = requestInteractor
                    .sendClarificationRequest(payload)
                // Loading is switched off before the result is checked, on both the success and
                // the failure path.
                setIsLoading(false)
                result
                    .onSuccess { emitNavigateToRequestSent() }
                    .onFailure { error -> emitErrorMessage(error) }
            }
        }
    }

    private fun emitContinueCompilingPhoneNumber() {
        _continueCompilingPhoneNumber.call()
    }

    private fun emitNavigateToRequestSent() {
        // The message string is parsed as HTML into a formatted span, while the title and button
        // text stay plain strings.
        _actionNavigateToRequestSent.postValue(
            MessageViewModel.NavArgs(
                title = getString(R.string.support_request_request_sent_title),
                message = getString(R.string.support_request_request_sent_message).fromHtmlToFormattedSpanned(),
                actionButtonText = getString(R.string.support_request_request_sent_button),
                drawableResId = R.drawable.ic_rounded_circle_check
            )
        )
    }

    private fun createSendRequestPayload(): SupportRequestPayload.Clarification {
        // A missing category or contract id becomes an empty string, and the phone number comes
        // from whichever source hasNumberSelected picks.
        return SupportRequestPayload.Clarification(
            categoryTitle = currentCategory?.title.orEmpty(),
            contractId = currentContract?.id.orEmpty(),
            supplyType = currentContract?.supplyType!!,
            supplyStatus = currentContract?.supplyStatus!!,
            phoneNumber = getCurrentPhoneNumber(), description = description.value.orEmpty()
        )
    }

    private fun emitPhoneNumbersUiState(phoneNumbers: List<String>) {
        // Uses postValue, so callers off the main thread are accepted and the list arrives on the
        // next main-thread dispatch.
        _phoneNumbersUiState.postValue(phoneNumbers)
    }

    private fun emitCurrentCategory() {
        // Writes with setValue, so setCategory must be called on the main thread.
        _categoryTitle.value = currentCategory?.title
    }

    private fun emitCityUiState() {
        // For city "Bologna" with provinceCode "BO" the value is "Bologna (BO)"; with a null
        // provinceCode it is just "Bologna". The card is not editable.
        _cityUiState.value =
            HeraCardSupportRequestStepUiState(
                keyValueUiState =
                    LabelValueUiState(
                        label = getString(R.string.support_send_environment_request_city),
                        value = navArgs.provinceCode?.let { "${navArgs.city} ($it)" } ?: navArgs.city
                    ),
                isEditable = false
            )
    }

    /**
     * The three loads run one after another; getOrThrow turns a failed Result into an exception
     * that runCatching catches, so the first failure skips the rest and onFetchDataSuccess, and
     * only that error is shown.
     */
    private fun fetchData(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = runCatching {
            val profile = supportUtilsInteractor.getSelectedProfile().getOrThrow()
            // The contracts offered come from the city availability check, not from the profile.
            val cityAvailability = supportUtilsInteractor.checkCityServiceAvailability(navArgs.city).getOrThrow()
            val phoneNumbers = supportUtilsInteractor.getContactPhoneNumbers().getOrThrow()
            onFetchDataSuccess(
                profile,
                cityAvailability.contractList,
                phoneNumbers
            )
        }
        // Loading is cleared whether the chain succeeded or failed.
        setIsLoading(false)
        result.onFailure(::emitErrorMessage)
    }

    private fun onFetchDataSuccess(
        profile: SupportProfile?,
        contracts: List<Supply.Plain>,
        phoneNumbers: List<String>
    ) {
        // Each Supply.Plain is mapped once here; the cached copy lets actionSelectedContract find
        // contracts by their mapped id.
        val contractsMapped = contracts.map {
            RequestSupportSendContractUiState.buildFrom(it, resources)
        }
        this.contracts = contractsMapped
        this.phoneNumbers = phoneNumbers
        emitContractsUiState(contractsMapped)
        emitPhoneNumbersUiState(phoneNumbers)
        // The profile card uses setValue; this runs inside the viewModelScope coroutine, which is
        // on the main thread.
        emitProfileUiState(profile)
    }

    private fun emitContractsUiState(contracts: List<RequestSupportSendContractUiState>) {
        _contractsUiState.postValue(contracts)
    }

    private fun emitProfileUiState(profile: SupportProfile?) {
        // A null profile or display name gives an empty value rather than hiding the card.
        _profileUiState.value =
            HeraCardSupportRequestStepUiState(
                keyValueUiState =
                    LabelValueUiState(
                        label = getString(R.string.support_request_interested_profile),
                        value = profile?.displayName.orEmpty()
                    ),
                isEditable = false
            )
    }

    private fun getCurrentPhoneNumber(): String {
        // Example: after picking "111" it returns "111" even if text was typed; after
        // resetPhoneNumberCard it returns the typed text, or "" when nothing was typed.
        return if (hasNumberSelected) {
            phoneNumberSelected.orEmpty()
        } else {
            phoneNumber.value.orEmpty()
        }
    }

    private suspend fun trackSendRequestEvent(payload: SupportRequestPayload.Clarification) {
        // The profile is fetched again only for its client code; a failure gives an empty code and
        // does not stop the send.
        val profile = supportUtilsInteractor.getSelectedProfile().getOrNull()
        val event = AnalyticsSupportEvent.EnvironmentCompilationEvent.build(profile?.clientCode.orEmpty(), currentCategory, payload, navArgs.city)
        event?.let { trackEvent(it) }
    }

    private fun trackScreen(category: SupportCategory) {
        // No screen view is tracked when the builder returns null for this category.
        val screen = ZalleZaScreen.Support.EnvironmentFlow.build(category)
        screen?.let { trackScreenView(it) }
    }

    // INIT
    fun setCategory(category: SupportCategory) {
        // The category is stored first so that the screen tracking and the title both see it.
        this.currentCategory = category
        trackScreen(category)
        emitCurrentCategory()
    }

    /**
     * Navigation arguments restored through the saved state; provinceCode may be null, and then
     * the city card shows the city alone.
     */
    @Parcelize
    data class NavArgs(
        val city: String,
        val provinceCode: String?,
    ) : Parcelable
}
