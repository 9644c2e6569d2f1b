/*
 * Backs the screen for a user with no profiles. One action emits a navigation event to add a
 * profile, and the other opens the offers page, read from a string resource, through the base
 * class's custom tab intent. It loads no data and sets no loading state.
 */
package it.eldato.app.presentation.profile.manage

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData

import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.data.R
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

class ProfileManagementProspectViewModel @Inject constructor(
        application: Application,
) : HeraBaseViewModel(application) {

    private val _actionNavigateToAddProfile = MutableSingleLiveEventEmpty()
    val actionNavigateToAddProfile: LiveData<Unit>
        get() = _actionNavigateToAddProfile

    fun actionAddProfile() {
        _actionNavigateToAddProfile.call()
    }

    fun actionDiscoverOffers() {
        emitChromeCustomTabIntent(uri = Uri.parse(getString(R.string.prospect_offers_url)))
    }
}
