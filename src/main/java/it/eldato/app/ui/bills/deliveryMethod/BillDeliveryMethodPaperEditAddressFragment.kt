/*
 * Shows a form for editing the postal address used for paper bill delivery. The name and address
 * fields are two-way bound to the view model, and picks from the city and street autocomplete
 * lists are passed on to it. Observers draw its UI state and field-enablement flags. Button taps
 * go to the view model, which replies through save, delete, confirm and navigate-back events. Save
 * and delete results are handed to the previous destination as navigation results.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.setNavigationResult
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillDeliveryMethodPaperAddressEditBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel
import it.eldato.app.presentation.bills.deliveryMethod.uistate.BillDeliveryMethodPaperAddressUiState
import it.eldato.app.ui.common.fragment.address.BaseAddressEditFragment
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown.OnItemSelected

/**
 * Hilt generates the Hilt_ superclass, which extends BaseAddressEditFragment, so every super call
 * here reaches that base class.
 */
@AndroidEntryPoint(BaseAddressEditFragment::class)
class BillDeliveryMethodPaperEditAddressFragment : Hilt_BillDeliveryMethodPaperEditAddressFragment(R.layout.fragment_bill_delivery_method_paper_address_edit) {

    private val binding by viewBinding(FragmentBillDeliveryMethodPaperAddressEditBinding::bind)

    /**
     * Overriding the base property makes the shared base logic work with this screen's view model.
     */
    override val viewModel by viewModels<BillDeliveryMethodPaperEditAddressViewModel>()

    /**
     * Calling super first keeps the base class observers. Every observer is tied to
     * viewLifecycleOwner, so none touches binding after the view is destroyed.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            addressCityAutocompletionDataSet.observe(viewLifecycleOwner) { binding.textInputCity.setData(it) }
            addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) { binding.textInputStreet.setData(it) }

            // Whether the street and house number fields are enabled is decided only by the view
            // model, never set directly here.
            isAddressStreetFieldEnabled.observe(viewLifecycleOwner) { binding.textInputStreet.isEnabled = it }
            isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) { binding.textInputHouseNumber.isEnabled = it }

            // A delete tap does not delete at once; the view model first emits a value, which
            // opens a confirmation bottom sheet.
            actionDeleteConfirm.observe(viewLifecycleOwner) { openDeleteAddressConfirmBottomSheet(it) }

            uiState.observe(viewLifecycleOwner) { setupLayout(it) }

            // Save and delete only publish a navigation result; leaving the screen happens only
            // when navigateBack emits.
            actionSave.observe(viewLifecycleOwner) { actionSave(it) }
            actionDelete.observe(viewLifecycleOwner) { actionDelete(it) }
            navigateBack.observe(viewLifecycleOwner) { navigateBack() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so the view model gets the fragment's lifecycle events,
        // not the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUiToViewmodel()
        setupButtonListeners()
    }

    private fun bindUiToViewmodel() {
        with(viewModel) {
            binding.textInputFirstname.bindValue(viewLifecycleOwner, addressFirstname)
            binding.textInputLastname.bindValue(viewLifecycleOwner, addressLastname)
            binding.textInputCity.bindValue(viewLifecycleOwner, addressCity)
            binding.textInputStreet.bindValue(viewLifecycleOwner, addressStreet)
            binding.textInputHouseNumber.bindValue(viewLifecycleOwner, addressHouseNumber)

            binding.textInputFirstname.bindError(viewLifecycleOwner, addressFirstnameError)
            binding.textInputLastname.bindError(viewLifecycleOwner, addressLastnameError)
            binding.textInputCity.bindError(viewLifecycleOwner, addressCityError)
            binding.textInputStreet.bindError(viewLifecycleOwner, addressStreetError)
            binding.textInputHouseNumber.bindError(viewLifecycleOwner, addressHouseNumberError)

            // The cast assumes the city dropdown holds only PlaceCitySearchResult items; any other
            // item type would throw a ClassCastException.
            binding.textInputCity.onItemSelectedListener = OnItemSelected { setAddressPlaceCity(it as PlaceCitySearchResult) }
            binding.textInputStreet.onItemSelectedListener = OnItemSelected { setAddressPlaceStreet(it as PlaceStreetSearchResult) }
        }
    }

    private fun setupButtonListeners() {
        binding.buttonCancel.setOnClickListener { viewModel.actionCancel() }
        binding.buttonDelete.setOnClickListener { viewModel.actionDelete() }
        binding.buttonSave.setOnClickListener { viewModel.actionSave() }
    }

    private fun setupLayout(uiState: BillDeliveryMethodPaperAddressUiState) {
        with(binding) {
            // Null values leave the current field text unchanged, so a partial state does not
            // clear what the user typed.
            uiState.firstName?.run { binding.textInputFirstname.text = this.toString() }
            uiState.lastName?.run { binding.textInputLastname.text = this.toString() }
            uiState.city?.run { binding.textInputCity.text = this.toString() }
            uiState.street?.run { binding.textInputStreet.text = this.toString() }
            uiState.houseNumber?.run { binding.textInputHouseNumber.text = this.toString() }
            uiState.message?.run { binding.textViewDescription.setText(this) }
            buttonSave.setText(uiState.saveButtonTitle)
            buttonDelete.isVisible = uiState.isDeleteVisible
            buttonCancel.isVisible = uiState.isCancelVisible
        }

        // Keeps the rest of the current toolbar state and replaces only its first property with
        // the title from the UI state.
        updateToolbarLayout { copy(uiState.toolbarTitle) }
    }

    private fun actionSave(result: BillDeliveryMethodPaperEditAddressViewModel.Data.Address) { setNavigationResult(result = result) }

    private fun actionDelete(result: BillDeliveryMethodPaperEditAddressViewModel.Data.Delete) { setNavigationResult(result = result) }
}
