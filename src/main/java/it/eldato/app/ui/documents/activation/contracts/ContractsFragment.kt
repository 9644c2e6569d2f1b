/*
 * Contracts list of the activation documents: it supplies its base fragment with
 * ContractsViewModel, the navigation to a contract's detail and the screen title.
 */
package it.eldato.app.ui.documents.activation.contracts

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.activation.contracts.ContractsViewModel
import it.eldato.app.ui.documents.activation.BaseActivationDocumentsFragment
import it.eldato.app.ui.documents.main.DocumentsArchiveFragmentDirections

@AndroidEntryPoint(BaseActivationDocumentsFragment::class)
class ContractsFragment : Hilt_ContractsFragment() {
    /**
     * Scoped to this fragment, so the list state survives configuration changes but not the
     * fragment itself.
     */
    override val viewModel: ContractsViewModel by viewModels()

    /**
     * Uses the archive screen's action, like the estimations list.
     */
    override fun navigateToDocumentDetail(navArgs: DocumentActivationDetailViewModel.NavArgs) {
        navigateTo(
            DocumentsArchiveFragmentDirections.toContractDetailFragment(navArgs)
        )
    }

    /**
     * Read from resources on each access.
     */
    override val titleText: String
        get() = getString(R.string.documents_archive_contracts)
}
