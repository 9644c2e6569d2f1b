/*
 * Backs a screen that lists support categories, either for requesting assistance or for making a
 * report, and turns a tap on a category into navigation, a bottom sheet or a city check. The host
 * calls setSupportMode; that sets the toolbar and page labels, records a screen view and starts a
 * coroutine that loads the profiles, the selected profile and the categories into LiveData. An
 * optional parent category id from the navigation arguments narrows the assistance list to the
 * children of one category. Environment categories first go through a city check: the city text,
 * its errors and its suggestions come from a shared delegate, and a service-availability check
 * picks the next destination.
 */
package it.eldato.app.presentation.support

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import com.ey.androidutils.strings.fromHtmlToFormattedSpannedForBullets
import com.ey.utils.strings.capitalizeWords

import it.eldato.app.R
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile
import it.eldato.app.business.support.utils.SupportUtilsInteractor
import it.eldato.app.entity.analytics.event.support.AnalyticsSupportEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCategoryType
import it.eldato.app.entity.support.SupportCityServiceAvailability
import it.eldato.app.entity.support.SupportMode
import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.requestSupport.environment.EnvironmentCityViewModelDelegate
import it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel
import it.eldato.app.presentation.support.requestSupport.environment.uiState.EnvironmentRequestUiState
import it.eldato.app.presentation.support.requestSupport.uiState.RequestSupportCategoriesProfileUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class RequestSupportCategoriesViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supportUtilsInteractor: SupportUtilsInteractor,
    @Named("SUPPORT_PROFILE")
    private val requestInteractor: SupportRequestInteractorForProfile,
    placesInteractor: PlacesInteractor,
) : HeraBaseViewModel(application) {

    // region Navigation Arguments

    @Parcelize
    data class NavArgs(
        val parentCategoryId: String
    ) : Parcelable

    /**
     * Null when the screen opens without arguments, which shows the top-level categories; when
     * present, parentCategoryId names the category whose children are listed.
     */
    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    /**
     * Destinations published through navigateTo; each variant carries the arguments its
     * destination needs.
     */
    interface Directions {
        data class ToSupportOptions(val navArgs: RequestSupportOptionsViewModel.NavArgs) : Directions
        data class ToTYP(val navArgs: MessageViewModel.NavArgs) : Directions
        data class ToSendEnvironmentRequest(val navArgs: SendEnvironmentRequestViewModel.NavArgs) : Directions
        // Uses this class's own NavArgs, so a category with children opens another instance of
        // this screen one level deeper.
        data class ToSubCategory(val navArgs: NavArgs) : Directions
    }

    // endregion

    // region City Property
    private val cityVmDelegate = EnvironmentCityViewModelDelegate(application, viewModelScope, placesInteractor)

    /**
     * Shared with the delegate, so validation, search and requireCity all read the same city text.
     */
    val city = cityVmDelegate.city

    val cityError: LiveData<CharSequence> = cityVmDelegate.cityError

    /**
     * Suggestions filled by searchCity; findProvinceCode looks up the province code of the chosen
     * city here.
     */
    val cityAutocompletionDataSet = cityVmDelegate.cityAutocompletionDataSet
    // endregion

    // region Public Properties
    private val _currentProfileUiState = MutableLiveData<RequestSupportCategoriesProfileUiState>()
    /**
     * Only set when the fetch returns a selected profile; otherwise it keeps its previous value or
     * stays empty.
     */
    val currentProfileUiState: LiveData<RequestSupportCategoriesProfileUiState> = _currentProfileUiState

    private val _supportCategoriesUiState = MutableLiveData<List<SupportCategory>>()
    val supportCategoriesUiState: LiveData<List<SupportCategory>> = _supportCategoriesUiState

    private val _labelToolbar = MutableLiveData<String>()
    val labelToolbar: LiveData<String> = _labelToolbar

    private val _labelCategoryPage = MutableLiveData<String>()
    val labelCategoryPage: LiveData<String> = _labelCategoryPage

    /**
     * Event holders that carry no payload; the view is told to act and needs no data.
     */
    private val _openEnvironmentCityVerification = MutableSingleLiveEventEmpty()
    val openEnvironmentCityVerification: LiveData<Unit> = _openEnvironmentCityVerification

    private val _navigateTo = MutableSingleLiveEvent<Directions>()
    val navigateTo: LiveData<Directions> = _navigateTo

    private val _showWithdrawalBottomSheet = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showWithdrawalBottomSheet: LiveData<HeraBottomSheetDialogMessage.Config> = _showWithdrawalBottomSheet

    private val _showWaterLossBottomSheet = MutableSingleLiveEventEmpty()
    val showWaterLossBottomSheet: LiveData<Unit> = _showWaterLossBottomSheet

    private val _openRifiutologoApp = MutableSingleLiveEventEmpty()
    val openRifiutologoApp: LiveData<Unit> = _openRifiutologoApp
    // endregion

    init {
        // Each change to the city text starts a delegate search, which refreshes
        // cityAutocompletionDataSet.
        city.observeForever { searchCity(it) }
    }

    // region Public Methods

    fun setSupportMode(supportMode: SupportMode) {
        // Each call sets the labels again and launches a new category fetch, so calling it twice
        // loads twice.
        when (supportMode) {
            SupportMode.REQUEST_ASSISTANCE -> setupRequestAssistance()
            SupportMode.MAKE_REPORT -> setupMakeReport()
        }
    }

    fun actionVerifyCity() {
        // The availability check runs only when the delegate accepts the city; otherwise nothing
        // is launched here.
        if (cityVmDelegate.validate()) {
            viewModelScope.launch {
                setIsLoading(true)
                val result = supportUtilsInteractor.checkCityServiceAvailability(city = requireCity())
                // The loading flag is cleared before the result is handled, so it also clears when
                // the check fails.
                setIsLoading(false)

                result.onSuccess { actionVerifyCityOnSuccess(availability = it) }
                // A Result is either success or failure, so only one of these two lines acts.
                result.exceptionOrNull()?.let { emitErrorMessage(it) }
            }
        }
    }

    fun actionSupportCategoryTap(category: SupportCategory) {
        // Analytics is recorded before routing, for every tap, including categories that only open
        // sub-levels.
        trackEventCategorySelection(category)

        // Children take precedence over type: a BulkyWasteCollection category with children opens
        // its sub-level, not the bottom sheet.
        if (category.hasChildren) {
            emitNavigateToSubCategories(categoryId = category.id)
            return
        }

        // Each category type maps to exactly one reaction; Environment only asks the view to open
        // the city check, and the network check runs later in actionVerifyCity.
        when (category.categoryType) {
            SupportCategoryType.Generic -> emitNavigateToSupportOptions()

            SupportCategoryType.BulkyWasteCollection -> emitShowWithdrawalBottomSheet()

            SupportCategoryType.Environment -> emitOpenEnvironmentCityVerification()

            SupportCategoryType.WaterLoss -> emitShowWaterLossBottomSheet()
        }
    }

    fun actionOpenRifiutologoApp() {
        trackEvent(AnalyticsSupportEvent.OpenRifiutologoAppTap)

        emitOpenRifiutologoApp()
    }

    /**
     * Clears both the text and the suggestions, so stale matches cannot feed findProvinceCode.
     */
    fun resetCity() {
        cityVmDelegate.resetCity()
        cityVmDelegate.resetCityAutocompletionResults()
    }

    // endregion

    // region Private Methods

    private fun isSubcategory() = navArgs?.parentCategoryId != null

    /**
     * Throws IllegalArgumentException when no city is set; callers reach it only after validate
     * has passed or after a successful check.
     */
    private fun requireCity(): String = requireNotNull(city.value) { "City cannot be null" }

    /**
     * Not covered and no contracts both lead to a message page; only a covered city opens the
     * environment request form.
     */
    private fun actionVerifyCityOnSuccess(availability: SupportCityServiceAvailability) {
        when (availability.coverage) {
            SupportCityServiceAvailability.Coverage.NOT_COVERED -> emitShowCityNotCoveredMessage()

            SupportCityServiceAvailability.Coverage.NO_CONTRACTS -> emitShowNoContractsMessage()

            SupportCityServiceAvailability.Coverage.COVERED -> emitNavigateToEnvironmentRequest()
        }
    }

    /**
     * Match is exact and case-sensitive: text "roma" against a suggestion named "Roma" finds
     * nothing and yields an empty code, as do missing suggestions or a missing province code.
     */
    private fun findProvinceCode(): String {
        val cityAutocompletionDataSet = cityAutocompletionDataSet.value ?: return ""

        return cityAutocompletionDataSet
            .firstOrNull { it.name == city.value }
            ?.provinceCode
            ?.uppercase()
            ?: ""
    }

    private fun searchCity(searchTerm: String?) {
        cityVmDelegate.searchCity(searchTerm)
    }

    /**
     * A parent id switches to the environment assistance labels and fetches only that category's
     * children; the return skips the top-level setup.
     */
    private fun setupRequestAssistance() {
        // In request assistance we may have a parent category ID
        navArgs?.parentCategoryId?.let { parentCategoryId ->
            setupEnvironmentAssistance(categoryId = parentCategoryId)

            return
        }

        setupAssistance()
    }

    private fun setupAssistance() {
        trackScreenView(ZalleZaScreen.Support.Assistance)
        emitLabelToolbar(getString(R.string.support_categories_toolbar_title_request))
        emitLabelCategoryPage(getString(R.string.support_choose_argument_request))
        fetchCategoryList(SupportMode.REQUEST_ASSISTANCE, parentCategoryId = null)
    }

    private fun setupEnvironmentAssistance(categoryId: String) {
        trackScreenView(ZalleZaScreen.Support.EnvironmentAssistance)
        emitLabelToolbar(getString(R.string.support_environment_request_toolbar_title))
        emitLabelCategoryPage(getString(R.string.support_choose_argument_request))
        fetchCategoryList(SupportMode.REQUEST_ASSISTANCE, parentCategoryId = categoryId)
    }

    private fun setupMakeReport() {
        trackScreenView(ZalleZaScreen.Support.Report)
        emitLabelToolbar(getString(R.string.support_categories_toolbar_title_report))
        emitLabelCategoryPage(getString(R.string.support_choose_argument_report))
        fetchCategoryList(SupportMode.MAKE_REPORT, parentCategoryId = null)
    }

    /**
     * The three loads run one after another; getOrThrow turns a failed Result into an exception,
     * so the first failure skips the rest and is caught by runCatching.
     */
    private fun fetchCategoryList(supportMode: SupportMode, parentCategoryId: String?): Job = viewModelScope.launch {
        val result = runCatching {
            setIsLoading(true)
            val profileList = supportUtilsInteractor.getProfileList().getOrThrow()
            val selectedProfile = supportUtilsInteractor.getSelectedProfile().getOrThrow()

            val categoryList = requestInteractor.getCategoryList(
                supportMode = supportMode,
                parentCategoryId = parentCategoryId,
            ).getOrThrow()

            onFetchCategoryListSuccess(
                selectedProfile = selectedProfile,
                profileList = profileList,
                categoryList = categoryList
            )
        }
        // Cleared after runCatching, so loading ends whether the fetch succeeded or failed.
        setIsLoading(false)
        result.exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    /**
     * Profile state and the category list are emitted only after all three loads have succeeded.
     */
    private fun onFetchCategoryListSuccess(
        selectedProfile: SupportProfile?,
        profileList: List<SupportProfile>,
        categoryList: List<SupportCategory>
    ) {
        selectedProfile?.let { emitCurrentProfileUiState(it, profileList) }
        emitSupportCategoriesUiState(categoryList)
    }

    private fun emitCurrentProfileUiState(
        currentUser: SupportProfile,
        profileList: List<SupportProfile>
    ) {
        // isAccountSingleProfile is true only for exactly one profile; zero or two or more give
        // false.
        _currentProfileUiState.value = RequestSupportCategoriesProfileUiState.buildFrom(
            profileName = currentUser.displayName,
            isAccountSingleProfile = profileList.size == 1
        )
    }

    /**
     * postValue queues the update for the main thread instead of setting it at once, unlike the
     * other emitters that assign value.
     */
    private fun emitLabelToolbar(labelToolbar: String) {
        _labelToolbar.postValue(labelToolbar)
    }

    private fun emitLabelCategoryPage(labelCategoryPage: String) {
        _labelCategoryPage.postValue(labelCategoryPage)
    }

    private fun emitSupportCategoriesUiState(categoryList: List<SupportCategory>) {
        _supportCategoriesUiState.value = categoryList
    }

    /**
     * The options screen is told whether this list is a sub-level, which is true only when a
     * parent category id was passed in.
     */
    private fun emitNavigateToSupportOptions() {
        _navigateTo.value = Directions.ToSupportOptions(
            RequestSupportOptionsViewModel.NavArgs(
                isSubcategory = isSubcategory()
            )
        )
    }

    /**
     * The city is passed with its words capitalized, together with the province code matched from
     * the suggestions, or an empty string when nothing matched.
     */
    private fun emitNavigateToEnvironmentRequest() {
        _navigateTo.value = Directions.ToSendEnvironmentRequest(
            SendEnvironmentRequestViewModel.NavArgs(
                requireCity().capitalizeWords(),
                findProvinceCode()
            )
        )
    }

    /**
     * TYP is the message page; its content is built from resources, with no city.
     */
    private fun emitShowCityNotCoveredMessage() {
        _navigateTo.value = Directions.ToTYP(
            EnvironmentRequestUiState.buildCityNotCoveredTYP(resources)
        )
    }

    /**
     * Unlike the not-covered message, this one includes the city the user entered.
     */
    private fun emitShowNoContractsMessage() {
        _navigateTo.value = Directions.ToTYP(
            EnvironmentRequestUiState.buildNoContractsTYP(
                res = resources,
                city = requireCity()
            )
        )
    }

    private fun emitOpenEnvironmentCityVerification() {
        _openEnvironmentCityVerification.call()
    }

    private fun emitNavigateToSubCategories(categoryId: String) {
        _navigateTo.value = Directions.ToSubCategory(
            NavArgs(
                parentCategoryId = categoryId
            )
        )
    }

    /**
     * The sheet gets a title, a message and a single action label.
     */
    private fun emitShowWithdrawalBottomSheet() {
        // The body is rendered from HTML with bullet formatting.
        _showWithdrawalBottomSheet.value = HeraBottomSheetDialogMessage.Config(
            title = getString(R.string.support_withdrawal_bottomsheet_title),
            message = getString(R.string.support_withdrawal_bottomsheet_message).fromHtmlToFormattedSpannedForBullets(),
            firstActionLabel = getString(R.string.support_withdrawal_bottomsheet_action_button),
        )
    }

    private fun emitShowWaterLossBottomSheet() {
        _showWaterLossBottomSheet.call()
    }

    private fun emitOpenRifiutologoApp() {
        _openRifiutologoApp.call()
    }

    /**
     * The builder can return null, and then no analytics event is sent for that category.
     */
    private fun trackEventCategorySelection(type: SupportCategory) {
        AnalyticsSupportEvent.SupportCategorySelectionEventBuilder.build(
            type
        )?.let { trackEvent(it) }
    }

    // endregion

}
