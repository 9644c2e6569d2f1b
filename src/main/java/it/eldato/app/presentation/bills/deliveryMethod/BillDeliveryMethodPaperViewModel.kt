/*
 * Drives the screen where the user picks a paper delivery address for one bill grouping, either to
 * switch from digital to paper bills (mode NEW) or to change an existing paper address (mode
 * EDIT). Creation launches the load of the grouping detail, update mode and profile addresses,
 * which fills deliveryAddresses and publishes uiState and addressList. Addresses returned from the
 * edit screen are merged into the same list by id, with their form data kept in customAddresses.
 * Confirming is a two-step path: actionConfirmSelectedAddress emits a bottom sheet config, then
 * actionConfirmDisableDigitalBill sends the update and emits navigateToTYP on success. Every
 * analytics call picks its event from mode.
 */
package it.eldato.app.presentation.bills.deliveryMethod

import android.app.Application
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.presentation.viewmodel.viewModelArgs

import it.eldato.app.R
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillGroupingEvent
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyBillPhysicalAddress
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodPaperUpdateMode
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodPaperUiState
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class BillDeliveryMethodPaperViewModel
    @Inject
    constructor(
        application: Application,
        savedStateHandle: SavedStateHandle,
        private val profileInteractor: ProfileInteractor,
        private val billsGroupingInteractor: BillsGroupingInteractor,
    ) : HeraBaseViewModel(application) {
        private var currentProfile: Profile? = null
        // Paper address currently set on the grouping, or null when its delivery method is not
        // Paper. It stays null until fetchData succeeds, so isDigitalBill reads true before then.
        private var deliveryAddress: CharSequence? = null

        // Supplies billGroupingId for every interactor call and for the update payload.
        private val navArgs: NavArgs by viewModelArgs(savedStateHandle)

        private val _uiState = MutableLiveData<BillDeliveryMethodPaperUiState>()
        val uiState: LiveData<BillDeliveryMethodPaperUiState> = _uiState

        private val _addressList = MutableLiveData<List<HeraRadioButtonListUiState>>()
        val addressList: LiveData<List<HeraRadioButtonListUiState>> = _addressList

        private val _actionOnCancel = MutableSingleLiveEventEmpty()
        val actionOnCancel: LiveData<Unit> = _actionOnCancel

        private val _actionEditAddress = MutableSingleLiveEvent<BillDeliveryMethodPaperEditAddressViewModel.NavArgs>()
        val actionEditAddress: LiveData<BillDeliveryMethodPaperEditAddressViewModel.NavArgs> = _actionEditAddress

        private val _actionAddAddress = MutableSingleLiveEventEmpty()
        val actionAddAddress: LiveData<Unit> = _actionAddAddress

        private val _actionConfirmContinue = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
        val actionConfirmContinue: LiveData<HeraBottomSheetDialogMessage.Config> = _actionConfirmContinue

        private val _navigateToTYP = MutableSingleLiveEvent<MessageViewModel.NavArgs>()
        val navigateToTYP: LiveData<MessageViewModel.NavArgs> = _navigateToTYP

        // Nothing in this class writes this; its id is read through selectedAddressId by
        // confirmation, navigation and selection tracking.
        var selectedAddressUiState = MutableLiveData<HeraRadioButtonListUiState>()

        // Profile addresses from the fetch plus user-defined ones, in display order. Lookups by id
        // and the radio list are both built from this list.
        private var deliveryAddresses: MutableList<HeraAddress.Delivery> = mutableListOf()
        // Edit form data for user-defined addresses, sharing ids with their entries in
        // deliveryAddresses, so a tapped address can be reopened in the edit screen.
        private var customAddresses: MutableList<BillDeliveryMethodPaperEditAddressViewModel.Data.Address> = mutableListOf()
        // Stays NEW until the fetch sets it, so any event tracked before the load finishes uses
        // the NEW branch.
        private var mode: BillDeliveryMethodPaperUpdateMode = BillDeliveryMethodPaperUpdateMode.NEW

        private val selectedAddressId: String?
            get() = selectedAddressUiState.value?.id

        private val isDigitalBill: Boolean
            get() {
                return deliveryAddress == null
            }

        // Both calls only launch coroutines on viewModelScope and neither waits for the other.
        init {
            fetchData()
            fetchCurrentProfile()
        }

        fun actionCancel() {
            trackEventAbortDisable()
            _actionOnCancel.call()
        }

        fun actionAddAddress() {
            trackAddAddress()
            _actionAddAddress.call()
        }

        // Only addresses present in customAddresses can be edited; for a profile address the tap
        // is still tracked but no navigation event is emitted.
        fun actionEditAddress(radioButton: HeraRadioButtonListUiState) {
            trackEditAddress()

            val address =
                findCustomAddressOrNull(radioButton.id) ?: return

            _actionEditAddress.value = BillDeliveryMethodPaperEditAddressViewModel.NavArgs(address)
        }

        // Address inserts or replaces by id; Delete removes the entry with that id from both
        // lists.
        fun onCustomAddressResult(address: BillDeliveryMethodPaperEditAddressViewModel.Data) {
            when (address) {
                is BillDeliveryMethodPaperEditAddressViewModel.Data.Address -> {
                    addAddress(address)
                }
                is BillDeliveryMethodPaperEditAddressViewModel.Data.Delete -> {
                    deleteAddress(address)
                }
            }
        }

        // With no radio selected nothing is tracked and no bottom sheet appears.
        fun actionConfirmSelectedAddress() {
            if (selectedAddressId == null) return

            trackEventSelectionAddress()
            emitActionConfirmContinue()
        }

        // Throws IllegalArgumentException on the caller's thread, before any request starts, when
        // the selected id matches no entry in deliveryAddresses.
        fun actionConfirmDisableDigitalBill() {
            val selectedAddress =
                findDeliveryAddressOrNull(selectedAddressId) ?: throw IllegalArgumentException("Address with id: $selectedAddressId not found")

            val billMethodPayload =
                BillDeliveryMethodUpdatePayload.Paper(
                    billGroupingId = navArgs.billGroupingId,
                    deliveryAddress = selectedAddress,
                )

            trackEventConfirmDisable()
            trackEvent(AnalyticsSupplyBillGroupingEvent.SelectBillDeliveryAddress.Selected)

            // The loading flag spans only the update call; success leads to navigation, failure to
            // an error message.
            viewModelScope.launch {
                setIsLoading(true)
                val result = billsGroupingInteractor.updateBillDeliveryMethod(billMethodPayload)
                setIsLoading(false)
                result.onSuccess { actionConfirmOnSuccess() }
                result.onFailure { actionConfirmOnFailure(it) }
            }
        }

        fun actionAbortConfirmDigitalBill() {
            trackEventAbortConfirmDigitalBill()
        }

        // Replaces by id: any old entry is removed from both lists and the new one appended, so an
        // edited address moves to the end. Example: deliveryAddresses [P1, U1, U2] with U1 edited
        // becomes [P1, U2, U1']. The new address is then passed as the selection for the rebuilt
        // list.
        private fun addAddress(address: BillDeliveryMethodPaperEditAddressViewModel.Data.Address) {
            val sameCustomAddress = findCustomAddressOrNull(address.id)

            if (sameCustomAddress != null) {
                customAddresses.remove(sameCustomAddress)
            }

            val sameDeliveryAddress = findDeliveryAddressOrNull(address.id)
            if (sameDeliveryAddress != null) {
                deliveryAddresses.remove(sameDeliveryAddress)
            }

            customAddresses.add(address)

            val newAddress =
                HeraAddress.Delivery.UserDefined(
                    id = address.id,
                    recipientFirstName = address.firstName,
                    recipientLastName = address.lastName,
                    address =
                        PlaceAddress(
                            city = address.city,
                            provinceCode = address.provinceCode,
                            street = address.streetName,
                            houseNumber = address.houseNumber,
                            houseNumberSuffix = address.houseNumberSuffix,
                            postalCode = address.postalCode,
                            completeAddress = address.completeAddress,
                        ),
                )

            deliveryAddresses.add(newAddress)
            emitAddressList(newAddress)
        }

        // Returns the first custom address whose id equals addressId, or null when none does.
        private fun findCustomAddressOrNull(addressId: String?): BillDeliveryMethodPaperEditAddressViewModel.Data.Address? {
            return customAddresses.firstOrNull { it.id == addressId }
        }

        private fun findDeliveryAddressOrNull(addressId: String?): HeraAddress.Delivery? {
            return deliveryAddresses.firstOrNull { it.id == addressId }
        }

        // Removes the matching entry from whichever list holds it, then rebuilds the list with no
        // selection passed.
        private fun deleteAddress(address: BillDeliveryMethodPaperEditAddressViewModel.Data.Delete) {
            val customAddress = findCustomAddressOrNull(address.id)

            if (customAddress != null) {
                customAddresses.remove(customAddress)
            }

            val deliveryAddress = findDeliveryAddressOrNull(address.id)
            if (deliveryAddress != null) {
                deliveryAddresses.remove(deliveryAddress)
            }

            emitAddressList()
        }

        private fun actionConfirmOnSuccess() {
            emitNavigateToTyp()
        }

        // RequestAlreadyProcessedException is shown with a fixed string resource; any other error
        // is passed on as the throwable itself.
        private fun actionConfirmOnFailure(throwable: Throwable) {
            when (throwable) {
                is RequestAlreadyProcessedException -> emitErrorMessage(getString(R.string.error_message_request_already_processed))
                else -> emitErrorMessage(throwable)
            }
        }

        // getOrThrow turns a failed Result into an exception inside runCatching, so the first
        // failure skips the remaining calls and onFetchDataSuccess. The update mode call returns
        // its value directly rather than a Result. The loading flag is cleared on both outcomes.
        private fun fetchData() =
            viewModelScope.launch {
                val result =
                    runCatching {
                        setIsLoading(true)

                        val billGroupingId = navArgs.billGroupingId
                        val billGroupingDetail = billsGroupingInteractor.getBillGroupingDetail(billGroupingId).getOrThrow()
                        val deliveryMethodUpdateMode = billsGroupingInteractor.getBillDeliveryMethodPaperUpdateMode(billGroupingId = billGroupingId)
                        val addressList =
                            billsGroupingInteractor
                                .getAddressListForCurrentProfile(billGroupingId = billGroupingId)
                                .getOrThrow()

                        onFetchDataSuccess(billGroupingDetail, deliveryMethodUpdateMode, addressList)
                    }

                setIsLoading(false)
                result.onFailure { onFetchDataFailure(it) }
            }

        // A failed profile load leaves currentProfile null without showing an error.
        private fun fetchCurrentProfile() =
            viewModelScope.launch {
                currentProfile = profileInteractor.getCurrentProfile().getOrNull()
            }

        // Runs once, from fetchData called in init, so the profile addresses are appended to
        // deliveryAddresses only once.
        private fun onFetchDataSuccess(
            billGrouping: BillGrouping,
            deliveryMethodUpdateMode: BillDeliveryMethodPaperUpdateMode,
            addressList: List<HeraAddress.Profile>,
        ) {
            // The safe cast yields null for any method other than Paper, which is what makes
            // isDigitalBill true.
            deliveryAddress = (billGrouping.billDeliveryMethod as? BillDeliveryMethod.Paper)?.address
            deliveryAddresses.addAll(addressList)
            mode = deliveryMethodUpdateMode

            // Called after mode is set, so the screen view reflects the loaded mode.
            trackScreenView()

            emitUiState()
            emitAddressList()
        }

        private fun onFetchDataFailure(throwable: Throwable) {
            emitErrorMessage(throwable)
        }

        private fun emitUiState() {
            // Built from mode and the current paper address, so it is only meaningful after the
            // fetch has set both.
            _uiState.value = BillDeliveryMethodPaperUiState.buildFrom(resources, mode, deliveryAddress)
        }

        // Without an argument no address is passed as selected; only addAddress passes one.
        private fun emitAddressList(currentSelectedAddress: HeraAddress.Delivery.UserDefined? = null) {
            _addressList.value =
                BillDeliveryMethodPaperUiState.buildAddresses(
                    res = resources,
                    profileAddressList = deliveryAddresses,
                    selectedAddress = currentSelectedAddress,
                )
        }

        // Returns without navigating when the selected id is no longer in deliveryAddresses.
        private fun emitNavigateToTyp() {
            val address = findDeliveryAddressOrNull(selectedAddressId) ?: return
            _navigateToTYP.value =
                BillDeliveryMethodPaperUiState.buildTYPNavArgs(
                    res = resources,
                    mode = mode,
                    address = address,
                )
        }

        // Returns without showing the sheet when the selected id matches no address.
        private fun emitActionConfirmContinue() {
            val address = findDeliveryAddressOrNull(selectedAddressId) ?: return

            _actionConfirmContinue.value =
                BillDeliveryMethodPaperUiState.buildConfirmBottomsheetConfig(
                    res = resources,
                    mode = mode,
                    address = address,
                )
        }

        // NEW sends the disable digital bill screen; EDIT picks its screen by whether a paper
        // address is set.
        private fun trackScreenView() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackScreenView(ZalleZaScreen.Supply.DisableDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackScreenViewForEditMode()
            }
        }

        // In EDIT mode, a grouping with no paper address counts as digital and gets the digital
        // bill address screen.
        private fun trackScreenViewForEditMode() {
            if (isDigitalBill) {
                trackScreenView(ZalleZaScreen.SupplyBillPhysicalAddress.EditDigitalBillAddress)
            } else {
                trackScreenView(ZalleZaScreen.Supply.EditPhysicalBillAddress)
            }
        }

        private fun trackEditAddress() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackEvent(AnalyticsSupplyBillGroupingEvent.RequestEditAddressForDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackEvent(AnalyticsSupplyBillPhysicalAddress.TapEditBillPhysicalAddress)
            }
        }

        private fun trackAddAddress() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackEvent(AnalyticsSupplyBillGroupingEvent.RequestAddNewAddressForDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackEvent(AnalyticsSupplyBillPhysicalAddress.TapAddBillPhysicalAddress)
            }
        }

        private fun trackEventAbortDisable() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackEvent(AnalyticsSupplyBillGroupingEvent.AbortDisableDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackEvent(AnalyticsSupplyBillGroupingEvent.AbortEditAddressDigitalBill)
            }
        }

        // Only UserDefined and Profile.Supply addresses send a selection event, each with its own
        // fixed label; any other kind, or no match, sends nothing.
        private fun trackEventSelectionAddress() {
            val selectedAddress = deliveryAddresses.firstOrNull { it.id == selectedAddressId }

            if (selectedAddress is HeraAddress.Delivery.UserDefined) {
                trackEvent(AnalyticsSupplyBillPhysicalAddress.SelectionChangeBillPhysicalAddress("indirizzo custom"))
            } else if (selectedAddress is HeraAddress.Profile.Supply) {
                trackEvent(AnalyticsSupplyBillPhysicalAddress.SelectionChangeBillPhysicalAddress("indirizzo di fornitura"))
            }
        }

        private fun trackEventConfirmDisable() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackEvent(AnalyticsSupplyBillGroupingEvent.ConfirmDisableDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackEvent(AnalyticsSupplyBillPhysicalAddress.ConfirmChangeBillPhysicalAddress)
            }
        }

        private fun trackEventAbortConfirmDigitalBill() {
            when (mode) {
                BillDeliveryMethodPaperUpdateMode.NEW -> trackEvent(AnalyticsSupplyBillGroupingEvent.AbortConfirmDisableDigitalBill)
                BillDeliveryMethodPaperUpdateMode.EDIT -> trackEvent(AnalyticsSupplyBillPhysicalAddress.CancelEditBillPhysicalAddress)
            }
        }

        // Parcelable so the arguments can be read back through viewModelArgs from the
        // SavedStateHandle.
        @Parcelize
        data class NavArgs(val billGroupingId: String) : Parcelable
    }
