/*
 * Drives a three-step support report form (address, phone number, description) and sends it as a
 * `SupportRequestPayload.MakeReport`. The address fields, address search, `validateAddress` and
 * `selectedAddress` come from the delegated `AddressViewModelDelegate`, and each city or street
 * change starts a search. Each step's card `LiveData` starts in an empty state and is rebuilt as
 * completed when the user continues. Validators gate the manual phone number and the description.
 * `isProspect` must be set before `getData` runs, and sending needs both a valid description and a
 * non-null `selectedAddress`.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport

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
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegate
import it.eldato.app.presentation.common.viewmodel.address.EnvironmentAddressViewModelDelegateImpl
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.requestSupport.makeReport.uiState.MakeReportUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

/**
 * The same `requestInteractor` instance is passed to the address delegate and used here to send
 * the request. So the address state the delegate holds and the sending path go through one
 * interactor.
 */
class RequestSupportMakeReportViewModel @Inject constructor(
    application: Application,
    private val supportUtilsInteractor: SupportUtilsInteractor,
    @Named("SUPPORT_PROFILE")
    private val requestInteractor: SupportRequestInteractorForProfile,
    placesInteractor: PlacesInteractor
) : HeraBaseViewModel(application),
    DefaultLifecycleObserver,
    AddressViewModelDelegate by EnvironmentAddressViewModelDelegateImpl(
        application,
        placesInteractor,
        requestInteractor
    ) {

    /******************************************
     * Screen data declaration
     ******************************************/
    var currentCategory: SupportCategory? = null
    /**
     * This is true only when the last number picked is in the cached `phoneNumbers` list. It
     * decides which source `getCurrentPhoneNumber` reads and lets continuing skip phone
     * validation.
     */
    private var hasNumberSelected = false
    /**
     * Read only by `getData`: when true, no contact numbers are loaded and the list stays empty.
     */
    var isProspect = false

    /**
     * Set only together with `hasNumberSelected` being true, so it is read only while a list
     * number is active.
     */
    private var phoneNumberSelected: String? = null

    private val _phoneNumbersUiState = MutableLiveData<List<String>>()
    val phoneNumbersUiState: LiveData<List<String>> = _phoneNumbersUiState

    /**
     * All three step cards start with their empty layout built from `resources`, and are replaced
     * with completed states by the continue actions.
     */
    private val _cardAddressUiState =
        MutableLiveData(MakeReportUiState.buildCardAddressEmpty(resources))
    val cardAddressUiState: LiveData<HeraCardSupportRequestStepUiState> = _cardAddressUiState

    private val _cardPhoneNumbersUiState =
        MutableLiveData(MakeReportUiState.buildCardPhoneNumberEmpty(resources))
    val cardPhoneNumbersUiState: LiveData<HeraCardSupportRequestStepUiState> =
        _cardPhoneNumbersUiState

    private val _cardDescriptionUiState =
        MutableLiveData(MakeReportUiState.buildCardDescriptionEmpty(resources))
    val cardDescriptionUiState: LiveData<HeraCardSupportRequestStepUiState> =
        _cardDescriptionUiState

    private val _continueCompilingAddress = MutableSingleLiveEventEmpty()
    val continueCompilingAddress: LiveData<Unit> = _continueCompilingAddress

    private val _continueCompilingPhoneNumber = MutableSingleLiveEventEmpty()
    val continueCompilingPhoneNumber: LiveData<Unit> = _continueCompilingPhoneNumber

    private val _showModifyAddress = MutableSingleLiveEventEmpty()
    val showModifyAddress: LiveData<Unit> = _showModifyAddress

    private val _showModifyPhoneNumber = MutableSingleLiveEventEmpty()
    val showModifyPhoneNumber: LiveData<Unit> = _showModifyPhoneNumber

    private val _showModifyDescription = MutableSingleLiveEventEmpty()
    val showModifyDescription: LiveData<Unit> = _showModifyDescription

    /**
     * This is plain `LiveData`, not a one-shot event, so it keeps its last value.
     * `actionContinueCompilingPhoneNumber` reads that value to decide whether to show the
     * mandatory message.
     */
    private val _showInsertAnotherNumber = MutableLiveData<Boolean>()
    val showInsertAnotherNumber: LiveData<Boolean> = _showInsertAnotherNumber

    private val _actionNavigateToRequestTyp = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToRequestTyp: LiveData<MessageViewModel.NavArgs> = _actionNavigateToRequestTyp

    private val _showMandatoryPhoneNumber = MutableSingleLiveEvent<Boolean>()
    val showMandatoryPhoneNumber: LiveData<Boolean> = _showMandatoryPhoneNumber

    /**
     * The view writes to this field directly. It is the phone source only while
     * `hasNumberSelected` is false.
     */
    val phoneNumber = MutableLiveData<String>()
    private val phoneNumberValidator = LiveDataValidator(
        phoneNumber,
        SupportRequestPayload.MakeReport.phoneNumberValidators
    )
    val phoneNumberError: LiveData<CharSequence> = phoneNumberValidator.error

    /**
     * `validate()` returns whether every wrapped validator passes and fills `phoneNumberError`
     * through `resolveErrorMessage`.
     */
    private val phoneNumberValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(phoneNumberValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )

    val description = MutableLiveData<String>()
    /**
     * The spread operator copies the shared validator array into a new array for this field.
     */
    private val descriptionValidator = LiveDataValidator(
        description,
        arrayOf(*SupportRequestPayload.MakeReport.descriptionValidators)
    )
    val descriptionError: LiveData<CharSequence> = descriptionValidator.error

    private val descriptionValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(descriptionValidator),
        errorMessageResolver = { _, dataValidator -> dataValidator.resolveErrorMessage() }
    )

    /**
     * This cache stays empty until `getPhoneNumbers` succeeds, and for prospects it stays empty
     * for good. In that case every selection leaves `hasNumberSelected` false.
     */
    private var phoneNumbers: List<String> = emptyList()

    init {
        // Each new city or street value starts its own search coroutine in `viewModelScope`, so
        // pending searches end when the `ViewModel` is cleared.
        addressCity.observeForever {
            viewModelScope.launch { searchAddressCity(it) }
        }
        addressStreet.observeForever {
            viewModelScope.launch { searchAddressStreet(it) }
        }
    }

    /******************************************
     * Screen Lifecycle
     ******************************************/
    override fun onResume(owner: LifecycleOwner) {
        // This fires only if the `ViewModel` has been added as an observer to a lifecycle.
        trackScreenView(screenView = ZalleZaScreen.Support.MakeReport)
    }

    /******************************************
     * Actions
     ******************************************/
    fun actionContinueCompilingAddress() = viewModelScope.launch {
        // Loading is switched off through `also` whatever the result is. The address card is
        // updated only on success.
        setIsLoading(true)
        validateAddress()
            .also { setIsLoading(false) }
            .onSuccess {
                // The completed address card reads the current street, house number and city
                // values at this moment.
                emitContinueCompilingAddress()
                emitCardAddressUiState()
            }
    }

    fun actionContinueCompilingPhoneNumber() {
        // A number picked from the list bypasses the validator, even if the manual input field
        // holds text that is not valid.
        if (hasNumberSelected) { // Number selected from the list
            emitContinueCompilingPhoneNumber()
            return
        }

        if (phoneNumberValidatorResolver.validate()) {
            emitContinueCompilingPhoneNumber()
        } else {
            // The mandatory hint appears only while the manual input field is hidden. For example,
            // if no number was picked and the field is hidden, `show` is true. If the field is
            // visible, `phoneNumberError` gives the feedback instead.
            emitShowMandatoryPhoneNumber((_showInsertAnotherNumber.value != true))
        }
    }

    fun actionSendRequest() = viewModelScope.launch {
        // Both guards return before loading starts: an invalid description shows its field error,
        // and a missing address ends the action silently.
        if (descriptionValidatorResolver.validate().not())
            return@launch
        val address = selectedAddress ?: return@launch
        setIsLoading(true)

        // The analytics event is tracked before the request is sent, so it is recorded even when
        // sending fails.
        createSendRequestPayload(address)
            .also { trackSendRequestEvent(it) }
            .let { requestInteractor.sendEnvironmentRequest(it) }
            .also { setIsLoading(false) }
            .onSuccess {
                emitNavigateToRequestSent()
            }.onFailure {
                emitErrorMessage(it)
            }
    }

    // if phone number is clicked in list of numbers
    fun actionSelectedPhoneNumber(phoneNumber: String) {
        // A value that is not in the cached list clears `hasNumberSelected` and shows the manual
        // input field. The earlier `phoneNumberSelected` is kept but ignored, because
        // `getCurrentPhoneNumber` then reads `phoneNumber`.
        hasNumberSelected = (phoneNumbers.contains(phoneNumber))
        if (hasNumberSelected) {
            phoneNumberSelected = phoneNumber
        }
        emitShowInsertAnotherNumber(visibility = hasNumberSelected.not())
        emitShowMandatoryPhoneNumber(show = false)
    }

    fun actionModifyAddress() {
        _showModifyAddress.callPost()
        // Changing the address resets the phone card to its empty layout, so the phone step has to
        // be confirmed again. The description card is left as it is.
        _cardPhoneNumbersUiState.value = MakeReportUiState.buildCardPhoneNumberEmpty(resources)
    }

    fun actionModifyPhoneNumber() {
        _showModifyPhoneNumber.callPost()
    }

    fun actionModifyDescription() {
        _showModifyDescription.callPost()
    }

    /******************************************
     * Functions
     ******************************************/
    fun getData() = when (isProspect) {
        // A prospect gets an empty list straight away, with no loading and no call to the
        // interactor.
        true -> emitPhoneNumbersUiState(phoneNumbers = emptyList())
        false -> getPhoneNumbers()
    }

    /**
     * This clears both phone sources, hides the manual field and the hint, and re-emits the cached
     * list without fetching it again.
     */
    fun resetPhoneNumberCard() {
        phoneNumber.value = null
        hasNumberSelected = false
        phoneNumberSelected = null

        emitShowInsertAnotherNumber(visibility = false)
        emitShowMandatoryPhoneNumber(show = false)
        emitPhoneNumbersUiState(phoneNumbers = phoneNumbers)
    }

    /******************************************
     * Private Functions
     ******************************************/
    private fun getPhoneNumbers() = viewModelScope.launch {
        setIsLoading(true)
        // Loading is switched off before the result branches. On failure the cache keeps its
        // previous contents.
        supportUtilsInteractor.getContactPhoneNumbers()
            .also { setIsLoading(false) }
            .onSuccess { phoneNumbers ->
                getDataOnSuccess(phoneNumbers)
            }.onFailure {
                emitErrorMessage(it)
            }
    }

    private fun getDataOnSuccess(phoneNumbers: List<String>) {
        // The list is cached so that later selections and `resetPhoneNumberCard` can check numbers
        // against it.
        this.phoneNumbers = phoneNumbers
        emitPhoneNumbersUiState(phoneNumbers)
    }

    private fun emitShowMandatoryPhoneNumber(show: Boolean) {
        // This sets the value directly, unlike the `postValue` calls next to it. So in
        // `actionSelectedPhoneNumber` the hint update is delivered before the posted visibility
        // change.
        _showMandatoryPhoneNumber.value = show
    }

    private fun emitShowInsertAnotherNumber(visibility: Boolean) {
        _showInsertAnotherNumber.postValue(visibility)
    }

    private fun emitPhoneNumbersUiState(phoneNumbers: List<String>) {
        _phoneNumbersUiState.postValue(phoneNumbers)
    }

    private fun emitContinueCompilingAddress() {
        _continueCompilingAddress.call()
    }

    private fun emitContinueCompilingPhoneNumber() {
        _continueCompilingPhoneNumber.call()
        // The card text follows `getCurrentPhoneNumber`. For example, if "A" was picked from the
        // list and "B" typed, the card shows "A".
        _cardPhoneNumbersUiState.value = MakeReportUiState.buildCardPhoneNumberCompleted(
            resources,
            phoneNumber = getCurrentPhoneNumber()
        )
    }

    private fun emitCardAddressUiState() {
        _cardAddressUiState.value = MakeReportUiState.buildCardAddressCompleted(
            resources,
            street = addressStreet.value,
            houseNumber = addressHouseNumber.value,
            city = addressCity.value
        )
    }

    private fun emitNavigateToRequestSent() {
        // These are the thank-you page arguments. The message string is converted from HTML to
        // formatted text, and the advice position marks the send-report thank-you page.
        _actionNavigateToRequestTyp.value = MessageViewModel.NavArgs(
            title = getString(R.string.support_make_report_typ_title),
            message = getString(R.string.support_make_report_typ_message).fromHtmlToFormattedSpanned(),
            actionButtonText = getString(R.string.support_make_report_typ_button_request_list),
            actionButtonSecondaryText = getString(R.string.support_make_report_typ_button_home),
            drawableResId = R.drawable.ic_rounded_circle_check,
            advicePosition = AdvicePosition.SEND_REPORT_THANKYOU_PAGE
        )
    }

    /**********************************************************************************************
     * Send Request Functions
     **********************************************************************************************/
    private fun createSendRequestPayload(address: PlaceAddress) = SupportRequestPayload.MakeReport(
        categoryTitle = currentCategory?.environmentService ?: "",
        address = address,
        phoneNumber = getCurrentPhoneNumber(),
        description = description.value ?: ""
    )

    /**
     * The result follows the same rule the phone card uses, so the number that is sent matches the
     * completed card.
     */
    private fun getCurrentPhoneNumber() = when (hasNumberSelected) {
        true -> phoneNumberSelected ?: ""
        false -> phoneNumber.value ?: ""
    }

    private suspend fun trackSendRequestEvent(payload: SupportRequestPayload.MakeReport) {
        // If getting the profile fails or it has no client code, the event gets an empty code. The
        // city can be null when none has been entered.
        val clientCode = supportUtilsInteractor.getSelectedProfile()
            .getOrNull()
            ?.clientCode
            .orEmpty()

        val city = addressCity.value

        payload
            .let { AnalyticsSupportEvent.MakeReportEvent(clientCode, it, city) }
            .let { trackEvent(it) }
    }
}
