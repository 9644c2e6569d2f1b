package it.eldato.app.ui.authentication.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.authentication.resetPassword.ResetPasswordViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * Resets the password of the user named in its arguments through the identity provider's own
 * screens, then shows the thank-you page or goes back.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment(),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    private val viewModel: ResetPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The identity provider shows the whole flow; an empty container is enough here.
        return FrameLayout(requireContext())
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
    }

    /**
     * ToResetPassword starts the provider flow, which needs this screen's activity.
     */
    private fun navigateTo(direction: ResetPasswordViewModel.Direction) {
        when (direction) {
            ResetPasswordViewModel.Direction.Back -> navigateBack()
            ResetPasswordViewModel.Direction.ToResetPassword -> viewModel.actionResetPassword(requireActivity())
            is ResetPasswordViewModel.Direction.ToTYP ->
                navigateTo(ResetPasswordFragmentDirections.toResetPasswordTyp(direction.navArgs))
        }
    }
}
