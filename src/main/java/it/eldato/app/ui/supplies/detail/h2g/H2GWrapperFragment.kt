/*
 * Hosts the H2G supply detail screen: a toolbar with a help icon, no navigation bar, and two child
 * containers filled from the view model. The view model is registered as a lifecycle observer in
 * onCreate. After that, its header state and its inner-part arguments each trigger a fragment
 * replacement, one in parteSopra and one in fragmentContainerDetail.
 */
package it.eldato.app.ui.supplies.detail.h2g

import android.os.Bundle

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactUiState
import it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel
import it.eldato.app.presentation.supplies.detail.h2g.H2GWrapperViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout

@AndroidEntryPoint(HeraBaseFragment::class)
class H2GWrapperFragment : Hilt_H2GWrapperFragment(R.layout.fragment_wrapper), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * Always false here, so the screen is shown without the navigation bar.
     */
    override var hasNavigationBar: Boolean = false
    /**
     * The only menu action is the help icon, and its click opens the info bottom sheet built in
     * openInfoBs.
     */
    override fun getToolbarUiState() = ToolbarUiState.Fragment(
        hasNavigationButton = true,
        menu = ToolbarUiState.Menu.SingleIcon(
            icon = ToolbarUiState.Icon(
                iconRes = R.drawable.ic_help,
                colorRes = R.color.black,
                contentDescriptionRes = R.string.consumption_toolbar_info_content_description,
                onClick = { openInfoBs() }
            ),
        )
    )

    override val hasToolbar: Boolean = true

    private val viewModel by viewModels<H2GWrapperViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets the view model receive this fragment's lifecycle events
        // from creation on.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Both observers are bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed. Every emission builds a new child fragment that replaces the one already in
        // the container.
        viewModel.headerUiState.observe(viewLifecycleOwner, ::attachHeaderFragment)
        viewModel.attachParteInterna.observe(viewLifecycleOwner, ::attachParteInterna)
    }

    private fun openInfoBs() {
        val bsConfig = HeraBottomSheetStaticLayout.Config(
            layoutId = R.layout.hera_2g_info_bs,
            actionLabel = "Ho capito"
        )

        HeraBottomSheetStaticLayout.newInstance(bsConfig).show(childFragmentManager, "hera2GInfoBS")
    }

    private fun attachHeaderFragment(uiState: SupplyHeaderCompactUiState) {
        val fragment = SupplyHeaderCompactFragment.newInstance()
        replaceFragment(R.id.parteSopra, fragment)

        // The state is pushed onto the new instance only after the replace is requested, so
        // setupUiState must cope with a fragment that is not yet displayed.
        fragment.setupUiState(uiState)
    }

    private fun attachParteInterna(navArgs: H2GInnerFragmentViewModel.NavArgs) {
        val fragment = H2GInnerFragment.newInstance(navArgs)
        replaceFragment(R.id.fragmentContainerDetail, fragment)
    }
}
