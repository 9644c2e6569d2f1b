/*
 * Specialises the shared activation-documents screen for estimations by supplying its own view
 * model, its title string and the route to the estimation detail screen.
 */
package it.eldato.app.ui.documents.activation.estimations

import androidx.fragment.app.viewModels

import com.ey.androidutils.ui.fragment.navigateTo

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.activation.estimations.EstimationsViewModel
import it.eldato.app.ui.documents.activation.BaseActivationDocumentsFragment
import it.eldato.app.ui.documents.main.DocumentsArchiveFragmentDirections

@AndroidEntryPoint(BaseActivationDocumentsFragment::class)
class EstimationsFragment : Hilt_EstimationsFragment() {
    override val viewModel: EstimationsViewModel by viewModels()

    /**
     * Builds the direction from DocumentsArchiveFragmentDirections and passes the received
     * arguments through unchanged as the detail screen's only argument.
     */
    override fun navigateToDocumentDetail(navArgs: DocumentActivationDetailViewModel.NavArgs) {
        navigateTo(
            DocumentsArchiveFragmentDirections.toEstimationDetailFragment(navArgs)
        )
    }

    override val titleText: String
        get() = getString(R.string.documents_archive_estimations)
}
