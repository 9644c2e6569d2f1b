/*
 * Drives the profile screen for a registered user. fetchData runs on each resume: it loads the
 * profile list, the registered account and the current profile, then pushes card states into
 * LiveData, with a progress event around the work. The list and chosen profile are kept in fields,
 * so the sheet built by actionSelectProfile and the lookup in actionSelectedProfile use the last
 * loaded data. Selecting a profile stores it through ProfileInteractor and then refreshes the
 * profile card.
 */
package it.eldato.app.presentation.profile.main

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.main.uistate.ProfileAuthenticatedUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.profile.uiState.HeraProfileCardUiState
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * [ViewModel] for the Profile main screen.
 */
class ProfileAuthenticatedViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val accountInteractor: AccountInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Null until a fetch or a selection sets it, and passed as-is to the sheet config and the
     * profile card builder.
     */
    private var currentProfile: Profile? = null

    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean> = _showProgressIndicator

    private val _actionSelectProfile = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val actionSelectProfile: LiveData<HeraBottomSheetItemList.Config> = _actionSelectProfile

    /**
     * Starts with an empty account card so observers have a value before the first fetch finishes.
     */
    private val _cardUiState = MutableLiveData(ProfileAuthenticatedUiState.AccountCard.buildEmpty())
    val cardUiState: LiveData<ProfileAuthenticatedUiState.AccountCard> = _cardUiState

    private val _currentProfileUiState = MutableLiveData<HeraProfileCardUiState>()
    val currentProfileUiState: LiveData<HeraProfileCardUiState> = _currentProfileUiState

    private val _actionNavigateToProfileAccount = MutableSingleLiveEventEmpty()
    val actionNavigateToProfileAccount: LiveData<Unit> = _actionNavigateToProfileAccount

    /**
     * Stays empty until getProfileList first succeeds, so a sheet opened earlier offers no
     * profiles and any selection is ignored.
     */
    private var profileList: List<Profile.Plain> = emptyList()

    init {
        _currentProfileUiState.value = ProfileAuthenticatedUiState.ProfileCard.buildEmpty()
    }

    override fun onResume(owner: LifecycleOwner) {
        fetchData()
    }

    /**
     * The try/catch is an expression that yields null on success or the caught throwable, so the
     * also block always hides the progress indicator and reports only a real error. A failed
     * profile list or account stops the remaining steps and leaves the earlier fields and cards
     * unchanged. A missing current profile is tolerated through getOrNull.
     */
    fun fetchData() = viewModelScope.launch {
        try {
            emitShowProgressIndicator(true)
            profileList = profileInteractor.getProfileList().getOrThrow()
            val account = accountInteractor.requireRegisteredAccount().getOrThrow()
            currentProfile = profileInteractor.getCurrentProfile().getOrNull()
            emitCurrentProfileUiState(currentProfile)
            emitCardUiState(account)
            null
        } catch (throwable: Throwable) {
            throwable
        }.also { error ->
            emitShowProgressIndicator(false)
            error?.let { emitErrorMessage(it) }
        }
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.value = show
    }

    fun actionSelectProfile() {
        trackEvent(AnalyticsProfileEvent.ChangeProfileBottomsheetTap)
        _actionSelectProfile.value = ProfileAuthenticatedUiState.buildSelectProfileBottomsheetConfig(
            resources,
            currentProfile,
            profileList
        )
    }

    fun actionSelectedProfile(profileItem: HeraBottomSheetItemList.Item) {
        // Matches by id against the last loaded list, and an unknown id does nothing, not even
        // tracking.
        val profile = profileList.firstOrNull { it.id == profileItem.id }
        if (profile != null) {
            trackEvent(AnalyticsProfileEvent.ProfileSelectionEvent(profile.clientCode))
            // Set before the coroutine starts, so a sheet opened while setCurrentProfile is still
            // running already marks this profile.
            currentProfile = profile
            viewModelScope.launch {
                profileInteractor.setCurrentProfile(profile)
                // Runs only after setCurrentProfile returns, so the card shows the stored choice.
                emitCurrentProfileUiState(profile)
            }
        }
    }

    fun actionNavigateToProfileAccount() {
        trackEvent(AnalyticsProfileEvent.HandleAccountTap)
        emitActionNavigateToProfileAccount()
    }

    private fun emitCurrentProfileUiState(currentProfile: Profile?) {
        _currentProfileUiState.value =
            ProfileAuthenticatedUiState.ProfileCard.buildOrNull(resources, currentProfile)
    }

    private fun emitCardUiState(account: Account.Registered) {
        _cardUiState.value =
            ProfileAuthenticatedUiState.AccountCard.buildFrom(resources, account)
    }

    private fun emitActionNavigateToProfileAccount() {
        _actionNavigateToProfileAccount.call()
    }
}
