/*
 * Drives the address-management screen by reloading the account kind and address list on every
 * resume, caching both, and publishing a rebuilt UI state built from them. User actions read that
 * cache to decide which event to raise: edit or add navigation, the guest limit sheet, or the
 * favourite-choice sheet. Choosing a favourite sends it to the address interactor and, on success,
 * reloads the list with a success message. Because actions only consult the cached list, they find
 * no addresses until the first load has succeeded.
 */
package it.eldato.app.presentation.address

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.address.AddressInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.presentation.address.uiState.AddressFavouriteListUiState
import it.eldato.app.presentation.address.uiState.AddressListUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressListViewModel @Inject constructor(
    application: Application,
    private val addressInteractor: AddressInteractor,
    private val accountInteractor: AccountInteractor
) : HeraBaseViewModel(application) {

    private val _actionChangeFavouriteAddress = MutableSingleLiveEvent<BottomSheetRadioGroupUiState>()
    val actionChangeFavouriteAddress: LiveData<BottomSheetRadioGroupUiState> = _actionChangeFavouriteAddress

    private val _showAddressesLimitReached = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showAddressesLimitReached: LiveData<HeraBottomSheetDialogMessage.Config> = _showAddressesLimitReached

    private val _navigateToAddAddress = MutableSingleLiveEventEmpty()
    val navigateToAddAddress: LiveData<Unit> = _navigateToAddAddress

    private val _navigateToRegister = MutableSingleLiveEventEmpty()
    val navigateToRegister: LiveData<Unit> = _navigateToRegister

    private val _navigateToUpdateAddress = MutableSingleLiveEvent<AddressEditViewModel.NavArgs>()
    val navigateToUpdateAddress: LiveData<AddressEditViewModel.NavArgs> = _navigateToUpdateAddress

    private val _uiState = MutableLiveData(AddressListUiState.buildEmpty())
    val uiState: LiveData<AddressListUiState> = _uiState

    /**
     * Holds the last successfully fetched list; it stays empty before the first load and keeps its
     * old contents when a reload fails.
     */
    private var addressList: List<HeraAddress> = emptyList()
    /**
     * Assigned just before each list fetch, so if the account lookup throws it keeps its previous
     * value.
     */
    private var isGuest: Boolean = false

    fun actionUpdateAddress(addressUiState: AddressListUiState.Address.Item) {
        // An id missing from the cached list, for example before the first load, makes the action
        // a silent no-op, as does a non-editable address.
        val address = addressList.firstOrNull { it.id == addressUiState.id } ?: return
        if (!address.isEditable) return
        _navigateToUpdateAddress.value = AddressEditViewModel.NavArgs(addressUiState.id)
    }

    fun actionAddAddress() {
        // The tap is tracked before the limit check, so it is recorded even when navigation is
        // refused.
        trackEvent(AnalyticsProfileEvent.AddNewAddressTap)
        // Guest accounts may only keep a single address
        if (isGuest && addressList.isNotEmpty()) {
            // Example: a guest with one cached address gets the limit sheet, while a guest with
            // none, or any registered account, navigates to the add screen.
            emitShowAddressesLimitReached()
            return
        }
        _navigateToAddAddress.call()
    }

    fun actionChangeFavouriteAddress() {
        _actionChangeFavouriteAddress.value = AddressFavouriteListUiState.buildChooseFavouriteBottomSheet(resources, addressList)
    }

    fun actionRegister() {
        _navigateToRegister.call()
    }

    /**
     * Returns the launched Job. The analytics event is sent before the request, so it is tracked
     * even if saving the favourite fails; loading is cleared before the result is handled.
     */
    fun actionFavoriteAddressChosen(radioButton: HeraRadioButtonListUiState) = viewModelScope.launch {
        val address = findAddressEntity(radioButton) ?: return@launch
        trackSetFavoriteAddressEventIfNeeded(address)
        setIsLoading(true)
        val result = addressInteractor.setFavouriteAddress(address)
        setIsLoading(false)
        result
            .onSuccess { updateAddressList(withSuccessMessage = true) }
            .onFailure { emitErrorMessage(it) }
    }

    fun onAddressEditResult(result: AddressEditViewModel.ActionType) {
        // As an expression, this when must cover every ActionType, so a new action type needs its
        // own message here.
        val message = when (result) {
            AddressEditViewModel.ActionType.ADD -> getString(R.string.address_add_success)
            AddressEditViewModel.ActionType.UPDATE -> getString(R.string.address_update_success)
            AddressEditViewModel.ActionType.DELETE -> getString(R.string.address_delete_success)
        }
        emitSuccessMessage(message)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reloading on every resume refreshes the list after returning from the edit screen.
        updateAddressList()
        trackScreenView(ZalleZaScreen.Profile.HandleAddresses)
    }

    /**
     * runCatching only catches exceptions thrown inside it, such as getOrThrow in
     * requireIsGuestAccount on a failed account result; recoverCatching then clears loading and
     * shows the error. A failed address fetch comes back as a failed Result instead and goes to
     * onFailure.
     */
    private fun updateAddressList(withSuccessMessage: Boolean = false) = viewModelScope.launch {
        setIsLoading(true)
        runCatching {
            isGuest = requireIsGuestAccount()
            val result = addressInteractor.getAddressList()
            setIsLoading(false)
            result
                .onSuccess { onFetchAddressListSuccess(it, isGuest, withSuccessMessage) }
                .onFailure { emitErrorMessage(it) }
        }.recoverCatching {
            setIsLoading(false)
            emitErrorMessage(it)
        }
    }

    /**
     * Exhaustive over the two account kinds with no else branch; a failed account result throws
     * here rather than returning a value.
     */
    private suspend fun requireIsGuestAccount(): Boolean = when (accountInteractor.getAccount().getOrThrow()) {
        is Account.Guest -> true
        is Account.Registered -> false
    }

    private fun onFetchAddressListSuccess(addressList: List<HeraAddress>, isGuestAccount: Boolean, withSuccessMessage: Boolean) {
        // The cache is replaced before the UI state so later actions act on the same list that is
        // on screen.
        this.addressList = addressList
        _uiState.value = AddressListUiState.buildFrom(resources, addressList, isGuestAccount)
        if (withSuccessMessage) {
            emitSuccessMessage(getString(R.string.profile_address_change_favourite_address_success_message))
        }
    }

    /**
     * The sheet's first action is labelled for registering and its link for cancelling; what each
     * does is left to the observer.
     */
    private fun emitShowAddressesLimitReached() {
        _showAddressesLimitReached.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_user_check,
            title = getString(R.string.address_limit_reached_bs_title),
            message = getString(R.string.address_limit_reached_bs_message),
            firstActionLabel = getString(R.string.address_limit_reached_bs_button_register),
            linkLabel = getString(R.string.address_limit_reached_bs_button_cancel)
        )
    }

    private fun findAddressEntity(radioButton: HeraRadioButtonListUiState): HeraAddress? {
        return addressList.firstOrNull { it.id == radioButton.id }
    }

    private fun trackSetFavoriteAddressEventIfNeeded(address: HeraAddress) {
        if (!isFavouriteChanged(address)) return
        trackEvent(AnalyticsProfileEvent.SetFavoriteAddressEvent(address))
    }

    // True when the chosen address differs from the favourite currently shown
    private fun isFavouriteChanged(address: HeraAddress): Boolean {
        // Reads the favourite from the displayed state, not the cache. Example: shown favourite id
        // 3, chosen 3 gives false and no event; chosen 5 gives true. With no state or no favourite
        // item, any choice counts as a change.
        val oldFavourite = uiState.value?.addressList
            ?.filterIsInstance<AddressListUiState.Address.Item>()
            ?.firstOrNull { it.isFavourite }
        return oldFavourite?.id != address.id
    }
}
