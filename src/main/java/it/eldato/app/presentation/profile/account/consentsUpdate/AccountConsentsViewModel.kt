/*
 * Lets a registered user view and change their commercial and profiling consents. Creating the
 * view model starts loading the account, and its consents fill the shared UI state. Saving reads
 * the current consent values held by the base class, sends them through the account interactor,
 * and then reports either success or an error message. Both requests turn the loading flag on
 * before the call and off after it. A screen view is tracked on every resume.
 */
package it.eldato.app.presentation.profile.account.consentsUpdate

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.ey.utils.any.toUnit

import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.presentation.common.viewmodel.consents.ConsentsUpdateViewModel
import it.eldato.app.presentation.common.viewmodel.consents.uistate.ConsentsUpdateUiState

import javax.inject.Inject

import kotlinx.coroutines.launch

class AccountConsentsViewModel @Inject constructor(
    application: Application,
    private val accountInteractor: AccountInteractor
) : ConsentsUpdateViewModel(
    application
) {


    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.HandleConsents)
    }

    override fun saveConsents() {
        updateConsents()
    }

    private fun fetchAccount() =
        viewModelScope.launch {
            setIsLoading(true)
            // The loading flag is cleared in also before the result branches, so it resets on
            // success and on failure alike.
            accountInteractor.requireRegisteredAccount()
                .also { setIsLoading(false) }
                .onSuccess { handleAccountRegistered(it) }
                .onFailure { onFetchAccountFailure(it) }
        }

    /**
     * Replaces the UI state with one built from the account's data and the app resources.
     */
    private fun handleAccountRegistered(account: Account.Registered) =
        _uiState.setValue(ConsentsUpdateUiState.buildFrom(resources, account))

    private fun onFetchAccountFailure(throwable: Throwable) =
        emitErrorMessage(throwable)

    private fun updateConsents() =
        viewModelScope.launch {
            trackEvent(AnalyticsProfileEvent.ConsentsCompilation())
            setIsLoading(true)
            // The payload is built when the coroutine runs, from the consent values current at
            // that moment.
            val account = buildUpdatedCurrentConsents()
            accountInteractor.updateConsents(account)
                .also { setIsLoading(false) }
                .onSuccess { onUpdateConsentsSuccess() }
                .onFailure { onUpdateConsentsFailure(it) }
        }.toUnit()

    private fun onUpdateConsentsSuccess() =
        emitActionSaveSuccess()

    private fun onUpdateConsentsFailure(throwable: Throwable) =
        emitErrorMessage(throwable)


    private fun buildUpdatedCurrentConsents() =
        ConsentsUpdatePayload.Account(
            commercial = marketingConsent.value,
            profiling = profilingConsent.value
        )


    /**
     * Starts loading the account as soon as the view model is created; resuming the screen does
     * not load it again.
     */
    init {
        fetchAccount()
    }

}
