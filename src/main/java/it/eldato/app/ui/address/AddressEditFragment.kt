/*
 * Binds an address edit form to AddressEditViewModel. The four text inputs are bound to view-model
 * values and error sources. City and street dropdown picks go back to the view model as place
 * search results, and the buttons forward to navigation or view-model actions. Observers attached
 * in onAttachObservers push UI state, autocompletion data, field enablement, delete confirmation
 * and success events into the views. Labels, title and the visibility of the name field, delete
 * and cancel all come from the current AddressAddUiState, so one screen serves whatever mode the
 * view model sets.
 */
package it.eldato.app.ui.address

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.setNavigationResult
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAddressEditBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.address.AddressEditViewModel
import it.eldato.app.presentation.address.AddressEditViewModel.ActionType
import it.eldato.app.presentation.address.uiState.AddressAddUiState
import it.eldato.app.ui.common.fragment.address.BaseAddressEditFragment
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown.OnItemSelected

/**
 * The annotation argument names BaseAddressEditFragment as the superclass of the generated
 * Hilt_AddressEditFragment, which this class extends.
 */
@AndroidEntryPoint(BaseAddressEditFragment::class)
class AddressEditFragment : Hilt_AddressEditFragment(R.layout.fragment_address_edit) {

    /**
     * Overrides the base class's viewModel, so shared base helpers such as bindProgressIndicatorTo
     * act on this AddressEditViewModel.
     */
    override val viewModel by viewModels<AddressEditViewModel>()
    private val binding by viewBinding(FragmentAddressEditBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindUiToViewmodel()
        setupButtonListeners()
    }

    private fun bindUiToViewmodel() {
        // Bindings take viewLifecycleOwner so they stop with the view rather than living for the
        // whole fragment.
        binding.textInputName.bindValue(viewLifecycleOwner, viewModel.addressName)
        binding.textInputCity.bindValue(viewLifecycleOwner, viewModel.addressCity)
        binding.textInputStreet.bindValue(viewLifecycleOwner, viewModel.addressStreet)
        binding.textInputHouseNumber.bindValue(viewLifecycleOwner, viewModel.addressHouseNumber)

        binding.textInputName.bindError(viewLifecycleOwner, viewModel.addressNameError)
        binding.textInputCity.bindError(viewLifecycleOwner, viewModel.addressCityError)
        binding.textInputStreet.bindError(viewLifecycleOwner, viewModel.addressStreetError)
        binding.textInputHouseNumber.bindError(viewLifecycleOwner, viewModel.addressHouseNumberError)
        // The cast assumes the city dropdown only holds PlaceCitySearchResult items, as set from
        // addressCityAutocompletionDataSet; any other item type throws ClassCastException.
        binding.textInputCity.onItemSelectedListener = OnItemSelected {
            viewModel.setAddressPlaceCity(it as PlaceCitySearchResult)
        }
        // Same rule for the street dropdown: its items must be PlaceStreetSearchResult.
        binding.textInputStreet.onItemSelectedListener = OnItemSelected {
            viewModel.setAddressPlaceStreet(it as PlaceStreetSearchResult)
        }
    }

    private fun setupButtonListeners() {
        binding.buttonCancel.setOnClickListener {
            navigateBack()
        }

        // Delete only goes through viewModel.actionDelete; the confirmation sheet opens when
        // actionDeleteConfirm emits.
        binding.buttonDelete.setOnClickListener {
            actionDelete()
        }

        binding.buttonSave.setOnClickListener {
            actionSave()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindProgressIndicatorTo(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            setupLayout(uiState)
        }

        // Each emitted dataset replaces the city dropdown's suggestion list.
        viewModel.addressCityAutocompletionDataSet.observe(viewLifecycleOwner) { dataset ->
            binding.textInputCity.setData(dataset)
        }

        viewModel.addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) { dataset ->
            binding.textInputStreet.setData(dataset)
        }

        // The view model enables street and house number on their own, so each field follows its
        // own source.
        viewModel.isAddressStreetFieldEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.textInputStreet.isEnabled = isEnabled
        }

        viewModel.isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.textInputHouseNumber.isEnabled = isEnabled
        }

        viewModel.actionDeleteConfirm.observe(viewLifecycleOwner) { config ->
            openDeleteAddressConfirmBottomSheet(config)
        }

        // The emitted ActionType tells the receiver of the navigation result which action
        // succeeded.
        viewModel.onActionAddressSuccess.observe(viewLifecycleOwner) { type ->
            setResultAndClose(type)
        }
    }

    /**
     * A null text field in uiState leaves that input's current text as it is, while the visibility
     * flags, save button title and toolbar title are applied on every emission.
     */
    private fun setupLayout(uiState: AddressAddUiState) {
        uiState.message?.let { message -> binding.textViewDescription.text = message }
        uiState.name?.let { name -> binding.textInputName.text = name.toString() }
        uiState.city?.let { city -> binding.textInputCity.text = city.toString() }
        uiState.street?.let { street -> binding.textInputStreet.text = street.toString() }
        uiState.houseNumber?.let { houseNumber -> binding.textInputHouseNumber.text = houseNumber.toString() }

        binding.textInputName.isVisible = uiState.isNameVisible
        binding.buttonSave.setText(uiState.saveButtonTitle)
        binding.buttonDelete.isVisible = uiState.isDeleteVisible
        binding.buttonCancel.isVisible = uiState.isCancelVisible

        // copy keeps the rest of the existing toolbar layout and changes only the title.
        updateToolbarLayout {
            copy(title = uiState.toolbarTitle)
        }
    }

    private fun setResultAndClose(
        actionType: ActionType
    ) {
        // Publishes the action type through setNavigationResult for the destination that reads
        // this result.
        setNavigationResult(
            result = actionType
        )
    }

    private fun actionSave() {
        viewModel.actionSave()
    }

    private fun actionDelete() {
        viewModel.actionDelete()
    }
}
