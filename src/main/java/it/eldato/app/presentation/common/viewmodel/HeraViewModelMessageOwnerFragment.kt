/*
 * Shows error and success snackbar alerts for a fragment by observing each given view model's
 * message LiveData against the fragment's view lifecycle, running the optional extra action after
 * every alert. Alerts anchor to the nav host view, or to the content root's first child when that
 * lookup fails.
 */
package it.eldato.app.presentation.common.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import it.eldato.app.R
import it.eldato.app.ui.main.MainActivity
import it.eldato.app.uikit.components.snackbar.HeraAlert

class HeraViewModelMessageOwnerFragment constructor(private val fragment: Fragment) :
    ViewModelMessageOwner {

    /**
     * Read on each access, not cached, so binding must happen while the fragment's view exists.
     */
    private val viewLifecycleOwner: LifecycleOwner get() = fragment.viewLifecycleOwner

    override fun <T : HeraBaseViewModel> bindSnackBarErrorTo(
        vararg viewModels: T,
        extraAction: (() -> Unit)?
    ) {
        viewModels.forEach { vm ->
            vm.errorMessage.observe(viewLifecycleOwner) {
                // The anchor is looked up again for each message, so it follows the activity's
                // current layout.
                HeraAlert.showError(getAlertAnchorView(fragment), it)
                extraAction?.invoke()
            }
        }
    }

    override fun <T : HeraBaseViewModel> bindSnackBarSuccessTo(
        vararg viewModels: T,
        extraAction: (() -> Unit)?
    ) {
        viewModels.forEach { vm ->
            vm.successMessage.observe(viewLifecycleOwner) {
                HeraAlert.showSuccess(getAlertAnchorView(fragment), it)
                extraAction?.invoke()
            }
        }
    }

    // Anchors to the nav host when available, otherwise to the root view of the activity content
    private fun getAlertAnchorView(fragment: Fragment): View = runCatching {
        (((fragment.requireActivity() as MainActivity).findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
            0
        ) as ViewGroup).findViewById<View>(R.id.navHostFragment)!!
    }.run {
        when {
            // Any failure above, such as a non-MainActivity host or a missing nav host id, lands
            // here.
            isFailure -> (fragment.requireActivity().findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(
                0
            ) as ViewGroup
            else -> getOrThrow()
        }
    }
}
