/*
 * Guest registration screen: the user picks an account type from a card grid, then fills in city,
 * street and house number before pressing Next. Field text and errors are two-way bound to the
 * view model. City and street dropdowns show autocomplete results the view model publishes, and a
 * picked result goes back to the view model. The view model also decides which fields are enabled
 * and when to navigate; the fragment only renders its state and forwards user actions.
 */
package it.eldato.app.ui.authentication.registration.light

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.keyboard.KeyboardSoftInputModeDelegate
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRegistrationGuestBinding
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import it.eldato.app.presentation.authentication.registration.guest.RegistrationGuestViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown

/**
 * Hilt generates Hilt_RegistrationGuestFragment, which extends the class named here; the fragment
 * inherits from that generated class so injection runs before onCreate.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class RegistrationGuestFragment :
    Hilt_RegistrationGuestFragment(R.layout.fragment_registration_guest),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    KeyboardSoftInputModeDelegate {

    override val hasToolbar = true
    override val hasNavigationBar = false

    override val resizeWindowRootViewOnSoftInputShow = true

    override fun getToolbarUiState() =
        HeraToolbarFragmentUiState
            .buildWithCloseIcon {
                // The view model is told about the cancel before navigateBack pops this screen,
                // while the fragment is still attached.
                viewModel.actionCancel()
                navigateBack()
            }
            .copy(hasShadow = false)

    private val viewModel: RegistrationGuestViewModel by viewModels()
    private val binding: FragmentRegistrationGuestBinding by viewBinding(FragmentRegistrationGuestBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment's own lifecycle is observed, not the view's, and onCreate runs once per
        // instance, so the view model is registered once even if the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardsGrid.onItemSelectedListener = HeraSelector.OnItemSelected {
            viewModel.setAccountType(it)
        }

        // Bindings use viewLifecycleOwner so they stop when the view is destroyed and are set up
        // again for a new view.
        binding.textinputCity.bindValue(viewLifecycleOwner, viewModel.addressCity)
        binding.textinputAddress.bindValue(viewLifecycleOwner, viewModel.addressStreet)
        binding.textinputHouseNumber.bindValue(viewLifecycleOwner, viewModel.addressHouseNumber)
        binding.textinputCity.bindError(viewLifecycleOwner, viewModel.addressCityError)
        binding.textinputAddress.bindError(viewLifecycleOwner, viewModel.addressStreetError)
        binding.textinputHouseNumber.bindError(viewLifecycleOwner, viewModel.addressHouseNumberError)

        binding.textinputCity.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            // The cast holds because setCityText fills this dropdown only with
            // PlaceCitySearchResult items; feeding it another type would throw ClassCastException
            // here.
            viewModel.setAddressPlaceCity(it as PlaceCitySearchResult)
        }

        binding.textinputAddress.onItemSelectedListener = HeraTextInputDropdown.OnItemSelected {
            viewModel.setAddressPlaceStreet(it as PlaceStreetSearchResult)
        }

        binding.buttonNext.setOnClickListener {
            viewModel.actionDone()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.uiState.observe(viewLifecycleOwner) {
            setUiCardData(it.accountTypeList)
        }

        // The emitted value is ignored; any emission reveals the address fields, and nothing in
        // this fragment hides them again.
        viewModel.selectedAccountType.observe(viewLifecycleOwner) {
            onAccountTypeChosen()
        }

        viewModel.addressCityAutocompletionDataSet.observe(viewLifecycleOwner) {
            setCityText(it)
        }

        viewModel.addressStreetAutocompletionDataSet.observe(viewLifecycleOwner) {
            setStreetText(it)
        }

        // The view model enables or disables these fields; the fragment applies the value as
        // received.
        viewModel.isAddressStreetFieldEnabled.observe(viewLifecycleOwner) {
            binding.textinputAddress.isEnabled = it
        }

        viewModel.isAddressHouseNumberFieldEnabled.observe(viewLifecycleOwner) {
            binding.textinputHouseNumber.isEnabled = it
        }

        viewModel.actionNavigateTo.observe(viewLifecycleOwner) {
            // This call resolves to the private overload that takes a Direction, not the library
            // navigateTo.
            navigateTo(it)
        }
    }

    private fun setStreetText(streets: Array<PlaceStreetSearchResult>) {
        binding.textinputAddress.setData(streets)
    }

    private fun setCityText(cities: Array<PlaceCitySearchResult>) {
        binding.textinputCity.setData(cities)
    }

    private fun onAccountTypeChosen() {
        binding.textinputCity.isVisible = true
        binding.textinputAddress.isVisible = true
        binding.textinputHouseNumber.isVisible = true
    }

    private fun setUiCardData(cardList: List<HeraSelectorItemUiState>) {
        binding.cardsGrid.setUiStateList(cardList)
    }

    private fun navigateTo(direction: RegistrationGuestViewModel.Direction) {
        // ToHome is the only direction handled; it maps to the main graph action
        // toHomePopupToMain.
        when (direction) {
            RegistrationGuestViewModel.Direction.ToHome -> {
                val nav = MainGraphDirections.toHomePopupToMain()
                navigateTo(nav)
            }
        }
    }
}
