/*
 * Drives a screen where the user views and edits notification preferences per channel. Each resume
 * sets whether the save button is visible. For a Client it then loads the profile detail and,
 * after that, the profile's notification configuration; a NonClient only gets a guest header. The
 * loaded configuration becomes both the channel cards and an editable payload copy. Toggle actions
 * change only that copy in memory, and actionUpdateChanges sends it, then shows a success message
 * and navigates back. Results reach the UI through LiveData fields, and every network call is
 * wrapped in loading on/off.
 */
package it.eldato.app.presentation.notifications

import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.DeepLinkAttribute
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.R
import it.eldato.app.business.notifications.NotificationsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.notification.ChannelPayload
import it.eldato.app.entity.notification.ContactChannelPayload
import it.eldato.app.entity.notification.NotificationConfiguration
import it.eldato.app.entity.notification.NotificationConfigurationPayload
import it.eldato.app.entity.notification.toPayload
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.notifications.uiState.manage.NotificationHeaderUiState
import it.eldato.app.presentation.notifications.uiState.manage.NotificationManageUiState
import it.eldato.app.presentation.notifications.uiState.manage.toUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.notification.uiState.HeraNotificationChannelCardUiState
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class NotificationManageViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor,
    private val notificationInteractor: NotificationsInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Picks the screen's mode. Client carries the profile id whose settings are loaded and saved.
     * NonClient has no profile, so no configuration is fetched and the save button stays hidden.
     */
    sealed interface NavArgs : Parcelable {

        @Parcelize
        data class Client(
            // Resolved from the SavedStateHandle, also when opened from a deep link
            @DeepLinkAttribute("profileId")
            val profileId: String,
        ) : NavArgs

        @Parcelize
        data object NonClient : NavArgs
    }

    /**
     * Editable copy of the server configuration. It is null until the configuration fetch
     * succeeds, and while it is null every toggle action does nothing and actionUpdateChanges
     * sends nothing.
     */
    private var configurationPayload: NotificationConfigurationPayload? = null
    /**
     * Set only by a successful profile fetch. Its id, not the navigation argument, is what
     * actionUpdateChanges sends.
     */
    private var profile: Profile.Detail? = null

    val notificationHeaderUiState: LiveData<NotificationHeaderUiState>
        get() = _notificationHeaderUiState
    private val _notificationHeaderUiState = MutableLiveData<NotificationHeaderUiState>()

    val notificationChannels: LiveData<List<HeraNotificationChannelCardUiState>>
        get() = _notificationChannels
    private val _notificationChannels = MutableLiveData<List<HeraNotificationChannelCardUiState>>()

    val isBtnSaveChangesVisible: LiveData<Boolean>
        get() = _isBtnSaveChangesVisible
    private val _isBtnSaveChangesVisible = MutableLiveData<Boolean>()

    val actionOpenNotificationSettings: LiveData<Intent>
        get() = _actionOpenNotificationSettings
    private val _actionOpenNotificationSettings = MutableSingleLiveEvent<Intent>()

    val actionNavigateBack: LiveData<Unit>
        get() = _actionNavigateBack
    private val _actionNavigateBack = MutableSingleLiveEventEmpty()

    val actionOpenReminderBS: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _actionOpenReminderBS
    private val _actionOpenReminderBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()

    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Runs on every resume, so returning from the system settings rebuilds the header with the
     * current device notification state. When the configuration fetch succeeds it also replaces
     * any unsaved toggles with the server copy.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.HandleNotifications)
        refreshData()
    }

    private fun refreshData() {
        emitIsBtnSaveChangesVisible()
        processProfileId()
    }

    /**
     * Only the payload is rewritten; notificationChannels is not emitted again. Example: with
     * channels a (enabled) and b (disabled), actionChannelChange("b", true) leaves both enabled.
     * An unknown id yields an unchanged list.
     */
    fun actionChannelChange(channelId: String, isChannelEnabled: Boolean) {
        configurationPayload?.channelPayloadList?.let {
            val updatedChannelPayload = it.map { channel ->
                if (channel.id == channelId) {
                    channel.copy(enabled = isChannelEnabled)
                } else {
                    channel
                }
            }
            configurationPayload = configurationPayload?.copy(
                channelPayloadList = updatedChannelPayload
            )
        }
    }

    /**
     * Same as actionChannelChange, but for one contact channel inside the matching channel. A null
     * result, meaning nothing is loaded yet, skips the assignment.
     */
    fun actionContactChannelChange(
        channelId: String,
        contactChannelType: ContactChannelType,
        isEnabled: Boolean
    ) {
        buildPayload(channelId, contactChannelType, isEnabled)?.let {
            configurationPayload = configurationPayload?.copy(
                channelPayloadList = it
            )
        }
    }

    private fun buildPayload(
        channelId: String,
        contactChannelType: ContactChannelType,
        isEnabled: Boolean
    ): List<ChannelPayload>? {
        return configurationPayload?.channelPayloadList?.let {
            it.map { channel ->
                if (channel.id == channelId) {
                    channel.copy(
                        contactChannels = buildContactChannelsPayload(
                            channel,
                            contactChannelType,
                            isEnabled
                        )
                    )
                } else {
                    channel
                }
            }
        }
    }

    /**
     * Only entries whose subtype matches the requested type change. With EMAIL and isEnabled =
     * false, every Email entry of the channel is disabled and SMS entries are kept as they are.
     */
    private fun buildContactChannelsPayload(
        channel: ChannelPayload,
        contactChannelType: ContactChannelType,
        isEnabled: Boolean
    ) = channel.contactChannels.map { contactChannel ->
        when {
            contactChannel is ContactChannelPayload.Email && contactChannelType == ContactChannelType.EMAIL -> contactChannel.copy(
                enabled = isEnabled
            )

            contactChannel is ContactChannelPayload.SMS && contactChannelType == ContactChannelType.SMS -> contactChannel.copy(
                enabled = isEnabled
            )

            else -> contactChannel
        }
    }

    /**
     * Clients have changes to save, so they get the reminder sheet before leaving. NonClients
     * leave at once.
     */
    fun actionOpenReminderBottomSheet() {
        when (navArgs) {
            is NavArgs.Client -> emitActionOpenReminderBS()
            NavArgs.NonClient -> emitActionNavigateBack()
        }
    }

    /**
     * Tracked as leaving without saving, so use it only for the path that discards edits.
     */
    fun actionNavigateBack() {
        trackEvent(AnalyticsProfileEvent.BackWithoutSavingNotificationModalTap)
        emitActionNavigateBack()
    }

    private fun processProfileId() {
        // navArgs is a delegated property, so it is copied into a val to let the Client branch
        // read profileId after the type check.
        when (val navArgValue = navArgs) {
            is NavArgs.Client -> fetchProfile(navArgValue.profileId)
            NavArgs.NonClient -> emitHeaderUiState(
                profileName = null,
                message = getString(R.string.notification_manage_header_label_guest_prospect)
            )
        }
    }

    /**
     * Loading is cleared before the result is handled, whatever the outcome. On failure only an
     * error is emitted and no configuration request is made.
     */
    private fun fetchProfile(profileId: String) = viewModelScope.launch {
        setIsLoading(true)
        profileInteractor.getProfileDetail(profileId)
            .also { setIsLoading(false) }
            .fold({ onFetchProfileSuccess(it) }, { onFetchProfileFailure(it) })
    }

    /**
     * The header is emitted before the configuration request, so the profile name shows while the
     * channels are still loading.
     */
    private fun onFetchProfileSuccess(profile: Profile.Detail) {
        this.profile = profile
        trackEvent(AnalyticsProfileEvent.BottomsheetProfileSelectionEvent(profile.clientCode))
        emitHeaderUiState(
            profileName = profile.displayName,
            message = getString(R.string.notification_manage_header_label_user_with_profile)
        )
        fetchConfigurationList(profile.id)
    }

    private fun onFetchProfileFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Device notification state is read at the moment the header is built, which is why each
     * resume rebuilds it. Tapping the header opens the system settings.
     */
    private fun emitHeaderUiState(profileName: String? = null, message: String) {
        emitHeaderUiState(
            NotificationHeaderUiState.buildFrom(
                res = resources,
                title = message,
                profileName = profileName,
                areNotificationsEnabled = notificationInteractor.areDeviceNotificationsEnabled(),
                onClickListener = { emitActionOpenNotificationSettings() },
            )
        )
    }

    /**
     * Called only after a successful profile fetch, using the id from the fetched profile.
     */
    private fun fetchConfigurationList(profileId: String) = viewModelScope.launch {
        setIsLoading(true)
        notificationInteractor.getNotificationConfiguration(profileId)
            .also { setIsLoading(false) }
            .fold({ onFetchConfigurationListSuccess(it) }, { onFetchConfigurationListFailure(it) })
    }

    private fun onFetchConfigurationListSuccess(configurationList: NotificationConfiguration) {
        // The payload and the cards come from the same response, so they start in step. From here
        // on only the payload tracks the user's toggles.
        configurationPayload = configurationList.toPayload()
        emitNotificationChannels(configurationList)
    }

    private fun onFetchConfigurationListFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Returns the launched Job. If the profile or payload is missing, nothing is tracked or sent.
     * The analytics event is tracked before the request, so it is recorded even when the save
     * fails.
     */
    fun actionUpdateChanges(isModal: Boolean) = viewModelScope.launch {
        profile?.id?.let { profileId ->
            configurationPayload?.let { payload ->
                trackUpdateChanges(isModal)
                setIsLoading(true)
                notificationInteractor.updateNotificationConfiguration(profileId, payload)
                    .also { setIsLoading(false) }
                    .fold({ onActionUpdateChangesSuccess() }, { onActionUpdateChangesFailure(it) })
            }
        }
    }

    private fun trackUpdateChanges(isModal: Boolean) {
        // isModal tells a save from the modal path apart from a save from the screen's own button.
        when (isModal) {
            true -> trackEvent(AnalyticsProfileEvent.SaveModifiedNotificationModalTap)
            false -> trackEvent(AnalyticsProfileEvent.SaveHandleNotifications)
        }
    }

    private fun onActionUpdateChangesSuccess() {
        emitSuccessMessage(
            resources.getString(R.string.notification_manage_success_message_update_changes)
        )
        emitActionNavigateBack()
    }

    private fun onActionUpdateChangesFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitActionOpenNotificationSettings() {
        trackEvent(AnalyticsProfileEvent.DeviceSettingsTap)
        // Opens this app's page in the system notification settings, identified by its package
        // name.
        _actionOpenNotificationSettings.value =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, getApplication<Application>().packageName)
            }
    }

    private fun emitIsBtnSaveChangesVisible() {
        // True only in Client mode. NonClients have no profile to save against.
        _isBtnSaveChangesVisible.value = navArgs is NavArgs.Client
    }

    private fun emitHeaderUiState(uiState: NotificationHeaderUiState) {
        _notificationHeaderUiState.value = uiState
    }

    private fun emitNotificationChannels(configurationList: NotificationConfiguration) {
        _notificationChannels.value = configurationList.toUiState(resources)
    }

    private fun emitActionNavigateBack() {
        // No value is carried; the observer only needs to know that it fired.
        _actionNavigateBack.call()
    }

    private fun emitActionOpenReminderBS() {
        // The sheet content depends only on resources, not on the pending changes.
        _actionOpenReminderBS.value = NotificationManageUiState.buildReminderBottomSheetConfig(resources)
    }

    /**
     * Tells actionContactChannelChange which contact payload subtype, Email or SMS, to toggle.
     */
    enum class ContactChannelType {
        EMAIL,
        SMS
    }
}
