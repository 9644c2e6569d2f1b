/*
 * Drives the screen where the user picks an address for a water quality check and then opens its
 * results. Taps on the location row and the results button are passed to
 * WaterQualityAddressViewModel, which this fragment registers as a lifecycle observer in onCreate.
 * The fragment then reacts to the view model's observed values: it redraws the location row,
 * enables or disables the results button, and navigates either to the results or to the address
 * picker. An address chosen in AddressSearchFragment comes back as a fragment result, is turned
 * into a UI state and is handed to actionAddressChanged.
 */
package it.eldato.app.ui.map.services.waterAnalysis

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.setFragmentResultListenerWithBundle
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServicesWaterQualityAddressBinding
import it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.WaterQualityAddressViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityAddressUiState
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.fragment.AddressSearchFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class WaterQualityAddressFragment :
    Hilt_WaterQualityAddressFragment(R.layout.fragment_services_water_quality_address),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar = true
    override val hasNavigationBar = false

    /**
     * The binding is built from the inflated root view, so it can only be read once the view
     * exists, which is why the listeners are set up in onViewCreated.
     */
    private val binding by viewBinding { FragmentServicesWaterQualityAddressBinding.bind(it) }

    private val viewModel: WaterQualityAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added to the fragment lifecycle, not the view lifecycle, so it is
        // registered once for each fragment instance and not again when the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        subscribeToAddressSearchFragment()
    }

    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()

        bindMessageIndicatorTo(this@with)
        bindProgressIndicatorTo(this@with)

        // These observers are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed and never write to a stale binding.
        locationUiState.observe(viewLifecycleOwner, ::updateSelectedLocation)
        canSeeResult.observe(viewLifecycleOwner, ::updateResultCtaState)
        navigateToResults.observe(viewLifecycleOwner, ::navigateToWaterQuality)
        navigateToAddressPicker.observe(viewLifecycleOwner, ::navigateToAddressPicker)
    }

    private fun initializeListeners() {
        // The container is a plain view, so it is given the button role to make screen readers
        // announce it as tappable.
        binding.containerSelectedLocation.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.containerSelectedLocation.setOnClickListener {
            // Nothing navigates here; navigation only happens in the observers of
            // navigateToResults and navigateToAddressPicker.
            viewModel.actionClickCurrentLocation()
        }
        binding.buttonNavigateToResults.setOnClickListener { viewModel.actionNavigateToResults() }
    }

    private fun updateSelectedLocation(uiState: WaterQualityAddressUiState) {
        binding.textViewLocationLabel.text = uiState.label
        binding.textViewLocationValue.text = uiState.address
        // The content description is set from the same state as the two texts, so the spoken label
        // matches what is shown.
        binding.containerSelectedLocation.contentDescription = uiState.contentDescription
    }

    private fun updateResultCtaState(enabled: Boolean) {
        // While this is false the button ignores clicks, so actionNavigateToResults can only run
        // after canSeeResult has last emitted true.
        binding.buttonNavigateToResults.isEnabled = enabled
    }

    private fun navigateToWaterQuality(navArgs: ServicesWaterQualityViewModel.NavArgs) {
        findNavController().navigate(
            WaterQualityAddressFragmentDirections.toServicesWaterQualityFragment(navArgs),
        )
    }

    private fun subscribeToAddressSearchFragment() {
        setFragmentResultListenerWithBundle(AddressSearchFragment::class) { shouldProcess, bundle ->
            if (!shouldProcess) return@setFragmentResultListenerWithBundle

            // If the bundle cannot be turned into a UI state, the result is null and the current
            // address stays as it is.
            AddressSearchFragment.bundleToUiState(bundle)?.let(viewModel::actionAddressChanged)
        }
    }

    private fun navigateToAddressPicker(navArgs: AddressSearchViewModel.NavArgs) {
        findNavController().navigate(MainGraphDirections.actionGlobalToSearchAddress(navArgs))
    }
}
