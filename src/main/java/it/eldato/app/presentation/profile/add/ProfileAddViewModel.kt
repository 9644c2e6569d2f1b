/*
 * Drives the add-profile form: the code fields and requisites flag are bound as LiveData and
 * checked by validators, and a valid submit sends a link request through the profile interactor.
 * Each validator exposes its own error LiveData, while the resolver runs all three together and
 * maps a MatchAtLeastValidator failure to a shared invalid-code string. A link result becomes
 * navigation arguments for a thank-you page, and a generic link failure becomes an error under the
 * contract code field. Help and cancel taps are tracked for analytics and then sent to the view as
 * one-shot events.
 */
package it.eldato.app.presentation.profile.add

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.TrueValidator

import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.account.LinkProfileException
import it.eldato.app.entity.account.ProfileLinkPayload
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.add.uistate.ProfileAddUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProfileAddViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {
    
    //region FIELDS
    val clientCode = MutableLiveData<String>()
    val contractCode = MutableLiveData<String>()
    val hasRequisites = MutableLiveData<Boolean>()
    
    /**
     * Checks the contract code against the rules ProfileLinkPayload defines for it. Its error
     * LiveData is also reused to show a server-side rejection of the contract code.
     */
    private val podPdrContractValidator: LiveDataValidator<String> = LiveDataValidator(
        liveData = contractCode,
        dataValidators = ProfileLinkPayload.contractReferenceCodeValidators
    )
    
    val podPdrContractError: MutableLiveData<CharSequence> = podPdrContractValidator.error
    
    private val clientCodeValidator: LiveDataValidator<String> = LiveDataValidator(
        liveData = clientCode,
        dataValidators = ProfileLinkPayload.clientReferenceCodeValidators
    )
    val clientCodeError: MutableLiveData<CharSequence> = clientCodeValidator.error
    
    /**
     * The requisites flag must pass TrueValidator before the form can be sent.
     */
    private val hasRequisitesValidator: LiveDataValidator<Boolean> = LiveDataValidator(
        liveData = hasRequisites,
        dataValidators = arrayOf(TrueValidator)
    )
    val hasRequisitesError: MutableLiveData<CharSequence> = hasRequisitesValidator.error
    
    /**
     * Validates the three fields together. The lambda chooses the message for a failed validator:
     * any MatchAtLeastValidator gets the invalid-code string, and every other validator keeps its
     * own message.
     */
    private val formValidatorResolver: LiveDataValidatorResolver = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(
            podPdrContractValidator,
            clientCodeValidator,
            hasRequisitesValidator
        )
    ) { _, dataValidator ->
        when (dataValidator) {
            is MatchAtLeastValidator -> getString(R.string.registration_client_data_invalid_code_error)
            else -> dataValidator.resolveErrorMessage()
        }
    }
    //endregion
    
    //region LIVEDATA
    private val _infoBoxMessage = MutableLiveData<HeraCardMessageUiState.Base>()
    val infoBoxMessage: LiveData<HeraCardMessageUiState.Base> = _infoBoxMessage
    
    private val _actionNavigateToThankYouPage = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToThankYouPage: LiveData<MessageViewModel.NavArgs> =
        _actionNavigateToThankYouPage
    
    /**
     * Single-shot event, so a tap is delivered once and not replayed to an observer that attaches
     * later.
     */
    private val _actionShowCodeHelp = MutableSingleLiveEventEmpty()
    val actionShowCodeHelp: LiveData<Unit> = _actionShowCodeHelp
    
    private val _actionCancelAddProfileTap = MutableSingleLiveEventEmpty()
    val actionCancelAddProfileTap: LiveData<Unit> = _actionCancelAddProfileTap
    //endregion
    
    init {
        // Built once when the ViewModel is created, so the info box already holds a value when the
        // view first observes it.
        emitInfoBoxMessage()
    }
    
    /**
     * Logs the screen view on every resume, not only the first time the screen is shown.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(screenView = ZalleZaScreen.Profile.AddProfile)
    }
    
    //region ACTION DONE
    fun actionDone() {
        // Returns on any invalid field, so neither the analytics event nor the network call
        // happens. buildPayload reads both codes with !!, so it must run only after this check
        // passes.
        if (!formValidatorResolver.validate()) return
        
        // ANALYTICS EVENT
        trackEvent(
            event = AnalyticsProfileEvent.AddNewProfileEvent()
        )
        
        checkContractReference()
    }
    
    /**
     * Runs in viewModelScope, so the request is cancelled along with the ViewModel. Loading is
     * cleared in also, before either result branch runs, so the UI is idle again when it navigates
     * or shows an error.
     */
    private fun checkContractReference() = viewModelScope.launch {
        setIsLoading(true)
        profileInteractor
            .linkProfile(payload = buildPayload())
            .also { setIsLoading(false) }
            .onSuccess { onLinkProfileSuccess(profileLinkResult = it) }
            .onFailure { onLinkProfileFailure(throwable = it) }
    }
    
    /**
     * Throws if either code is null. The only caller reaches it after the form has validated.
     */
    private fun buildPayload(): ProfileLinkPayload {
        return ProfileLinkPayload(
            clientReferenceCode = clientCode.value!!,
            contractReferenceCode = contractCode.value!!
        )
    }
    
    private fun onLinkProfileSuccess(profileLinkResult: ProfileLinkResult) {
        emitActionNavigateToThankYouPage(profileLinkResult)
    }
    
    /**
     * Combines the app resources with the link result to build the navigation arguments, then
     * posts them to the single-shot navigation event.
     */
    private fun emitActionNavigateToThankYouPage(profileLinkResult: ProfileLinkResult) {
        ProfileAddUiState.buildNavArgsToThankYouPage(
            res = resources,
            profileLinkResult = profileLinkResult
        ).let { _actionNavigateToThankYouPage.value = it }
    }
    
    /**
     * Two known refusals still lead to the thank-you page, each with its own texts. A
     * LinkProfileException.Other shows its display message under the contract field, and any other
     * throwable is passed to emitErrorMessage.
     */
    private fun onLinkProfileFailure(throwable: Throwable) {
        when (throwable) {
            is LinkProfileException.AlreadySentRequest ->
                emitActionNavigateToThankYouPageAlreadySentRequest()
            is LinkProfileException.NotSatisfaiableRequest ->
                emitActionNavigateToThankYouPageUnsatisfiableRequest()
            is LinkProfileException.Other ->
                emitCheckContractErrorMessage(throwable.displayErrorMessage)
            else ->
                emitErrorMessage(throwable)
        }
    }
    
    private fun emitActionNavigateToThankYouPageAlreadySentRequest() {
        ProfileAddUiState.buildNavArgsToThankYouPageAlreadySentRequest(resources)
            .also { _actionNavigateToThankYouPage.value = it }
    }
    
    private fun emitActionNavigateToThankYouPageUnsatisfiableRequest() {
        ProfileAddUiState.buildNavArgsToThankYouPageUnsatisfiableRequest(resources)
            .also { _actionNavigateToThankYouPage.value = it }
    }
    
    /**
     * Writes straight to the contract validator's error LiveData, the same object exposed as
     * podPdrContractError. The server message therefore appears under the contract code field
     * exactly like a local validation error.
     */
    private fun emitCheckContractErrorMessage(message: CharSequence) {
        podPdrContractValidator.error.value = message
    }
    //endregion
    
    //region INFO BOX MESSAGE
    private fun emitInfoBoxMessage() {
        ProfileAddUiState.buildInfoBoxMessage(resources)
            .also { _infoBoxMessage.value = it }
    }
    //endregion
    
    //region WHERE TO FIND ALL THESE CODES?
    fun actionShowCodeHelp() {
        // ANALYTICS EVENT
        trackEvent(
            event = AnalyticsProfileEvent.WhereFindThisCodesTap
        )
        
        // The tap is tracked before the event is emitted, so each tap is logged even if no
        // observer is attached.
        emitActionShowCodeHelp()
    }
    
    private fun emitActionShowCodeHelp() {
        // call() fires the event without a payload, so observers of actionShowCodeHelp receive it
        // as Unit.
        _actionShowCodeHelp.call()
    }
    //endregion
    
    //region CANCEL ADD PROFILE
    fun actionCancelAddProfile() {
        // ANALYTICS EVENT
        trackEvent(
            event = AnalyticsProfileEvent.CancelAddProfileTap
        )
        
        emitActionCancelAddProfileTap()
    }
    
    private fun emitActionCancelAddProfileTap() {
        // Single-shot like the help event, so the view handles the cancel once and an observer
        // that attaches later does not receive it again.
        _actionCancelAddProfileTap.call()
    }
    //endregion
}
