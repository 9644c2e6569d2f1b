/*
 * View model behind a profile detail screen: on every resume it resolves which profile to show,
 * loads that profile's detail and managers, and publishes a UI state built from them. User taps
 * either emit events carrying navigation arguments or bottom-sheet configs, or launch interactor
 * calls to change the favourite profile or unlink the profile. The shown profile's id is resolved
 * by the fetch and then read by every navigation event and by unlinking, so those actions act on
 * whatever profile the latest fetch settled on. Each interactor call sets the loading flag around
 * it, and failures are reported through emitErrorMessage.
 */
package it.eldato.app.presentation.profile.detail

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailUiState
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The SavedStateHandle is only used to read the optional NavArgs below; analytics, loading,
 * messages and resources come from HeraBaseViewModel.
 */
class ProfileDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Reloads the data and tracks the screen view on each resume, not only the first, so the state
     * is rebuilt whenever the screen returns to the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchData()
        trackScreenView(ZalleZaScreen.Profile.ProfileDetails)
    }

    /**
     * Set to true in onSetDefaultProfileSuccess only when the profile just made favourite is the
     * one shown, otherwise false; actionChangeFavouriteProfile reads it to pick between the
     * profile list and the confirmation sheet.
     */
    val favouriteSwitch = MutableLiveData<Boolean>()

    /**
     * Each event field pairs a private mutable source with a read-only LiveData for the view; only
     * this class assigns values.
     */
    private val _actionNavigateToContacts = MutableSingleLiveEvent<BaseProfileDetailEditDataViewModel.NavArgs>()
    val actionNavigateToContacts: LiveData<BaseProfileDetailEditDataViewModel.NavArgs> = _actionNavigateToContacts

    private val _actionNavigateToAddress = MutableSingleLiveEvent<BaseProfileDetailEditDataViewModel.NavArgs>()
    val actionNavigateToAddress: LiveData<BaseProfileDetailEditDataViewModel.NavArgs> = _actionNavigateToAddress

    private val _actionNavigateToProfileManagers = MutableSingleLiveEvent<ProfileDetailProfileManagersViewModel.NavArgs>()
    val actionNavigateToProfileManagers: LiveData<ProfileDetailProfileManagersViewModel.NavArgs> = _actionNavigateToProfileManagers

    private val _actionNavigateToConsents = MutableSingleLiveEvent<ProfileDetailConsentsViewModel.NavArgs>()
    val actionNavigateToConsents: LiveData<ProfileDetailConsentsViewModel.NavArgs> = _actionNavigateToConsents

    private val _actionUnlinkProfile = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionUnlinkProfile: LiveData<HeraBottomSheetDialogMessage.Config> = _actionUnlinkProfile

    private val _actionShowConfirmationChangeFavourite = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowConfirmationChangeFavourite: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowConfirmationChangeFavourite

    private val _actionShowProfileList = MutableSingleLiveEvent<BottomSheetRadioGroupUiState>()
    val actionShowProfileList: LiveData<BottomSheetRadioGroupUiState> = _actionShowProfileList

    private val _actionNavigateToUnlinkProfileTyp = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToUnlinkProfileTyp: LiveData<MessageViewModel.NavArgs> = _actionNavigateToUnlinkProfileTyp

    private val _uiState = MutableLiveData<ProfileDetailUiState>()
    val uiState: LiveData<ProfileDetailUiState> = _uiState

    /**
     * Null when the screen is opened without arguments, in which case setupProfileId uses the
     * current profile instead.
     */
    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    /**
     * Holds an empty string until the first fetch resolves the id.
     */
    private var profileId = ""

    /**
     * Candidate for the favourite profile; each fetch resets it to profileId and
     * actionSetFavouriteProfile overwrites it before setDefaultProfile sends it.
     */
    private var newFavouriteProfileId = ""

    /**
     * With no selected item the shown profile becomes the favourite. Example: shown profile "A",
     * user picks "B" from the list, so "B" is sent and, on success, the switch becomes false
     * because "B" differs from "A". The tap is tracked at once, before the launched call finishes.
     */
    fun actionSetFavouriteProfile(newFavourite: HeraRadioButtonListUiState? = null) {
        newFavouriteProfileId = newFavourite?.id ?: profileId
        setDefaultProfile()
        trackEvent(AnalyticsProfileEvent.SetFavoriteProfileTap)
    }

    /**
     * When the switch is true the profile list is loaded so another profile can be chosen;
     * otherwise a confirmation sheet for making this profile the favourite is shown.
     */
    fun actionChangeFavouriteProfile() {
        if (favouriteSwitch.value == true) {
            getProfileList()
        } else {
            emitShowConfirmationChangeFavourite()
        }
    }

    fun actionNavigateToContacts() {
        trackEvent(AnalyticsProfileEvent.ModifyContactsTap)
        emitActionNavigateToContacts()
    }

    fun actionNavigateToAddress() {
        trackEvent(AnalyticsProfileEvent.ModifyResidentialAddressTap)
        emitActionNavigateToAddress()
    }

    fun actionNavigateToProfileManagers() {
        emitActionNavigateToProfileManagers()
    }

    fun actionNavigateToConsents() {
        trackEvent(AnalyticsProfileEvent.ModifyShowConsents)
        emitActionNavigateToConsents()
    }

    fun actionUnlinkProfile() {
        trackEvent(AnalyticsProfileEvent.UnlinkProfile)
        emitActionUnlinkProfileConfirmation()
    }

    fun actionUnlinkProfileConfirmed() {
        trackEvent(AnalyticsProfileEvent.ReleaseProfileManageModalTap)
        unlinkProfile()
    }

    /**
     * Only loads the candidate profile's detail to attach it to an analytics event; a failed load
     * is dropped by getOrNull and nothing is tracked.
     */
    fun actionChangeFavoriteProfile(): Job = viewModelScope.launch {
        profileInteractor.getProfileDetail(newFavouriteProfileId).getOrNull()?.let {
            trackEvent(AnalyticsProfileEvent.ChangeFavoriteProfileEvent(it))
        }
    }

    fun actionCancelSetFavoriteProfile() {
        trackEvent(AnalyticsProfileEvent.CancelSetFavoriteProfileTap)
    }

    fun actionCancelChangeFavoriteProfile() {
        trackEvent(AnalyticsProfileEvent.CancelChangeFavoriteProfileTap)
    }

    fun actionKeepProfileManageModal() {
        trackEvent(AnalyticsProfileEvent.KeepProfileManageModalTap)
    }

    /**
     * A failed detail load or current-profile lookup throws out of runCatching and skips the UI
     * state update, while a failed managers load falls back to an empty list so the screen still
     * renders. The loading flag is cleared after runCatching, so it is reset on both outcomes.
     */
    private fun fetchData(): Job = viewModelScope.launch {
        val result = runCatching {
            setIsLoading(true)
            setupProfileId()
            val profileDetail = profileInteractor.getProfileDetail(profileId).getOrThrow()
            val profileManagers = profileInteractor.getProfileManagers(profileId).getOrDefault(emptyList())
            onFetchDataSuccess(profileDetail, profileManagers)
        }
        setIsLoading(false)
        result.exceptionOrNull()?.let {
            emitErrorMessage(it)
        }
    }

    // Falls back to the current profile when no profile id was passed as argument.
    private suspend fun setupProfileId() {
        // getCurrentProfileId throws on failure, which fetchData's runCatching turns into an error
        // message.
        profileId = navArgs?.profileId ?: getCurrentProfileId()
        newFavouriteProfileId = profileId
    }

    private suspend fun getCurrentProfileId(): String {
        return profileInteractor.getCurrentProfile().getOrThrow().id
    }

    private fun onFetchDataSuccess(profileDetail: Profile.Detail, profileManagers: List<ProfileManager>) {
        emitUiState(profileDetail, profileManagers)
    }

    private fun emitUiState(profileDetail: Profile.Detail, profileManagers: List<ProfileManager>) {
        // Replaces the whole UI state on each successful fetch, so it reflects only the latest
        // load.
        _uiState.value = ProfileDetailUiState.buildFrom(resources, profileDetail, profileManagers)
    }

    /**
     * Loading is cleared before the result is handled; exactly one of the success or failure
     * handlers runs.
     */
    private fun setDefaultProfile(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.setDefaultProfile(newFavouriteProfileId)
        setIsLoading(false)
        result.onSuccess { onSetDefaultProfileSuccess() }
        result.exceptionOrNull()?.let { onSetDefaultProfileFailure(it) }
    }

    private fun onSetDefaultProfileSuccess() {
        // Compares against the shown profile rather than assuming the switch flipped, since the
        // new favourite may be another profile picked from the list.
        favouriteSwitch.value = newFavouriteProfileId == profileId
        emitSuccessMessage(R.string.profile_favourite_profile_confirm_change_snackbar_message)
    }

    private fun onSetDefaultProfileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitShowConfirmationChangeFavourite() {
        _actionShowConfirmationChangeFavourite.value = ProfileDetailUiState.buildConfirmationChangeFavouriteBottomSheetConfig(resources)
    }

    private fun emitActionUnlinkProfileConfirmation() {
        // Uses the name from the last published UI state, or an empty string if nothing has been
        // loaded yet.
        _actionUnlinkProfile.value = ProfileDetailUiState.buildUnlinkProfileConfirmationBottomSheetConfig(resources, uiState.value?.profileName.orEmpty())
    }

    /**
     * Unlinks the profile currently shown; only on success does it navigate to the message screen.
     */
    private fun unlinkProfile(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.unlinkProfile(profileId)
        setIsLoading(false)
        result.onSuccess { unlinkProfileOnSuccess() }
        result.exceptionOrNull()?.let { unlinkProfileOnFailure(it) }
    }

    private fun unlinkProfileOnSuccess() {
        emitNavigateToUnlinkProfileTyp()
    }

    private fun unlinkProfileOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun getProfileList(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = profileInteractor.getProfileList()
        setIsLoading(false)
        result.onSuccess { getProfileListOnSuccess(it) }
        result.exceptionOrNull()?.let { getProfileListOnFailure(it) }
    }

    private fun getProfileListOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun getProfileListOnSuccess(profileList: List<Profile>) {
        emitShowFavouriteList(profileList)
    }

    private fun emitNavigateToUnlinkProfileTyp() {
        // The title is formatted with the profile name from the last UI state, which unlinking
        // does not refresh, so it still names the removed profile.
        _actionNavigateToUnlinkProfileTyp.value = MessageViewModel.NavArgs(
            title = getString(R.string.profile_detail_unlink_profile_typ_title, uiState.value?.profileName),
            actionButtonText = getString(R.string.profile_detail_unlink_profile_typ_button),
            drawableResId = R.drawable.ic_rounded_user_deleted,
        )
    }

    private fun emitShowFavouriteList(profileList: List<Profile>) {
        // Builds the radio-group sheet from the full profile list; the item picked there comes
        // back through actionSetFavouriteProfile.
        _actionShowProfileList.value = ProfileDetailUiState.buildFavouriteProfileList(resources, profileList)
    }

    private fun emitActionNavigateToContacts() {
        // Passes the shown profile id so the edit screen works on the same profile as this one;
        // the three navigation emitters below do the same.
        _actionNavigateToContacts.value = BaseProfileDetailEditDataViewModel.NavArgs(profileId)
    }

    private fun emitActionNavigateToAddress() {
        _actionNavigateToAddress.value = BaseProfileDetailEditDataViewModel.NavArgs(profileId)
    }

    private fun emitActionNavigateToProfileManagers() {
        _actionNavigateToProfileManagers.value = ProfileDetailProfileManagersViewModel.NavArgs(profileId)
    }

    private fun emitActionNavigateToConsents() {
        _actionNavigateToConsents.value = ProfileDetailConsentsViewModel.NavArgs(profileId = profileId)
    }

    /**
     * Parcelable so it can be kept in the SavedStateHandle and read back through
     * nullableViewModelArgs.
     */
    @Parcelize
    data class NavArgs(val profileId: String) : Parcelable
}
