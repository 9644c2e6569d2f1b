/*
 * Drives the profile list screen for a user who has profiles: every resume reloads the list
 * through ProfileInteractor, and a successful result feeds both profileList and
 * showNoOwnedProfileMessage, while a failure goes to the base error message. Taps on a profile or
 * on add are first tracked for analytics and then turned into navigation events. Private mutable
 * holders sit behind read-only LiveData getters, so only this class writes them.
 */
package it.eldato.app.presentation.profile.manage

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.hasAtLeastOneOwnedProfile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileManagementClientViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,

    ) : HeraBaseViewModel(application) {

    /**
     * Carries only the selected profile's id to the detail screen and is set from
     * actionSelectProfile.
     */
    private val _actionNavigateToProfileDetail = MutableSingleLiveEvent<ProfileDetailViewModel.NavArgs>()
    val actionNavigateToProfileDetail: LiveData<ProfileDetailViewModel.NavArgs>
        get() = _actionNavigateToProfileDetail

    private val _actionNavigateToProfileAdd = MutableSingleLiveEventEmpty()
    val actionNavigateToProfileAdd: LiveData<Unit>
        get() = _actionNavigateToProfileAdd

    private val _profileList = MutableLiveData<List<Profile>>()
    val profileList: LiveData<List<Profile>>
        get() = _profileList

    /**
     * True when the loaded list has no owned profile. It is recomputed on each successful fetch
     * and left unchanged on failure.
     */
    private val _showNoOwnedProfileMessage = MutableLiveData<Boolean>()
    val showNoOwnedProfileMessage: LiveData<Boolean>
        get() = _showNoOwnedProfileMessage

    /**
     * Reloads on every resume, so the list is fetched again each time the screen returns to the
     * foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchProfileList()
    }

    fun actionSelectProfile(profile: Profile) {
        // Analytics is recorded before navigation and keyed by the profile's clientCode.
        trackEvent(
            AnalyticsProfileEvent.ProfileSelectionEvent(clientCode = profile.clientCode)
        )
        emitActionNavigateToProfileDetail(profile)
    }

    fun actionAddProfile() {
        trackEvent(AnalyticsProfileEvent.AddProfileTap)
        emitActionNavigateToAddProfile()
    }

    private fun emitActionNavigateToAddProfile() {
        _actionNavigateToProfileAdd.call()
    }

    private fun fetchProfileList(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.getProfileList()
        // Loading is cleared before branching, so it stops on both success and failure, and only
        // one of the two handlers below runs.
        setIsLoading(false)
        result
            .onSuccess { onFetchProfileListSuccess(profileList = it) }
            .onFailure { onFetchProfileListFailure(throwable = it) }
    }

    private fun onFetchProfileListSuccess(profileList: List<Profile>) {
        emitProfileList(profileList = profileList)
        // Both values come from the same list, so they stay consistent. For example, two profiles
        // with none owned shows both profiles and sets the flag to true.
        emitShowNoOwnedProfileMessage(profileList = profileList)
    }

    private fun onFetchProfileListFailure(throwable: Throwable) {
        emitErrorMessage(throwable = throwable)
    }

    private fun emitProfileList(profileList: List<Profile>) {
        _profileList.value = profileList
    }

    private fun emitShowNoOwnedProfileMessage(profileList: List<Profile>) {
        _showNoOwnedProfileMessage.value = !profileList.hasAtLeastOneOwnedProfile()
    }

    private fun emitActionNavigateToProfileDetail(profile: Profile) {
        _actionNavigateToProfileDetail.value = ProfileDetailViewModel.NavArgs(profileId = profile.id)
    }
}
