/*
 * Turns the interactor's alert flow into observable UI state and forwards dismissal to the
 * interactor. The flow is only collected once the LiveData has an active observer, and
 * actionDismiss runs in viewModelScope, so it is cancelled along with the view model.
 */
package it.eldato.app.presentation.businessContinuity

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor
import it.eldato.app.presentation.businessContinuity.uiState.BusinessContinuityAlertUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class BusinessContinuityAlertViewModel @Inject constructor(
    application: Application,
    private val businessContinuityInteractor: BusinessContinuityInteractor,
) : HeraBaseViewModel(application) {

    val bsnAlert: LiveData<BusinessContinuityAlertUiState?> = businessContinuityInteractor
        .getAppAlert()
        .onStart { emit(null) }
        .asLiveData()
        .map { BusinessContinuityAlertUiState.build(it) }

    fun actionDismiss(): Job =
        viewModelScope.launch { businessContinuityInteractor.dismissAlert() }
}
