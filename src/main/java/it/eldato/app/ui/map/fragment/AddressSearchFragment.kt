/*
 * Runs an address search screen: typed text, taps and list selections are forwarded to
 * AddressSearchViewModel, and the view model's LiveData streams decide the rest. Those streams
 * pick which of three panels (empty, saved addresses, place results) is shown, fill the two lists
 * and the device-position card, and trigger navigation. A chosen address is passed back through
 * setFragmentResult with a bundle built by the companion, and a cancel passes back false; both
 * then navigate back. A LocationSettingsRequester set up in onCreate opens the device location
 * settings on request and reports changes back to the view model.
 */
package it.eldato.app.ui.map.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.setFragmentResult
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.announceForAccessibilityWithDelay
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.ey.androidutils.ui.view.showKeyboard
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAddressSearchBinding
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.DeviceAddressUiState
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.LocationSettingsRequester
import it.eldato.app.ui.map.adapter.AddressesAdapter
import it.eldato.app.ui.map.adapter.ResultsAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(HeraBaseFragment::class)
class AddressSearchFragment :
    Hilt_AddressSearchFragment(R.layout.fragment_address_search),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    /**
     * Assigned in onCreate by initializePermissionRequest; reading it before then throws
     * UninitializedPropertyAccessException, so it is only used from observers attached later.
     */
    private lateinit var locationSettingsRequester: LocationSettingsRequester

    // region views & view binding
    private val binding by viewBinding(FragmentAddressSearchBinding::bind)

    // endregion
    // region view models
    private val viewModel: AddressSearchViewModel by viewModels()

    // endregion
    // region properties
    override val hasToolbar: Boolean = false

    // endregion
    // region adapters
    private val addressesAdapter by lazy { AddressesAdapter() }
    private val resultsAdapter by lazy { ResultsAdapter() }

    // endregion
    // region fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view exists, so the requester holds the activity result registry and
        // fragment lifecycle before any observer can ask for the settings screen.
        initializePermissionRequest()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initializeListeners()
        setupAddressesList()
        setupPlacesList()
        setupInputSearch()

        with(binding.layoutAddressesState) {
            // Only the card carries the click listener, so its inner content is given the button
            // role for accessibility services.
            yourPositionContent.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        }
    }

    override val hasNavigationBar = false

    // endregion
    private fun setupInputSearch() {
        // Overrides the search card's styling with a black stroke and no elevation.
        binding.inputSearch.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.inputSearch.cardElevation = 0f
    }

    // region listeners
    private fun initializeListeners() {
        // The start icon does not navigate by itself; the view model answers through onCancel,
        // which then sends the negative result.
        binding.inputSearch.setOnStartIconClick {
            viewModel.actionCancel()
        }

        // Every text change is forwarded as it happens; whether the search waits or filters is up
        // to the view model.
        binding.inputSearch.addOnTextChangedListener {
            viewModel.actionSearchTermChanged(it)
        }

        binding.layoutAddressesState.cardYourPosition.setOnClickListener {
            viewModel.actionCurrentLocationClick()
        }
    }

    // endregion
    // region recyclers
    private fun setupAddressesList() {
        binding.layoutAddressesState.recyclerViewAddresses.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext()
                )
            adapter = addressesAdapter
            addMaterialDrawableItemDivider()
            // The clicked position is resolved against the adapter's current list, which is
            // whatever setAddresses last submitted.
            onItemClick { _, _, position ->
                viewModel.actionAddressClick(addressesAdapter.getItemAt(position))
            }
        }
    }

    private fun setupPlacesList() {
        binding.layoutResultsState.recyclerViewResults.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext()
                )
            adapter = resultsAdapter
            addMaterialDrawableItemDivider()
            // Same pattern as the address list, resolving the position against the list last given
            // to setPlaces.
            onItemClick { _, _, position ->
                viewModel.actionPlaceClick(resultsAdapter.getItemAt(position))
            }
        }
    }

    // endregion
    // region observers
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.returnLocation.observe(viewLifecycleOwner) { returnLocation(it) }
        viewModel.onCancel.observe(viewLifecycleOwner) { onCancel() }
        // Each of these three events shows one panel and hides the other two, so after any of them
        // only one panel is visible.
        viewModel.showEmptyState.observe(viewLifecycleOwner) { showEmptyState() }
        viewModel.showAddresses.observe(viewLifecycleOwner) { showAddressState() }
        viewModel.showPlaces.observe(viewLifecycleOwner) { showResultsState() }
        viewModel.addresses.observe(viewLifecycleOwner, ::setAddresses)
        viewModel.places.observe(viewLifecycleOwner, ::setPlaces)
        viewModel.deviceLocationUiState.observe(viewLifecycleOwner, ::setYourPositionCardUiState)
        // The view model can write the search term back into the input, so the field follows its
        // state.
        viewModel.searchTerm.observe(viewLifecycleOwner, ::setInputSearchText)
        viewModel.isLoadingAddresses.observe(viewLifecycleOwner, ::setAddressProgressIndicatorVisibility)
        viewModel.openKeyboardIfNeeded.observe(viewLifecycleOwner) { showKeyboard() }
        viewModel.navigateToDeviceLocationSettings.observe(viewLifecycleOwner) { navigateToDeviceLocationSettings() }
        viewModel.showDeviceLocationDisabledMessage.observe(viewLifecycleOwner, ::showLocationDisabledBottomSheet)
    }

    private fun setAddressProgressIndicatorVisibility(isVisible: Boolean) {
        binding.layoutAddressesState.progressIndicator.isVisible = isVisible
    }

    private fun setInputSearchText(value: String) {
        binding.inputSearch.text = value
    }

    private fun showEmptyState() {
        binding.layoutEmptyState.root.isVisible = true
        binding.layoutAddressesState.root.isVisible = false
        binding.layoutResultsState.root.isVisible = false
        // The no-results description is announced each time the empty state is shown.
        binding.root.announceForAccessibilityWithDelay(resources.getString(R.string.service_map_hera_address_search_no_results_description))
    }

    private fun showAddressState() {
        binding.layoutAddressesState.root.isVisible = true
        binding.layoutEmptyState.root.isVisible = false
        binding.layoutResultsState.root.isVisible = false
    }

    private fun showResultsState() {
        binding.layoutResultsState.root.isVisible = true
        binding.layoutAddressesState.root.isVisible = false
        binding.layoutEmptyState.root.isVisible = false
    }

    private fun setAddresses(addresses: List<AddressUiState>) {
        addressesAdapter.submitList(addresses)
    }

    private fun setPlaces(results: List<PlaceSearchResultUiState>) {
        resultsAdapter.submitList(results)
        // Every delivered results list triggers the results-found announcement, whatever its size.
        binding.root.announceForAccessibilityWithDelay(resources.getString(R.string.service_map_hera_address_search_results_found_description))
    }

    private fun setYourPositionCardUiState(uiState: DeviceAddressUiState) {
        // The position card becomes visible on the first device address state and nothing in this
        // fragment hides it again.
        binding.layoutAddressesState.cardYourPosition.isVisible = true
        binding.layoutAddressesState.textViewAddressLocation.text = uiState.addressName
    }

    private fun returnLocation(location: AddressSearchSelectionResult) {
        // true marks a selection; the caller reads the bundle back with bundleToUiState, which
        // uses the same key.
        setFragmentResult(true, addressToBundle(location))
        navigateBack()
    }

    private fun onCancel() {
        // false with no bundle tells the caller nothing was chosen.
        setFragmentResult(false)
        navigateBack()
    }

    private fun showKeyboard() {
        // Focus and keyboard are requested 250 ms after the event; if the fragment's lifecycle
        // scope is cancelled during the wait, neither happens.
        lifecycleScope.launch {
            delay(250)
            with(binding.inputSearch) {
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
    }

    private fun showLocationDisabledBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage
            .newInstance(config)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner
            ) { _, which ->
                when (which) {
                    // Only the second action opens the settings; the first action and any other
                    // outcome are ignored.
                    HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionOpenLocationSettings()
                    else -> Unit
                }
            }.show(childFragmentManager, "LocationDisabledBS")
    }

    private fun navigateToDeviceLocationSettings() {
        // The requester, set up in onCreate, opens the settings dialog with the current context.
        locationSettingsRequester.openSettingsDialog(requireContext())
    }

    private fun initializePermissionRequest() {
        locationSettingsRequester =
            LocationSettingsRequester(
                registry = requireActivity().activityResultRegistry,
                lifecycle = lifecycle
            ) { viewModel.onLocationSettingsChanged() }
    }

    // endregion
    // region companion
    companion object {
        /**
         * Shared by addressToBundle and bundleToUiState, so the writer and reader of the result
         * always agree.
         */
        private const val KEY_ADDRESS = "address"

        fun addressToBundle(address: AddressSearchSelectionResult): Bundle =
            Bundle().apply {
                putParcelable(KEY_ADDRESS, address)
            }

        /**
         * On API 33 and later the typed getParcelable is used; older versions use the deprecated
         * untyped call with a safe cast. A missing key or a different Parcelable type gives null,
         * and runCatching also turns any exception while reading into null.
         */
        fun bundleToUiState(bundle: Bundle): AddressSearchSelectionResult? =
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(KEY_ADDRESS, AddressSearchSelectionResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(KEY_ADDRESS) as? AddressSearchSelectionResult
                }
            }.getOrNull()
    }

    // endregion
}
