/*
 * Runs the address step of registration. The four address fields are restored from
 * SavedStateHandle and written back on every change, and city or street edits start lookups
 * through the address delegate. actionDone validates the address, stores it through
 * RegistrationInteractor, and then emits a navigation event. Each async phase is wrapped in
 * loading flags. Failures become error messages, except invalid-address failures, which stay
 * silent.
 */
package it.eldato.app.presentation.authentication.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.R
import it.eldato.app.business.authentication.registration.RegistrationInteractor
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.places.InvalidAddressException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegate
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegateImpl
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegistrationAddressViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val placesInteractor: PlacesInteractor,
    private val registrationInteractor: RegistrationInteractor
) : RegistrationBaseViewModel(application), AddressViewModelDelegate by
AddressViewModelDelegateImpl(application, placesInteractor) {

    override val currentRegistrationStep = RegistrationStep.ADDRESS

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    /**
     * Exposed as plain LiveData so only this class can post navigation events.
     */
    val actionNavigateTo = _actionNavigateTo as LiveData<Direction>

    interface Direction {
        data class ToTYP(val navArgs: MessageViewModel.NavArgs) : Direction
    }

    init {
        // Values are restored before the observers are attached, so each observer's first call
        // sees the restored value and immediately runs a search and writes it back to saved state.
        addressCity.value = savedStateHandle["addressCity"]
        addressStreet.value = savedStateHandle["addressStreet"]
        addressHouseNumber.value = savedStateHandle["addressHouseNumber"]
        addressSuffix.value = savedStateHandle["addressSuffix"]

        // Each change launches its own search coroutine in viewModelScope, and earlier ones are
        // not cancelled here.
        addressCity.observeForever {
            viewModelScope.launch { searchAddressCity(it) }
            savedStateHandle["addressCity"] = it
        }
        addressStreet.observeForever {
            viewModelScope.launch { searchAddressStreet(it) }
            savedStateHandle["addressStreet"] = it
        }
        addressHouseNumber.observeForever { savedStateHandle["addressHouseNumber"] = it }
        addressSuffix.observeForever { savedStateHandle["addressSuffix"] = it }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackScreenView(ZalleZaScreen.Registration.MainAddress)
    }

    /**
     * Loading is cleared after validation, and storeAddress then sets it again in a separate
     * coroutine, so the flag briefly drops between the two phases.
     */
    fun actionDone() = viewModelScope.launch {
        setIsLoading(true)
        val addressResult = validateAddress()
        setIsLoading(false)
        // Only one of these two callbacks runs, depending on whether validation succeeded.
        addressResult.onSuccess { storeAddress(buildPayload(it)) }
        addressResult.onFailure(::emitAddressValidationError)
    }

    private fun emitAddressValidationError(throwable: Throwable) {
        when (throwable) {
            is InvalidAddressException -> { /* no generic error message for invalid addresses */
            }
            else -> emitErrorMessage(R.string.error_message_generic_error)
        }
    }

    private fun storeAddress(payload: RegistrationAddressStep.Payload) = viewModelScope.launch {
        setIsLoading(true)
        // The analytics event is sent before the store call, so it is recorded even if storing
        // fails.
        trackEvent(AnalyticsRegistrationEvent.UserRegistrationAddressEvent(payload))
        val result = registrationInteractor.setAddress(payload)
        setIsLoading(false)
        result.onSuccess(::onSetAddressSuccess)
        result.onFailure(::onSetAddressFailure)
    }

    private fun onSetAddressSuccess(direction: RegistrationAddressStep.Direction) = when (direction) {
        is RegistrationAddressStep.Direction.ToTYP -> emitActionNavigateNext(direction)
    }

    private fun onSetAddressFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    private fun emitActionNavigateNext(direction: RegistrationAddressStep.Direction.ToTYP) {
        // Wraps the nav args built from the interactor's registrationResult in this class's own
        // Direction type.
        _actionNavigateTo.value = Direction.ToTYP(buildThankYouPageNavArgs(direction.registrationResult))
    }

    /**
     * The validated address always goes into the payload as a new, user-defined address.
     */
    private fun buildPayload(address: PlaceAddress) = RegistrationAddressStep.Payload(HeraAddress.UserDefined.New(address = address))
}
