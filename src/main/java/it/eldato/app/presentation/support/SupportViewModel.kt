/*
 * Drives the support main page: on creation it loads the account, publishes the card UI states for
 * a registered or guest user and, for registered users only, loads the list of support profiles. A
 * tap on assistance or report stores its SupportMode in selectedCardId, then shows the guest
 * sheet, goes straight to categories, auto-selects a single profile or shows a profile picker.
 * setSelectedProfile reads selectedCardId to choose the navigation and then clears it, so
 * setSelectedCard must always run before it. Dialogs and navigation use MutableSingleLiveEvent,
 * while the card states and the prospect flag use plain MutableLiveData.
 */
package it.eldato.app.presentation.support

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.AccountType
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.uiState.SupportMainPageCardUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

class SupportViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor,
    private val supportUtilsInteractor: SupportUtilsInteractor
) : HeraBaseViewModel(application) {

    /**
     * Stays false until the account fetch completes, so a tap before then is treated as coming
     * from a registered user; the deeplink handlers force it to false.
     */
    private var isUserGuest = false
    /**
     * Carries the tapped mode from the card action to setSelectedProfile, which consumes it and
     * resets it to null.
     */
    private var selectedCardId: SupportMode? = null

    private val _cardAssistanceUiState = MutableLiveData<HeraDetailCardUiState>()
    val cardAssistanceUiState: LiveData<HeraDetailCardUiState> = _cardAssistanceUiState

    private val _cardReportUiState =
        MutableLiveData<HeraDetailCardUiState>()
    val cardReportUiState: LiveData<HeraDetailCardUiState> =
        _cardReportUiState

    /**
     * Starts as null and is filled only for registered users, so guests never receive a
     * reservations card.
     */
    private val _cardReservationsUiState =
        MutableLiveData<HeraDetailCardUiState>(null)
    val cardReservationsUiState: LiveData<HeraDetailCardUiState> =
        _cardReservationsUiState

    private val _showDialogGuest =
        MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showDialogGuest: LiveData<HeraBottomSheetDialogMessage.Config> =
        _showDialogGuest

    private val _showDialogSelectProfile =
        MutableSingleLiveEvent<HeraBottomSheetItemList.Config>()
    val showDialogSelectProfile: LiveData<HeraBottomSheetItemList.Config> =
        _showDialogSelectProfile

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /**
     * Empty until fetchProfiles succeeds; it stays empty for guests and after a failed fetch,
     * which makes both tap actions navigate straight to categories.
     */
    private var profiles: List<SupportProfile> = emptyList()

    private val _isProspect = MutableLiveData<Boolean>()
    val isProspect: LiveData<Boolean> = _isProspect

    /**
     * Clears the interactor's selected profile every time the screen resumes, then records the
     * screen view.
     */
    override fun onResume(owner: LifecycleOwner) {
        supportUtilsInteractor.resetSelectedProfile()
        val screen = ZalleZaScreen.Support.MainPage
        trackScreenView(screen)
    }

    init {
        fetchAccount()
    }

    /**
     * Sets the card before selecting the profile so that setSelectedProfile navigates to
     * categories; if the profiles are not loaded yet, the analytics event is skipped but the id
     * still reaches the interactor.
     */
    fun handleMakeReportDeeplink(profileId: String) = viewModelScope.launch {
        isUserGuest = false
        setSelectedCard(SupportMode.MAKE_REPORT)
        setSelectedProfile(profileId)
    }

    fun handleRequestAssistanceDeeplink(profileId: String) = viewModelScope.launch {
        isUserGuest = false
        setSelectedCard(SupportMode.REQUEST_ASSISTANCE)
        setSelectedProfile(profileId)
    }

    /**
     * Only the analytics and interactor work runs inside the launched coroutine; the navigation
     * below sits outside it, so it does not wait for that work to finish.
     */
    fun setSelectedProfile(profileId: String) {
        viewModelScope.launch {
            // An id that matches no loaded profile tracks no event.
            profiles
                .firstOrNull { it.id == profileId }
                ?.let {
                    AnalyticsSupportEvent.SetProfileClientCodeEvent(
                        clientCode = it.clientCode
                    )
                }
                ?.also { trackEvent(it) }
            // A failure from the interactor is caught and discarded with no error message, and
            // navigation below still happens.
            runCatching {
                supportUtilsInteractor.setSelectedProfile(
                    profileId = profileId
                )
            }
        }
        // Both modes lead to Categories; with no card selected (null), nothing is emitted.
        selectedCardId?.let {
            when (it) {
                SupportMode.REQUEST_ASSISTANCE -> emitNavigateTo(Direction.Categories)
                SupportMode.MAKE_REPORT -> emitNavigateTo(Direction.Categories)
            }
        }
        // Reset so that a later profile selection with no new card tap does not navigate.
        selectedCardId = null
    }

    fun actionRegister() {
        emitNavigateTo(Direction.Registration)
    }

    /**
     * The mode is stored first because the single-profile path in showDialogProfile reads it to
     * navigate. For a registered user with 0 profiles this goes to categories, with 1 profile it
     * auto-selects and navigates, and with 3 profiles it shows a sheet with 3 items.
     */
    fun actionRequestAssistance() {
        trackEvent(AnalyticsSupportEvent.RequestAssistanceTap)
        setSelectedCard(SupportMode.REQUEST_ASSISTANCE)
        if (isUserGuest) {
            emitShowDialogGuest()
            return
        }
        if (profiles.isEmpty()) {
            emitNavigateTo(Direction.Categories)
            return
        }
        showDialogProfile(SupportMode.REQUEST_ASSISTANCE)
    }

    /**
     * Same decision sequence as actionRequestAssistance, using MAKE_REPORT.
     */
    fun actionMakeReport() {
        trackEvent(AnalyticsSupportEvent.MakeReportTap)
        setSelectedCard(SupportMode.MAKE_REPORT)
        if (isUserGuest) {
            emitShowDialogGuest()
            return
        }
        if (profiles.isEmpty()) {
            emitNavigateTo(Direction.Categories)
            return
        }
        showDialogProfile(SupportMode.MAKE_REPORT)
    }

    fun actionOpenReservations() {
        trackEvent(AnalyticsSupportEvent.RequestsTap)
        emitNavigateTo(Direction.Reservations)
    }

    /**
     * The loading flag brackets the call. getOrThrow runs only after isSuccess, so it cannot throw
     * here; on failure the exception goes to emitErrorMessage instead.
     */
    private fun fetchAccount() = viewModelScope.launch {
        setIsLoading(true)
        val result = accountInteractor.getAccount()
        setIsLoading(false)

        if (result.isSuccess) {
            onFetchAccountSuccess(result.getOrThrow())
        }

        result.exceptionOrNull()?.run {
            emitErrorMessage(this)
        }
    }

    private fun onFetchAccountSuccess(account: Account) {
        when (account) {
            is Account.Registered -> handleRegisteredUser(account)
            is Account.Guest -> handleGuestUser()
        }
    }

    /**
     * Emits the prospect flag and all three cards before starting the profile fetch.
     */
    private fun handleRegisteredUser(account: Account.Registered) {
        isUserGuest = false
        emitIsProspect(account.accountType == AccountType.Prospect)
        emitSupportCardAssistance()
        emitSupportCardReport()
        emitSupportCardReservations()
        fetchProfiles()
    }

    /**
     * Guests get only the assistance and report cards, with no prospect flag and no profile fetch.
     */
    private fun handleGuestUser() {
        isUserGuest = true
        emitSupportCardAssistance()
        emitSupportCardReport()
    }

    /**
     * Uses the same loading and Result pattern as fetchAccount; a failure leaves any previously
     * loaded profiles unchanged.
     */
    private fun fetchProfiles() = viewModelScope.launch {
        setIsLoading(true)
        val result = supportUtilsInteractor.getProfileList()
        setIsLoading(false)
        if (result.isSuccess) {
            onGetProfilesSuccess(result.getOrThrow())
        }
        result.exceptionOrNull()?.run { onGetProfilesFailure(this) }
    }

    private fun onGetProfilesSuccess(profiles: List<SupportProfile>) {
        this.profiles = profiles
    }

    private fun onGetProfilesFailure(e: Throwable) {
        emitErrorMessage(e)
    }

    // A single profile is selected directly, without asking the user
    private fun showDialogProfile(supportMode: SupportMode) {
        // Both callers return early on an empty list, so this branch sees at least one profile.
        // For example, 2 profiles show the picker, and 1 profile is selected through
        // setSelectedProfile, which also navigates.
        if (profiles.size == 1) {
            setSelectedProfile(profiles.first().id)
        } else {
            emitShowDialogSelectProfile(supportMode)
        }
    }

    private fun setSelectedCard(supportMode: SupportMode) {
        selectedCardId = supportMode
    }

    private fun emitNavigateTo(direction: Direction) {
        _actionNavigateTo.value = direction
    }

    private fun emitIsProspect(
        isProspect: Boolean
    ) {
        _isProspect.value = isProspect
    }

    private fun emitSupportCardAssistance() {
        _cardAssistanceUiState.value = SupportMainPageCardUiState.buildAssistance(resources)
    }

    private fun emitSupportCardReport() {
        _cardReportUiState.value = SupportMainPageCardUiState.buildReport(resources)
    }

    private fun emitSupportCardReservations() {
        _cardReservationsUiState.value = SupportMainPageCardUiState.buildReservations(resources)
    }

    private fun emitShowDialogGuest() {
        _showDialogGuest.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_user_check,
            title = getString(R.string.support_main_page_bottomsheet_guest_title),
            message = getString(R.string.support_main_page_bottomsheet_guest_description),
            firstActionLabel = getString(R.string.support_main_page_bottomsheet_guest_first_button),
            secondActionLabel = getString(R.string.support_main_page_bottomsheet_guest_second_button)
        )
    }

    /**
     * The sheet lists one item per profile, in the order of the loaded list.
     */
    private fun emitShowDialogSelectProfile(supportMode: SupportMode) {
        _showDialogSelectProfile.value = HeraBottomSheetItemList.Config(
            title = getDialogSelectProfileTitle(supportMode),
            itemList = profiles.map(::buildSelectProfileBSItemFrom)
        )
    }

    private fun getDialogSelectProfileTitle(supportMode: SupportMode) =
        when (supportMode) {
            SupportMode.REQUEST_ASSISTANCE -> getString(
                R.string.support_main_page_bottomsheet_profile_assistance_title
            )

            SupportMode.MAKE_REPORT -> getString(
                R.string.support_main_page_bottomsheet_profile_report_title
            )
        }

    private fun buildSelectProfileBSItemFrom(
        profile: SupportProfile
    ) = HeraBottomSheetItemList.Item(
        id = profile.id,
        title = profile.displayName,
        description = buildSelectProfileBSItemDescription(profile),
        isFavorite = profile.isFavourite
    )

    /**
     * Manager profiles get no description; every other profile shows its clientCode inserted into
     * the formatted string.
     */
    private fun buildSelectProfileBSItemDescription(
        profile: SupportProfile
    ): String? = when (profile) {
        is SupportProfile.Manager -> null
        else -> getString(R.string.support_main_page_bottomsheet_profile_description, profile.clientCode)
    }

    /**
     * The navigation targets emitted through actionNavigateTo.
     */
    sealed interface Direction {
        data object Categories : Direction
        data object Registration : Direction
        data object Reservations : Direction
    }
}
