/*
 * Base ViewModel for screens that save optional marketing and profiling consents, leaving the
 * actual save to subclasses through saveConsents. actionSave checks both consent flags: if both
 * are true it saves at once, otherwise it emits a confirmation bottom sheet. From that sheet the
 * user either checks all consents, which emits an event for the view, or skips them, which saves
 * anyway. Subclasses report a completed save through emitActionSaveSuccess, which shows a success
 * message and fires a one-shot event.
 */
package it.eldato.app.presentation.common.viewmodel.consents

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUiState
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUpdateUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * ViewModel for consents update
 */
abstract class ConsentsUpdateViewModel(application: Application) : HeraBaseViewModel(application) {

    /**
     * LiveData
     */

    protected val _uiState = MutableLiveData<ConsentsUpdateUiState>(ConsentsUpdateUiState.buildEmpty())
    /**
     * Starts from an empty state; only subclasses can write it, through the protected _uiState.
     */
    val uiState: LiveData<ConsentsUpdateUiState>
        get() = _uiState

    private val _actionShowConsentsConfirmMessage = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val actionShowConsentsConfirmMessage: LiveData<HeraBottomSheetDialogMessage.Config>
        get() = _actionShowConsentsConfirmMessage

    private val _actionSaveSuccess = MutableSingleLiveEventEmpty()
    val actionSaveSuccess: LiveData<Unit>
        get() = _actionSaveSuccess

    /**
     * Public and mutable so the view can write the checkbox values into it directly; it stays null
     * until first set.
     */
    val marketingConsent = MutableLiveData<Boolean>()

    val profilingConsent = MutableLiveData<Boolean>()

    /**
     * Only signals the view; the consent values change only if an observer writes them back.
     */
    private val _actionCheckAllConsents = MutableSingleLiveEventEmpty()
    val actionCheckAllConsents: LiveData<Unit>
        get() = _actionCheckAllConsents

    /**
     * Actions
     */

    fun actionSave() {
        // For example, marketing true and profiling null gives false, so the confirm message is
        // shown instead of saving.
        when (areOptionalConsentsChecked()) {
            true -> saveConsents()
            false -> emitActionShowConsentsConfirmMessage()
        }
    }

    fun checkOptionalConsents() {
        _actionCheckAllConsents.call()
    }

    fun skipOptionalConsents() {
        saveConsents()
    }

    /**
     * Internal
     */

    private fun emitActionShowConsentsConfirmMessage() {
        _actionShowConsentsConfirmMessage.value = ConsentsUiState.buildConsentsConfirmMessage(resources)
    }

    private fun areOptionalConsentsChecked(): Boolean {
        // Infix and evaluates both sides; a null value counts as not checked.
        return (marketingConsent.value == true) and (profilingConsent.value == true)
    }

    /**
     * Subclasses call this after a save completes; the success text is emitted before the one-shot
     * save event.
     */
    protected fun emitActionSaveSuccess() {
        emitSuccessMessage(getString(R.string.consents_accepted_message))
        _actionSaveSuccess.call()
    }

    /**
     * Abstract
     */

    abstract fun saveConsents()
}
