/*
 * Backs a form that subscribes a contract to the consumption diary. On creation it uses the
 * contract number from the navigation arguments to load the contract's email and supply detail,
 * then pre-fills the email and builds the header. Each form field is two-way LiveData wrapped by a
 * validator whose error LiveData the view observes. actionActivate validates the whole form,
 * builds a payload from the field values, records analytics and calls the interactor. On success
 * it emits navigation arguments for a confirmation page naming the loaded supply; on failure it
 * emits an error message.
 */
package it.eldato.app.presentation.supplies.consumptionDiary

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.NotNullValidator
import it.eldato.app.R
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.business.supplies.SupplyInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsConsumptionDiaryEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload
import it.eldato.app.presentation.common.uistate.supply.getUiNameWithArticle
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.uiState.ConsumptionDiaryHeaderUiState
import it.eldato.app.presentation.supplies.consumptionDiary.uiState.ConsumptionDiarySubscribeUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConsumptionDiarySubscribeViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val supplyInteractor: SupplyInteractor,
    private val consumptionDiaryInteractor: ConsumptionDiaryInteractor,
) : HeraBaseViewModel(application) {

    /**
     * Set only when the initial fetch succeeds and stays null until then; onActivationSuccess
     * falls back to an empty name while it is null.
     */
    private var supply: Supply? = null

    /* ----- FORM FIELDS ----- */
    val email = MutableLiveData<String>()
    val peopleNumber = MutableLiveData<Int>()
    val houseArea = MutableLiveData<Int>()
    val houseTypology = MutableLiveData<String>()
    val isHouseOwner = MutableLiveData<Boolean>()

    /**
     * These entries are the options the user picks from, but buildHouseTypology maps the picked
     * text back by comparing it with two separate string resources. Each entry must therefore
     * equal one of those strings exactly.
     */
    val houseTypologyList = MutableLiveData(
        resources.getStringArray(R.array.consumption_diary_registration_house_typology_values),
    )

    /* ----- VALIDATORS ----- */
    private val emailValidator = LiveDataValidator(email, arrayOf(EmailValidator))
    val emailError: MutableLiveData<CharSequence> = emailValidator.error

    private val peopleNumberValidator = LiveDataValidator(peopleNumber, arrayOf(NotNullValidator()))
    val peopleNumberError: MutableLiveData<CharSequence> = peopleNumberValidator.error

    private val houseAreaValidator = LiveDataValidator(houseArea, arrayOf(NotNullValidator()))
    val houseAreaError: MutableLiveData<CharSequence> = houseAreaValidator.error

    private val houseTypologyValidator = LiveDataValidator(houseTypology, arrayOf(NotBlankValidator))
    val houseTypologyError: MutableLiveData<CharSequence> = houseTypologyValidator.error

    private val isHouseOwnerValidator = LiveDataValidator(isHouseOwner, arrayOf(NotNullValidator()))
    val isHouseOwnerError: MutableLiveData<CharSequence> = isHouseOwnerValidator.error

    /**
     * Groups all five field validators so that actionActivate can check them in one call. Each
     * validator's error text comes from its own resolveErrorMessage.
     */
    private val formValidator = LiveDataValidatorResolver(
        liveDataValidators = arrayOf(
            emailValidator,
            peopleNumberValidator,
            houseAreaValidator,
            houseTypologyValidator,
            isHouseOwnerValidator,
        ),
    ) { _, dataValidator -> dataValidator.resolveErrorMessage() }

    /* ----- HEADER ----- */
    private val _headerConsumptionDiary = MutableLiveData<ConsumptionDiaryHeaderUiState>()
    val headerConsumptionDiary: LiveData<ConsumptionDiaryHeaderUiState> = _headerConsumptionDiary

    /* ----- MISC ----- */
    private val _navigateToActivationTYP = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val navigateToActivationTYP: LiveData<MessageViewModel.NavArgs> = _navigateToActivationTYP

    private val _navigateBack = MutableSingleLiveEventEmpty()
    val navigateBack: LiveData<Unit> = _navigateBack

    private val _showEmailHelp = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showEmailHelp: LiveData<HeraBottomSheetDialogMessage.Config> = _showEmailHelp

    /* ----- NAV ARGS ----- */
    private val navArgs: ConsumptionDiaryViewModel.NavArgs by viewModelArgs(savedStateHandle)

    init {
        // Loading begins as soon as the view model is built, before any view observes it.
        fetchData()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so the screen view is recorded each time the screen returns to the
        // foreground, not only once.
        trackScreenView(ZalleZaScreen.Supply.ConsumptionDiarySubscribe)
    }

    /* ----- METHODS ----- */
    fun actionActivate() {
        // If any field fails validation, nothing is sent and no loading state is shown.
        if (!formValidator.validate()) return

        viewModelScope.launch {
            setIsLoading(true)

            // Built only after validation has passed, which is what the non-null assertions in
            // buildActivationPayload depend on.
            val payload = buildActivationPayload()

            // Recorded before the request, so the event is logged whether or not activation
            // succeeds.
            trackEvent(AnalyticsConsumptionDiaryEvent.SubscribeConsumptionDiary(payload))

            val result = consumptionDiaryInteractor.activateConsumptionDiary(payload)

            // Loading is cleared before the result is handled, so it ends on both outcomes.
            setIsLoading(false)

            result
                .onSuccess { onActivationSuccess() }
                .onFailure { e -> onActivationFailure(e) }
        }
    }

    /**
     * Reads the current field values at call time, so any edits made after the email pre-fill are
     * what gets sent.
     */
    private fun buildActivationPayload(): VasConsumptionDiaryActivationPayload {
        return VasConsumptionDiaryActivationPayload(
            contractNumber = navArgs.contractNumber,
            email = email.value!!,
            houseTypology = buildHouseTypology(),
            people = peopleNumber.value!!,
            homeSurfaceM2 = houseArea.value!!,
            isOwner = isHouseOwner.value!!,
        )
    }

    /**
     * Matches the selected text against localized strings. For example, picking the apartment
     * string gives APARTMENT. Any other value, including null, throws IllegalStateException
     * through error().
     */
    private fun buildHouseTypology(): VasConsumptionDiaryActivationPayload.HouseTypology {
        return when (houseTypology.value) {
            getString(R.string.consumption_diary_registration_house_typology_independent_house) -> {
                VasConsumptionDiaryActivationPayload.HouseTypology.INDEPENDENT_HOUSE
            }

            getString(R.string.consumption_diary_registration_house_typology_apartment) -> {
                VasConsumptionDiaryActivationPayload.HouseTypology.APARTMENT
            }

            else -> error("Unhandled value ${houseTypology.value}")
        }
    }

    /**
     * Runs the email request first and then the supply request. getOrThrow turns a failed Result
     * into an exception, so a failed email request skips the supply request. runCatching catches
     * either failure, also clears loading on both paths, and onFailure reports the error. init
     * discards the returned Job.
     */
    private fun fetchData(): Job {
        return viewModelScope.launch {
            runCatching {
                setIsLoading(true)
                // This local val shadows the email property inside this block.
                val email = consumptionDiaryInteractor.getConsumptionDiaryEmail(navArgs.contractNumber).getOrThrow()
                val supply = supplyInteractor.getSupplyContractDetail(navArgs.contractNumber).getOrThrow()
                onGetCurrentProfileSuccess(
                    email = email,
                    supply = supply,
                )
            }
                .also { setIsLoading(false) }
                .onFailure { onGetCurrentProfileFailure(it) }
        }
    }

    /**
     * Stores the supply for the later confirmation title. It then pre-fills the email, which the
     * user can still change, and builds the header.
     */
    private fun onGetCurrentProfileSuccess(email: String, supply: Supply) {
        this.supply = supply
        emitEmail(email)
        emitHeader(supply)
    }

    private fun emitEmail(email: String) {
        // The this qualifier is needed because the email parameter shadows the property.
        this.email.value = email
    }

    private fun emitHeader(supply: Supply) {
        _headerConsumptionDiary.value = ConsumptionDiaryHeaderUiState.buildFrom(resources, supply)
    }

    /**
     * Load failures and activation failures both go through the same emitErrorMessage.
     */
    private fun onGetCurrentProfileFailure(throwable: Throwable) = emitErrorMessage(throwable)

    private fun onActivationFailure(throwable: Throwable) = emitErrorMessage(throwable)

    private fun onActivationSuccess() {
        // If the initial fetch failed, supply is null and an empty string fills the placeholder in
        // the title format.
        val supplyName = supply?.getUiNameWithArticle(resources) ?: ""

        _navigateToActivationTYP.value = MessageViewModel.NavArgs(
            title = resources.getString(R.string.consumption_diary_registration_typ_title, supplyName),
            message = resources.getString(R.string.consumption_diary_registration_typ_message),
            actionButtonText = resources.getString(R.string.consumption_diary_registration_typ_action_button),
            drawableResId = R.drawable.ic_rounded_graph,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_CONSUMPTION_DIARY_SUBSCRIBED,
        )
    }

    fun actionCancel() {
        // The tap is tracked before the back navigation is triggered.
        trackEvent(AnalyticsConsumptionDiaryEvent.AbortSubscribeTap)
        _navigateBack.call()
    }

    fun actionDismissEmailHelp() {
        // Only records analytics; closing the sheet is left to the view.
        trackEvent(AnalyticsConsumptionDiaryEvent.DismissEmailHelpTap)
    }

    fun actionEmailHelp() {
        trackEvent(AnalyticsConsumptionDiaryEvent.EmailHelpTap)
        // The sheet configuration is rebuilt from resources on every tap.
        _showEmailHelp.value = ConsumptionDiarySubscribeUiState.buildEmailHelpBottomSheetConfig(resources)
    }
}
