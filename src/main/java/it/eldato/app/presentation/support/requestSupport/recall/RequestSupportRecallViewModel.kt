/*
 * Drives a call-me-back support screen. Each resume loads the user's contact numbers (skipped for
 * prospects) and the callback privacy data for the chosen category, then publishes them through
 * LiveData. The user either picks a fetched number from a radio list or types another one, which
 * is validated before sending. Sending builds a CallMeBack payload, tracks an analytics event and,
 * only on success, emits a navigation event whose title and message depend on callMeBackExtended.
 * category must be set before resume or send.
 */
package it.eldato.app.presentation.support.requestSupport.recall

import android.app.Application
import android.text.Spanned
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportRequestPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.recall.uiState.RequestSupportRecallPrivacyUiState
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

class RequestSupportRecallViewModel @Inject constructor(
    application: Application,
    @Named("SUPPORT_PROFILE") private val requestInteractor: SupportRequestInteractorForProfile,
    private val supportUtilsInteractor: SupportUtilsInteractor,
) : HeraBaseViewModel(application), DefaultLifecycleObserver {
    /**
     * When null, fetchData returns without loading anything and sendRequest fails its
     * requireNotNull check.
     */
    var category: SupportCategory? = null

    /**
     * Denotes if the call is related to a [callMeBackExtended]
     */
    var callMeBackExtended: SharedSupportViewModel.CallMeBackExtended? = null

    /**
     * When true, no contact numbers are requested (the list is empty) and the phone description
     * visibility is emitted as false.
     */
    var isProspect: Boolean = false

    /**
     * Phone numbers fetch from service
     */
    private var phoneNumbers = emptyList<String>()

    /**
     * Remember which one option have been chosen
     */
    private var hasNumberSelected = false

    /**
     * The selected phone number
     */
    private var phoneNumberSelected: String? = null

    private val _phoneNumbersUiState = MutableLiveData<List<String>>()

    /**
     * Contains the list of phone number fetch from service
     */
    val phoneNumbersUiState: LiveData<List<String>> = _phoneNumbersUiState

    /**
     * Holds null until the first radio selection; actionSendRequest treats null like false and
     * sends the selected number.
     */
    private val _showInsertAnotherNumber = MutableLiveData<Boolean>()

    /**
     * Set to true when showing the view for data insert.
     * False when showing radio list of phone numbers
     */
    val showInsertAnotherNumber: LiveData<Boolean> = _showInsertAnotherNumber

    private val _privacyUiState = MutableLiveData<RequestSupportRecallPrivacyUiState>()
    val privacyUiState: LiveData<RequestSupportRecallPrivacyUiState> = _privacyUiState

    private val _actionNavigateToRequestSent = MutableSingleLiveEvent<MessageViewModel.NavArgs>()

    /**
     * Action triggered when request is completed successfully
     */
    val actionNavigateToRequestSent: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToRequestSent

    private val _phoneDescriptionVisibility = MutableSingleLiveEvent<Boolean>()
    val phoneDescriptionVisibility: LiveData<Boolean> = _phoneDescriptionVisibility

    /**
     * An event telling the caller to open an url
     */
    private val _openUrl = MutableSingleLiveEvent<String>()
    val openUrl: LiveData<String> = _openUrl

    /**
     * Callback number for Recall request
     */
    val phoneNumber = MutableLiveData<String>()

    /**
     * DataValidator referencing to the [phoneNumber] field
     */
    private val phoneNumberValidator = LiveDataValidator(
        phoneNumber,
        arrayOf(*SupportRequestPayload.CallMeBack.phoneNumberValidators)
    )

    /**
     * Exposes the validator's error for the typed-number field so the view can show it.
     */
    val phoneNumberError = phoneNumberValidator.error

    /**
     * DataValidator referencing all required fields
     */
    private val phoneNumberValidatorResolver = LiveDataValidatorResolver(
        arrayOf(phoneNumberValidator)
    ) { _, dataValidator ->
        dataValidator.resolveErrorMessage()
    }

    /**
     * Runs on every resume, so returning to the screen reloads numbers and privacy data and tracks
     * the screen view again.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchData()
        trackScreenView(ZalleZaScreen.Support.Callback)
    }

    //region UiActions
    /**
     * Send the request to the server
     */
    fun actionSendRequest() {
        // A null value means no radio selection was made yet, so the else branch sends
        // phoneNumberSelected, or an empty string if none was ever chosen.
        when (_showInsertAnotherNumber.value) {
            true -> {
                // Only a typed number goes through validation; a radio choice comes from the
                // fetched list and is sent as is.
                if (phoneNumberValidatorResolver.validate())
                    sendRequest(phoneNumber.value.orEmpty())
            }
            else -> sendRequest(phoneNumberSelected.orEmpty())
        }
    }

    /**
     * Called when radio selection changed
     */
    fun actionSelectedPhoneNumber(phoneNumber: String) {
        // A value not in the fetched list switches to the input view and leaves
        // phoneNumberSelected at its previous value. For example, with phoneNumbers ["123"],
        // choosing "123" sets hasNumberSelected true and posts false to hide the input.
        hasNumberSelected = phoneNumbers.any { it == phoneNumber }
        if (hasNumberSelected)
            phoneNumberSelected = phoneNumber
        _showInsertAnotherNumber.postValue(!hasNumberSelected)
    }

    /**
     * Called when the privacy policy link is clicked
     */
    fun actionShowPrivacyPolicy(privacyUrl: String) {
        trackEvent(AnalyticsSupportEvent.GeneralConditionsLinkTap)
        _openUrl.value = privacyUrl
    }
    //endregion

    //region Fetch Data
    /**
     * Fetch main data for screen
     */
    fun fetchData() = viewModelScope.launch {
        // getOrThrow turns interactor failures into exceptions caught here. return@launch leaves
        // the whole coroutine, so loading is neither set nor cleared when no category is set.
        val result = runCatching {
            // Nothing to fetch until a category has been chosen
            val category = category ?: return@launch
            setIsLoading(true)
            // Prospects skip the contact-number call, so the radio list is empty for them.
            val availablePhoneNumbers = if (isProspect) emptyList()
            else supportUtilsInteractor.getContactPhoneNumbers().getOrThrow()

            val supportOptionCheck =
                supportUtilsInteractor.checkCallMeBackAvailability(category).getOrThrow()
            // Runs only if both calls succeed. A failure in either skips all three emissions and
            // leaves the previous UI state in place.
            onFetchDataSuccess(availablePhoneNumbers, supportOptionCheck)
        }
        // Runs after success and failure alike, so the loading indicator is cleared before any
        // error message is shown.
        setIsLoading(false)
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    /**
     * Invoked when data are fetch successfully
     */
    private fun onFetchDataSuccess(
        phoneNumbers: List<String>,
        supportOptionCheck: SupportOptionCheck.CallMeBack,
    ) {
        // Kept so that actionSelectedPhoneNumber can tell a fetched number from any other
        // selection.
        this.phoneNumbers = phoneNumbers
        //Emit the data to the observers
        emitPhoneNumbersUiState(phoneNumbers)
        emitPrivacyUiState(supportOptionCheck)
        emitPhoneDescriptionVisibility()
    }

    private fun emitPhoneDescriptionVisibility() {
        _phoneDescriptionVisibility.value = !isProspect
    }

    private fun emitPhoneNumbersUiState(phoneNumbers: List<String>) {
        _phoneNumbersUiState.postValue(phoneNumbers)
    }

    private fun emitPrivacyUiState(supportOptionCheck: SupportOptionCheck.CallMeBack) {
        // Label and URL are taken straight from the availability check; opening the link goes
        // through actionShowPrivacyPolicy.
        _privacyUiState.value = RequestSupportRecallPrivacyUiState.buildFrom(
            supportOptionCheck.privacyLabel,
            supportOptionCheck.privacyUrl
        )
    }
    //endregion

    //region Send Request
    /**
     * @param phoneNumber number where to be called back to
     */
    private fun sendRequest(phoneNumber: String) = viewModelScope.launch {
        // Throws inside the coroutine if category was never assigned, before loading starts or
        // anything is tracked.
        val category =
            requireNotNull(category) { "Selected category is null" }
        setIsLoading(true)
        val payload = SupportRequestPayload.CallMeBack(
            category.title,
            category.supportType,
            phoneNumber
        )
        // Tracking happens before the request, so the event is recorded even when sending then
        // fails; it first suspends to look up the selected profile.
        trackSendRequestEvent(payload)
        val result = requestInteractor.sendRecallRequest(payload)
        setIsLoading(false)
        // Navigation happens only on success; a failure is passed to emitErrorMessage instead.
        result.onSuccess {
            onRequestSent()
        }
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    private suspend fun trackSendRequestEvent(payload: SupportRequestPayload.CallMeBack) {
        // A failed profile lookup yields an empty client code rather than stopping the send.
        val clientCode = supportUtilsInteractor.getSelectedProfile().getOrNull()
            ?.clientCode.orEmpty()
        trackEvent(AnalyticsSupportEvent.SendRecallRequestEvent(clientCode, payload))
    }

    /**
     * Invoked as soon as request is sent
     */
    private fun onRequestSent() {
        emitNavigateToRequestSent()
    }

    /**
     * Emit the navigation event to the request sent screen
     */
    private fun emitNavigateToRequestSent() {
        // The title and message are computed when the event is emitted, so they reflect
        // callMeBackExtended and the current number at that moment.
        _actionNavigateToRequestSent.value = MessageViewModel.NavArgs(
            title = getTitle(),
            message = getMessage(),
            actionButtonText = getString(R.string.support_request_back_to_support),
            drawableResId = R.drawable.ic_rounded_circle_check,
        )
    }

    /**
     * A non-null callMeBackExtended switches to the extended title; only its presence matters
     * here.
     */
    private fun getTitle(): String = if (callMeBackExtended != null) {
        getString(R.string.support_request_support_requested_title_extended)
    } else {
        getString(R.string.support_request_support_requested_title)
    }

    /**
     * In the extended case the message comes from callMeBackExtended's own HTML text and is null
     * if that text is null. Otherwise the resource string is filled with the current number.
     */
    private fun getMessage(): Spanned? = if (callMeBackExtended != null) {
        callMeBackExtended?.message?.fromHtmlToFormattedSpanned()
    } else {
        getString(
            R.string.support_request_support_requested_message,
            getCurrentPhoneNumber()
        ).fromHtmlToFormattedSpanned()
    }

    /**
     * When a fetched number was chosen, the message shows it; otherwise it shows the number typed
     * into the input field.
     */
    private fun getCurrentPhoneNumber() = when (hasNumberSelected) {
        true -> phoneNumberSelected
        else -> phoneNumber.value
    }
    //endregion
}
