/*
 * Decides which supply landing variant to show. On each resume it fetches the account and emits
 * one of three events with no payload: guest, prospect or client. The fetch runs in
 * viewModelScope, so it is cancelled when the view model is cleared. Failures go to the base class
 * error message instead of any of the three events.
 */
package it.eldato.app.presentation.supplies.main

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class SupplyViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

    private val _clientUiState = MutableSingleLiveEventEmpty()
    val clientUiState: LiveData<Unit> = _clientUiState

    private val _prospectUiState = MutableSingleLiveEventEmpty()
    val prospectUiState: LiveData<Unit> = _prospectUiState

    private val _guestUiState = MutableSingleLiveEventEmpty()
    val guestUiState: LiveData<Unit> = _guestUiState

    /**
     * On every resume the screen view is tracked and the account fetched again, so returning to
     * the screen refreshes the guest, prospect or client state.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.SupplyLanding.Landing)
        fetchAccount()
    }

    private fun fetchAccount() = viewModelScope.launch {
        // A result is either a success or a failure, so only one of the two branches below runs.
        // getOrThrow cannot throw here because isSuccess is checked first.
        accountInteractor.getAccount().also { result ->
            if (result.isSuccess) {
                val account = result.getOrThrow()
                onGetAccountSuccess(account)
            }
            result.exceptionOrNull()?.let { emitErrorMessage(it) }
        }
    }

    // Guest takes precedence over prospect, prospect over client
    private fun onGetAccountSuccess(account: Account) {
        if (account.isGuest) {
            emitGuestUiState()
            return
        }

        if (account.isProspect) {
            emitProspectUiState()
            return
        }

        // If an account has none of the three flags set, nothing is emitted and no observer is
        // notified. For example, an account with both isGuest and isClient true yields only the
        // guest event.
        if (account.isClient) {
            emitClientUiState()
        }
    }

    private fun emitClientUiState() {
        _clientUiState.call()
    }

    private fun emitProspectUiState() {
        _prospectUiState.call()
    }

    private fun emitGuestUiState() {
        _guestUiState.call()
    }
}
