/*
 * Shows the attach-file step of a document upload, forwarding both button taps to a view model
 * owned by the parent fragment and linking that view model to this screen's message and progress
 * indicators.
 */
package it.eldato.app.ui.documents.upload

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsUploadAttachFileBinding
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class DocumentsUploadAttachFileFragment :
    Hilt_DocumentsUploadAttachFileFragment(R.layout.fragment_documents_upload_attach_file) {

    /**
     * Binds the views of the layout passed to the superclass constructor.
     */
    private val binding by viewBinding(FragmentDocumentsUploadAttachFileBinding::bind)

    // Shared with the parent fragment
    private val viewModel by viewModels<DocumentsUploadViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handlers hold no logic; each only calls the shared view model.
        binding.buttonInfoFileType.setOnClickListener {
            viewModel.actionOpenDocumentTypeBS()
        }

        binding.buttonUploadFile.setOnClickListener {
            viewModel.actionAddFile()
        }

    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Both indicators are bound to the parent-scoped view model.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
    }
}
