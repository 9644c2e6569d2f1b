/*
 * Drives the referral entry point on the client home screen: a banner tap is tracked, then the
 * profile list is loaded in viewModelScope. How many profiles come back decides the next step: a
 * generic error, going straight to the referral screen, or a bottom-sheet config so the user picks
 * a profile, which returns through actionSelectReferralProfile(item). Both navigation paths go
 * through trackEventAndNavigateToReferral, so the SelectProfile event is always tracked before the
 * NavArgs are emitted. The fragment observes the two LiveData fields for navigation and for the
 * sheet.
 */
package it.eldato.app.presentation.home.client

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.R
import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.analytics.event.referral.ReferralEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.main.uistate.ProfileUiState
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdviceMgmViewModel @Inject constructor(
    application: Application,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    // -------    LIVE DATA TO UI     -------

    private val _navigateToReferral = MutableSingleLiveEvent<ReferralViewModel.NavArgs>()
    val navigateToReferral: LiveData<ReferralViewModel.NavArgs> = _navigateToReferral

    /**
     * Carries the profile-picker config only when two or more profiles were loaded.
     */
    private val _actionSelectReferralProfile = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val actionSelectReferralProfile: LiveData<HeraBottomSheetItemList.Config> = _actionSelectReferralProfile

    // ----------------------------------
    // --------   FRAGMENT ACTIONS   --------
    // ----------------------------------

    fun actionClickGoToReferral() {
        // Fires the matching analytic event
        trackEvent(ReferralEvent.ReferralBannerTap)
        // Get Profile List
        getProfileList()
    }

    /**
     * The item's bp is passed as the client code for the analytics event, and its id becomes the
     * referral NavArgs.
     */
    fun actionSelectReferralProfile(item: HeraBottomSheetItemList.Item) {
        // Track the selected Profile and open the referral screen for it
        trackEventAndNavigateToReferral(profileId = item.id, profileClientCode = item.bp)
    }

    // ----------------------------------
    // -------  PRIVATE FUNCTIONS  -------
    // ----------------------------------

    private fun getProfileList(): Job = viewModelScope.launch {
        setIsLoading(true)
        // Loading is reset inside also, before any branching, so it is cleared on success and on
        // failure alike.
        referralInteractor.getProfileList().also {
            setIsLoading(false)
        }
            .onSuccess { getProfileListOnSuccess(it) }
            .exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    private fun getProfileListOnSuccess(profileList: List<Profile.Plain>) {
        // Example: 0 profiles shows the generic error string, 1 profile navigates directly with
        // its id and clientCode and no sheet, and 3 profiles emit a sheet config built from all
        // three.
        when (profileList.size) {
            0    -> { emitErrorMessage(resources.getString(R.string.error_message_generic_error)) }
            1    -> { trackEventAndNavigateToReferral(
                profileId = profileList.first().id,
                profileClientCode = profileList.first().clientCode
            ) }
            else -> { emitSelectReferralProfileBottomSheetConfig(profileList) }
        }
    }

    private fun trackEventAndNavigateToReferral(profileId: String, profileClientCode: String) {
        trackEvent(ReferralEvent.SelectProfile(profileClientCode))
        emitNavigateToReferral(profileId)
    }

    // ------------------------------------

    private fun emitSelectReferralProfileBottomSheetConfig(
        profileList: List<Profile.Plain>
    ) {
        // The sheet config is built from the whole list, and each picked item comes back with id
        // and bp.
        _actionSelectReferralProfile.value =
            ProfileUiState.buildSelectProfileForReferralBottomSheetConfig(resources, profileList)
    }

    private fun emitNavigateToReferral(profileId: String) {
        _navigateToReferral.value = ReferralViewModel.NavArgs(profileId = profileId)
    }
}
