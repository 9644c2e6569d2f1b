/*
 * Drives the profile screen: it turns taps into analytics events plus one-off navigation or dialog
 * signals that the view observes, and runs the logout and refer-a-friend flows in coroutines on
 * viewModelScope. Construction starts reading the session, whose result decides which UI state is
 * signalled and, for authenticated users only, whether the referral section's availability is
 * looked up. The session is cached in currentSession and read again when the manage-profiles tap
 * has to pick between the authenticated and guest paths. Async flows bracket their interactor call
 * with setIsLoading(true/false) and route failures to emitErrorMessage.
 */
package it.eldato.app.presentation.profile.main

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.R
import it.eldato.app.business.authentication.logout.LogoutInteractor
import it.eldato.app.business.authentication.session.SessionInteractor
import it.eldato.app.business.referral.ReferralInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.event.referral.ReferralEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.session.Session
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.main.uistate.ProfileUiState
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    application: Application,
    private val logoutInteractor: LogoutInteractor,
    private val sessionInteractor: SessionInteractor,
    private val referralInteractor: ReferralInteractor
) : HeraBaseViewModel(application) {

    private val _actionNavigateToAccess = MutableSingleLiveEventEmpty()
    val actionNavigateToAccess: LiveData<Unit> = _actionNavigateToAccess

    /**
     * Assigned only inside checkSession's coroutine, so any reader must run after that coroutine
     * has set it; reading a lateinit before assignment throws.
     */
    private lateinit var currentSession: Session

    private val _userAuthenticatedUiState = MutableSingleLiveEventEmpty()
    val userAuthenticatedUiState: LiveData<Unit> = _userAuthenticatedUiState

    private val _userGuestUiState = MutableSingleLiveEventEmpty()
    val userGuestUiState: LiveData<Unit> = _userGuestUiState

    /**
     * A plain MutableLiveData that keeps its last value, unlike the single-event holders around
     * it; it gets false on lookup failure as well as on a negative answer.
     */
    private val _canEnterReferralSection = MutableLiveData<Boolean>()
    val canEnterReferralSection: LiveData<Boolean> = _canEnterReferralSection

    private val _actionNavigateToManageProfiles = MutableSingleLiveEventEmpty()
    val actionNavigateToManageProfiles: LiveData<Unit> = _actionNavigateToManageProfiles

    private val _actionOpenManageProfilesMessageForGuest =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenManageProfilesMessageForGuest: LiveData<HeraBottomSheetDialogMessage.Config> =
        _actionOpenManageProfilesMessageForGuest

    private val _actionNavigateToManageAddress = MutableSingleLiveEventEmpty()
    val actionNavigateToManageAddress: LiveData<Unit> = _actionNavigateToManageAddress

    private val _actionNavigateToReferral = MutableSingleLiveEvent<ReferralViewModel.NavArgs>()
    val actionNavigateToReferral: LiveData<ReferralViewModel.NavArgs> = _actionNavigateToReferral

    private val _actionNavigateToSettings = MutableSingleLiveEventEmpty()
    val actionNavigateToSettings: LiveData<Unit> = _actionNavigateToSettings

    private val _actionOpenLogoutConfirmation =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionOpenLogoutConfirmation: LiveData<HeraBottomSheetDialogMessage.Config> =
        _actionOpenLogoutConfirmation

    private val _actionSelectReferralProfile = MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val actionSelectReferralProfile: LiveData<HeraBottomSheetItemList.Config> = _actionSelectReferralProfile

    init {
        checkSession()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.PersonalArea)
    }

    /**
     * The analytics event is tracked for every session type, but only Authenticated navigates and
     * only Guest gets the explanatory bottom sheet; Unauthenticated does nothing further.
     */
    fun actionManageProfilesClick() {
        trackEvent(AnalyticsProfileEvent.HandleProfilesTap)

        when (currentSession) {
            Session.Authenticated -> emitActionNavigateToManageProfilesAuthenticated()
            Session.Guest -> emitActionNavigateToManageProfilesGuest()
            Session.Unauthenticated -> Unit
        }
    }

    fun actionManageAddressesClick() {
        trackEvent(AnalyticsProfileEvent.HandleAddressesTap)
        emitActionNavigateToManageAddress()
    }

    /**
     * Loading is switched off before the result is inspected, so the spinner is gone whatever the
     * outcome; success is dispatched by list size and any exception goes to emitErrorMessage.
     */
    fun actionReferAFriendClick(): Job = viewModelScope.launch {
        trackEvent(ReferralEvent.ReferralInviteFriendTap)
        setIsLoading(true)

        val referralProfileListResult = referralInteractor.getProfileList()

        setIsLoading(false)

        referralProfileListResult
            .onSuccess(::getProfileListOnSuccess)
        referralProfileListResult.exceptionOrNull()
            ?.let(::emitErrorMessage)
    }

    /**
     * With an empty list a generic error is shown; with exactly one profile, e.g. id "A",
     * navigation goes straight to referral for "A"; with two or more a picker sheet is emitted and
     * the user's choice returns through actionSelectReferralProfile.
     */
    private fun getProfileListOnSuccess(profileList: List<Profile.Plain>) {
        when (profileList.size) {
            0 -> emitErrorMessage(resources.getString(R.string.error_message_generic_error))
            1 -> trackEventAndNavigateToReferral(
                profileId = profileList.first().id,
                profileClientCode = profileList.first().clientCode
            )
            else -> emitSelectReferralProfileBottomSheetConfig(profileList)
        }
    }

    fun actionSettingsClick() {
        trackEvent(AnalyticsProfileEvent.SettingsTap)
        emitActionNavigateToSettings()
    }

    fun actionLogout() {
        emitActionLogoutConfirmation()
    }

    /**
     * Runs only after the user confirms the sheet emitted by actionLogout; navigation to the
     * access screen happens only when the logout result is a success.
     */
    fun actionLogoutConfirmed(): Job = viewModelScope.launch {
        setIsLoading(true)

        val result: Result<Unit> = logoutInteractor.logout()

        setIsLoading(false)

        result
            .onSuccess { emitActionNavigateToAccess() }
            .onFailure(::emitErrorMessage)
    }

    /**
     * The picker item's id is the profile id and its bp is passed as the client code, matching the
     * id and clientCode used on the single-profile path.
     */
    fun actionSelectReferralProfile(item: HeraBottomSheetItemList.Item) {
        trackEventAndNavigateToReferral(profileId = item.id, profileClientCode = item.bp)
    }

    /**
     * Public and also invoked automatically for authenticated sessions; any failure collapses to
     * false, so the view always ends up with a definite value.
     */
    fun checkCanEnterReferralSection(): Job = viewModelScope.launch {
        val eligibleCampaignExistResult = referralInteractor.hasEligibleCampaign()

        eligibleCampaignExistResult
            .onSuccess(::checkCanEnterReferralSectionOnSuccess)
            .onFailure { checkCanEnterReferralSectionOnFailure() }
    }

    /**
     * Analytics receives the client code while navigation receives only the profile id.
     */
    private fun trackEventAndNavigateToReferral(profileId: String, profileClientCode: String) {
        trackEvent(ReferralEvent.SelectProfile(profile = profileClientCode))
        emitNavigateToReferral(profileId)
    }

    private fun checkCanEnterReferralSectionOnSuccess(canEnter: Boolean) {
        _canEnterReferralSection.value = canEnter
    }

    private fun checkCanEnterReferralSectionOnFailure() {
        _canEnterReferralSection.value = false
    }

    /*
    -----------------------------------------------------------------------------------------------
    Emitters
    -----------------------------------------------------------------------------------------------
     */

    private fun emitActionNavigateToManageProfilesGuest() {
        // Guests get a message sheet instead of navigation; the config is built from resources on
        // each tap.
        _actionOpenManageProfilesMessageForGuest.value =
            ProfileUiState.ManageProfiles.buildBottomSheetForGuest(res = resources)
    }

    private fun emitActionNavigateToManageProfilesAuthenticated() {
        _actionNavigateToManageProfiles.call()
    }

    /**
     * Called from init, so the session is read asynchronously and currentSession stays unassigned
     * until session is read.
     */
    private fun checkSession(): Job = viewModelScope.launch {
        val session = sessionInteractor.session
        currentSession = session
        emitUiStateForSession(session)
    }

    /**
     * An Unauthenticated session emits neither UI state and skips the referral lookup, leaving
     * canEnterReferralSection without a value.
     */
    private fun emitUiStateForSession(session: Session) {
        when (session) {
            Session.Authenticated -> emitUserAuthenticatedStateAndCheckCanEnterReferral()
            Session.Unauthenticated -> { }
            Session.Guest -> _userGuestUiState.call()
        }
    }

    /**
     * The referral eligibility check is launched only after the authenticated state is signalled,
     * so it runs solely for authenticated sessions.
     */
    private fun emitUserAuthenticatedStateAndCheckCanEnterReferral() {
        _userAuthenticatedUiState.call()
        checkCanEnterReferralSection()
    }

    private fun emitActionNavigateToManageAddress() {
        _actionNavigateToManageAddress.call()
    }

    private fun emitActionNavigateToSettings() {
        _actionNavigateToSettings.call()
    }

    private fun emitActionNavigateToAccess() {
        _actionNavigateToAccess.call()
    }

    private fun emitActionLogoutConfirmation() {
        _actionOpenLogoutConfirmation.value =
            ProfileUiState.Logout.buildBottomSheetConfig(resources)
    }

    /**
     * The whole profile list is handed to ProfileUiState, which builds the items later read back
     * by id and bp in actionSelectReferralProfile.
     */
    private fun emitSelectReferralProfileBottomSheetConfig(profileList: List<Profile.Plain>) {
        _actionSelectReferralProfile.value =
            ProfileUiState.buildSelectProfileForReferralBottomSheetConfig(resources, profileList)
    }

    private fun emitNavigateToReferral(profileId: String) {
        _actionNavigateToReferral.value = ReferralViewModel.NavArgs(profileId)
    }
}
