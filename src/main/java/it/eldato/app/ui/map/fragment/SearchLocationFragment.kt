/*
 * Runs a location search screen with three panels (empty, saved addresses, search results), only
 * one of which is shown at a time, all driven by LiveData from SearchLocationViewModel. Observers
 * attached in onAttachObservers switch panels and fill two list adapters. Clicks on list rows and
 * on the "your position" card are passed back to the view model. When the view model emits a
 * location or a hint, the fragment hands it to a ServiceSharedViewModel owned by the parent
 * fragment, which navigates to the map. The view model observes this fragment's lifecycle and is
 * refreshed on every resume.
 */
package it.eldato.app.ui.map.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSearchLocationBinding
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.DeviceLocationUiState
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState
import it.eldato.app.presentation.map.viewModel.SearchLocationViewModel
import it.eldato.app.presentation.map.viewModel.ServiceSharedViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.adapter.AddressesAdapter
import it.eldato.app.ui.map.adapter.ResultsAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage.Action.SECOND

/**
 * {@link Deprecated} in favor of [AddressSearchFragment]
 */
@AndroidEntryPoint(HeraBaseFragment::class)
@Deprecated("Will be replaced from AddressSearchFragment")
class SearchLocationFragment : Hilt_SearchLocationFragment(R.layout.fragment_search_location),
    ToolbarFragmentDelegate, NavigationBarDelegate {
    // region Local Value
    override val hasNavigationBar: Boolean = true

    override val hasToolbar: Boolean = false
    // endregion

    // region Views
    private val binding by viewBinding(FragmentSearchLocationBinding::bind)
    // endregion

    // region VMS
    private val viewModel: SearchLocationViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this state is shared with the parent and its other
     * children. requireParentFragment throws IllegalStateException if this fragment is attached
     * directly to an activity.
     */
    private val viewModelService: ServiceSharedViewModel by viewModels({
        requireParentFragment()
    })
    // endregion

    // region Adapters
    private val addressesAdapter: AddressesAdapter by lazy {
        AddressesAdapter()
    }

    private val resultsAdapter: ResultsAdapter by lazy {
        ResultsAdapter()
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment lifecycle, not the view lifecycle, so the view model
        // also receives events while no view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the app settings screen that the bottom
        // sheet opens. This lets a permission change made there be picked up.
        viewModel.refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupYourPositionCardListener()
        setupRecyclerView()
    }
    // endregion

    // region Setup
    private fun setupYourPositionCardListener() {
        binding.layoutAddressesState.cardYourPosition.setOnClickListener {
            // Tracking happens on every tap, before the view model decides whether the sheet is
            // needed.
            viewModel.trackYourPositionBoxClick()
            // A true result means location sharing is unavailable, so the settings prompt is
            // shown.
            val shouldShowBottomSheet = viewModel.actionClickOnYourPositionCard()
            if (shouldShowBottomSheet) {
                showBottomSheet()
            }
        }
    }

    private fun showBottomSheet() {
        // Uses the child fragment manager and the view lifecycle owner for the result callback.
        // showNow adds the sheet synchronously instead of queuing the transaction.
        HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                icon = R.drawable.ic_location_disabled,
                title = "Hai disabilitato la condivisione della posizione",
                subTitle = "Vai a Impostazioni del tuo dispositivo per modificare questa preferenza.",
                secondButtonText = "Vai a impostazioni",
            )
        ).registerForResult(getChildFragmentManager(), getViewLifecycleOwner()) { _, action ->
            when (action) {
                // Only the second button has an effect; any other action is ignored.
                SECOND -> {
                    viewModel.trackGoToSettingsClick()

                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.setData(uri)
                        startActivity(intent)
                    }
                }

                else -> {
                    // DoNothing
                }
            }
        }.showNow(getChildFragmentManager(), "BottomSheetEditDiscount")
    }

    private fun setupRecyclerView() {
        // Address
        binding.layoutAddressesState.recyclerViewAddresses.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = addressesAdapter

            addMaterialDrawableItemDivider()

            // The position is resolved through the adapter at click time, so the item is read from
            // the list currently submitted.
            onItemClick { _, _, position ->
                viewModel.actionClickOnAddress(addressesAdapter.getItemAt(position))
            }
        }

        // Results
        binding.layoutResultsState.recyclerViewResults.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = resultsAdapter

            addMaterialDrawableItemDivider()

            onItemClick { _, _, position ->
                viewModel.actionClickOnResult(resultsAdapter.getItemAt(position))
            }
        }
    }
    // endregion

    // region Observers
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Message and progress indicators come from the base fragment's helpers and are bound
        // before the screen-specific observers.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The three state events ignore their payload. Each helper shows its own panel and hides
        // the other two.
        viewModel.showEmptyState.observe(viewLifecycleOwner) {
            showEmptyState()
        }
        viewModel.showAddressState.observe(viewLifecycleOwner) {
            showAddressState()
        }

        viewModel.showResultsState.observe(viewLifecycleOwner) {
            showResultsState()
        }

        viewModel.addressesList.observe(viewLifecycleOwner) {
            setAddressesList(it)
        }

        viewModel.resultsList.observe(viewLifecycleOwner) {
            setResultsList(it)
        }

        // isVisibleYourPositionCard is a function returning LiveData, so it is called once each
        // time observers are attached.
        viewModel.isVisibleYourPositionCard().observe(viewLifecycleOwner) {
            setIsVisibleYourPositionCard(it)
        }

        viewModel.yourPositionCardUiState.observe(viewLifecycleOwner) {
            // A null state is skipped, which leaves the previously shown address text in place.
            if (it != null) {
                setYourPositionCardUiState(it)
            }
        }

        // For each emitted location, the order matters: the target is stored on the shared view
        // model before navigation, and search focus is cleared afterwards.
        viewModel.locationForMap.observe(viewLifecycleOwner) {
            moveToMapAndZoomLocation(it)
        }

        viewModel.searchBarHint.observe(viewLifecycleOwner) {
            updateSearchBarHint(it)
        }
    }

    private fun updateSearchBarHint(hint: String) {
        // The hint is not applied in this fragment's layout; it is forwarded to the parent-scoped
        // view model.
        viewModelService.updateHint(hint)
    }

    private fun showEmptyState() {
        binding.layoutEmptyState.root.isVisible = true
        binding.layoutAddressesState.root.isVisible = false
        binding.layoutResultsState.root.isVisible = false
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

    private fun setAddressesList(addresses: List<AddressUiState>) {
        addressesAdapter.submitList(addresses)
    }

    private fun setResultsList(results: List<PlaceSearchResultUiState>) {
        resultsAdapter.submitList(results)
    }

    private fun setIsVisibleYourPositionCard(isVisible: Boolean) {
        binding.layoutAddressesState.cardYourPosition.isVisible = isVisible
    }

    private fun setYourPositionCardUiState(uiState: DeviceLocationUiState) {
        // Permission is checked when the state is rendered. Without permission, the fixed message
        // replaces uiState.addressName even when a name is present.
        if (viewModel.isLocationPermissionAvailable()) {
            binding.layoutAddressesState.textViewAddressLocation.text = uiState.addressName
        } else {
            binding.layoutAddressesState.textViewAddressLocation.text =
                "Hai disabilitato la condivisione"
        }
    }

    /**
     * Navigation is delegated entirely to the shared view model; this fragment only triggers it.
     */
    private fun moveToMapAndZoomLocation(location: HeraLocation) {
        viewModelService.setLocationForMap(location)
        viewModelService.actionNavigateToMap()
        viewModelService.clearFocusInputSearch()
    }
    // endregion
}
