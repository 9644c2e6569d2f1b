/*
 * Drives the anagraphic step of registration: the user picks a private or company account type,
 * fills the fields for that type, and the view model validates them and sends them to the
 * RegistrationInteractor. The selected type and every field are LiveData stored in the
 * SavedStateHandle under their own keys, and each field is wrapped by a LiveDataValidator whose
 * error LiveData the screen observes. The private and company field sets are kept apart, each with
 * its own resolver, and the selected type decides which resolver validates and which payload is
 * built. Results leave through event LiveData: navigation directions, already-exists bottom-sheet
 * configs and a focus request on the type selector.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.data.savedStateHandle.mutableLiveData
import com.ey.androidutils.data.savedStateHandle.nullableMutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.registration.RegistrationException
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationAnagraphicUiState
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationAnagraphicUiState.UserType
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationAnagraphicUiState.UserType.COMPANY
import it.eldato.app.presentation.authentication.registration.uistate.RegistrationAnagraphicUiState.UserType.PRIVATE
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Hilt injects the saved state and the interactor; the Application is only passed on to
 * RegistrationBaseViewModel.
 */
@HiltViewModel
class RegistrationAnagraphicViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val registrationInteractor: RegistrationInteractor,
) : RegistrationBaseViewModel(application) {

    /* ---------- Constants ---------- */

    override val currentRegistrationStep = RegistrationStep.ANAGRAPHIC

    /* ---------- LiveData ---------- */

    private val _userTypeListUiState = MutableLiveData<List<HeraSelectorItemUiState>>()
    /**
     * Built once in init from the navigation arguments or the saved selection; it is not rebuilt
     * when setAccountType changes the selection.
     */
    val userTypeListUiState: LiveData<List<HeraSelectorItemUiState>> = _userTypeListUiState

    /**
     * Null until the user picks an item or a value is restored from the saved state; validateForm
     * treats null as "no type chosen".
     */
    private val _selectedAccountType =
        savedStateHandle.mutableLiveData<UserType>("selectedAccountType")
    val selectedAccountType: LiveData<UserType> = _selectedAccountType

    /**
     * Shared by all three already-exists failures, so the screen opens a single kind of bottom
     * sheet and reports its buttons back through actionButtonOnUserAlreadyExistsBottomSheet.
     */
    private val _messageUserAlreadyExists = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val messageUserAlreadyExists: LiveData<HeraBottomSheetDialogMessage.Config> =
        _messageUserAlreadyExists

    private val _messageWhichProfilesToHandle = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val messageWhichProfilesToHandle: LiveData<HeraBottomSheetDialogMessage.Config> =
        _messageWhichProfilesToHandle

    /**
     * Carries no data; it is only triggered when the form is submitted without an account type.
     */
    private val _focusOnSelectAccount = MutableSingleLiveEventEmpty()
    val focusOnSelectAccount: LiveData<Unit> = _focusOnSelectAccount

    /**
     * Screen-level navigation targets, separate from RegistrationAnagraphicStep.Direction, which
     * is what the interactor returns.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /* ============================================================ *
     *                          RESIDENTIAL                         *
     * ============================================================ */

    /* ---------- Data ---------- */

    val residentialFirstName = savedStateHandle.nullableMutableLiveData<String>("residentialFirstName")
    val residentialLastName = savedStateHandle.nullableMutableLiveData<String>("residentialLastName")
    val residentialFiscalCode = savedStateHandle.nullableMutableLiveData<String>("residentialFiscalCode")

    /* ---------- Validators ---------- */

    private val residentialFirstNameValidator =
        LiveDataValidator(
            liveData = residentialFirstName,
            dataValidators = arrayOf(RegistrationAnagraphicStep.Payload.firstNameValidator)
        )

    private val residentialLastNameValidator =
        LiveDataValidator(
            liveData = residentialLastName,
            dataValidators = arrayOf(RegistrationAnagraphicStep.Payload.lastNameValidator)
        )

    /**
     * The fiscal code validators get lambdas instead of values, so each run reads the first and
     * last name as they are at that moment, with a null name read as an empty string.
     */
    private val residentialFiscalCodeValidator =
        LiveDataValidator(
            liveData = residentialFiscalCode,
            dataValidators = RegistrationAnagraphicStep.Payload.buildFiscalCodeValidators(
                { residentialFirstName.value.orEmpty() },
                { residentialLastName.value.orEmpty() }
            )
        )

    val residentialFirstNameError = residentialFirstNameValidator.error

    val residentialLastNameError = residentialLastNameValidator.error

    val residentialFiscalCodeError = residentialFiscalCodeValidator.error

    /**
     * Covers only the private fields, so company fields never block a private submission; the
     * message resolver ignores its first argument and asks the error itself for its text.
     */
    private val residentialValidatorResolver =
        LiveDataValidatorResolver(
            liveDataValidators = arrayOf(
                residentialFirstNameValidator,
                residentialLastNameValidator,
                residentialFiscalCodeValidator
            ),
            errorMessageResolver = { _, it -> it.resolveErrorMessage() }
        )

    /* ============================================================ *
     *                           BUSINESS                           *
     * ============================================================ */

    /* ---------- Data ---------- */

    val businessFirstName = savedStateHandle.nullableMutableLiveData<String>("businessFirstName")
    val businessLastName = savedStateHandle.nullableMutableLiveData<String>("businessLastName")
    val businessFiscalCode = savedStateHandle.nullableMutableLiveData<String>("businessFiscalCode")
    val businessVatNumber = savedStateHandle.nullableMutableLiveData<String>("businessVatNumber")

    /* ---------- Validators ---------- */

    private val businessFirstNameValidator =
        LiveDataValidator(
            liveData = businessFirstName,
            dataValidators = arrayOf(RegistrationAnagraphicStep.Payload.firstNameValidator)
        )

    private val businessLastNameValidator =
        LiveDataValidator(
            liveData = businessLastName,
            dataValidators = arrayOf(RegistrationAnagraphicStep.Payload.lastNameValidator)
        )

    /**
     * Same scheme as the private fiscal code, but reading the company name fields, so the two
     * forms never check against each other's names.
     */
    private val businessFiscalCodeValidator =
        LiveDataValidator(
            liveData = businessFiscalCode,
            dataValidators = RegistrationAnagraphicStep.Payload.buildFiscalCodeValidators(
                { businessFirstName.value.orEmpty() },
                { businessLastName.value.orEmpty() }
            )
        )

    /**
     * Only the company form has this field, so businessValidatorResolver checks four fields where
     * the private one checks three.
     */
    private val businessVatNumberValidator =
        LiveDataValidator(
            liveData = businessVatNumber,
            dataValidators = arrayOf(RegistrationAnagraphicStep.Payload.vatNumberValidators)
        )

    val businessFirstNameError = businessFirstNameValidator.error

    val businessLastNameError = businessLastNameValidator.error

    val businessFiscalCodeError = businessFiscalCodeValidator.error

    val businessVatNumberError = businessVatNumberValidator.error

    /**
     * Covers only the company fields, including the VAT number, and is only used when the selected
     * type is COMPANY.
     */
    private val businessValidatorResolver =
        LiveDataValidatorResolver(
            liveDataValidators = arrayOf(
                businessFirstNameValidator,
                businessLastNameValidator,
                businessFiscalCodeValidator,
                businessVatNumberValidator
            ),
            errorMessageResolver = { _, it -> it.resolveErrorMessage() }
        )

    /* ============================================================ *
     *                            BLOCK                             *
     * ============================================================ */

    /* ---------- Arguments ---------- */

    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    /* ============================================================ *
     *                         INIT-BLOCK                           *
     * ============================================================ */

    init {
        // Runs after every property above is initialised, including the navArgs delegate and the
        // saved type; moving init above those declarations would read them before they are set.
        emitUserTypeListUiState()
    }

    /* ============================================================ *
     *                             ACTIONS                          *
     * ============================================================ */

    fun actionWhichProfilesToHandle() {
        // Built from resources on every call, so the sheet text follows the current configuration.
        _messageWhichProfilesToHandle.value =
            RegistrationAnagraphicUiState.buildWhichProfilesBottomSheetConfig(resources)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Called after super on every resume, so returning to the screen tracks the screen view
        // again.
        trackScreenView(ZalleZaScreen.Registration.SelectUser)
    }

    fun setAccountType(item: HeraSelectorItemUiState?) {
        // A null item, meaning no selection, is ignored and the current type stays as it is.
        item ?: return
        emitSelectedAccountType(item = item)
    }

    fun actionAnagraphicDone() {
        // Validation comes first; tracking and the network call only happen when the form for the
        // selected type passes.
        val isValid = validateForm()
        if (isValid) {
            // The tracked payload is built separately from the one checkAnagraphicData sends, both
            // from the same field values.
            trackEvent(event = AnalyticsRegistrationEvent.UserRegistrationAnagraphicEvent(createCheckAnagraphicDataPayload()))
            checkAnagraphicData()
        }
    }

    fun actionButtonOnUserAlreadyExistsBottomSheet(action: HeraBottomSheetDialogMessage.Action) {
        // FIRST goes back and SECOND opens credential recovery; any other action is ignored and
        // the screen stays put.
        when (action) {
            HeraBottomSheetDialogMessage.Action.FIRST -> emitNavigateBack()
            HeraBottomSheetDialogMessage.Action.SECOND -> emitNavigateToRecoverCredentials()
            else -> Unit
        }
    }

    /* ============================================================ *
     *                            METHODS                           *
     * ============================================================ */

    private fun validateForm() =
        when (_selectedAccountType.value) {
            // Only the chosen type's resolver runs, so errors appear only on the visible form.
            PRIVATE -> residentialValidatorResolver.validate()
            COMPANY -> businessValidatorResolver.validate()
            else -> {
                // With no type chosen, the user gets an error message and focus is moved to the
                // selector, and false stops the submission.
                emitSelectAccountTypeError()
                false
            }
        }

    private fun emitSelectAccountTypeError() {
        // The message comes from a fixed string resource, not from a validator.
        val errorMessage = resources.getString(R.string.registration_anagraphic_user_type_field_error)
        emitErrorMessage(errorMessage)
        emitFocusOnSelectAccount()
    }

    /* ============================================================ *
     *                    DATA - CHECK ANAGRAPHIC DATA              *
     * ============================================================ */

    private fun checkAnagraphicData() = viewModelScope.launch {
        // The loading flag wraps only the interactor call and is cleared before either handler
        // runs, so loading has ended before navigation or a message is emitted.
        setIsLoading(true)
        val result = registrationInteractor.setAnagraphicData(createCheckAnagraphicDataPayload())
        setIsLoading(false)
        result
            .onSuccess(::onSetAnagraphicDataSuccess)
            .onFailure(::onSetAnagraphicDataFailure)
    }

    /**
     * Null field values are sent as empty strings. Example: a company user with no VAT entry would
     * send vatNumber = "", but validation runs first.
     */
    private fun createCheckAnagraphicDataPayload() =
        when (_selectedAccountType.value) {
            PRIVATE -> {
                RegistrationAnagraphicStep.Payload.Residential(
                    firstName = residentialFirstName.value.orEmpty(),
                    lastName = residentialLastName.value.orEmpty(),
                    fiscalCode = residentialFiscalCode.value.orEmpty()
                )
            }

            COMPANY -> {
                RegistrationAnagraphicStep.Payload.Business(
                    firstName = businessFirstName.value.orEmpty(),
                    lastName = businessLastName.value.orEmpty(),
                    fiscalCode = businessFiscalCode.value.orEmpty(),
                    vatNumber = businessVatNumber.value.orEmpty()
                )
            }

            else -> {
                // Only reached when no type is selected; both callers run after validateForm
                // returned true, which only happens for PRIVATE or COMPANY.
                error("Unhandled value ${_selectedAccountType.value?.id} for property 'accountType.id'")
            }
        }

    private fun onSetAnagraphicDataSuccess(direction: RegistrationAnagraphicStep.Direction) {
        // ToMail is the only step direction handled; it becomes the screen's ToMailRegistration
        // target.
        when (direction) {
            RegistrationAnagraphicStep.Direction.ToMail -> {
                emitActionNavigateToRegistrationMail()
            }
        }
    }

    @Suppress("CascadeIf")
    private fun onSetAnagraphicDataFailure(throwable: Throwable) {
        // The three known duplicate cases each get their own bottom-sheet text on the same event;
        // any other throwable goes to the generic error message.
        when (throwable) {
            is RegistrationException.CheckAnagraphicData.FiscalCodePrivateAlreadyExists -> {
                emitMessageFiscalCodePrivateAlreadyExists()
            }

            is RegistrationException.CheckAnagraphicData.FiscalCodeBusinessAlreadyExists -> {
                emitMessageFiscalCodeBusinessAlreadyExists()
            }

            is RegistrationException.CheckAnagraphicData.VatNumberAlreadyExists -> {
                emitMessageVatNumberAlreadyExists()
            }

            else -> emitErrorMessage(throwable)
        }
    }

    /* ============================================================ *
     *                             EMITTERS                         *
     * ============================================================ */

    private fun emitUserTypeListUiState() {
        // The navigation arguments take precedence over the saved selection
        val selectedType = when {
            // The match is exact and case-sensitive. Example: type "COMPANY" preselects COMPANY
            // even if PRIVATE was saved, while type "company" matches neither and falls back to
            // the saved value.
            navArgs?.isPrivate == true -> PRIVATE
            navArgs?.isCompany == true -> COMPANY
            else -> _selectedAccountType.value
        }
        // selectedType only decides which item is shown as chosen; _selectedAccountType itself is
        // only set by setAccountType.
        _userTypeListUiState.value = RegistrationAnagraphicUiState.buildUserTypeList(
            resources,
            selectedType
        )
    }

    private fun emitSelectedAccountType(item: HeraSelectorItemUiState) {
        // Maps the selector item's id back to a UserType, which then chooses the validator and
        // payload for submission.
        _selectedAccountType.value = UserType.fromId(item.id)
    }

    private fun emitMessageVatNumberAlreadyExists() {
        // This one, and the two fiscal-code emitters below, only differ in which bottom-sheet
        // config they build.
        _messageUserAlreadyExists.value =
            RegistrationAnagraphicUiState.buildVatNumberAlreadyExistsBottomSheetConfig(resources)
    }

    private fun emitMessageFiscalCodePrivateAlreadyExists() {
        _messageUserAlreadyExists.value =
            RegistrationAnagraphicUiState.buildFiscalCodePrivateAlreadyExistsBottomSheetConfig(resources)
    }

    private fun emitMessageFiscalCodeBusinessAlreadyExists() {
        _messageUserAlreadyExists.value =
            RegistrationAnagraphicUiState.buildFiscalCodeBusinessAlreadyExistsBottomSheetConfig(resources)
    }

    private fun emitActionNavigateToRegistrationMail() {
        // Emitted only after the interactor reports ToMail.
        _actionNavigateTo.value = Direction.ToMailRegistration
    }

    private fun emitNavigateBack() {
        _actionNavigateTo.value = Direction.Back
    }

    private fun emitNavigateToRecoverCredentials() {
        _actionNavigateTo.value = Direction.ToRecoverCredentials
    }

    private fun emitFocusOnSelectAccount() {
        // call() takes no value because the event only asks for focus.
        _focusOnSelectAccount.call()
    }

    /* ============================================================ *
     *                          NESTED CLASSES                      *
     * ============================================================ */

    @Parcelize
    data class NavArgs(
        val type: String,
    ) : Parcelable {
        /**
         * Both checks compare against the constants below, so at most one of them is true for any
         * type string.
         */
        val isPrivate: Boolean get() = type == TYPE_PRIVATE
        val isCompany: Boolean get() = type == TYPE_COMPANY

        companion object {
            const val TYPE_PRIVATE = "PRIVATE"
            const val TYPE_COMPANY = "COMPANY"
        }
    }

    /**
     * Objects with no data, so the observer tells targets apart by type alone.
     */
    sealed interface Direction {
        data object ToMailRegistration : Direction
        data object Back : Direction
        data object ToRecoverCredentials : Direction
    }
}
