/*
 * Shows the shared consents-update screen using the account-specific view model, with Hilt
 * injecting the fragment's dependencies.
 */
package it.eldato.app.ui.profile.account.consentsupdate

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.profile.account.consentsUpdate.AccountConsentsViewModel
import it.eldato.app.ui.common.fragment.consents.ConsentsUpdateFragment

@AndroidEntryPoint(ConsentsUpdateFragment::class)
class AccountConsentsUpdateFragment : Hilt_AccountConsentsUpdateFragment() {
    /**
     * viewModels() creates the model lazily on first access, scoped to this fragment, and supplies
     * it to the base screen.
     */
    override val viewModel: AccountConsentsViewModel by viewModels()
}
