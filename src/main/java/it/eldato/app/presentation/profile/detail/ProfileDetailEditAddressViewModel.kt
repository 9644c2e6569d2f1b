/*
 * Drives the screen for editing the residential address in the profile, with address fields,
 * lookups and validation forwarded to an address delegate. When the profile detail loads, the
 * stored address is loaded into the delegate and, if that succeeds, the UI state is published.
 * Changes to the city and street fields start lookups. Saving validates the address, logs an
 * analytics event and sends an address update. The update result then either opens the
 * take-in-charge message screen or shows a success message and navigates back.
 */
package it.eldato.app.presentation.profile.detail

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.places.InvalidAddressException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileUpdateResult
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegate
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegateImpl
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailEditAddressUiState
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Every AddressViewModelDelegate member is forwarded to an AddressViewModelDelegateImpl built from
 * the same application and placesInteractor.
 */
class ProfileDetailEditAddressViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    profileInteractor: ProfileInteractor,
    val placesInteractor: PlacesInteractor,
) : BaseProfileDetailEditDataViewModel(application, savedStateHandle, profileInteractor), AddressViewModelDelegate by AddressViewModelDelegateImpl(
    application,
    placesInteractor
) {

    /**
     * Set only when the update result is TakenInCharge.
     */
    private val _actionNavigateToTakeInChargeTYP = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
    val actionNavigateToTakeInChargeTYP: LiveData<MessageViewModel.NavArgs> = _actionNavigateToTakeInChargeTYP

    private val _uiState = MutableLiveData<ProfileDetailEditAddressUiState>()
    val uiState: LiveData<ProfileDetailEditAddressUiState> = _uiState

    /**
     * The observers are registered as soon as the ViewModel is built, so every city or street
     * change from then on starts a lookup.
     */
    init {
        setupObservers()
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.ResidentialAddress)
    }

    // Loads the stored address into the address fields, then publishes the UI state
    override fun onFetchProfileDetailSuccess(profileDetail: Profile.Detail) {
        super.onFetchProfileDetailSuccess(profileDetail)

        // The loading flag covers only setPlaceAddress. If that Result fails, uiState keeps its
        // previous value, which may be none.
        viewModelScope.launch {
            setIsLoading(true)
            setPlaceAddress(profileDetail.contacts.address).also {
                setIsLoading(false)
                if (it.isSuccess) {
                    emitUiState(profileDetail)
                }
            }
        }
    }

    private fun setupObservers() {
        // observeForever takes no lifecycle owner, so this observer gets every value for as long
        // as the LiveData holds it.
        addressCity.observeForever { city ->
            viewModelScope.launch { searchAddressCity(city) }
        }

        addressStreet.observeForever { street ->
            viewModelScope.launch { searchAddressStreet(street) }
        }
    }

    /**
     * Returns the launched Job. The loading flag covers only validation, not the update that
     * follows.
     */
    fun actionSaveAddress() = viewModelScope.launch {
        setIsLoading(true)
        val result = validateAddress()
        setIsLoading(false)

        if (result.isSuccess) {
            val placeAddress = result.getOrThrow()
            // Tracking runs before updateData and only after validation succeeds.
            trackProfileDetailResidentialAddressEvent()
            updateData(buildAddressUpdatePayload(placeAddress))
        }
        // An InvalidAddressException raises no message here; any other failure is passed to
        // emitErrorMessage.
        result.exceptionOrNull()?.let {
            if (it !is InvalidAddressException) emitErrorMessage(it)
        }
    }

    /**
     * Only the two Address outcomes are handled. Any other ProfileUpdateResult throws
     * IllegalStateException through error().
     */
    override fun onUpdateSuccess(result: ProfileUpdateResult) {
        when (result) {
            is ProfileUpdateResult.Address.TakenInCharge -> emitNavigateToTakeInChargeTYP()
            is ProfileUpdateResult.Address.NoDataChanged -> emitSuccessMessageAndNavigateBack()
            else -> error("Only Address results are allowed for address profile update")
        }
    }

    private fun emitSuccessMessageAndNavigateBack() {
        emitSuccessMessage(R.string.success_message_saved_data_successful)
        emitNavigateBack()
    }

    private fun buildAddressUpdatePayload(address: PlaceAddress) = ProfileContactsUpdatePayload.Address(address)

    private fun emitNavigateToTakeInChargeTYP() {
        // The message resource is converted from HTML into a formatted Spanned before it is passed
        // in the navigation arguments.
        _actionNavigateToTakeInChargeTYP.value = MessageViewModel.NavArgs(
            title = getString(R.string.profile_detail_edit_address_take_in_charge_title),
            message = getString(R.string.profile_detail_edit_address_take_in_charge_message).fromHtmlToFormattedSpanned(),
            actionButtonText = getString(R.string.profile_detail_edit_address_take_in_charge_first_button),
            actionButtonSecondaryText = getString(R.string.profile_detail_edit_address_take_in_charge_second_button),
            drawableResId = R.drawable.ic_rounded_circle_check
        )
    }

    fun emitUiState(profileDetail: Profile.Detail) {
        // The UI state is built only from the profile's stored address, not from the values
        // currently in the fields.
        _uiState.value = ProfileDetailEditAddressUiState.build(
            address = profileDetail.contacts.address,
        )
    }

    /* Analytics */
    private fun trackProfileDetailResidentialAddressEvent() {
        // Sends the current field values as they are; any of them can be null if the field was
        // never set.
        trackEvent(AnalyticsProfileEvent.ProfileDetailResidentialAddressEvent(addressCity.value, addressStreet.value, addressHouseNumber.value))
    }
}
