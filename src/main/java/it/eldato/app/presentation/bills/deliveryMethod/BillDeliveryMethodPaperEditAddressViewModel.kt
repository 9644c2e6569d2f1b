/*
 * Drives a screen for adding or editing a paper-bill delivery address together with the
 * recipient's first and last name. The mode is fixed once, from optional navigation arguments:
 * with no address the form starts empty, while with an address that address is loaded into the
 * inherited address editor. Saving checks both names first, then runs the inherited address
 * validation, and publishes a Data.Address on actionSave. Confirming a delete publishes the edited
 * address id on actionDelete. Screen views and analytics events are chosen by the same mode.
 */
package it.eldato.app.presentation.bills.deliveryMethod

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.strings.generateRandomAlphaNumeric
import it.eldato.app.business.places.PlacesInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillGroupingEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodPaperAddressUiState
import it.eldato.app.presentation.common.viewmodel.address.BaseAddressEditViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillDeliveryMethodPaperEditAddressViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    placesInteractor: PlacesInteractor,
) : BaseAddressEditViewModel(
    application,
    placesInteractor
) {
    /**
     * Carries the form's texts and setup for New or Update mode and is set once during init.
     */
    private val _uiState = MutableSingleLiveEvent<BillDeliveryMethodPaperAddressUiState>()
    val uiState: LiveData<BillDeliveryMethodPaperAddressUiState> = _uiState

    /**
     * Emits the finished address, with names, only after both the name check and the address check
     * have passed.
     */
    private val _actionSave = MutableSingleLiveEvent<Data.Address>()
    val actionSave: LiveData<Data.Address> = _actionSave

    private val _actionDelete = MutableSingleLiveEvent<Data.Delete>()
    val actionDelete: LiveData<Data.Delete> = _actionDelete

    val addressFirstname = MutableLiveData<String>()
    val addressLastname = MutableLiveData<String>()

    private val addressFirstnameValidator = LiveDataValidator(addressFirstname, arrayOf(NotBlankValidator))
    private val addressLastnameValidator = LiveDataValidator(addressLastname, arrayOf(NotBlankValidator))

    val addressFirstnameError = addressFirstnameValidator.error
    val addressLastnameError = addressLastnameValidator.error

    /**
     * Groups the two name validators so that actionSave can check them together through a single
     * validate() call.
     */
    private val addressNamesValidatorResolver = LiveDataValidatorResolver(
        arrayOf(addressFirstnameValidator,
        addressLastnameValidator),
    ) { _, dataValidator -> dataValidator.resolveErrorMessage() }

    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle)

    /**
     * Mode is chosen once and never changes. NavArgs.address is non-null, so New happens only when
     * there are no nav args at all.
     */
    private val mode = when (val address = navArgs?.address) {
        null -> Mode.New
        else -> Mode.Update(address)
    }

    /**
     * Runs after navArgs and mode are initialised because it comes after them in declaration
     * order. Moving it above them would let it read mode before it is set.
     */
    init {
        when (mode) {
            Mode.New -> setupNewAddress()
            is Mode.Update -> setupUpdateAddress(mode.address)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        trackScreenView()
    }

    private fun trackScreenView() {
        when (mode) {
            Mode.New -> trackScreenView(ZalleZaScreen.Supply.DisableDigitalBillAddAddress)
            is Mode.Update -> trackScreenView(ZalleZaScreen.Supply.DisableDigitalBillEditAddress)
        }
    }

    /**
     * Only an abandoned New address is tracked. Cancelling an edit goes straight to the inherited
     * handling.
     */
    override fun actionCancel() {
        when (mode) {
            Mode.New -> trackEvent(AnalyticsSupplyBillGroupingEvent.AbortAddNewBillPhysicalAddress)
            is Mode.Update -> Unit
        }
        super.actionCancel()
    }

    override fun actionDelete() {
        trackEvent(AnalyticsSupplyBillGroupingEvent.DeletePhysicalAddress)
        super.actionDelete()
    }

    private fun setupNewAddress() {
        emitNewAddressUiState()
    }

    /**
     * The update UI state is emitted only if the stored address loads successfully. On failure the
     * error is shown and uiState keeps no value.
     */
    private fun setupUpdateAddress(address: Data.Address): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = setPlaceAddress(address.toPlaceAddress())
        setIsLoading(false)
        result
            .onSuccess {
                emitUpdateAddressUiState(address)
            }
            .onFailure(::emitErrorMessage)

    }

    private fun emitNewAddressUiState() {
        _uiState.value = BillDeliveryMethodPaperAddressUiState.buildForNewAddress(resources)
    }

    private fun emitUpdateAddressUiState(address: Data.Address) {
        _uiState.value = BillDeliveryMethodPaperAddressUiState.buildForUpdateAddress(resources, address)
    }

    // Keeps the id of the address being edited, otherwise generates a new one
    private fun buildResultAddress(address: PlaceAddress): Data.Address = Data.Address.build(
        id = navArgs?.address?.id ?: generateRandomAlphaNumeric(20),
        firstName = addressFirstname.value!!,
        lastName = addressLastname.value!!,
        placeAddress = address
    )

    override fun actionSave() {
        // When either name is invalid, the resolver's validate() fails and nothing is launched.
        // The errors are shown through addressFirstnameError and addressLastnameError.
        if (addressNamesValidatorResolver.validate())
            viewModelScope.launch {
                setIsLoading(true)
                // The loading flag is cleared before the result is examined, so it resets on both
                // success and failure.
                val result = validateAddress()
                setIsLoading(false)
                result
                    .onSuccess { address ->
                        trackEventSave()
                        emitActionSave(address)
                    }
                    .onFailure(::emitErrorMessage)
            }
    }

    private fun trackEventSave() {
        when (mode) {
            Mode.New -> trackEvent(AnalyticsSupplyBillGroupingEvent.AddNewAddressForDigitalBill())
            is Mode.Update -> trackEvent(AnalyticsSupplyBillGroupingEvent.EditAddressForDigitalBill())
        }
    }

    private fun emitActionSave(address: PlaceAddress) {
        _actionSave.value = buildResultAddress(address)
    }

    /**
     * Deletion goes out only after confirmation. The plain actionDelete override only tracks the
     * event and defers to the base class.
     */
    override fun actionDeleteConfirmed() {
        emitActionDelete()
    }

    private fun emitActionDelete() {
        // In New mode there is no nav-arg id, so the chain stops at null and nothing is emitted.
        navArgs?.address?.id
            ?.let { Data.Delete(it) }
            ?.also { _actionDelete.value = it }
    }

    /**
     * Update holds the incoming address so setup can load it. Everything else reads the id back
     * from navArgs.
     */
    sealed interface Mode {
        data object New : Mode
        data class Update(val address: Data.Address) : Mode
    }

    sealed interface Data : Parcelable {
        @Parcelize
        data class Address(
            val id: String,
            val completeAddress: String,
            val firstName: String,
            val lastName: String,
            val city: String,
            val provinceCode: String,
            val streetName: String,
            val houseNumber: String,
            val houseNumberSuffix: String,
            val houseNumberWithSuffix: String,
            val postalCode: String,
        ) : Data {
            /**
             * Maps streetName back to street. The names and houseNumberWithSuffix are left out,
             * because this type does not receive them here.
             */
            fun toPlaceAddress() = PlaceAddress(
                city = city,
                provinceCode = provinceCode,
                street = streetName,
                houseNumber = houseNumber,
                houseNumberSuffix = houseNumberSuffix,
                postalCode = postalCode,
                completeAddress = completeAddress,
            )

            companion object {
                // A null house number or suffix becomes an empty string, so a PlaceAddress with no
                // house number gives houseNumber = "". houseNumberWithSuffix is copied as it is.
                fun build(
                    id: String,
                    firstName: String,
                    lastName: String,
                    placeAddress: PlaceAddress,
                ): Data.Address = Address(
                    id = id,
                    firstName = firstName,
                    lastName = lastName,
                    city = placeAddress.city,
                    provinceCode = placeAddress.provinceCode,
                    streetName = placeAddress.street,
                    houseNumber = placeAddress.houseNumber.orEmpty(),
                    houseNumberSuffix = placeAddress.houseNumberSuffix.orEmpty(),
                    houseNumberWithSuffix = placeAddress.houseNumberWithSuffix,
                    postalCode = placeAddress.postalCode,
                    completeAddress = placeAddress.completeAddress,
                )
            }
        }

        /**
         * Holds only the id of the address to remove.
         */
        @Parcelize
        data class Delete(val id: String) : Data
    }

    /**
     * Supplying this with an address puts the screen into Update mode, and leaving it out gives
     * New mode.
     */
    @Parcelize
    data class NavArgs(
        val address: Data.Address,
    ) : Parcelable
}
