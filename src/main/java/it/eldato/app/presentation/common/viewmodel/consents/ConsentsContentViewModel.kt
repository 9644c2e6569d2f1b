/*
 * Loads the list of consent contents when the ViewModel is created and exposes it as UI state. It
 * also fetches a single consent's content on demand and emits it as a one-shot bottom-sheet
 * config. Both fetches run in viewModelScope, turn the shared loading flag on before the
 * interactor call and off after it, and send failures to the base error-message channel. Opening
 * terms first tracks an analytics event chosen by consent type and screen. A separate one-shot
 * event hands the view the third-party consent preferences handler.
 */
package it.eldato.app.presentation.common.viewmodel.consents

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.dynamiccontent.consents.ConsentsInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.common.consentcontent.ConsentContent
import it.eldato.app.entity.common.consentcontent.ConsentType
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.thirdpartconsent.ThirdPartConsentsPreferences
import it.eldato.thirdpartconsent.ThirdPartConsentsPreferencesHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConsentsContentViewModel @Inject constructor(
    application: Application,
    private val consentsInteractor: ConsentsInteractor
) : HeraBaseViewModel(application) {

    /**
     * Livedata
     */

    private val _actionOpenTermsBottomSheet = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenTermsBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _actionOpenTermsBottomSheet

    /**
     * One-shot event, so an observer that subscribes later does not receive the handler again.
     */
    private val _openThirdPartConsentsPreferences = MutableSingleLiveEvent<ThirdPartConsentsPreferencesHandler>()
    val openThirdPartConsentsPreferences: LiveData<ThirdPartConsentsPreferencesHandler>
        get() = _openThirdPartConsentsPreferences

    /**
     * Holds the last built list state and replays it to each new observer, unlike the single
     * events above.
     */
    private val _uiState = MutableLiveData<ConsentsUiState>()
    val uiState: LiveData<ConsentsUiState>
        get() = _uiState

    /**
     * Lifecycle
     */

    init {
        // Runs once per ViewModel instance, so the list is fetched again only when a new instance
        // is created.
        fetchConsentContentList()
    }

    /**
     * Actions
     */

    fun openTerms(consentType: ConsentType, screen: Screen) {
        // Only GENERAL_CONDITIONS and PRIVACY_INFO are tracked; each inner when yields the event
        // object for the given screen, which is then passed to trackEvent.
        when (consentType) {
            ConsentType.GENERAL_CONDITIONS -> when (screen) {
                Screen.REGISTRATION -> AnalyticsRegistrationEvent.GeneralUsageConditionsLinkTap
                Screen.PROFILE -> AnalyticsProfileEvent.GeneralUsageConditionsTap
            }.let(::trackEvent)
            ConsentType.PRIVACY_INFO -> when (screen) {
                Screen.REGISTRATION -> AnalyticsRegistrationEvent.PrivacyConditionsLinkTap
                Screen.PROFILE -> AnalyticsProfileEvent.PrivacyConditionsTap
            }.let(::trackEvent)
            else -> Unit
        }
        // Runs for every consent type, but onFetchConsentContentSuccess emits a bottom sheet only
        // for the two tracked types, so for any other type the fetched content is dropped.
        fetchConsentContent(screen, consentType)
    }

    fun actionOpenThirdPartsTrackingSettings() {
        // Emits the ThirdPartConsentsPreferences object itself as the handler.
        _openThirdPartConsentsPreferences.value = ThirdPartConsentsPreferences
    }

    /**
     * Internal
     */

    private fun fetchConsentContentList() = viewModelScope.launch {
        setIsLoading(true)
        // The loading flag is cleared inside also, so it goes off on success and failure alike,
        // before either callback runs.
        consentsInteractor.getConsentContentList().also {
            setIsLoading(false)
        }
            .onSuccess(::onFetchConsentContentListSuccess)
            .onFailure(::emitErrorMessage)
    }

    private fun onFetchConsentContentListSuccess(consentContents: List<ConsentContent>) {
        emitUiState(consentContents)
    }

    private fun emitUiState(consentContents: List<ConsentContent>) {
        _uiState.value = ConsentsUiState.build(consentContents)
    }

    /**
     * Each call launches its own coroutine, and screen and consentType are captured so the success
     * callback can pick the analytics context and request key.
     */
    private fun fetchConsentContent(screen: Screen, consentType: ConsentType) = viewModelScope.launch {
        setIsLoading(true)
        consentsInteractor.getConsentContent(consentType).also {
            setIsLoading(false)
        }
            .onSuccess { onFetchConsentContentSuccess(screen, consentType, it) }
            .onFailure(::emitErrorMessage)
    }

    private fun onFetchConsentContentSuccess(
        screen: Screen,
        consentType: ConsentType,
        consentContent: ConsentContent,
    ) {
        // Maps the consent type to the request key the view uses to recognise which sheet returned
        // a result.
        when (consentType) {
            ConsentType.GENERAL_CONDITIONS -> emitActionOpenTerms(
                screen = screen,
                consentContent = consentContent,
                bottomSheetRequestKey = ConsentsUiState.BottomSheetRequestKey.GENERAL_CONDITIONS,
            )
            ConsentType.PRIVACY_INFO -> emitActionOpenTerms(
                screen = screen,
                consentContent = consentContent,
                bottomSheetRequestKey = ConsentsUiState.BottomSheetRequestKey.PRIVACY,
            )
            else -> Unit
        }
    }

    private fun emitActionOpenTerms(
        screen: Screen,
        consentContent: ConsentContent,
        bottomSheetRequestKey: ConsentsUiState.BottomSheetRequestKey,
    ) {
        // The config is built here with the ViewModel's resources, so the view receives ready-made
        // texts.
        _actionOpenTermsBottomSheet.value = ConsentsUiState.buildTermsBottomSheetConfig(
            res = resources,
            screen = screen,
            consentContent = consentContent,
            bottomSheetRequestKey = bottomSheetRequestKey,
        )
    }

    /**
     * Selects both the analytics event in openTerms and the variant of the bottom-sheet config.
     */
    enum class Screen {
        REGISTRATION, PROFILE
    }
}
