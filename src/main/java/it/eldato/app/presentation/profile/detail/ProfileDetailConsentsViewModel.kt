/*
 * Loads one profile's detail by the profile id from the navigation arguments and turns it into the
 * consent screen's UI state. It then sends the user's commercial and profiling consent choices
 * back for that same profile. The fetch and the update both run in viewModelScope, set the shared
 * loading flag around the interactor call, and send failures to the error message emitter.
 */
package it.eldato.app.presentation.profile.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsUpdateViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUpdateUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ProfileDetailConsentsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor
) : ConsentsUpdateViewModel(application) {

    // Read from the "data" saved state entry, or built from deep link parameters
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    @Parcelize
    data class NavArgs(
        val profileId: String
    ) : Parcelable

    init {
        // Runs at construction, so navArgs must already be readable from the saved state when the
        // view model is created.
        fetchProfileDetail()
    }

    /**
     * Returns at once; the save finishes asynchronously and reports through the save-success
     * action or an error message.
     */
    override fun saveConsents() {
        updateConsents()
    }

    private fun fetchProfileDetail() =
        viewModelScope.launch {
            setIsLoading(true)
            val resultProfileDetail = profileInteractor.getProfileDetail(navArgs.profileId)
            // Loading is cleared before the result is checked, so it turns off on both success and
            // failure.
            setIsLoading(false)
            resultProfileDetail
                .onSuccess { onFetchProfileDetailSuccess(it) }
                .onFailure { emitErrorMessage(throwable = it) }
        }

    private fun onFetchProfileDetailSuccess(profileDetail: Profile.Detail) {
        _uiState.value = ConsentsUpdateUiState.buildFrom(resources, profileDetail)
    }

    private fun updateConsents() =
        viewModelScope.launch {
            // Tracked on every save attempt before the request runs, so failed saves are counted
            // too.
            trackEvent(AnalyticsProfileEvent.ConsentsCompilation())
            setIsLoading(true)
            // Takes the consent values at this moment; toggles changed while the request runs are
            // not sent.
            val updatePayload = buildUpdatePayload()
            val resultUpdateConsents =
                profileInteractor.updateProfileConsents(navArgs.profileId, updatePayload)
            setIsLoading(false)
            resultUpdateConsents
                .onSuccess { onUpdateConsentsSuccess() }
                .onFailure { onUpdateConsentsFailure(throwable = it) }
        }

    /**
     * The marketing consent goes into the commercial field, and the profiling consent goes into
     * the profiling field.
     */
    private fun buildUpdatePayload(): ConsentsUpdatePayload.Account =
        ConsentsUpdatePayload.Account(
            commercial = marketingConsent.value,
            profiling = profilingConsent.value
        )

    private fun onUpdateConsentsSuccess() {
        emitActionSaveSuccess()
    }

    private fun onUpdateConsentsFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }
}
