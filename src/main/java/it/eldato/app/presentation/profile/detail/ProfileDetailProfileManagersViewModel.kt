/*
 * Holds the screen state for the managers of one profile and runs the flow for revoking one of
 * them. At creation it fetches the managers for the profile id in the navigation arguments. It
 * keeps the domain list for id lookups and publishes card states as the UI state.
 * actionRevokeManager stores the chosen card and emits a confirmation bottom-sheet config.
 * revokeProfileManager reads that stored card, calls the interactor, then removes the card from
 * the UI state and emits navigation to a result message, so the card must be selected before
 * revoking.
 */
package it.eldato.app.presentation.profile.detail

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.profile.ProfileManager
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailProfileManagersUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ProfileDetailProfileManagersViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val profileInteractor: ProfileInteractor
) : HeraBaseViewModel(application) {

    /**
     * Supplies profileId for the fetch and is restored through the SavedStateHandle.
     */
    private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

    /**
     * Single-live events, so each confirmation or navigation request is delivered once rather than
     * replayed to new observers.
     */
    private val _actionShowConfirmRevokeManager: MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config> = MutableSingleLiveEvent()
    val actionShowConfirmRevokeManager: LiveData<HeraBottomSheetDialogMessage.Config> = _actionShowConfirmRevokeManager

    private val _actionNavigateToProfileManagerRevoked: MutableSingleLiveEvent<MessageViewModel.NavArgs> = MutableSingleLiveEvent()
    val actionNavigateToProfileManagerRevoked: LiveData<MessageViewModel.NavArgs> = _actionNavigateToProfileManagerRevoked

    private val _uiState = MutableLiveData<ProfileDetailProfileManagersUiState>()
    val uiState: LiveData<ProfileDetailProfileManagersUiState> = _uiState

    /**
     * Domain managers from the last successful fetch, used only to map a card id back to a
     * username. It stays empty until the fetch succeeds, so revoking before then does nothing.
     */
    private var profileManagers: List<ProfileManager> = listOf()
    /**
     * Links the selection, revoke, UI update and navigation steps, and is not cleared after a
     * revoke.
     */
    private var managerSelectedToRevoke: HeraDetailCardUiState? = null

    init {
        fetchProfileManagers()
    }

    fun actionRevokeManager(heraDetailCardUiState: HeraDetailCardUiState) {
        managerSelectedToRevoke = heraDetailCardUiState

        openConfirmRevokeManager()
    }

    private fun openConfirmRevokeManager() {
        // With no stored card the sheet is built with an empty username.
        _actionShowConfirmRevokeManager.value =
            ProfileDetailProfileManagersUiState.buildConfirmRevokeManagerBottomSheetConfig(
                res = resources,
                username = managerSelectedToRevoke?.title ?: ""
            )
    }

    fun revokeProfileManager() {
        // Returns without effect if no card is stored or its id has no match in the cached domain
        // list.
        val managerSelectedToRevoke = managerSelectedToRevoke?.id ?: return
        val profileManager = findProfileManagerById(managerSelectedToRevoke) ?: return

        viewModelScope.launch {
            setIsLoading(true)
            val result = profileInteractor.revokeProfileManager(profileManager.username)
            setIsLoading(false)

            result.onSuccess { onRevokeProfileManagerSuccess() }
            result.onFailure { onRevokeProfileManagerFailure(it) }
        }
    }

    private fun onRevokeProfileManagerSuccess() {
        // The UI state is updated before navigating so the button text sees the shortened list.
        // For example, with one manager the list becomes empty and the profile-detail button text
        // is chosen.
        updateUiState()
        emitNavigateToManagerRevoked()
    }

    private fun onRevokeProfileManagerFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun getActionButtonTextAfterRevoke(): String {
        // A null state or list compares as not true, so the default button text is used.
        return if (uiState.value?.profileManagers?.isEmpty() == true) {
            R.string.profile_detail_profile_managers_revoke_confirm_button_profile_detail
        } else {
            R.string.profile_detail_profile_managers_revoke_confirm_button
        }.let { getString(it) }
    }

    private fun fetchProfileManagers() = viewModelScope.launch {
        // runCatching also catches the throw from getOrThrow, so both an exception and a failed
        // Result reach onFailure.
        val result = runCatching {
            setIsLoading(true)
            profileInteractor.getProfileManagers(
                navArgs.profileId
            ).getOrThrow()
        }
        setIsLoading(false)

        result.onSuccess { onFetchProfileDetailSuccess(it) }
        result.onFailure { emitErrorMessage(it) }
    }

    private fun onFetchProfileDetailSuccess(profileManagers: List<ProfileManager>) {
        this.profileManagers = profileManagers

        _uiState.value = ProfileDetailProfileManagersUiState.buildFrom(
            resources = resources,
            profileManagerList = profileManagers
        )
    }

    private fun updateUiState() {
        val profileManagers: MutableList<HeraDetailCardUiState> = mutableListOf()
        profileManagers.addAll(uiState.value?.profileManagers.orEmpty())

        managerSelectedToRevoke?.let {
            // Removes the first card equal to the stored one. The domain cache is not changed, so
            // the revoked manager can still be found by id.
            profileManagers.remove(it)
        }

        _uiState.value = ProfileDetailProfileManagersUiState(profileManagers = profileManagers)
    }

    private fun emitNavigateToManagerRevoked() {
        _actionNavigateToProfileManagerRevoked.value =
            MessageViewModel.NavArgs(
                title = getString(
                    R.string.profile_detail_profile_managers_revoke_confirm_title,
                    managerSelectedToRevoke?.title
                ),
                actionButtonText = getActionButtonTextAfterRevoke(),
                drawableResId = R.drawable.ic_rounded_user_deleted
            )
    }

    /**
     * Linear search that returns the first manager with a matching id, or null.
     */
    private fun findProfileManagerById(id: String): ProfileManager? = profileManagers.find { it.id == id }

    @Parcelize
    data class NavArgs(val profileId: String) : Parcelable
}
