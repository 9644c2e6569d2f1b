/*
 * Acts as an invisible routing screen that shows an empty FrameLayout and waits for the router
 * view model to emit one of three navigation events. It passes each event's arguments to the
 * matching destination through the navigation controller. Observers are bound to
 * viewLifecycleOwner, so events are handled only while the view exists; the progress and message
 * indicators from the same view model are bound before them.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailRouterViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailRouterFragment : Hilt_SupplyDetailRouterFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and survives configuration
     * changes while the fragment stays.
     */
    private val viewModel: SupplyDetailRouterViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        bindMessageIndicatorTo(viewModel)
        with(viewModel) {
            // Each event carries typed arguments for exactly one destination; a null emission
            // would throw at the non-null assertion instead of navigating.
            navigateToSupplyDetailStandard.observe(viewLifecycleOwner) {
                    args -> navigateToSupplyDetailStandardFragment(args!!)
            }
            navigateToSupplyDetailPostMvp.observe(viewLifecycleOwner) {
                    args -> navigateToSupplyDetailPostMvpFragment(args!!)
            }
            navigateToFixVar.observe(viewLifecycleOwner) {
                    args -> navigateToFixVarFragment(args!!)
            }
        }
    }

    /**
     * Returns a FrameLayout with no children because the fragment draws nothing of its own and
     * only hands off to another destination.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext())

    /**
     * Each helper wraps its arguments in a SupplyDetailRouterFragmentDirections action, so it must
     * run while the fragment is attached to a NavHost.
     */
    private fun navigateToFixVarFragment(navArgs: FixVarConsumptionsViewModel.NavArgs) {
        findNavController().navigate(
            SupplyDetailRouterFragmentDirections.toFixBar(navArgs)
        )
    }

    private fun navigateToSupplyDetailStandardFragment(navArgs: SupplyDetailViewModel.NavArgs) {
        findNavController().navigate(
            SupplyDetailRouterFragmentDirections.toSupplyDetailStandard(navArgs)
        )
    }

    private fun navigateToSupplyDetailPostMvpFragment(navArgs: ConsumptionDiaryPostMvpViewModel.NavArgs) {
        findNavController().navigate(
            SupplyDetailRouterFragmentDirections.toSupplyDetailPostMvp(navArgs)
        )
    }
}
