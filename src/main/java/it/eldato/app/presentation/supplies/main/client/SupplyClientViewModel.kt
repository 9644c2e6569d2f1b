package it.eldato.app.presentation.supplies.main.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.main.uiState.SupplyClientUiState
import it.eldato.app.presentation.supplies.main.uiState.SupplyProfileCardUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class SupplyClientViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    @Named("APP_PROFILE")
    private val supportRequestInteractor: SupportRequestInteractorForProfile,
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    // region Variables
    private var currentProfile: Profile? = null

    /**
     * Holds the ui state for the [HeraProfileCardUiState] to render and switch accounts.
     */
    private val _profileCardUiState = MutableLiveData(SupplyProfileCardUiState.buildEmpty(resources))
    /**
     * The card starts from the empty state until the profile fetch succeeds.
     */
    val profileCardUiState: LiveData<HeraProfileCardUiState> = _profileCardUiState

    /**
     * Holds single event to request the proper bottom sheet to update the profile.
     */
    private val _actionChangeProfile = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val actionChangeProfile: LiveData<HeraBottomSheetItemList.Config> = _actionChangeProfile

    private var profileList: List<Profile.Plain> = emptyList()
    // endregion

    // region Init
    init {
        fetchProfileData()
    }
    // endregion

    // region Actions
    /**
     * Called when the user asks to change profile.
     */
    fun actionChangeProfile() {
        // Before the fetch completes, this builds from a null current profile and an empty list.
        _actionChangeProfile.value = SupplyClientUiState.buildSelectProfileBSConfig(
            resources,
            currentProfile,
            profileList
        )
    }

    /**
     * Called when the user selects a profile from the bottom sheet.
     */
    fun actionSelectedProfile(profileItem: HeraBottomSheetItemList.Item) {
        // Ids not in the loaded list are ignored, including every selection made before the fetch
        // succeeds.
        val profile = profileList.firstOrNull { it.id == profileItem.id } ?: return
        // Only matched selections are tracked.
        trackEvent(AnalyticsSupplyLandingEvent.SelectProfile(profileItem.id))
        setCurrentProfile(profile)
    }
    // endregion

    // region Privates
    private fun fetchProfileData() = viewModelScope.launch {
        try {
            // The list is assigned before the current profile because emitProfileUiState reads
            // this.profileList. If this call throws, nothing after it runs and the card keeps its
            // initial empty state.
            profileList = profileInteractor.getProfileList().getOrThrow()
            // If only this call throws, profileList is already updated but the card is not
            // re-emitted.
            currentProfile = profileInteractor.getCurrentProfile().getOrThrow()
            emitProfileUiState(currentProfile)
        } catch (e: Throwable) {
            emitErrorMessage(e)
        }
    }

    /**
     * Sets the current profile selected.
     */
    private fun setCurrentProfile(newProfile: Profile.Plain) = viewModelScope.launch {
        // The field is assigned before the suspending call, so a bottom sheet opened meanwhile
        // already marks the new profile.
        currentProfile = newProfile
        profileInteractor.setCurrentProfile(newProfile)
        // The card is emitted once the call above returns; its result is not inspected here.
        emitProfileUiState(newProfile)
    }
    // endregion

    // region Emitters
    /**
     * Helper that maps the given [currentProfile] and emits the data for [profileCardUiState].
     */
    private fun emitProfileUiState(currentProfile: Profile?) {
        // The profiles come from the field, not from a parameter, so they always reflect the last
        // loaded list.
        _profileCardUiState.value = SupplyProfileCardUiState.buildOrNull(
            res = resources,
            profile = currentProfile,
            profiles = this.profileList
        )
    }
    // endregion
}
