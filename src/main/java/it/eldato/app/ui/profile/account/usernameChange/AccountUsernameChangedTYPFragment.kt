/*
 * The button press goes to AccountUsernameChangeTYPViewModel. Navigation to the login happens only
 * when that view model's navigateToLogin emits, so the view model decides whether and when the
 * screen is left.
 */
package it.eldato.app.ui.profile.account.usernameChange

import android.os.Parcelable
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeTYPViewModel
import it.eldato.app.ui.common.fragment.HeraMessageFragment

/**
 * Shown after the username change: its button leads back to the login with the new username.
 */
@AndroidEntryPoint(HeraMessageFragment::class)
class AccountUsernameChangedTYPFragment : Hilt_AccountUsernameChangedTYPFragment() {

    private val typViewModel: AccountUsernameChangeTYPViewModel by viewModels()

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        typViewModel.navigateToLogin.observe(viewLifecycleOwner) { navigateToLogin() }
    }

    /**
     * The arguments are ignored; only the view model is told.
     */
    override fun onAction(args: Parcelable?) = typViewModel.actionGoToLogin()

    private fun navigateToLogin() = navigateTo(MainGraphDirections.toAccessPopupToMain())
}
