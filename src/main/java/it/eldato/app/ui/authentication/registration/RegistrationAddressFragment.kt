/*
 * Runs the registration address step, where the user enters a city, a street and a house number.
 * Each of the three inputs is bound to a value and an error from RegistrationAddressViewModel, and
 * picks from the city and street dropdowns are passed back to the view model as typed search
 * results. Observers then push autocompletion lists, field enablement and navigation events from
 * the view model to the views. The view model joins the fragment lifecycle in onCreate, the views
 * are wired in onViewCreated and the observers are attached in onAttachObservers.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationAddressBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.authentication.registration.RegistrationAddressViewModel
import it.eldato.app.presentation.authentication.registration.RegistrationAddressViewModel.Direction
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown

@AndroidEntryPoint(BaseRegistrationFragment::class)
class RegistrationAddressFragment :
    Hilt_RegistrationAddressFragment(R.layout.fragment_registration_address) {

    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    override val viewModel: RegistrationAddressViewModel by viewModels()
    private val binding by viewBinding(FragmentRegistrationAddressBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model observes the fragment's own lifecycle, not the view lifecycle, so it is
        // registered once per fragment instance rather than once per view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bindings use viewLifecycleOwner so they stop when the view is destroyed, and so a
        // back-stack return does not leave stale observers holding old bindings.
        binding.textinputCity.bindValue(viewLifecycleOwner, viewModel.addressCity)
        binding.textinputAddress.bindValue(viewLifecycleOwner, viewModel.addressStreet)
        binding.textinputHouseNumber.bindValue(viewLifecycleOwner, viewModel.addressHouseNumber)

        binding.textinputCity.bindError(viewLifecycleOwner, viewModel.addressCityError)
        binding.textinputAddress.bindError(viewLifecycleOwner, viewModel.addressStreetError)
        binding.textinputHouseNumber.bindError(viewLifecycleOwner, viewModel.addressHouseNumberError)

        binding.buttonNext.setOnClickListener {
            viewModel.actionDone()
        }

        // The dropdown hands back an untyped item, and the cast assumes this dropdown only holds
        // the PlaceCitySearchResult list set from addressCityAutocompletionDataSet. Any other item
        // type would throw ClassCastException.
        binding.textinputCity.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.setAddressPlaceCity(it as PlaceCitySearchResult)
        }

        binding.textinputAddress.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.setAddressPlaceStreet(it as PlaceStreetSearchResult)
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        with(viewModel) {
            addressCityAutocompletionDataSet.observe(viewLifecycleOwner) {
                binding.textinputCity.setData(it)
            }

            addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) {
                binding.textinputAddress.setData(it)
            }

            // Whether the street and house number inputs accept input is decided entirely by the
            // view model, and the fragment only mirrors it.
            isAddressStreetFieldEnabled.observe(viewLifecycleOwner) {
                binding.textinputAddress.isEnabled = it
            }

            isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) {
                binding.textinputHouseNumber.isEnabled = it
            }

            // Each emitted Direction is turned into a navigation call by the private overload
            // below.
            actionNavigateTo.observe(viewLifecycleOwner) {
                navigateTo(it)
            }
        }
    }

    /**
     * Maps a view model Direction to NavDirections. Only ToTYP is handled here, and it forwards
     * its navArgs to the next screen.
     */
    private fun navigateTo(direction: Direction) {
        when (direction) {
            is Direction.ToTYP -> {
                navigateTo(
                    RegistrationAddressFragmentDirections.toRegistrationTYP(
                        direction.navArgs
                    )
                )
            }
        }
    }
}
