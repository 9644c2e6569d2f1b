/*
 * Runs the settings screen. On creation it starts loading the user's profiles, builds the settings
 * list from the biometric check, and formats the app-version footer. Clicks on sections and
 * profiles become one-shot navigation events or a profile-picker bottom sheet, and most clicks are
 * also tracked for analytics. The profile list in `profiles` stays empty until loading succeeds.
 * Because loading and the biometric check run in separate coroutines, their completion order is
 * not fixed.
 */
package it.eldato.app.presentation.settings.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.BuildConfig
import it.eldato.app.R
import it.eldato.app.business.authentication.login.biometric.BiometricInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.settings.SettingsSection
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import it.eldato.app.presentation.settings.uiState.SettingsItemUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import javax.inject.Inject
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val biometricRepo: BiometricInteractor,
) : HeraBaseViewModel(application) {
    /**
     * Holds no value until the biometric check in emitSettingsListUiState returns, so observers
     * get nothing before that.
     */
    private val _settingsListUiState = MutableLiveData<List<SettingsItemUiState>>()
    val settingsListUiState: LiveData<List<SettingsItemUiState>>
        get() = _settingsListUiState
    val openProfilesBS: LiveData<HeraBottomSheetItemList.Config>
        get() = _openProfilesBS
    val navigateToNotificationSetting: MutableSingleLiveEvent<NotificationManageViewModel.NavArgs>
        get() = _navigateToNotificationSetting
    fun getNavigateToGeolocationSetting(): LiveData<Unit> = _navigateToGeolocationSetting
    fun getNavigateToBiometricSetting(): LiveData<Unit> = _navigateToBiometricSetting
    fun getNavigateToLicensesList(): LiveData<Unit> = _navigateToLicensesList

    private val _openProfilesBS = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    private val _navigateToNotificationSetting = MutableSingleLiveEvent<NotificationManageViewModel.NavArgs>()
    private val _navigateToGeolocationSetting = MutableSingleLiveEventEmpty()
    private val _navigateToBiometricSetting = MutableSingleLiveEventEmpty()
    private val _navigateToLicensesList = MutableSingleLiveEventEmpty()

    /**
     * Replaced only by a successful fetch. On failure it stays empty, so a notification tap then
     * goes to the non-client settings.
     */
    private var profiles = listOf<Profile>()

    private val _appVersion = MutableLiveData<String>()
    val appVersion: LiveData<String> get() = _appVersion

    /**
     * This block must stay below the fields it uses. emitAppVersion writes `_appVersion`
     * synchronously, and that field would not be initialised yet if this block came before its
     * declaration.
     */
    init {
        fetchProfiles()
        emitSettingsListUiState()
        emitAppVersion()
    }

    /**
     * This runs on every resume, so returning to the screen records another screen view.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.Settings)
    }

    fun actionClickSettingItem(settingSection: SettingsSection) {
        when (settingSection) {
            SettingsSection.NOTIFICATION -> handleOpenNotificationSection()
            SettingsSection.GEOLOCATION -> handleOpenGeolocationSection()
            SettingsSection.BIOMETRIC -> handleOpenFingerPrintSection()
        }
    }

    /**
     * The profileId comes back from a bottom-sheet item, whose id buildSelectProfileBSItemFrom
     * sets to profile.id.
     */
    fun actionClickProfile(profileId: String) {
        emitNavigateToNotificationSetting(NotificationManageViewModel.NavArgs.Client(profileId))
    }

    /**
     * The loading flag is cleared before the result is handled, so any error message is emitted
     * after the loader is switched off.
     */
    private fun fetchProfiles() =
        viewModelScope.launch {
            setIsLoading(true)
            val result = profileInteractor.getProfileList()
            setIsLoading(false)

            result.onSuccess { getProfilesOnSuccess(it) }
            result.onFailure { getProfilesOnFailure(it) }
        }

    /**
     * The whole list is replaced. For example, three profiles here make a later notification tap
     * open the bottom sheet instead of navigating.
     */
    private fun getProfilesOnSuccess(profiles: List<Profile>) {
        this.profiles = profiles
    }

    private fun getProfilesOnFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitSettingsListUiState() {
        viewModelScope.launch {
            // This suspends until the answer arrives, and the list is built only once with that
            // value.
            val isBiometricAllowed = biometricRepo.isBiometricAllowed()
            _settingsListUiState.value = SettingsItemUiState.buildList(
                res = resources,
                isBiometricAllowed = isBiometricAllowed,
            )
        }
    }

    private fun handleOpenNotificationSection() {
        trackEvent(AnalyticsProfileEvent.HandleNotificationsTap)
        // No profile: non-client settings; one profile: go straight to it; more: let the user pick
        when (profiles.size) {
            // For example, with a single profile whose id is "A", the event carries Client("A").
            // With none, it carries NonClient.
            0 -> emitNavigateToNotificationSetting(NotificationManageViewModel.NavArgs.NonClient)
            1 -> emitNavigateToNotificationSetting(
                NotificationManageViewModel.NavArgs.Client(profiles.first().id)
            )
            else -> emitOpenProfilesBottomSheet()
        }
    }

    private fun handleOpenGeolocationSection() {
        trackEvent(AnalyticsProfileEvent.GeolocationTap)
        emitNavigateToGeolocationSetting()
    }

    /**
     * Unlike the notification and geolocation handlers, this one tracks no analytics event.
     */
    private fun handleOpenFingerPrintSection() {
        emitNavigateToBiometricSettings()
    }

    fun actionOpenLicenses() {
        emitOpenLicensesList()
    }

    /**
     * isFavorite mirrors the profile's favourite flag; the arrow is always
     * shown.
     */
    private fun buildSelectProfileBSItemFrom(profile: Profile): HeraBottomSheetItemList.Item =
        HeraBottomSheetItemList.Item(
            id = profile.id,
            title = profile.displayName,
            description = getString(R.string.support_main_page_bottomsheet_profile_description, profile.clientCode),
            isArrowVisible = true,
            isFavorite = profile.isFavourite,
        )

    private fun emitNavigateToGeolocationSetting() {
        _navigateToGeolocationSetting.call()
    }

    private fun emitNavigateToBiometricSettings() {
        _navigateToBiometricSetting.call()
    }

    private fun emitOpenLicensesList() {
        _navigateToLicensesList.call()
    }

    private fun emitOpenProfilesBottomSheet() {
        // Items keep the order of `profiles`, and the sheet reflects the list as it is at the
        // moment of the tap.
        _openProfilesBS.value = HeraBottomSheetItemList.Config(
            title = getString(R.string.settings_bottomsheet_profile_title),
            itemList = profiles.map { profile ->
                buildSelectProfileBSItemFrom(profile)
            }
        )
    }

    /**
     * This is the shared exit for both the section tap and a profile pick from the sheet.
     */
    private fun emitNavigateToNotificationSetting(navArgs: NotificationManageViewModel.NavArgs) {
        _navigateToNotificationSetting.value = navArgs
    }

    private fun emitAppVersion() {
        // Fills settings_footer_app_version with the app name, the version name and the version
        // code, in that order.
        val appVersionLabel = resources.getString(R.string.settings_footer_app_version,
            resources.getString(R.string.app_name),
            BuildConfig.VERSION_NAME,
            BuildConfig.VERSION_CODE.toString())
        // This is set during init, before any observer attaches, so the footer text is already
        // present when the screen starts observing.
        _appVersion.value = appVersionLabel
    }
}
