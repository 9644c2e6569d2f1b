/*
 * Shows the files attached to a document upload request in a list, with an "add file" row after
 * them, and hands every user action to a view model shared with the parent fragment. The view
 * model pushes three things through LiveData observed here: the info card state, the file list and
 * the configs for delete confirmation. Tapping a row opens the file in an external viewer, while
 * the delete icon, the attach row and the send button call back into the view model. Deleting
 * takes two steps: the view model first asks for a bottom sheet, and only the sheet's second
 * action confirms the delete.
 */
package it.eldato.app.ui.documents.upload

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsUploadAttachedFileListBinding
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.presentation.documents.upload.uistate.DocumentsUploadUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.documents.upload.adapter.DocumentUploadAddDocumentAdapter
import it.eldato.app.ui.documents.upload.adapter.DocumentUploadListAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class DocumentsUploadAttachedFileListFragment :
    Hilt_DocumentsUploadAttachedFileListFragment(R.layout.fragment_documents_upload_attached_file_list),
    DocumentUploadListAdapter.OnDocumentClickListener,
    DocumentUploadAddDocumentAdapter.OnAttachClickListener {

    private val binding by viewBinding(FragmentDocumentsUploadAttachedFileListBinding::bind)

    /**
     * Scoped to requireParentFragment, so this fragment and its parent use one view model
     * instance; the fragment must be hosted inside a parent fragment, or the lookup throws.
     */
    private val viewModel: DocumentsUploadViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private val uploadedFilesAdapter by lazy { DocumentUploadListAdapter(this) }
    private val addFileAdapter by lazy { DocumentUploadAddDocumentAdapter(this) }
    /**
     * The uploaded-files adapter is listed first, so the attach row always comes after the last
     * file.
     */
    private val concatAdapter by lazy { ConcatAdapter(uploadedFilesAdapter, addFileAdapter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        binding.buttonSendFiles.setOnClickListener { viewModel.actionSendRequest() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Observers are bound to viewLifecycleOwner, so updates stop reaching the binding once the
        // view is destroyed.
        viewModel.cardInfoAttachUiState.observe(viewLifecycleOwner) { uiState ->
            setupCardInfo(uiState)
        }

        viewModel.attachedFileListUiState.observe(viewLifecycleOwner) { documentList ->
            updateFileList(documentList)
        }

        viewModel.actionOpenDeleteFileBS.observe(viewLifecycleOwner) { config ->
            openDeleteFileBS(config)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerviewUploadedDocuments.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = concatAdapter
        }
    }

    private fun openDeleteFileBS(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(
                childFragmentManager,
                viewLifecycleOwner,
            ) { _, action ->
                when (action) {
                    // Only the second action confirms the delete; every other action leaves the
                    // file in place.
                    HeraBottomSheetDialogMessage.Action.SECOND -> {
                        viewModel.actionDeleteFileConfirm()
                    }
                    else -> {}
                }
            }
            .show(childFragmentManager, "DocumentTypeBottomSheet")
    }

    private fun setupCardInfo(uiState: HeraCardMessageUiState) {
        binding.cardInfoMessage.setUiState(uiState)
    }

    private fun updateFileList(documents: List<DocumentsUploadUiState.AttachedFile>) {
        uploadedFilesAdapter.submitList(documents)
    }

    override fun onItemClick(position: Int) {
        // ACTION_VIEW with the file's uri and MIME type lets the system pick a viewer app.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            val attachedFile = uploadedFilesAdapter.getItemAt(position)
            setDataAndType(attachedFile.uri, attachedFile.type)
            // The read grant lets the receiving app open a content uri that it could not otherwise
            // access.
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_ACTIVITY_NEW_TASK,
            )
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this file type, so the tap does nothing.
        }
    }

    override fun onClickDeleteFile(position: Int) {
        val attachedDocument = uploadedFilesAdapter.getItemAt(position)

        // Passes the file's id rather than its position, so the view model finds the file without
        // relying on list order.
        viewModel.actionDeleteFile(attachedDocument.id)
    }

    override fun onClickAttachNewFile() {
        viewModel.actionAppendFile()
    }
}
