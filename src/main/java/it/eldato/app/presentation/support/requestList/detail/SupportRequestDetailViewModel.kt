/*
 * Loads one support request's detail for display, together with the user's profile list that the
 * card state is built from. On creation the profiles are fetched first, and the detail fetch for
 * the request id held in the saved navigation arguments starts only after that call returns. A
 * successful detail builds the card UI state and picks the toolbar title. A detail failure is
 * emitted as an error message, while a profile failure just leaves the list empty.
 */
package it.eldato.app.presentation.support.requestList.detail

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.requestList.detail.uiState.SupportRequestUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupportRequestDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    @Named("SUPPORT_PROFILE") private val requestInteractor: SupportRequestInteractorForProfile,
    private val profileInteractor: ProfileInteractor,
) :
    HeraBaseViewModel(application) {

    /**
     * Starts with an empty card so observers get a value before the detail arrives.
     */
    private val _requestUiState = MutableLiveData<HeraCardSupportUiState>(SupportRequestUiState.buildEmpty())
    val requestUiState: LiveData<HeraCardSupportUiState> = _requestUiState

    private val _toolbarTitle = MutableLiveData<String>()
    val toolbarTitle: LiveData<String> = _toolbarTitle

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Stays empty if the profile fetch fails, and the card is then built without profiles.
     */
    private var profiles = listOf<Profile>()

    init {
        fetchProfiles()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Support.RequestDetail)
    }

    /**
     * Loading is set here and cleared only in getRequestDetail, which is launched after
     * getProfileList returns, so profiles are set (or still empty) before the detail's success
     * reads them.
     */
    private fun fetchProfiles() = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.getProfileList()
        result.onSuccess(::onGetProfilesSuccess)
        getRequestDetail()
    }

    private fun onGetProfilesSuccess(profiles: List<Profile>) {
        this.profiles = profiles
    }

    private fun getRequestDetail() = viewModelScope.launch {
        setIsLoading(true)
        val result = requestInteractor.getDetail(navArgs.requestId)
        setIsLoading(false)
        result.onSuccess(::onGetRequestDetailSuccess)
        // Runs only when the result holds an exception, so success and error are exclusive.
        result.exceptionOrNull()?.let(::emitErrorMessage)
    }

    private fun onGetRequestDetailSuccess(requestUiModel: SupportRequest.Request) {
        _requestUiState.value =
            SupportRequestUiState.buildFrom(resources, requestUiModel, profiles)

        // Report requests get their own title; every other request type gets the generic one.
        if (requestUiModel is SupportRequest.Request.Support.Report) {
            emitToolbarTitle(resources.getString(R.string.support_request_detail_report_toolbar))
        } else {
            emitToolbarTitle(resources.getString(R.string.support_request_detail_toolbar))
        }
    }

    private fun emitToolbarTitle(title: String) {
        _toolbarTitle.value = title
    }

    @Parcelize
    data class NavArgs(
        val requestId: String,
    ) : Parcelable
}
