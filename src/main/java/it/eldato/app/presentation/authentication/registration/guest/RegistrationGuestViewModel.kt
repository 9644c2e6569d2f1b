/*
 * Runs the guest registration screen, where the user picks an account type and enters an address,
 * then confirms. Changes to the city and street inputs trigger address searches. Confirming checks
 * the account type, validates the address and logs in as a guest. A successful login records an
 * analytics event and emits a navigation to home. Loading is switched on and off around each
 * suspending step.
 */
package it.eldato.app.presentation.authentication.registration.guest

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import it.eldato.app.R
import it.eldato.app.business.authentication.login.LoginInteractor
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.access.AnalyticsRegistrationEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.authentication.login.LoginPayload
import it.eldato.app.entity.places.InvalidAddressException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegate
import it.eldato.app.presentation.common.viewmodel.address.AddressViewModelDelegateImpl
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RegistrationGuestViewModel @Inject constructor(
    application: Application,
    placesInteractor: PlacesInteractor,
    private val loginInteractor: LoginInteractor
) :
    HeraBaseViewModel(application),
    AddressViewModelDelegate by AddressViewModelDelegateImpl(application, placesInteractor) {

    /**
     * Where the screen can navigate; ToHome is the only target.
     */
    sealed interface Direction {
        data object ToHome : Direction
    }

    private val _selectedAccountType = MutableLiveData<HeraSelectorItemUiState>()
    val selectedAccountType: LiveData<HeraSelectorItemUiState> = _selectedAccountType

    private val _uiState = MutableLiveData<RegistrationGuestUiState>()
    val uiState: LiveData<RegistrationGuestUiState> = _uiState

    /**
     * Set only after a successful guest login, and observed by the screen to leave registration.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    init {
        _uiState.value = RegistrationGuestUiState(
            res = resources
        )

        // observeForever has no lifecycle owner, so the observer stays attached for the view
        // model's lifetime. Each new city value launches its own search coroutine, so quick edits
        // can start overlapping searches.
        addressCity.observeForever {
            viewModelScope.launch {
                searchAddressCity(it)
            }
        }

        addressStreet.observeForever {
            viewModelScope.launch {
                searchAddressStreet(it)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Registration.RegistrationGuest)
    }

    /**
     * The item arrives untyped; anything that is not a HeraSelectorItemUiState is ignored. The
     * stored value is the list entry whose id matches, so an id missing from accountTypeList sets
     * the selection to null.
     */
    fun setAccountType(item: Any) {
        (item as? HeraSelectorItemUiState)?.let { selected ->
            _selectedAccountType.value = uiState.value?.accountTypeList?.find { it.id == selected.id }
        }
    }

    fun actionDone() {
        // The account type is checked before any network work, because guestAccountType later
        // depends on a selection being present.
        if (_selectedAccountType.value == null) {
            emitSelectAccountTypeError()
            return
        }

        viewModelScope.launch {
            setIsLoading(true)
            val result = validateAddress()
            setIsLoading(false)
            result.onSuccess {
                actionLoginGuest(address = it)
            }.onFailure {
                // InvalidAddressException is not turned into an error message here; any other
                // failure is.
                if (it !is InvalidAddressException) {
                    emitErrorMessage(it)
                }
            }
        }
    }

    private fun emitSelectAccountTypeError() {
        resources.getString(R.string.registration_anagraphic_user_type_field_error).run {
            emitErrorMessage(this)
        }
    }

    /**
     * Runs in a coroutine separate from the one in actionDone, so loading is switched on a second
     * time for the login call.
     */
    private fun actionLoginGuest(address: PlaceAddress) = viewModelScope.launch {
        setIsLoading(true)
        val guest = LoginPayload.Login.Guest(
            address = buildAddress(address = address),
            account = guestAccountType()
        )
        val result = loginInteractor.login(guest)
        setIsLoading(false)
        result.onSuccess {
            onLoginGuestSuccess(guestAccountLogin = guest)
        }.onFailure {
            onLoginGuestFailure(throwable = it)
        }
    }

    private fun buildAddress(address: PlaceAddress): HeraAddress.UserDefined.New = HeraAddress.UserDefined.New(
        address = address
    )

    private fun onLoginGuestSuccess(guestAccountLogin: LoginPayload.Login.Guest) {
        trackEvent(AnalyticsRegistrationEvent.GuestRegistrationAddressEvent(payload = guestAccountLogin))
        // The analytics event is sent before navigation, using the same payload that was passed to
        // login.
        _actionNavigateTo.value = Direction.ToHome
    }

    private fun onLoginGuestFailure(throwable: Throwable) {
        emitErrorMessage(throwable)
    }

    /**
     * Maps the selector id to a guest type, for example "ID_COMPANY" to Company. Any other id,
     * including a null selection, throws.
     */
    private fun guestAccountType(): Account.Guest = when (_selectedAccountType.value?.id) {
        "ID_COMPANY" -> Account.Guest.Company
        "ID_PRIVATE" -> Account.Guest.Private
        else -> throw IllegalArgumentException("Selected account type value is invalid")
    }

    /**
     * Only records the tap for analytics; it does not navigate.
     */
    fun actionCancel() {
        trackEvent(AnalyticsRegistrationEvent.CancelGuestRegistrationTap)
    }
}
