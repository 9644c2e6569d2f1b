package it.eldato.app.presentation.profile.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileUpdateResult
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Base ViewModel for editing data in profile detail screens.
 * 
 * This ViewModel handles the common functionality shared between different 
 * edit data screens.
 * 
 * @constructor
 * @param application The application instance
 * @param savedStateHandle Handle for saved state persistence
 * @param profileInteractor Interactor for profile-related business logic
 */
open class BaseProfileDetailEditDataViewModel @Inject constructor(
    application: Application,
    protected val savedStateHandle: SavedStateHandle,
    protected val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    /**
     * Navigation arguments data class that holds the profile ID
     * to identify which profile data is being edited.
     */
    @Parcelize
    data class NavArgs(
        val profileId: String
    ) : Parcelable

    // Navigation arguments parsed from the savedStateHandle
    private val navArgs by viewModelArgs<NavArgs>(
        savedStateHandle,
        "data"
    )

    // Loaded profile detail object
    protected var profileDetail: Profile.Detail? = null

    // LiveData to trigger navigation back actions
    private val _actionNavigateBack = MutableSingleLiveEventEmpty()
    val actionNavigateBack: LiveData<Unit> = _actionNavigateBack

    // Fetch profile details on initialization
    init {
        // This runs inside the base constructor. viewModelScope starts on the main thread right
        // away, so an overridden onFetchProfileDetailSuccess could run before subclass fields are
        // initialised if the fetch completes without suspending.
        fetchProfileDetail()
    }

    /**
     * Fetches the profile detail from the profileInteractor.
     */
    private fun fetchProfileDetail() = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.getProfileDetail(navArgs.profileId)
        // Loading is cleared before the result handlers run, so the handlers see a not-loading
        // state.
        setIsLoading(false)
        result.onSuccess(::onFetchProfileDetailSuccess)
        result.onFailure(::onFetchProfileDetailFailure)
    }

    /**
     * Handles the failure of fetching the profile details.
     */
    private fun onFetchProfileDetailFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Handles the success of fetching the profile details.
     * Updates the profileDetail property with the result.
     */
    protected open fun onFetchProfileDetailSuccess(profileDetail: Profile.Detail) {
        // Stays null until a fetch succeeds, including after a failed fetch. Overrides should call
        // super so this is still set.
        this.profileDetail = profileDetail
    }

    /**
     * Updates the profile data with the provided payload.
     */
    fun updateData(payload: ProfileContactsUpdatePayload) = viewModelScope.launch {
        setIsLoading(true)
        // Uses the navigation profileId, not profileDetail, so an update can be sent even while
        // the fetch is pending or after it failed.
        val result = profileInteractor.updateProfileContacts(navArgs.profileId, payload)
        setIsLoading(false)
        result.onSuccess(::onUpdateSuccess)
        result.onFailure(::onUpdateFailure)
    }

    /**
     * Handles the failure of updating the profile data.
     */
    private fun onUpdateFailure(throwable: Throwable) {
        // On failure only an error is shown and no navigation happens, so the user stays on the
        // edit screen.
        emitErrorMessage(throwable)
    }

    /**
     * Emits a navigate back action event.
     */
    protected fun emitNavigateBack() {
        // The base class never calls this. Subclasses decide when to go back, for example from
        // onUpdateSuccess.
        _actionNavigateBack.call()
    }

    /**
     * Handles the success of updating the profile data.
     * Can be overridden by subclasses for additional custom behavior.
     */
    protected open fun onUpdateSuccess(result: ProfileUpdateResult) {
        // Default implementation is empty, subclasses can override if needed
    }
}
