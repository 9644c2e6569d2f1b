/*
 * Shows the password-recovery screen and turns the view model's action streams into screen work.
 * After the base observers are attached, an open-recovery signal hands the current activity to the
 * view model's recoverCredentials, and each navigation direction becomes either a step back or a
 * navigation built with RecoverPasswordFragmentDirections. The toolbar and navigation bar flags
 * are false, yet a toolbar state whose close icon navigates back is still supplied.
 */
package it.eldato.app.ui.authentication.recoverCredentials

import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverPasswordViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class RecoverPasswordFragment :
    Hilt_RecoverPasswordFragment(R.layout.fragment_recover_password),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    override fun getToolbarUiState(): ToolbarUiState.Fragment = HeraToolbarFragmentUiState
        .buildWithCloseIcon { navigateBack() }

    private val viewModel: RecoverPasswordViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        viewModel.actionOpenRecoverCredentials.observe(viewLifecycleOwner) {
            viewModel.recoverCredentials(requireActivity())
        }
        viewModel.actionNavigateTo.observe(viewLifecycleOwner) { navigateTo(it) }
    }

    /**
     * This overload differs from the imported navigateTo extension by parameter type, so the inner
     * call that passes NavDirections resolves to the extension rather than recursing here.
     */
    private fun navigateTo(direction: RecoverPasswordViewModel.Direction) {
        when (direction) {
            RecoverPasswordViewModel.Direction.Back -> navigateBack()
            is RecoverPasswordViewModel.Direction.ToTYP -> navigateTo(
                RecoverPasswordFragmentDirections.toFragmentRecoverCredentialsTyp(direction.navArgs)
            )
        }
    }
}
