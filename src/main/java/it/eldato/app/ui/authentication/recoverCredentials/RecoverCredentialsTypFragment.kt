/*
 * Shows a message screen that leads back to login: a toolbar with a close icon and no title, and
 * no navigation bar. The fragment registers its view model as a lifecycle observer. A user action
 * is handed to the view model, which publishes a Direction on actionNavigateTo. The fragment
 * observes that stream and turns each Direction into a navigation call.
 */
package it.eldato.app.ui.authentication.recovercredentials

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.authentication.recoverCredentials.RecoverCredentialsTYPViewModel
import it.eldato.app.ui.authentication.recoverCredentials.RecoverCredentialsTypFragmentDirections
import it.eldato.app.ui.common.fragment.HeraMessageFragment
import it.eldato.app.ui.common.view.toolbar.HeraToolbarFragmentUiState

/**
 * The Hilt plugin generates Hilt_RecoverCredentialsTypFragment, which extends HeraMessageFragment,
 * so this class inherits that base through it.
 */
@AndroidEntryPoint(HeraMessageFragment::class)
class RecoverCredentialsTypFragment :
    Hilt_RecoverCredentialsTypFragment(),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    /**
     * The close icon pops the back stack, and copy clears the default title.
     */
    override fun getToolbarUiState(): ToolbarUiState.Fragment =
        HeraToolbarFragmentUiState.buildWithCloseIcon {
            navigateBack()
        }.copy(title = null)

    private val viewModel: RecoverCredentialsTYPViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be a LifecycleObserver so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    // <editor-fold desc="Setup Observers">

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        viewModel.actionNavigateTo.observe(viewLifecycleOwner) { direction ->
            navigateTo(direction!!)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Overriding">

    override fun onAction(args: Parcelable?) {
        // The args are ignored, and navigation waits for the view model's event instead of
        // happening here.
        viewModel.actionNavigateToLogin()
    }

    // </editor-fold>

    // <editor-fold desc="Navigation Events">

    private fun navigateTo(direction: RecoverCredentialsTYPViewModel.Direction) {
        when (direction) {
            RecoverCredentialsTYPViewModel.Direction.ToLogin -> {
                navigateTo(RecoverCredentialsTypFragmentDirections.toAccessPopupToMain())
            }
        }
    }

    // </editor-fold>
}
