package it.eldato.app.presentation.profile.account.main

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.profile.account.main.uistate.AccountUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class AccountViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

    //region | LIVE EVENTS |
    private val _action = MutableSingleLiveEvent<String>()
    val action: LiveData<String> get() = _action
    //endregion

    //region | LIVE DATA |
    private val _uiState = MutableLiveData<AccountUiState>(AccountUiState.buildEmpty(resources))
    val uiState: LiveData<AccountUiState> get() = _uiState
    //endregion

    //region | ACTION NAVIGATION |
    private val _actionNavigateToAccountMailUpdate = MutableSingleLiveEventEmpty()
    val actionNavigateToAccountMailUpdate: LiveData<Unit> get() = _actionNavigateToAccountMailUpdate

    private val _actionNavigateToAccountPasswordChange = MutableSingleLiveEventEmpty()
    val actionNavigateToAccountPasswordChange: LiveData<Unit> get() = _actionNavigateToAccountPasswordChange

    private val _actionNavigateToAccountConsentsUpdate = MutableSingleLiveEventEmpty()
    val actionNavigateToAccountConsentsUpdate: LiveData<Unit> get() = _actionNavigateToAccountConsentsUpdate

    private val _actionNavigateToAccountDelete = MutableSingleLiveEventEmpty()
    val actionNavigateToAccountDelete: LiveData<Unit> get() = _actionNavigateToAccountDelete
    //endregion

    /**
     * Runs on every resume, so the screen view is tracked again and the account read again each
     * time the user comes back to this screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.Account)
        getAccountInfo()
    }

    //region | PUBLIC METHODS |
    fun actionNavigateToAccountMailUpdate() {
        trackEvent(AnalyticsProfileEvent.ModifyEmailAddressTap)
        emitActionNavigateToAccountMailUpdate()
    }

    fun actionNavigateToAccountPasswordUpdate() {
        trackEvent(AnalyticsProfileEvent.ModifyPasswordTap)
        emitActionNavigateToAccountPasswordChange()
    }

    fun actionNavigateToAccountConsentsUpdate() {
        trackEvent(AnalyticsProfileEvent.ModifyConsentsTap)
        emitActionNavigateToAccountConsentsUpdate()
    }

    /**
     * The tap is tracked before navigation is emitted, as in the other navigation actions.
     */
    fun actionNavigateToAccountDelete() {
        trackEvent(AnalyticsProfileEvent.DeleteAccountTap)
        emitActionNavigateToAccountDelete()
    }
    //endregion

    //region | PRIVATE/INTERNAL METHODS |
    private fun getAccountInfo() {
        // This is called on every resume, so changes made on the mail or consent screens show up
        // when the user comes back. The loading flag is cleared before the result is checked, so
        // it resets on both success and failure.
        viewModelScope.launch {
            // Init
            setIsLoading(true)

            // Get Account info
            val result = accountInteractor.requireRegisteredAccount()

            // Refresh state
            setIsLoading(false)

            result.onSuccess { account ->
                onGetAccountInfoSuccess(account)
            }.onFailure { throwable ->
                onGetAccountInfoFailure(throwable)
            }
        }
    }

    private fun onGetAccountInfoSuccess(account: Account.Registered) {
        // Update UI State
        _uiState.value = AccountUiState.buildFrom(
            resources = resources,
            account = account
        )
    }

    /**
     * On failure only an error is emitted. uiState keeps its current value, which is the empty
     * state built at construction if no load has succeeded.
     */
    private fun onGetAccountInfoFailure(throwable: Throwable) {
        // Emit error
        emitErrorMessage(throwable)
    }
    //endregion

    //region | EMITTERS |
    private fun emitActionNavigateToAccountMailUpdate() {
        _actionNavigateToAccountMailUpdate.call()
    }

    private fun emitActionNavigateToAccountPasswordChange() {
        _actionNavigateToAccountPasswordChange.call()
    }

    private fun emitActionNavigateToAccountConsentsUpdate() {
        _actionNavigateToAccountConsentsUpdate.call()
    }

    private fun emitActionNavigateToAccountDelete() {
        _actionNavigateToAccountDelete.call()
    }
    //endregion
}
