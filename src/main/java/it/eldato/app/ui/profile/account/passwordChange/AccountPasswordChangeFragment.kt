/*
 * Shows an empty container and leaves the password change to its view model, reacting to the view
 * model's events by starting the change with the host activity, going back, or passing the success
 * flag on as a fragment result. Observers are bound to viewLifecycleOwner, so they stop when the
 * view is destroyed.
 */
package it.eldato.app.ui.profile.account.passwordChange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.profile.account.passwordupdate.AccountPasswordChangeViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
internal class AccountPasswordChangeFragment : Hilt_AccountPasswordChangeFragment() {

    private val viewModel: AccountPasswordChangeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated, because the screen has no widgets of its own.
        return FrameLayout(requireContext())
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.actionChangePassword.observe(viewLifecycleOwner) {
            // The emitted value is ignored; each emission restarts the change with the current
            // activity.
            viewModel.actionChangePassword(requireActivity())
        }
        viewModel.actionNavigateBack.observe(viewLifecycleOwner) {
            navigateBack()
        }
        viewModel.fragmentResultIsSuccess.observe(viewLifecycleOwner) { success ->
            setFragmentResultIsSuccess(success)
        }
    }

    /**
     * Forwards the view model's boolean unchanged as this fragment's result.
     */
    private fun setFragmentResultIsSuccess(success: Boolean) {
        setFragmentResult(success)
    }
}
