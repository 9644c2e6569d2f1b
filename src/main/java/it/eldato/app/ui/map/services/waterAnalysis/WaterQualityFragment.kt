/*
 * Drives the water quality screen from a view model. LiveData streams fill the zone and period
 * header, the tab selector, and a container that holds one child fragment for the current data
 * state. The view model is registered as a lifecycle observer in onCreate, and every observer is
 * bound to the view lifecycle. Tab picks go back to the view model. Each data state replaces the
 * container's child, while the unavailable-service and back events leave this screen.
 */
package it.eldato.app.ui.map.services.waterAnalysis

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServicesWaterQualityBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityHeaderUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualitySelectorUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.map.services.waterAnalysis.generalValues.WaterGeneralValuesFragment
import it.eldato.app.ui.map.services.waterAnalysis.information.WaterQualityInfoFragment
import it.eldato.app.uikit.components.selector.HeraSelector

class WaterQualityFragment :
    HeraBaseFragment(R.layout.fragment_services_water_quality),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    ScrollableHeader {

    private val binding: FragmentServicesWaterQualityBinding by viewBinding(FragmentServicesWaterQualityBinding::bind)
    private val viewModel: ServicesWaterQualityViewModel by viewModels()

    override val hasToolbar = true
    override val hasNavigationBar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives this fragment's lifecycle callbacks; onCreate runs once per
        // fragment instance, so it is registered once.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observers use viewLifecycleOwner, so a recreated view subscribes again and no callback
        // touches a destroyed view's binding.
        viewModel.selectorUiState.observe(viewLifecycleOwner) { initializeSelector(it) }
        viewModel.headerUiState.observe(viewLifecycleOwner) { initializeHeader(it) }
        viewModel.waterDataUiState.observe(viewLifecycleOwner) { showWaterData(it) }

        viewModel.showServiceUnavailable.observe(viewLifecycleOwner) { showServiceUnavailableMessage(it) }
        // The emitted value is ignored; any emission pops this screen.
        viewModel.navigateBack.observe(viewLifecycleOwner) { navigateBack() }
    }

    private fun initializeSelector(uiState: WaterQualitySelectorUiState) {
        binding.selectorViewMode.setUiStateList(uiState.items)
        // The listener is reassigned on every selector emission, replacing the previous one, so
        // taps reach the view model through a single listener.
        binding.selectorViewMode.onTabItemSelectedListener = HeraSelector.OnTabItemSelected { viewModel.actionSelectTab(it) }
    }

    private fun initializeHeader(data: WaterQualityHeaderUiState) {
        binding.textViewZoneValue.text = data.location
        binding.textViewPeriodValue.text = data.period
    }

    private fun showWaterData(data: WaterQualityDataUiState) {
        // Hidden until the matching child fragment is attached
        binding.fragmentContainerData.visibility = View.GONE
        when (data) {
            is WaterQualityDataUiState.GeneralValues -> attachGeneralValuesFragment(data)
            is WaterQualityDataUiState.Information -> attachInformationFragment(data)
        }
    }

    private fun attachGeneralValuesFragment(args: WaterQualityDataUiState.GeneralValues) {
        // The container is shown again here, after showWaterData hid it.
        binding.fragmentContainerData.visibility = View.VISIBLE
        val fragment = WaterGeneralValuesFragment.newInstance(args)
        // The child is built from the same state object it displays; the tag names which kind of
        // child the container holds.
        replaceFragment(R.id.fragmentContainerData, fragment, "WaterGeneralValuesFragment")
    }

    private fun attachInformationFragment(args: WaterQualityDataUiState.Information) {
        binding.fragmentContainerData.visibility = View.VISIBLE
        val fragment = WaterQualityInfoFragment.newInstance(args)
        replaceFragment(R.id.fragmentContainerData, fragment, "WaterQualityInfoFragment")
    }

    override fun showHeader() {
        // Expands the collapsible header again when another caller asks through the
        // ScrollableHeader interface.
        binding.scrollableHeader.setExpanded(true, true)
    }

    private fun showServiceUnavailableMessage(navArgs: MessageViewModel.NavArgs) {
        // The view model's arguments pass unchanged into the generated action that opens the
        // not-found error message screen.
        navigateTo(WaterQualityFragmentDirections.actionMessageFragmentErrorNotFound(navArgs))
    }
}
