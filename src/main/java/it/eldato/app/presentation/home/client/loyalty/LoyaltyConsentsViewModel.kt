/*
 * Runs the loyalty consent form: on creation it loads the consent documents, exposes three boolean
 * consent fields each watched by a validator, and opens a bottom sheet for each document on
 * request. Confirming validates all three fields through one resolver and, if they pass, sends
 * them; a successful send then loads opening data and emits its URL as a custom tab intent. A
 * failed load closes the screen with failure, and a failed send shows a cannot-enroll sheet whose
 * button also closes with failure. The open-document actions read `consents`, so they need the
 * initial load to have succeeded.
 */
package it.eldato.app.presentation.home.client.loyalty

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.loyalty.LoyaltyInteractor
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.loyalty.LoyaltyConsentPayload
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.entity.loyalty.LoyaltyOpeningData
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoyaltyConsentsViewModel @Inject constructor(
    application: Application,
    private val loyaltyInteractor: LoyaltyInteractor
) : HeraBaseViewModel(application) {

    /**
     * Assigned only in onFetchConsentsSuccess; reading it before then, as the actionOpen methods
     * do, throws UninitializedPropertyAccessException.
     */
    private lateinit var consents: LoyaltyConsents

    /**
     * These start with no value; buildSetConsentsPayload force-unwraps all three, so it is only
     * reached after validateForm returns true in actionConfirm.
     */
    val generalConditionsOfUseConsent = MutableLiveData<Boolean>()
    val prizeRulesConsent = MutableLiveData<Boolean>()
    val privacyConsent = MutableLiveData<Boolean>()

    /**
     * Each action keeps a private mutable event and exposes it to the screen only as read-only
     * LiveData.
     */
    private val _actionShowGeneralConditions = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowGeneralConditions: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowGeneralConditions

    private val _actionShowPrizeRules = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowPrizeRules: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowPrizeRules

    private val _actionShowPrivacyInformative = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowPrivacyInformative: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowPrivacyInformative

    private val _actionCloseWithFailure = MutableSingleLiveEventEmpty()
    val actionCloseWithFailure: LiveData<Unit> = _actionCloseWithFailure

    private val _showCannotEnrollToLoyaltyBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showCannotEnrollToLoyaltyBS: LiveData<HeraBottomSheetDialogMessage.Config> = _showCannotEnrollToLoyaltyBS

    /**
     * Each validator watches one consent LiveData with the matching rule from
     * LoyaltyConsentPayload, and its error LiveData is exposed as the field below it.
     */
    private val generalConditionsValidator = LiveDataValidator(
        liveData = generalConditionsOfUseConsent,
        dataValidators = arrayOf(LoyaltyConsentPayload.generalConditionsValidator)
    )
    val generalConditionsOfUseError = generalConditionsValidator.error

    private val prizeRulesValidator = LiveDataValidator(
        liveData = prizeRulesConsent,
        dataValidators = arrayOf(LoyaltyConsentPayload.prizeRulesValidator)
    )
    val prizeRulesError = prizeRulesValidator.error

    private val privacyValidator = LiveDataValidator(
        liveData = privacyConsent,
        dataValidators = arrayOf(LoyaltyConsentPayload.privacyConsentsValidator)
    )
    val privacyError = privacyValidator.error

    private val formValidatorResolver = LiveDataValidatorResolver(
        arrayOf(
            generalConditionsValidator,
            prizeRulesValidator,
            privacyValidator
        )
    ) { validator, dataValidator ->
        when (validator) {
            // Each of the three validators maps to its own fixed string whichever rule failed; the
            // else branch covers any validator not listed here.
            privacyValidator -> getString(R.string.loyalty_consents_privacy_error)
            prizeRulesValidator -> getString(R.string.loyalty_prize_rules_error)
            generalConditionsValidator -> getString(R.string.loyalty_consents_general_conditions_of_use_error)
            else -> dataValidator.resolveErrorMessage()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Dashboard.LoyaltyTermsAndConditions)
    }

    /**
     * Runs after the property initializers above, so the load starts once per ViewModel instance,
     * with the validators already built.
     */
    init {
        fetchConsents()
    }

    fun actionConfirm() {
        // Nothing is sent or tracked unless every consent passes its validator.
        if (validateForm()) {
            trackEvent(AnalyticsDashboardEvent.LoyaltyCompleteSubscriptionTap())
            setConsents()
        }
    }

    /**
     * Sets the same value on all three, so checked = false clears every consent; the tap is
     * tracked for both directions.
     */
    fun setAllConsents(checked: Boolean) {
        trackEvent(AnalyticsDashboardEvent.LoyaltyAcceptAllConsentsTap())

        generalConditionsOfUseConsent.value = checked
        prizeRulesConsent.value = checked
        privacyConsent.value = checked
    }

    fun actionOpenGeneralConditionUse() {
        trackEvent(AnalyticsDashboardEvent.LoyaltyGeneralConditionsTap)
        // The sheet content comes from the consent document loaded at start.
        _actionShowGeneralConditions.value = LoyaltyConsentsUiState.buildConsentUiState(resources, consents.general)
    }

    fun actionOpenPrizeRules() {
        trackEvent(AnalyticsDashboardEvent.LoyaltyPriceRegulationsTap)
        _actionShowPrizeRules.value = LoyaltyConsentsUiState.buildConsentUiState(resources, consents.prizeRules)
    }

    fun actionOpenPrivacyInformative() {
        trackEvent(AnalyticsDashboardEvent.LoyaltyPrivacyTap)
        _actionShowPrivacyInformative.value = LoyaltyConsentsUiState.buildConsentUiState(resources, consents.privacy)
    }

    /**
     * These only ever set true; clearing a consent goes through the bound LiveData or
     * setAllConsents(false).
     */
    fun setGeneralConditionsConsentAccepted() {
        generalConditionsOfUseConsent.value = true
    }

    fun setPrizeRulesConsentAccepted() {
        prizeRulesConsent.value = true
    }

    fun setPrivacyInformativeConsentAccepted() {
        privacyConsent.value = true
    }

    fun actionCannotEnrollToLoyalty() {
        trackEvent(AnalyticsDashboardEvent.LoyaltyCannotEnrollAcceptTap)
        _actionCloseWithFailure.call()
    }

    /**
     * The loading flag is cleared before the result is handled, so the failure path's error and
     * close happen with the spinner already off.
     */
    private fun fetchConsents() = viewModelScope.launch {
        setIsLoading(true)
        val result = loyaltyInteractor.getConsentsList()
        setIsLoading(false)

        // A Result is either success or failure, so exactly one of these two lines acts.
        result.onSuccess(::onFetchConsentsSuccess)
        result.exceptionOrNull()?.let(::onFetchConsentsFailure)
    }

    private fun onFetchConsentsSuccess(loyaltyConsents: LoyaltyConsents) {
        consents = loyaltyConsents
    }

    private fun onFetchConsentsFailure(e: Throwable) {
        emitErrorMessage(e)
        _actionCloseWithFailure.call()
    }

    private fun validateForm(): Boolean = formValidatorResolver.validate()

    private fun buildSetConsentsPayload(): LoyaltyConsentPayload {
        return LoyaltyConsentPayload(
            isGeneralConditionsAccepted = generalConditionsOfUseConsent.value!!,
            isPrizeRulesConsentAccepted = prizeRulesConsent.value!!,
            isPrivacyConsentAccepted = privacyConsent.value!!
        )
    }

    /**
     * The payload is built inside the coroutine, from the consent values at the time it runs.
     */
    private fun setConsents() = viewModelScope.launch {
        setIsLoading(true)
        val consentsPayload = buildSetConsentsPayload()
        val result = loyaltyInteractor.setConsents(consentsPayload)
        setIsLoading(false)
        result.onSuccess {
            // Starts a separate coroutine with its own loading cycle rather than continuing in
            // this one.
            fetchRegistrationOpeningData()
        }
        result.exceptionOrNull()?.let(::onConsentsSentFailed)
    }

    private fun fetchRegistrationOpeningData() = viewModelScope.launch {
        setIsLoading(true)
        val result = loyaltyInteractor.getOpeningData()
        setIsLoading(false)
        result.onSuccess(::emitNavigateToLoyalty)
        // Unlike a failed consent send, a failed opening data fetch only shows a generic message
        // and leaves the screen open, with the consents already saved.
        if (result.isFailure) {
            emitErrorMessage(R.string.error_message_generic_error)
        }
    }

    private fun emitNavigateToLoyalty(openingData: LoyaltyOpeningData) {
        // Uri.parse does not check the URL, so a malformed value only fails when the tab is
        // opened.
        emitChromeCustomTabIntent(Uri.parse(openingData.url))
    }

    /**
     * The stack trace goes to standard error only; the user sees the sheet, and its button leads
     * to actionCannotEnrollToLoyalty, which closes with failure.
     */
    private fun onConsentsSentFailed(throwable: Throwable) {
        throwable.printStackTrace()
        emitShowCannotEnrollLoyaltyBS()
    }

    private fun emitShowCannotEnrollLoyaltyBS() {
        _showCannotEnrollToLoyaltyBS.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.img_loyalty_logo_full,
            title = getString(R.string.home_loyalty_status_bs_title),
            message = getString(R.string.loyalty_consents_fail_bs_message),
            firstActionLabel = getString(R.string.home_loyalty_status_bs_cta)
        )
    }
}
