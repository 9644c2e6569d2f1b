/*
 * Shows the profile screen for a guest. Loading of the guest account starts once, when the
 * ViewModel is built, and its result either fills the detail card state or becomes an error
 * message. actionRegister only fires a one-shot event for the view to handle.
 */
package it.eldato.app.presentation.profile.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.main.uistate.ProfileGuestUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProfileGuestViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor,
) : HeraBaseViewModel(application) {

    private val _uiState = MutableLiveData<HeraDetailCardUiState>()
    val uiState: LiveData<HeraDetailCardUiState> = _uiState

    private val _actionRegister = MutableSingleLiveEventEmpty()
    val actionRegister: LiveData<Unit> = _actionRegister

    /**
     * Runs once per ViewModel instance, and nothing here reloads the account on resume.
     */
    init {
        getUserCategoryType()
    }

    fun actionRegister() {
        _actionRegister.call()
    }

    private fun getUserCategoryType() {
        viewModelScope.launch {
            setIsLoading(true)
            // also clears the loading flag before the result is inspected, so it is reset on
            // success and on failure alike. On failure onSuccess is skipped and exceptionOrNull
            // yields the throwable for emitErrorMessage.
            accountInteractor.requireGuestAccount().also { setIsLoading(false) }
                .onSuccess { account -> getAccountOnSuccess(account) }
                .exceptionOrNull()?.let { throwable ->
                    emitErrorMessage(throwable)
                }
        }
    }

    private fun getAccountOnSuccess(account: Account.Guest) {
        _uiState.value = ProfileGuestUiState.build(resources, account)
    }
}
