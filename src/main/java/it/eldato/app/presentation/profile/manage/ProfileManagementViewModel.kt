/*
 * Decides on each resume which profile management screen to show. It loads the profile list,
 * records the screen view, and on success fires the prospect event for an empty list or the client
 * event otherwise. On failure only the base error message is emitted and neither event fires.
 */
package it.eldato.app.presentation.profile.manage

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Router viewmodel, in charge of emitting the correct action to manage profiles based on the user type
 */
class ProfileManagementViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    private val _showManageProfilesClient = MutableSingleLiveEventEmpty()
    val showManageProfilesClient: LiveData<Unit>
        get() = _showManageProfilesClient

    private val _showManageProfilesProspect = MutableSingleLiveEventEmpty()
    val showManageProfilesProspect: LiveData<Unit>
        get() = _showManageProfilesProspect

    override fun onResume(owner: LifecycleOwner) {
        fetchProfileList()
        // The screen view is tracked right away, without waiting for the fetch launched above to
        // finish.
        trackScreenView(ZalleZaScreen.Profile.HandleProfiles)
    }

    private fun fetchProfileList(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.getProfileList()
        setIsLoading(false)
        result
            .onSuccess { onProfileListSuccess(profileList = it) }
            .onFailure { onProfileListFailure(it) }
    }

    private fun onProfileListSuccess(profileList: List<Profile>) {
        // Only emptiness matters here, not ownership. A list with one profile that is not owned
        // still goes to the client screen, where showNoOwnedProfileMessage covers that case.
        if (profileList.isEmpty()) {
            emitShowManageProfilesProspect()
            return
        }

        emitShowManageProfilesClient()
    }

    private fun emitShowManageProfilesClient() {
        _showManageProfilesClient.call()
    }

    private fun emitShowManageProfilesProspect() {
        _showManageProfilesProspect.call()
    }

    private fun onProfileListFailure(throwable: Throwable) {
        emitErrorMessage(throwable = throwable)
    }
}
