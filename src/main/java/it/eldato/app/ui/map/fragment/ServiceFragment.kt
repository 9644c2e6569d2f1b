/*
 * Shows a map screen whose child map fragment is steered by an address search input and a legend
 * help button. View events go to ServiceViewModel or ServiceSharedViewModel, and the LiveData
 * those models expose drive the search hint, navigation and map updates. A location can arrive
 * from the map's own callback or from an AddressSearchFragment result, and both paths reach
 * viewModel.actionChangeLocation. Both view models are registered as lifecycle observers in
 * onCreate, before any view exists, while the observers are attached in onAttachObservers.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.setFragmentResultListenerWithBundle
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.coolDown
import com.ey.utils.conditionals.ifTrue
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServiceBinding
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.ServiceSharedViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel.Direction
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.legendinfo.HeraBottomSheetLegendService
import it.eldato.app.uikit.components.textinput.HeraTextInputSearchService

/**
 * The Hilt-generated base class supplies the layout; this screen shows the navigation bar and
 * hides the toolbar.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ServiceFragment : Hilt_ServiceFragment(R.layout.fragment_service), ToolbarFragmentDelegate, NavigationBarDelegate {
    private val binding by viewBinding(FragmentServiceBinding::bind)

    private val serviceSharedViewModel: ServiceSharedViewModel by viewModels()
    private val viewModel: ServiceViewModel by viewModels()
    /**
     * Looks up the child in the container on every access and casts it, so it only works while the
     * view binding is alive and the container holds a MapFragment.
     */
    private val mapFragment
        get() = binding.fragmentContainerService.getFragment() as MapFragment

    override val hasNavigationBar: Boolean
        get() = true

    override val hasToolbar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(serviceSharedViewModel)
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToAddressSearchResult()
        binding.serviceHelp.setOnClickListener { viewModel.actionNavigateToLegend() }
        // Only gaining focus reports a click; losing focus is ignored.
        binding.inputSearch.setFocusChangeListener { _, hasFocus ->
            hasFocus.ifTrue { serviceSharedViewModel.actionInputSearchClicked() }
        }
        binding.inputSearch.addOnTextChangedListener { text -> serviceSharedViewModel.actionSearchTextChanged(text) }
        // Back presses inside the search input go through the view model instead of popping the
        // back stack directly.
        binding.inputSearch.backPressListener = HeraTextInputSearchService.OnBackPress { viewModel.actionNavigateBack() }
        setAccessibilityRoles()
        reenableAccessibilityForMapFragment()
        // Addresses chosen on the map itself are passed to the view model.
        mapFragment.onAddressChange = { location -> viewModel.actionChangeLocation(location) }
    }

    private fun showLegend(config: HeraBottomSheetLegendService.Config) {
        binding.serviceHelp.coolDown()
        val bottomInfo = HeraBottomSheetLegendService.newInstance(config)
        // Shown on the child fragment manager under a fixed tag.
        bottomInfo.show(childFragmentManager, "serviceInfoLegend")
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        viewModel.inputHint.observe(viewLifecycleOwner, ::setHintToSearchTextView)
        viewModel.navigateTo.observe(viewLifecycleOwner, ::navigateTo)
        viewModel.locationForMap.observe(viewLifecycleOwner) { location -> mapFragment.actionChangeAddress(location) }
        viewModel.selectedServiceType.observe(viewLifecycleOwner) { type -> mapFragment.actionSetService(type) }
        serviceSharedViewModel.navigateToSearch.observe(viewLifecycleOwner, ::navigateToSearch)
        serviceSharedViewModel.navigateToServiceOffice.observe(viewLifecycleOwner, ::navigateToServiceOffice)
        // The emitted value is ignored; any emission clears focus.
        serviceSharedViewModel.clearFocusInputSearch.observe(viewLifecycleOwner, { clearFocusInputSearch() })
    }

    private fun setHintToSearchTextView(hint: String) {
        binding.inputSearch.hint = hint
        // Each new hint also wipes any text already typed.
        binding.inputSearch.clearText()
    }

    // Subscribe for changes of the selected address
    private fun subscribeToAddressSearchResult() = setFragmentResultListenerWithBundle(
        AddressSearchFragment::class
    ) { success, bundle ->
        if (success.not()) return@setFragmentResultListenerWithBundle
        // Unsuccessful results and bundles that cannot be turned into a selection are both dropped
        // silently.
        val result: AddressSearchSelectionResult = AddressSearchFragment.bundleToUiState(bundle)
            ?: return@setFragmentResultListenerWithBundle
        // The view model and the map are both updated directly here, unlike the map callback path,
        // which only informs the view model.
        viewModel.actionChangeLocation(result)
        mapFragment.actionChangeAddress(result)
    }

    private fun navigateTo(direction: ServiceViewModel.Direction) {
        when (direction) {
            // Back leaves the screen, while Legend opens a bottom sheet configured with its
            // navArgs instead of navigating.
            Direction.Back -> navigateBack()
            is Direction.Legend -> showLegend(direction.navArgs)
        }
    }

    private fun navigateToSearch(navArgs: AddressSearchViewModel.NavArgs) {
        navigateTo(MainGraphDirections.actionGlobalToSearchAddress(navArgs))
    }

    // Makes the map container important for accessibility again after a short delay
    private fun reenableAccessibilityForMapFragment() {
        // The delay is in milliseconds, as postDelayed expects.
        val delay: Long = 200
        binding.fragmentContainerService.postDelayed({
            // The posted callback can run after the view is destroyed, and accessing the binding
            // then would fail, so it returns early.
            if (view == null) return@postDelayed
            binding.fragmentContainerService.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }, delay)
    }

    // set roles
    private fun setAccessibilityRoles() {
        binding.inputSearch.searchTextRoleDescription =
            resources.getString(
                R.string.service_search_address_input_search_content_description
            )
    }

    private fun navigateBack() {
        // Filters are reset before the screen is popped, so they do not carry over to the next
        // visit.
        FiltersManager.resetFilters()
        findNavController().popBackStack()
    }

    /**
     * Uses a destination local to this fragment's graph, while search uses a global action from
     * MainGraphDirections.
     */
    private fun navigateToServiceOffice(navArgs: RequestServiceOfficeViewModel.NavArgs) {
        navigateTo(
            ServiceFragmentDirections.toRequestServiceOfficeFragment(navArgs)
        )
    }

    private fun clearFocusInputSearch() {
        binding.inputSearch.clearFocus()
    }
}
