/*
 * Shows the registration message screen with no toolbar or navigation bar. The view model is
 * attached to the fragment lifecycle, and a tap on the message action asks it to go to login. The
 * fragment then observes the emitted direction and turns it into a navigation action.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.presentation.authentication.registration.RegistrationTYPViewModel
import it.eldato.app.ui.common.fragment.HeraMessageFragment

@AndroidEntryPoint(HeraMessageFragment::class)
class RegistrationTYPFragment : Hilt_RegistrationTYPFragment(), NavigationBarDelegate {

    private val viewModel: RegistrationTYPViewModel by viewModels()

    override val hasToolbar: Boolean
        get() = false

    override val hasNavigationBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate adds the view model as a lifecycle observer once per fragment
        // instance, so it receives the fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onAction(args: Parcelable?) {
        viewModel.actionNavigateToLogin()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so no navigation
        // runs against a dead view.
        viewModel.actionNavigateTo.observe(viewLifecycleOwner) { navigateTo(it) }
    }

    private fun navigateTo(direction: RegistrationTYPViewModel.Direction) {
        when (direction) {
            RegistrationTYPViewModel.Direction.ToLogin -> {
                // ToLogin maps to the toAccessPopupToMain action.
                navigateTo(RegistrationTYPFragmentDirections.toAccessPopupToMain())
            }
        }
    }
}
