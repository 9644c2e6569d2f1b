/*
 * Drives the home screen by reloading the account on every resume and, for registered accounts,
 * the current profile, then publishing header and content states through LiveData. The account
 * from the last successful fetch is cached in a field that the profile-card builders read later,
 * so the profile step depends on the account step having stored it first. Each header update
 * starts from the current header value, so later steps add to what earlier steps set instead of
 * replacing it. A missing profile is shown as a prospect card, and other failures go to
 * emitErrorMessage.
 */
package it.eldato.app.presentation.home

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.notifications.PushNotificationsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileNotFoundException
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.home.uistate.HomeContentUiState
import it.eldato.app.presentation.home.uistate.HomeHeaderUiState
import it.eldato.app.presentation.home.uistate.HomeProfileCardUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val accountInteractor: AccountInteractor,
    private val pushNotificationsInteractor: PushNotificationsInteractor
) : HeraBaseViewModel(application) {

    /**
     * Stays null until the first account fetch succeeds; the profile-card builders and
     * updateHeaderUiState read it instead of taking the account as a parameter.
     */
    private var account: Account? = null

    private val _actionNavigateToProfile = MutableSingleLiveEventEmpty()
    val actionNavigateToProfile: LiveData<Unit> = _actionNavigateToProfile

    private val _headerUiState = MutableLiveData(HomeHeaderUiState.buildEmpty(resources))
    val headerUiState: LiveData<HomeHeaderUiState> = _headerUiState
    /**
     * The fallback covers a missing LiveData value, although _headerUiState starts with an empty
     * header, so every update has a base to build on.
     */
    private val currentHeaderUiState get() = headerUiState.value ?: HomeHeaderUiState.buildEmpty(resources)

    private val _contentUiState = MutableLiveData<HomeContentUiState>()
    val contentUiState: LiveData<HomeContentUiState> = _contentUiState

    fun onNotificationPermissionRejected() {
    }

    fun onNotificationPermissionGranted() {
        pushNotificationsInteractor.setPushNotificationsEnabled()
    }

    fun actionNavigateToProfile() {
        _actionNavigateToProfile.call()
    }

    /**
     * Runs on every resume, so the account, profile and header are refetched and the screen view
     * is tracked each time the screen returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchAccount()

        trackScreenView(ZalleZaScreen.Dashboard.Homepage)
    }

    /**
     * Launched in viewModelScope, so the fetch is cancelled if the ViewModel is cleared; on
     * success the account flows on, and on failure it is only reported.
     */
    private fun fetchAccount() =
        viewModelScope.launch {
            accountInteractor
                .getAccount()
                .onSuccess { fetchAccountOnSuccess(it) }
                .onFailure { emitErrorMessage(it) }
        }

    /**
     * The field is set before any header builder reads it. The header gets its account data before
     * the profile card is chosen. Guests get their card at once, while registered accounts wait
     * for a second fetch.
     */
    private fun fetchAccountOnSuccess(account: Account) {
        this.account = account
        updateHeaderUiStateWithAccount(account)
        updateHomeContent(account)

        when (account) {
            is Account.Guest -> updateHeaderUiStateForGuest()
            is Account.Registered -> fetchCurrentProfile()
        }
    }

    private fun fetchCurrentProfile() =
        viewModelScope.launch {
            profileInteractor
                .getCurrentProfile()
                .onSuccess { getProfileDetailOnSuccess(it) }
                .onFailure { getProfileDetailOnFailure(it) }
        }

    private fun getProfileDetailOnSuccess(profile: Profile) {
        updateHeaderUiState(profile)
    }

    /**
     * A missing profile is treated as an expected prospect case rather than an error.
     */
    private fun getProfileDetailOnFailure(throwable: Throwable) {
        if (throwable is ProfileNotFoundException) {
            updateHeaderUiStateForProspect()
        } else {
            emitErrorMessage(throwable)
        }
    }

    private fun updateHeaderUiStateWithAccount(account: Account) {
        _headerUiState.value = currentHeaderUiState.buildUpdating(resources, account)
    }

    /**
     * Checks run in the order guest, prospect, client, and the first match wins. If none hold, the
     * content keeps its previous value and only a warning is logged.
     */
    private fun updateHomeContent(account: Account) {
        val content = when {
            account.isGuest -> HomeContentUiState.Guest
            account.isProspect -> HomeContentUiState.Prospect
            account.isClient -> HomeContentUiState.Client
            else -> null
        }

        content?.let {
            _contentUiState.value = it
        }
            ?: run {
                Timber.w("Cannot found a valid condition")
            }
    }

    private fun updateHeaderUiState(profile: Profile) {
        // The null branch does nothing, which can only happen before any account fetch has
        // succeeded.
        when (account) {
            is Account.Guest -> updateHeaderUiStateForGuest()
            is Account.Registered -> updateHeaderUiStateForClient(profile)
            null -> {}
        }
    }

    /**
     * Only the profile card is replaced; the account-derived fields set earlier by
     * updateHeaderUiStateWithAccount are kept through currentHeaderUiState.
     */
    private fun updateHeaderUiStateForClient(profile: Profile) {
        _headerUiState.value = currentHeaderUiState.buildUpdating(
            profileCardUiState = HomeProfileCardUiState.buildForClient(resources, profile, account)
        )
    }

    private fun updateHeaderUiStateForProspect() {
        _headerUiState.value = currentHeaderUiState.buildUpdating(
            profileCardUiState = HomeProfileCardUiState.buildForProspect(resources, account)
        )
    }

    private fun updateHeaderUiStateForGuest() {
        _headerUiState.value = currentHeaderUiState.buildUpdating(
            profileCardUiState = HomeProfileCardUiState.buildForGuest(resources, account)
        )
    }
}
