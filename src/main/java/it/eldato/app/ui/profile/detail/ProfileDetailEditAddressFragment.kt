/*
 * Shows an address edit form whose city, street and house-number inputs are tied to
 * ProfileDetailEditAddressViewModel. onViewCreated wires values, errors, dropdown selections and
 * the save button to the view model. onAttachObservers subscribes to the autocompletion lists, the
 * field enabling, the form state and two navigation events. The view model is added as a lifecycle
 * observer in onCreate, before any view exists.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentProfileDetailEditAddressBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.profile.detail.ProfileDetailEditAddressViewModel
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailEditAddressUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown.OnItemSelected

@AndroidEntryPoint(HeraBaseFragment::class)
class ProfileDetailEditAddressFragment :
    Hilt_ProfileDetailEditAddressFragment(R.layout.fragment_profile_detail_edit_address) {

    private val binding by viewBinding(FragmentProfileDetailEditAddressBinding::bind)
    private val viewModel: ProfileDetailEditAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here happens once per fragment instance, whereas onViewCreated runs again
        // each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bindings use viewLifecycleOwner so they stop with the view, not with the fragment.
        binding.textInputCity.bindValue(viewLifecycleOwner, viewModel.addressCity)
        binding.textInputStreet.bindValue(viewLifecycleOwner, viewModel.addressStreet)
        binding.textInputHouseNumber.bindValue(viewLifecycleOwner, viewModel.addressHouseNumber)

        binding.textInputCity.bindError(viewLifecycleOwner, viewModel.addressCityError)
        binding.textInputStreet.bindError(viewLifecycleOwner, viewModel.addressStreetError)
        binding.textInputHouseNumber.bindError(viewLifecycleOwner, viewModel.addressHouseNumberError)

        // The casts assume the city dropdown only holds PlaceCitySearchResult items and the street
        // dropdown only PlaceStreetSearchResult items, as supplied by the autocompletion data sets
        // observed below. Any other item type throws ClassCastException.
        binding.textInputCity.onItemSelectedListener = OnItemSelected { viewModel.setAddressPlaceCity(it as PlaceCitySearchResult) }
        binding.textInputStreet.onItemSelectedListener = OnItemSelected { viewModel.setAddressPlaceStreet(it as PlaceStreetSearchResult) }

        // Saving only calls the view model, and its outcome returns through the observers in
        // onAttachObservers.
        binding.buttonSave.setOnClickListener { viewModel.actionSaveAddress() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.addressCityAutocompletionDataSet.observe(viewLifecycleOwner) { binding.textInputCity.setData(it) }
        viewModel.addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) { binding.textInputStreet.setData(it) }

        // Whether the street and house-number inputs accept input is decided entirely by the view
        // model.
        viewModel.isAddressStreetFieldEnabled.observe(viewLifecycleOwner) { setupStreetFieldEnabling(it) }
        viewModel.isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) { setupHouseNumberFieldEnabling(it) }

        // Every emission writes all three texts, replacing what the inputs currently show.
        viewModel.uiState.observe(viewLifecycleOwner) { setupUiState(it) }

        viewModel.actionNavigateBack.observe(viewLifecycleOwner) { navigateBack() }
        // The received NavArgs is passed unchanged into the generated navigation direction.
        viewModel.actionNavigateToTakeInChargeTYP.observe(viewLifecycleOwner) { navigateToTakeInChargeTYP(it) }
    }

    private fun navigateToTakeInChargeTYP(navArgs: MessageViewModel.NavArgs) {
        navigateTo(
            ProfileDetailEditAddressFragmentDirections.toProfileDetailEditAddressTakeInChargeTYPFragment(navArgs)
        )
    }

    private fun setupUiState(uiState: ProfileDetailEditAddressUiState) {
        binding.textInputCity.text = uiState.city
        binding.textInputStreet.text = uiState.streetName
        binding.textInputHouseNumber.text = uiState.houseNumber
    }

    private fun setupStreetFieldEnabling(isEnabled: Boolean) {
        binding.textInputStreet.isEnabled = isEnabled
    }

    private fun setupHouseNumberFieldEnabling(isEnabled: Boolean) {
        binding.textInputHouseNumber.isEnabled = isEnabled
    }
}
