/*
 * Drives an add-or-edit screen for a user-defined address: when navigation args carry an address
 * id it fetches that address, resolves its place through the base class and emits the edit UI
 * state; otherwise it emits the blank new-address state. Saving first requires a non-blank name,
 * then runs the base class's address validation and either adds a new address or updates the
 * fetched one. Deleting needs the id. Each interactor call is wrapped in loading flags, and each
 * successful outcome is published on onActionAddressSuccess as ADD, UPDATE or DELETE.
 */
package it.eldato.app.presentation.address

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.business.address.AddressInteractor
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.presentation.address.uiState.AddressAddUiState
import it.eldato.app.presentation.common.viewmodel.address.BaseAddressEditViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class AddressEditViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    placesInteractor: PlacesInteractor,
    private val addressInteractor: AddressInteractor
) : BaseAddressEditViewModel(application, placesInteractor) {

    // set once the address to update has been fetched
    private var updatingAddress: HeraAddress.UserDefined? = null

    /**
     * The presence of an address id here selects edit mode consistently in init, save and delete.
     */
    private val navArgs: NavArgs? by nullableViewModelArgs<NavArgs>(savedStateHandle)


    private val _uiState = MutableSingleLiveEvent<AddressAddUiState>()
    val uiState: LiveData<AddressAddUiState> = _uiState

    val addressName = MutableLiveData<String>()
    private val addressNameValidator = LiveDataValidator(addressName, arrayOf(NotBlankValidator))
    val addressNameError = addressNameValidator.error

    /**
     * Only the name validator is registered, so validate() fails just for a blank name; the
     * failing validator's message is resolved through its own resolveErrorMessage.
     */
    private val addressValidatorResolver = LiveDataValidatorResolver(
        arrayOf(addressNameValidator)
    ) { _, dataValidator -> dataValidator.resolveErrorMessage() }

    private val _onActionAddressSuccess = MutableSingleLiveEvent<ActionType>()
    val onActionAddressSuccess = _onActionAddressSuccess as LiveData<ActionType>

    @Parcelize
    enum class ActionType : Parcelable { ADD, UPDATE, DELETE }

    //TODO find a way to make this optional
    @Parcelize
    data class NavArgs(val addressId: String) : Parcelable

    /**
     * The let returns the launched Job, which is never null, so initForNewAddress runs only when
     * the id is absent.
     */
    init {
        navArgs?.addressId
            ?.let(::initForUpdateAddress)
            ?: initForNewAddress()
    }

    //region == ADD ==
    private fun initForNewAddress() {
        emitNewAddressUiState()
    }
    //endregion == ADD ==

    //region == UPDATE ADDRESS ==
    private fun initForUpdateAddress(addressId: String) = fetchAddressData(addressId)

    /**
     * The loading flag is cleared before the result is dispatched, so a success then sets it again
     * for place resolution in a second coroutine.
     */
    private fun fetchAddressData(addressId: String) = viewModelScope.launch {
        setIsLoading(true)
        val result = addressInteractor.getAddressUserDefined(addressId)
        setIsLoading(false)

        result
            .onSuccess(::onFetchAddressSuccess)
            .onFailure(::onFetchAddressFailure)
    }

    private fun onFetchAddressSuccess(
        addressUserDefined: HeraAddress.UserDefined
    ) = viewModelScope.launch {
        // Stored before place resolution so buildUpdatedAddress has the fetched address to copy,
        // even if setPlaceAddress then fails.
        updatingAddress = addressUserDefined

        setIsLoading(true)
        val result = setPlaceAddress(addressUserDefined.address)
        setIsLoading(false)
        // The edit UI state is emitted only when the place resolves; a failed resolution emits
        // nothing here.
        result.onSuccess { emitUpdateAddressUiState(addressUserDefined) }
    }

    private fun onFetchAddressFailure(
        throwable: Throwable
    ) = emitErrorMessage(throwable)

    private fun emitNewAddressUiState() {
        _uiState.value = AddressAddUiState.buildForNewAddress(resources)
    }

    private fun emitUpdateAddressUiState(address: HeraAddress.UserDefined) {
        _uiState.value = AddressAddUiState.buildForUpdateAddress(resources, address)
    }
    //endregion == UPDATE ADDRESS ==

    //region == SAVE ==
    override fun actionSave() {
        // A blank name stops saving here, before any loading flag or network call.
        if (!addressValidatorResolver.validate()) return

        viewModelScope.launch {
            setIsLoading(true)
            val result = validateAddress()
            setIsLoading(false)

            // Only a validated PlaceAddress reaches add or update; a failed validation ends the
            // save.
            result.onSuccess { performAddressModification(it) }
        }
    }

    private fun performAddressModification(
        address: PlaceAddress
    ) {
        // Same mode choice as init; the update branch relies on updatingAddress, which is set only
        // once the initial fetch has succeeded.
        navArgs?.addressId
            ?.let { updateAddress(address) }
            ?: addNewAddress(address)
    }
    //endregion == SAVE ==

    //region == DELETE ==
    override fun actionDeleteConfirmed() {
        // With no id (add mode) delete confirmation does nothing.
        val addressId = navArgs?.addressId ?: return

        viewModelScope.launch {
            setIsLoading(true)
            val result = addressInteractor.deleteAddressUserDefined(addressId)
            setIsLoading(false)

            result.onSuccess { emitActionDeleteAddressSuccess() }
        }
    }
    //endregion == DELETE ==

    //region == ADD NEW ADDRESS ==
    private fun addNewAddress(address: PlaceAddress) = viewModelScope.launch {
        setIsLoading(true)
        val newAddress = buildNewAddress(address)
        // The analytics event is tracked before addAddress runs, so it is recorded whatever the
        // call's result.
        trackAddNewAddressEvent()
        // also clears the loading flag on both success and failure before the success event is
        // emitted.
        addressInteractor
            .addAddress(newAddress)
            .also { setIsLoading(false) }
            .onSuccess { emitActionAddAddressSuccess() }
    }
    //endregion == ADD NEW ADDRESS ==

    //region == UPDATE ADDRESS ==
    private fun updateAddress(address: PlaceAddress) = viewModelScope.launch {
        setIsLoading(true)
        addressInteractor
            .updateAddress(buildUpdatedAddress(address))
            .also { setIsLoading(false) }
            .onSuccess { emitActionUpdateAddressSuccess() }
    }
    //endregion == UPDATE ADDRESS ==

    //region == ACTIONS ==
    private fun emitActionDeleteAddressSuccess() {
        _onActionAddressSuccess.value = ActionType.DELETE
    }

    private fun emitActionAddAddressSuccess() {
        _onActionAddressSuccess.value = ActionType.ADD
    }

    private fun emitActionUpdateAddressSuccess() {
        _onActionAddressSuccess.value = ActionType.UPDATE
    }
    //endregion == ACTIONS ==

    //region == Util ==
    private fun buildNewAddress(
        address: PlaceAddress
    ): HeraAddress.UserDefined.New = HeraAddress.UserDefined.New(
        name = addressName.value ?: "",
        address = address
    )

    /**
     * Copies the fetched address so its other fields are kept, replacing only name and address; a
     * null name becomes "", e.g. name null gives copy(name = ""). Throws IllegalStateException
     * when no address was fetched.
     */
    private fun buildUpdatedAddress(
        updatedAddress: PlaceAddress
    ): HeraAddress.UserDefined = (updatingAddress ?: error("updatingAddress cannot be null"))
        .copy(name = addressName.value ?: "", address = updatedAddress)
    //endregion == Util ==

    //region == Analytics ==
    private fun trackAddNewAddressEvent() {
        // Called only from addNewAddress, so updates and deletes send no event from this class.
        trackEvent(AnalyticsProfileEvent.AddNewAddressEvent())
    }
    //endregion == Analytics ==
}
