/*
 * Holds the add-profile proposal card for the prospect home and signals when the user asks to add
 * a profile. The card state is built once, from the resources of the base view model, and
 * published through proposalData. Navigation is an event without a payload, exposed as
 * LiveData<Unit>.
 */
package it.eldato.app.presentation.home.prospect

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty

import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.home.prospect.uiState.AddProfileProposalUiState
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

import javax.inject.Inject

import kotlin.Unit

class WidgetAddProfileProposalViewModel @Inject constructor(application: Application) :
    HeraBaseViewModel(application) {

    private val _proposalData = MutableLiveData<HeraProposalCardUiState>()
    val proposalData: LiveData<HeraProposalCardUiState>
        get() = _proposalData

    private val _navigateToAddProfile = MutableSingleLiveEventEmpty()
    val navigateToAddProfile: LiveData<Unit>
        get() = _navigateToAddProfile

    /**
     * This runs during construction, so proposalData already holds a value before any observer
     * attaches.
     */
    init {
        emitProposalData()
    }

    private fun emitProposalData() {
        _proposalData.value = AddProfileProposalUiState.build(resources)
    }

    fun onUserAskToAddProfile() {
        _navigateToAddProfile.call()
    }

}
