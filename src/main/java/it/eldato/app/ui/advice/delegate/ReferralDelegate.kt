/*
 * Wires the referral flow between an AdviceContainerFragment and its AdviceMgmViewModel: the view
 * model emits a bottom-sheet config or navigation arguments, this class shows the sheet or
 * navigates, and the sheet's chosen item goes back to the view model. Call setupObservers only
 * once the fragment's view exists, because it reads viewLifecycleOwner.
 */
package it.eldato.app.ui.advice.delegate

import com.ey.androidutils.ui.fragment.navigateTo
import it.eldato.app.MainGraphDirections
import it.eldato.app.presentation.home.client.AdviceMgmViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.ui.advice.AdviceContainerFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList

class ReferralDelegate(
    private val fragment: AdviceContainerFragment,
    private val viewModel: AdviceMgmViewModel,
) {

    fun setupObservers() {
        viewModel.actionSelectReferralProfile.observe(fragment.viewLifecycleOwner) { config ->
            openReferralProfileBottomSheet(config)
        }
        viewModel.navigateToReferral.observe(fragment.viewLifecycleOwner) { args ->
            navigateToReferral(args)
        }
    }

    /**
     * A click only notifies the view model; any navigation arrives later through the
     * navigateToReferral observer.
     */
    fun handleMgmClick() {
        viewModel.actionClickGoToReferral()
    }

    private fun openReferralProfileBottomSheet(config: HeraBottomSheetItemList.Config) {
        // The selected item is passed to the view model's overload of actionSelectReferralProfile.
        HeraBottomSheetItemList.newInstance(config)
            .registerForResult(fragment.childFragmentManager, fragment.viewLifecycleOwner) { _, item ->
                viewModel.actionSelectReferralProfile(item)
            }
            .showNow(fragment.childFragmentManager, "referralProfileBottomSheet")
    }

    private fun navigateToReferral(navArgs: ReferralViewModel.NavArgs) {
        fragment.navigateTo(MainGraphDirections.actionGlobalToReferralGraph(navArgs))
    }
}
