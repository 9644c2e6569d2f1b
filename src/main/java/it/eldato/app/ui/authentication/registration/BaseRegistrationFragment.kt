/*
 * Provides the shared behaviour for registration-flow screens: a toolbar with a close icon and no
 * navigation bar. Each value of the subclass view model's flowPercentage redraws a progress bar in
 * the toolbar, and each abortRegistration value pops navigation back to the registration graph.
 * Tapping close opens a confirmation bottom sheet, and only its second action calls the view
 * model's cancel method.
 */
package it.eldato.app.ui.authentication.registration

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import com.ey.androidutils.ui.toolbar.extension.toolbarController
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.ViewActionBarProgressBarBinding
import it.eldato.app.presentation.authentication.registration.RegistrationBaseViewModel
import it.eldato.app.presentation.authentication.registration.RegistrationBaseViewModel.Direction
import it.eldato.app.presentation.authentication.registration.RegistrationBaseViewModel.Direction.Abort
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraBaseFragment::class)
abstract class BaseRegistrationFragment(
    @LayoutRes layoutId: Int = 0
) : Hilt_BaseRegistrationFragment(layoutId), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    /**
     * Each subclass supplies this view model, and it must be ready by onAttachObservers, which
     * reads it.
     */
    protected abstract val viewModel: RegistrationBaseViewModel

    override fun getToolbarUiState(): ToolbarUiState.Fragment =
        HeraToolbarFragmentUiState.buildWithCloseIcon { showCloseFlowBottomSheet() }

    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            // Tying observers to viewLifecycleOwner stops delivery once the fragment's view is
            // destroyed.
            abortRegistration.observe(viewLifecycleOwner) { navigateTo(it) }
            flowPercentage.observe(viewLifecycleOwner) { updateFlowPercentage(it) }
        }
    }

    private fun updateFlowPercentage(percentage: Int) {
        // Each percentage inflates a new bar that replaces the current custom view, so values 40
        // then 60 leave only the 60 bar showing.
        toolbarController.setCustomView(
            ToolbarCustomView(
                createProgressBarView(percentage),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * The binding is inflated without a parent, and only its progressBar is returned for the
     * toolbar to host.
     */
    private fun createProgressBarView(progress: Int) =
        ViewActionBarProgressBarBinding.inflate(layoutInflater).progressBar.apply {
            this.progress = progress
        }

    private fun showCloseFlowBottomSheet() =
        HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_delete_user,
                title = getString(R.string.registration_close_flow_bottomsheet_title),
                message = getString(R.string.registration_close_flow_bottomsheet_message),
                firstActionLabel = getString(R.string.registration_close_flow_bottomsheet_continue_button),
                secondActionLabel = getString(R.string.registration_close_flow_bottomsheet_close_button)
            )
        ).apply {
            // The listener is registered on the child fragment manager before showNow, so the
            // choice is delivered while this fragment's view lives.
            registerForResult(
                this@BaseRegistrationFragment.childFragmentManager,
                this@BaseRegistrationFragment.viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    // The first action and any other result fall to the empty branch, so the flow
                    // continues untouched.
                    HeraBottomSheetDialogMessage.Action.SECOND ->
                        viewModel.onActionUserCancelRegistration()

                    else -> {}
                }
            }
        }.showNow(childFragmentManager, "closeFlowBottomsheet")

    private fun navigateTo(direction: Direction) =
        when (direction) {
            Abort -> {
                // Passing false keeps the registration_graph entry itself and removes only the
                // destinations above it.
                findNavController().popBackStack(R.id.registration_graph, false)
            }
        }
}
