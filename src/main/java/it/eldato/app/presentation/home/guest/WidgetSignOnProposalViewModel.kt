/*
 * Supplies the guest sign-on proposal card, built once from resources at creation, and turns a
 * registration request into a deeplink Uri for the view to follow.
 */
package it.eldato.app.presentation.home.guest

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString

import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.home.guest.uiState.WidgetSignOnProposalUiState
import it.eldato.app.uikit.components.card.proposal.uiState.HeraProposalCardUiState

import javax.inject.Inject

class WidgetSignOnProposalViewModel @Inject constructor(
    application: Application
) : HeraBaseViewModel(application) {

    private val _signOnData = MutableLiveData<HeraProposalCardUiState>()
    val signOnData: LiveData<HeraProposalCardUiState> = _signOnData

    private val _navigateToDeeplink = MutableSingleLiveEvent<Uri>()
    val navigateToDeeplink: LiveData<Uri> = _navigateToDeeplink

    init {
        emitContentUiState()
    }

    private fun emitContentUiState() {
        _signOnData.value = WidgetSignOnProposalUiState.build(resources)
    }

    /**
     * Each call parses the string resource again and sets a new value, so every tap emits the
     * registration deeplink once more.
     */
    fun onUserAskToRegister() {
        _navigateToDeeplink.value = Uri.parse(getString(R.string.deeplink_register))
    }
}
