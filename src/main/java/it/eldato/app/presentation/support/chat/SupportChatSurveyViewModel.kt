/*
 * Backs the support chat survey screen, where the user says whether the problem was solved, gives
 * a rating and an unvalidated suggestion, then sends them. The option list is filled in init. The
 * selection and rating LiveData are checked by two LiveDataValidators combined in formValidator,
 * and only a passing form reaches sendSurvey. That coroutine posts a ChatSurveyPayload through
 * SupportChatInteractor, using the contactId from navArgs. On success it shows a thank-you message
 * and emits Direction.Back.
 */
package it.eldato.app.presentation.support.chat

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.TypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.utils.datavalidator.NotNullValidator
import it.eldato.app.R
import it.eldato.app.business.support.chat.SupportChatInteractor
import it.eldato.app.entity.support.chat.ChatFinishedData
import it.eldato.app.entity.support.chat.ChatSurveyPayload
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.support.chat.uiState.ChatSurveyProblemSolvedUiState
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class SupportChatSurveyViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val chatInteractor: SupportChatInteractor
) : HeraBaseViewModel(application) {

    companion object {
        /**
         * Only the option with this id counts as solved; any other option, or no selection, gives
         * false.
         */
        private const val RADIO_BUTTON_YES_ID = "1"
    }

    val surveyRating = MutableLiveData<Int>()

    val surveySuggestion = MutableLiveData<String>()

    // region navigation
    private val navArgs: NavArgs by TypedArgsViewModelDelegate(this, savedStateHandle, "data", NavArgsProvider(savedStateHandle))

    sealed interface Direction {
        data object Back : Direction
    }

    /**
     * Mutable only inside the ViewModel; the view observes the read-only actionNavigateTo.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    // endregion

    // region input fields
    val surveyResolutionOptionsUiState: LiveData<List<HeraRadioButtonUiState>>
        get() = _surveyResolutionOptionsUiState

    val selectedResolutionOptionUiState: LiveData<HeraRadioButtonUiState?>
        get() = _selectedResolutionOptionUiState

    private val _surveyResolutionOptionsUiState = MutableLiveData<List<HeraRadioButtonUiState>>()

    /**
     * Declared before the validators below, because property initializers run in order and
     * resolutionOptionValidator must receive this instance.
     */
    private val _selectedResolutionOptionUiState = MutableLiveData<HeraRadioButtonUiState?>()

    // endregion

    //  region Errors

    val resolutionOptionError: MutableLiveData<CharSequence>
        get() = resolutionOptionValidator.error

    /**
     * These error getters read validators declared further down, which works because getters run
     * only on access, after construction.
     */
    val ratingError: MutableLiveData<CharSequence>
        get() = ratingValidator.error

    // endregion

    // region validators
    private val resolutionOptionValidator = LiveDataValidator(
        liveData = _selectedResolutionOptionUiState,
        dataValidators = arrayOf(NotNullValidator())
    )

    private val ratingValidator = LiveDataValidator(
        liveData = surveyRating,
        dataValidators = arrayOf(ChatSurveyPayload.ratingValidator)
    )

    /**
     * Messages are chosen by the identity of the failing validator. An empty selection gives the
     * invalid-option text and a rejected rating gives the invalid-rating text. Any other validator
     * keeps its data validator's own message.
     */
    private val formValidator = LiveDataValidatorResolver(
        arrayOf(resolutionOptionValidator, ratingValidator),
        errorMessageResolver = { liveDataValidator, dataValidator ->
            when {
                liveDataValidator === resolutionOptionValidator -> getString(R.string.input_text_error_invalid_option_selection)
                liveDataValidator === ratingValidator -> getString(R.string.input_text_error_invalid_rating)
                else -> dataValidator.resolveErrorMessage()
            }
        }
    )
    // endregion

    init {
        // Runs after every property initializer above, so the LiveData it writes already exists.
        setupRadioButtons()
    }

    private fun setupRadioButtons() {
        _surveyResolutionOptionsUiState.value =
            ChatSurveyProblemSolvedUiState.build(res = resources)
    }

    // region action
    /** User press Send button. */
    fun actionSendSurvey() {
        // When formValidator.validate returns false, nothing is sent and no coroutine starts.
        if (validateForm()) sendSurvey()
    }

    // endregion

    private fun sendSurvey() = viewModelScope.launch {
        setIsLoading(true)
        // Loading is cleared before the result is checked, so it ends on both success and failure;
        // only success concludes the survey.
        chatInteractor.sendSurvey(payload = buildPayload()).also {
            setIsLoading(false)
            if (it.isSuccess) concludeSurvey()
        }.onFailure {
            emitErrorMessage(it)
        }
    }

    /**
     * Missing values are replaced before sending: a null contactId becomes an empty string, an
     * unset rating becomes 0 and an unset suggestion becomes an empty string.
     */
    private fun buildPayload() = ChatSurveyPayload(
        ChatFinishedData(contactId = navArgs.contactId ?: ""),
        isProblemSolved = checkProblemResolutionStatus(),
        rating = surveyRating.value ?: 0,
        reasons = surveySuggestion.value ?: ""
    )

    private fun validateForm() = formValidator.validate()

    /** Check if problem was solved by user selection. */
    private fun checkProblemResolutionStatus(): Boolean =
        _selectedResolutionOptionUiState.value?.id == RADIO_BUTTON_YES_ID

    /** Emit onSuccess message and Navigate Back. */
    private fun concludeSurvey() {
        emitSuccessMessage(R.string.support_chat_survey_thank_you_label)
        // Back is the only Direction the view can receive.
        _actionNavigateTo.value = Direction.Back
    }

    /**
     * When built by NavArgsProvider, contactId comes from the saved state and cannot be null.
     */
    @Parcelize
    data class NavArgs(val contactId: String?) : Parcelable
}
