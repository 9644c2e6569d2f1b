/*
 * Drives a consents screen used in both registration and profile flows. On creation it loads the
 * full consent list and publishes it as UI state. A tap on general conditions or privacy records a
 * screen-specific analytics event, then fetches that single consent. A successful fetch is turned
 * into a bottom-sheet config and emitted on a one-shot event. A loading flag wraps each single
 * fetch, and any failure goes to the base class's error message.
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
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ConsentsViewModel @Inject constructor(
    application: Application,
    private val consentsInteractor: ConsentsInteractor
) : HeraBaseViewModel(application) {

    /**
     * Set only after a successful general-conditions fetch; the screen observes it to open the
     * bottom sheet.
     */
    private val _actionOpenGeneralConditionsOfUse = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenGeneralConditionsOfUse: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _actionOpenGeneralConditionsOfUse

    private val _actionOpenPrivacyTerms = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenPrivacyTerms: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _actionOpenPrivacyTerms

    /**
     * Emits the ThirdPartConsentsPreferences object itself as the handler; no fetch or loading
     * state is involved.
     */
    private val _openThirdPartConsentsPreferences = MutableSingleLiveEvent<ThirdPartConsentsPreferencesHandler>()
    val openThirdPartConsentsPreferences: LiveData<ThirdPartConsentsPreferencesHandler>
        get() = _openThirdPartConsentsPreferences

    /**
     * Stays empty if the initial list fetch fails, because the failure path emits only an error
     * message.
     */
    private val _uiState = MutableLiveData<ConsentsUiState>()
    val uiState: LiveData<ConsentsUiState> get() = _uiState

    /**
     * Passed through to the bottom-sheet builders and used here to pick which analytics event is
     * tracked.
     */
    enum class Screen {
        REGISTRATION,
        PROFILE
    }

    /**
     * Starts loading as soon as the view model is built, before any observer attaches; LiveData
     * keeps the value for later observers.
     */
    init {
        getConsentContentList()
    }

    /**
     * Both branches request the same consent type and differ only in the analytics event, which is
     * tracked before the fetch starts.
     */
    fun actionOpenGeneralConditionsOfUseTerms(screen: Screen) {
        when (screen) {
            Screen.REGISTRATION -> {
                trackEvent(AnalyticsRegistrationEvent.GeneralUsageConditionsLinkTap)
                getConsentContent(
                    screen = screen,
                    consentType = ConsentType.GENERAL_CONDITIONS
                )
            }
            Screen.PROFILE -> {
                trackEvent(AnalyticsProfileEvent.GeneralUsageConditionsTap)
                getConsentContent(
                    screen = screen,
                    consentType = ConsentType.GENERAL_CONDITIONS
                )
            }
        }
    }

    /**
     * Same pattern as the general-conditions action, but with the PRIVACY_INFO type and privacy
     * analytics events.
     */
    fun actionOpenPrivacyTerms(screen: Screen) {
        when (screen) {
            Screen.REGISTRATION -> {
                trackEvent(AnalyticsRegistrationEvent.PrivacyConditionsLinkTap)
                getConsentContent(
                    screen = screen,
                    consentType = ConsentType.PRIVACY_INFO
                )
            }
            Screen.PROFILE -> {
                trackEvent(AnalyticsProfileEvent.PrivacyConditionsTap)
                getConsentContent(
                    screen = screen,
                    consentType = ConsentType.PRIVACY_INFO
                )
            }
        }
    }

    fun actionOpenThirdPartsTrackingSettings() {
        _openThirdPartConsentsPreferences.value = ThirdPartConsentsPreferences
    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled when the view model is cleared; no loading
     * flag is set for this initial load.
     */
    private fun getConsentContentList() =
        viewModelScope.launch {
            consentsInteractor.getConsentContentList()
                .onSuccess { consentContents -> onGetConsentContentListSuccess(consentContents) }
                .onFailure { throwable -> emitErrorMessage(throwable) }
        }

    private fun onGetConsentContentListSuccess(consentContents: List<ConsentContent>) {
        emitUiState(consentContents = consentContents)
    }

    private fun emitUiState(consentContents: List<ConsentContent>) {
        _uiState.value = ConsentsUiState.build(consentContents = consentContents)
    }

    /**
     * Each call launches its own coroutine, so repeated taps start separate fetches, and each
     * successful one emits its own event.
     */
    private fun getConsentContent(screen: Screen, consentType: ConsentType) {
        viewModelScope.launch {
            setIsLoading(true)
            consentsInteractor.getConsentContent(consentType)
                .also {
                    // Runs on the Result before either handler, so loading is cleared on success
                    // and on failure alike.
                    setIsLoading(false)
                }.onSuccess { consentContent ->
                    onGetConsentContentSuccess(
                        screen = screen,
                        consentType = consentType,
                        consentContent = consentContent
                    )
                }
                .onFailure { throwable ->
                    emitErrorMessage(throwable)
                }
        }
    }

    private fun onGetConsentContentSuccess(
        screen: Screen,
        consentType: ConsentType,
        consentContent: ConsentContent
    ) {
        // Only GENERAL_CONDITIONS and PRIVACY_INFO produce an event; the other types fall through
        // with no effect. The shown callers pass only those two types.
        when (consentType) {
            ConsentType.GENERAL_CONDITIONS -> emitActionOpenGeneralConditionsOfUse(
                screen = screen,
                consentContent = consentContent
            )
            ConsentType.PRIVACY_INFO -> emitActionOpenPrivacyTerms(
                screen = screen,
                consentContent = consentContent
            )
            ConsentType.MARKETING,
            ConsentType.PROFILING,
            ConsentType.APPROVAL -> {
                // do nothing
            }
        }
    }

    private fun emitActionOpenGeneralConditionsOfUse(screen: Screen, consentContent: ConsentContent) {
        // Uses resources from the base view model so the builder can resolve strings for the sheet
        // config.
        _actionOpenGeneralConditionsOfUse.value = ConsentsUiState.buildGeneralConditionsOfUseBottomSheetConfig(
            resources = resources,
            screen = screen,
            consentContent = consentContent
        )
    }

    private fun emitActionOpenPrivacyTerms(screen: Screen, consentContent: ConsentContent) {
        // The config is built from the fetched content and the originating screen, then pushed to
        // the privacy event.
        _actionOpenPrivacyTerms.value = ConsentsUiState.buildPrivacyTermsBottomSheetConfig(
            resources = resources,
            screen = screen,
            consentContent = consentContent
        )
    }
}
