/*
 * Fragment for a supply's consumption screen, with a toolbar and no bottom navigation bar. It does
 * not build its content itself: it watches two view-model streams. One says which header child
 * fragment to put into fragmentContainer, and the other carries the settings for an info bottom
 * sheet. The toolbar's help icon sends its taps back to the view model through actionHelp.
 */
package it.eldato.app.ui.supplies.consumption.main

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout

/**
 * The Hilt_SupplyConsumptionFragment superclass is generated by Hilt and extends HeraBaseFragment,
 * so injection is in place before viewModels() resolves the view model.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyConsumptionFragment :
    Hilt_SupplyConsumptionFragment(R.layout.fragment_supply_consumption), ToolbarFragmentDelegate, NavigationBarDelegate {

    /**
     * Setting hasNavigationBar false and hasToolbar true tells the delegates to hide the bottom
     * navigation bar and show a toolbar built from getToolbarUiState.
     */
    override val hasNavigationBar = false

    override val hasToolbar = true

    private val viewModel: SupplyConsumptionViewModel by viewModels()

    override fun getToolbarUiState() =
        ToolbarUiState.Fragment(
            hasNavigationButton = true,
            menu = ToolbarUiState.Menu.SingleIcon(
                ToolbarUiState.Icon(
                    iconRes = R.drawable.ic_help,
                    colorRes = R.color.black,
                    contentDescriptionRes = R.string.consumption_toolbar_info_content_description
                ) {
                    // The icon's click lambda only forwards the tap, so any help behaviour is
                    // decided inside the view model.
                    viewModel.actionHelp()
                }
            )
        )

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Both streams are bound to viewLifecycleOwner, so their callbacks stop when the view is
        // destroyed and are not registered twice when the view is recreated.
        viewModel.attachFragment.observe(viewLifecycleOwner, ::attachHeaderFragment)
        viewModel.openInfoBottomSheet.observe(viewLifecycleOwner, ::openInfoBottomSheet)
    }

    private fun attachHeaderFragment(subFragment: SupplyConsumptionViewModel.SubFragment) {
        // The when has no else branch, so it must cover every SubFragment subtype; a new subtype
        // will not compile until it gets a branch here.
        val fragment = when (subFragment) {
            is SupplyConsumptionViewModel.SubFragment.EleGasWaterTlr -> SupplyConsumptionEleGasWaterTlrFragment.newInstance(
                subFragment.navArgs
            )
            is SupplyConsumptionViewModel.SubFragment.EnvironmentTcp -> SupplyConsumptionEnvironmentTcpFragment.newInstance(
                subFragment.navArgs
            )
        }
        // Each emission hands the new child to replaceFragment for the fragmentContainer slot.
        replaceFragment(R.id.fragmentContainer, fragment)
    }

    private fun openInfoBottomSheet(config: HeraBottomSheetStaticLayout.Config) {
        // The sheet is shown on childFragmentManager, so it belongs to this fragment, and the
        // fixed tag identifies it there.
        HeraBottomSheetStaticLayout.newInstance(config).show(childFragmentManager, "supplyConsumptionInfoBS")
    }
}
