/*
 * Shows a loyalty status button inside a parent screen, using a view model scoped to the parent
 * fragment so both share one instance. Button clicks go to the view model. The fragment observes
 * view model streams for its own visibility, the button's level state, an intent to launch and a
 * maintenance bottom sheet. It passes the sheet's first-button result back to the view model.
 */
package it.eldato.app.ui.home.client.loyalty

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetLoyaltyRegisteredBinding
import it.eldato.app.presentation.home.client.loyalty.WidgetLoyaltyViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.loyalty.uiState.HeraLoyaltyLevelCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetLoyaltyRegisteredFragment : Hilt_WidgetLoyaltyRegisteredFragment(R.layout.fragment_widget_loyalty_registered) {

    // --- UI ---
    val binding by viewBinding(FragmentWidgetLoyaltyRegisteredBinding::bind)

    // --- VM ---
    // Shared with the parent fragment
    val viewModel by viewModels<WidgetLoyaltyViewModel>({ requireParentFragment() })

    // --- LIFECYCLE ---
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the shared view model here lets it receive this fragment's lifecycle events,
        // even though its own lifetime follows the parent.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only once the view exists, because binding reads the inflated
        // view.
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.buttonLoyaltyStatus.setOnClickListener {
            viewModel.actionClickLayoutStatus()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed, so
        // they never touch a stale binding.
        viewModel.showLoyaltyErrorBS.observe(viewLifecycleOwner, ::showBsLoyaltyMaintenance)
        viewModel.showFragmentLoyaltyCard.observe(viewLifecycleOwner, ::setFragmentVisibility)
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner, ::openChromeCustomTab)
        viewModel.buttonLoyaltyStatusLevel.observe(viewLifecycleOwner, ::setButtonLoyaltyStatusLevelUiState)
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden widget takes no space in the parent layout.
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun openChromeCustomTab(intent: Intent) {
        startActivity(intent)
    }

    private fun setButtonLoyaltyStatusLevelUiState(uiState: HeraLoyaltyLevelCardUiState) {
        binding.buttonLoyaltyStatus.setUiState(uiState)
    }

    private fun showBsLoyaltyMaintenance(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    // Only the FIRST action counts as an acknowledgement; any other action from
                    // the sheet is ignored here.
                    viewModel.actionClickUnderstoodMaintenance()
                }
            }.show(childFragmentManager, HERA_BS_LOYALTY_STATUS_MAINTENANCE)
    }

    // --- COMPANION --- //
    companion object {
        /**
         * Tag under which the maintenance sheet is shown in childFragmentManager.
         */
        private const val HERA_BS_LOYALTY_STATUS_MAINTENANCE = "HeraBottomSheetLoyaltyStatusMaintenance"
    }

}
