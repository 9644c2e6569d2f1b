/*
 * Backs the notification list screen: on creation it loads the account and shows either an empty
 * state for non-clients or, for clients, the profile filter and the selected profile's
 * notifications. fetchData fills the shared state in a fixed order, profiles and the selected
 * profile id first, then the cached notification list, then an optional deep-linked notification.
 * Later period or profile choices change the filter payload or the selected id and reload through
 * refreshNotifications. Selecting a notification marks it read, refreshes the list when that
 * succeeds, and either opens a bottom sheet or navigates to the referral screen.
 */
package it.eldato.app.presentation.notifications

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.notifications.NotificationsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.notification.AnalyticsNotificationEvent
import it.eldato.app.entity.analytics.event.referral.ReferralEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.notification.Notification
import it.eldato.app.entity.notification.NotificationListFilterPayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.notifications.uiState.list.NotificationDropdownProfilesUiState
import it.eldato.app.presentation.notifications.uiState.list.NotificationListFilterPeriodUiState
import it.eldato.app.presentation.notifications.uiState.list.NotificationListUiState
import it.eldato.app.presentation.notifications.uiState.list.toBottomSheetConfig
import it.eldato.app.presentation.notifications.uiState.list.toUiState
import it.eldato.app.presentation.notifications.uiState.list.toUiStateWithoutProfileName
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.notifications.uiState.HeraNotificationViewUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val notificationsInteractor: NotificationsInteractor,
    private val profileInteractor: ProfileInteractor,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

    // Built from the saved state or the deep link parameters, null when none match
    private val navArgs by nullableViewModelArgs<NavArgs>(savedStateHandle)

    /**
     * Set by fetchProfiles from the navigation args or the current profile, and changed by the
     * profile dropdown; it stays null for non-clients, so notification taps are ignored and
     * settings open the non-client variant.
     */
    private var profileIdSelected: String? = null

    /**
     * Sent as a single event, true when a load starts and false when it ends, whether it succeeded
     * or failed.
     */
    private val _showProgressIndicator = MutableSingleLiveEvent<Boolean>()
    val showProgressIndicator: LiveData<Boolean> = _showProgressIndicator

    /**
     * Seeded once at construction with the period options built from resources.
     */
    private val _periodFilterUiState =
        MutableLiveData(NotificationListFilterPeriodUiState.build(resources))
    val periodFilterUiState: LiveData<List<NotificationListFilterPeriodUiState>> =
        _periodFilterUiState

    private val _isPeriodFilterVisible = MutableLiveData<Boolean>()
    val isPeriodFilterVisible: LiveData<Boolean> = _isPeriodFilterVisible

    private val _profileFilterUiState = MutableLiveData<List<NotificationDropdownProfilesUiState>>()
    val profileFilterUiState: LiveData<List<NotificationDropdownProfilesUiState>> =
        _profileFilterUiState

    private val _isProfileFilterVisible = MutableLiveData<Boolean>()
    val isProfileFilterVisible: LiveData<Boolean> =
        _isProfileFilterVisible

    /**
     * Holds the empty list state until the first successful fetch replaces it.
     */
    private val _notificationListUiState = MutableLiveData(NotificationListUiState.buildEmpty())
    val notificationListUiState: LiveData<NotificationListUiState> = _notificationListUiState

    private val _openNotificationBottomSheet =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val openNotificationBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> =
        _openNotificationBottomSheet

    private val _navigateTo = MutableSingleLiveEvent<Direction>()
    val navigateTo = _navigateTo

    /**
     * Cache of the last fetched list; taps and deep links look up their notification here by id.
     */
    private var notificationList = emptyList<Notification>()
    /**
     * Kept across profile changes, so a chosen period still applies after switching profile.
     */
    private var notificationListFilterPayload = NotificationListFilterPayload()
    private var profiles = emptyList<Profile>()

    /**
     * Loading starts as soon as the ViewModel is created, before any view observes it.
     */
    init {
        fetchData()
    }

    /**
     * Always returns true after starting the reload.
     */
    fun actionPeriodFilterSelected(item: NotificationListFilterPeriodUiState): Boolean {
        trackEventFilterPeriod(item.period)
        // The payload is rebuilt with only the date set, so any other field falls back to its
        // default.
        notificationListFilterPayload = NotificationListFilterPayload(date = item.period)
        refreshNotifications()

        return true
    }

    fun actionProfileFilterSelected(item: NotificationDropdownProfilesUiState): Boolean {
        trackEvent(AnalyticsNotificationEvent.FilterByProfileTap(item.profileId))
        // The period filter is left as it is; only the profile used by the next fetch changes.
        profileIdSelected = item.profileId
        refreshNotifications()

        return true
    }

    fun actionNotificationSelected(item: HeraNotificationViewUiState) {
        // Copied to a local so the null check smart-casts the mutable property.
        val profileIdSelected = profileIdSelected
        if (profileIdSelected == null) return
        trackEvent(
            AnalyticsNotificationEvent.SelectNotificationTap(
                isNotRead = item.isNotRead,
                clientCode = profileIdSelected
            )
        )
        handleNotificationSelection(item.id)
    }

    fun actionManageNotifications() {
        trackEvent(AnalyticsNotificationEvent.SettingsTap)
        val profileIdSelected = profileIdSelected
        // Covers non-client accounts and the time before profiles have loaded.
        if (profileIdSelected == null) {
            emitNavigateToManage(NotificationManageViewModel.NavArgs.NonClient)
            return
        }
        emitNavigateToManage(NotificationManageViewModel.NavArgs.Client(profileIdSelected))
    }

    fun actionDismiss() {
        trackEvent(AnalyticsNotificationEvent.DismissNotificationTap)
    }

    /**
     * A screen view is tracked on every resume, not just the first.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Notification.LandingPage)
    }

    private fun fetchData() = viewModelScope.launch {
        // Exceptions from any getOrThrow or from fetchNotifications end up here and are shown as
        // an error, and the progress indicator is hidden either way.
        runCatching {
            emitShowProgressIndicator(true)

            val account = accountInteractor.getAccount().getOrThrow()

            // Non-client accounts skip the profile and notification requests entirely.
            if (!account.isClient) {
                setupUiStateForGuestOrProspect()
            } else {
                // Order matters: fetchProfiles sets profileIdSelected and profiles, which
                // fetchNotifications needs, and the deep link lookup needs the list those fetches
                // cache.
                fetchProfiles()
                fetchNotifications()
                openNotificationFromNavArgsIfNeeded()
            }
        }
            .also { emitShowProgressIndicator(false) }
            .onFailure { emitErrorMessage(it) }
    }

    private suspend fun fetchProfiles() {
        val profileList = profileInteractor.getProfileList().getOrThrow()
        profiles = profileList

        // A profile id from the navigation args wins; for example, Detail("A", "n1") selects A
        // even when the current profile is B, and the current profile is requested only when there
        // are no args.
        val profileId = navArgs?.profileId ?: run {
            val currentProfile = profileInteractor.getCurrentProfile().getOrThrow()
            currentProfile.id
        }

        profileIdSelected = profileId
        // Only a list of exactly one profile hides the dropdown; an empty list or several profiles
        // show it.
        if (profileList.size == 1) setupSingleProfile()
        else setupMultipleProfile()
    }

    private fun setupSingleProfile() {
        emitIsPeriodFilterVisible(true)
        emitIsProfileFilterVisible(false)
    }

    private fun setupMultipleProfile() {
        emitIsPeriodFilterVisible(true)
        emitIsProfileFilterVisible(true)
        // Built from the cached profiles with the selected id, so the dropdown opens on the chosen
        // profile.
        emitProfileFilterUiState(
            notificationDropdownProfilesUiState = NotificationDropdownProfilesUiState.buildFrom(
                profiles,
                profileIdSelected
            )
        )
    }

    private suspend fun fetchNotifications() {
        // Without a selected profile no request is made and the shown list stays as it was.
        if (profileIdSelected == null) return
        // A failed result is rethrown so the caller's runCatching reports it and hides the
        // progress indicator.
        notificationsInteractor.getNotificationList(
            profileIdSelected!!,
            notificationListFilterPayload
        )
            .onSuccess { onFetchNotificationsSuccess(it) }
            .onFailure { throw it }
    }

    /**
     * Each call starts its own coroutine, so the reload after a filter change or after marking as
     * read runs on its own.
     */
    private fun refreshNotifications() = viewModelScope.launch {
        runCatching {
            emitShowProgressIndicator(true)

            fetchNotifications()
        }
            .also { emitShowProgressIndicator(false) }
            .onFailure { emitErrorMessage(it) }
    }

    private fun openNotificationFromNavArgsIfNeeded() {
        // Only Detail args open a notification; List args or no args do nothing here.
        val detailNavArgs = navArgs as? NavArgs.Detail ?: return

        val notification = notificationList.firstOrNull { it.id == detailNavArgs.notificationId }
        // If the id is not in the loaded list, for example because the period filter excludes it,
        // no sheet opens.
        notification?.let { actionOpenNotification(it) }
    }

    private fun setupUiStateForGuestOrProspect() {
        emitIsPeriodFilterVisible(false)
        emitIsProfileFilterVisible(false)
        emitNotificationsListUiState(
            NotificationListUiState.buildEmptyState()
        )
    }

    /**
     * With one profile the items omit the profile name, since there is nothing to tell apart.
     */
    private fun onFetchNotificationsSuccess(notifications: List<Notification>) {
        notificationList = notifications
        emitNotificationsListUiState(
            if (profiles.size == 1) {
                NotificationListUiState(
                    notifications.toUiStateWithoutProfileName(resources),
                )
            } else {
                NotificationListUiState(
                    notifications.toUiState(resources),
                )
            }
        )
    }

    /**
     * The list is reloaded only on success; a failed result leaves the shown read state unchanged.
     */
    private fun markNotificationAsRead(profileId: String, notificationId: String) =
        viewModelScope.launch {
            notificationsInteractor.markNotificationAsRead(profileId, notificationId)
                .onSuccess { onMarkNotificationAsReadSuccess() }
        }

    private fun onMarkNotificationAsReadSuccess() {
        refreshNotifications()
    }

    /**
     * Works only on notifications in the cached list with a selected profile; otherwise the tap is
     * dropped after its analytics event.
     */
    private fun handleNotificationSelection(notificationId: String) {
        val notification = notificationList.firstOrNull { it.id == notificationId }
        val profileId = profileIdSelected
        if (notification == null || profileId == null) return

        // Runs in its own coroutine, so the sheet or the navigation below goes ahead without
        // waiting for it.
        markNotificationAsRead(profileId, notification.id)
        // Generic notifications open the bottom sheet, and referral ones navigate to the referral
        // screen.
        when (notification) {
            is Notification.Generic -> actionOpenNotification(notification)
            is Notification.MemberGetMember -> trackAndNavigateToMemberGetMember()
        }
    }

    private fun actionOpenNotification(notification: Notification) {
        emitOpenNotificationBottomSheet(notification)
    }

    private fun trackAndNavigateToMemberGetMember() {
        trackEvent(ReferralEvent.ReferralNotificationTap)
        emitNavigateToMemberGetMember()
    }

    private fun emitShowProgressIndicator(show: Boolean) {
        _showProgressIndicator.value = show
    }

    private fun emitNotificationsListUiState(notificationsUiState: NotificationListUiState) {
        _notificationListUiState.value = notificationsUiState
    }

    private fun emitProfileFilterUiState(
        notificationDropdownProfilesUiState: List<NotificationDropdownProfilesUiState>
    ) {
        _profileFilterUiState.value = notificationDropdownProfilesUiState
    }

    private fun emitIsProfileFilterVisible(isVisible: Boolean) {
        _isProfileFilterVisible.value = isVisible
    }

    private fun emitIsPeriodFilterVisible(isVisible: Boolean) {
        _isPeriodFilterVisible.value = isVisible
    }

    private fun emitOpenNotificationBottomSheet(notification: Notification) {
        _openNotificationBottomSheet.value = notification.toBottomSheetConfig(resources)
    }

    private fun emitNavigateToManage(navArgs: NotificationManageViewModel.NavArgs) {
        _navigateTo.value = Direction.ToManageNotifications(navArgs)
    }

    private fun emitNavigateToMemberGetMember() {
        // Navigation is skipped when no profile is selected.
        val profileIdSelected = profileIdSelected ?: return
        _navigateTo.value =
            Direction.ToReferral(ReferralViewModel.NavArgs(profileId = profileIdSelected))
    }

    // region Tracking
    private fun trackEventFilterPeriod(itemPeriod: NotificationListFilterPayload.Period) {
        // Maps each period option to its analytics event, one for each of All, LastMonth and
        // LastYear.
        when (itemPeriod) {
            NotificationListFilterPayload.Period.All ->
                trackEvent(AnalyticsNotificationEvent.FilterByPeriodTap.All)

            NotificationListFilterPayload.Period.LastMonth ->
                trackEvent(AnalyticsNotificationEvent.FilterByPeriodTap.LastMonth)

            NotificationListFilterPayload.Period.LastYear ->
                trackEvent(AnalyticsNotificationEvent.FilterByPeriodTap.LastYear)
        }
    }
    // endregion

    interface Direction {
        /**
         * Carries the manage-screen args, either the client variant with the profile id or
         * NonClient.
         */
        data class ToManageNotifications(val navArgs: NotificationManageViewModel.NavArgs) :
            Direction

        data class ToReferral(val navArgs: ReferralViewModel.NavArgs) : Direction
    }

    /**
     * List selects a profile for the list; Detail also names a notification to open once the list
     * has loaded.
     */
    sealed interface NavArgs : Parcelable {
        val profileId: String

        @Parcelize
        data class List(override val profileId: String) : NavArgs

        @Parcelize
        data class Detail(override val profileId: String, val notificationId: String) : NavArgs
    }
}
