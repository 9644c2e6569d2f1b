/*
 * Shows a list screen of activation documents: a title, a document counter, a message card with an
 * upload button and a scrolling list of detail cards. Subclasses supply the title, the view model
 * and how to open a document's detail. Views are wired in onViewCreated, and the view model's
 * streams are observed in onAttachObservers. User taps go to the view model first; the screen only
 * navigates when the matching observed action emits its navigation arguments.
 */
package it.eldato.app.ui.documents.activation

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentListBinding
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.activation.DocumentsActivationViewModel
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.documents.activation.adapter.DocumentActivationListAdapter
import it.eldato.app.ui.documents.main.DocumentsArchiveFragmentDirections
import it.eldato.app.uikit.R as uiR
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState

/**
 * Hilt generates Hilt_BaseActivationDocumentsFragment as a subclass of HeraBaseFragment, so this
 * class inherits the base fragment through the generated class.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
abstract class BaseActivationDocumentsFragment : Hilt_BaseActivationDocumentsFragment(R.layout.fragment_document_list) {

    /**
     * Binds to the layout passed to the constructor, so it can only be read once the fragment's
     * view exists.
     */
    private val binding by viewBinding(FragmentDocumentListBinding::bind)

    abstract val titleText: String

    abstract val viewModel: DocumentsActivationViewModel

    /**
     * Created once per fragment instance and kept across view recreation; each new RecyclerView
     * gets this same adapter in setupRecyclerView.
     */
    private val documentAdapter by lazy {
        DocumentActivationListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding.cardMessage.setActionButtonOnClickListener {
            viewModel.actionUploadDocument()
        }

        binding.textViewTitle.setText(titleText)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again with the next view.
        viewModel.actionNavigateToDocumentDetail.observe(
            viewLifecycleOwner,
            ::navigateToDocumentDetail
        )

        viewModel.documentUploadUiState.observe(viewLifecycleOwner, ::setupCardMessage)

        viewModel.documentCounter.observe(viewLifecycleOwner, ::setupDocumentNumber)

        viewModel.actionUploadDocument.observe(viewLifecycleOwner, ::navigateToUploadDocument)

        // submitList diffs against the current list using the adapter's id and equality callbacks,
        // so unchanged cards are not rebound.
        viewModel.documentList.observe(viewLifecycleOwner) { uiState ->
            documentAdapter.submitList(uiState)
        }

    }

    private fun setupRecyclerView() = with(binding.recyclerviewContracts) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = documentAdapter
        addSpaceItemDivider(uiR.dimen.spacing_4)
        // The tapped item is passed to the view model rather than used for navigation directly;
        // navigation happens later through the actionNavigateToDocumentDetail observer. getItemAt
        // indexes currentList directly with the clicked position.
        onItemClick { _, _, pos ->
            viewModel.actionNavigateToDocumentDetail(documentAdapter.getItemAt(pos))
        }
    }

    /**
     * Left to subclasses, which choose the detail destination for the given navigation arguments.
     */
    abstract fun navigateToDocumentDetail(navArgs: DocumentActivationDetailViewModel.NavArgs)

    private fun setupDocumentNumber(number: String) {
        binding.textviewDocumentsNumber.setText(number)
    }

    private fun setupCardMessage(uiState: HeraMessageActionCardUiState) {
        binding.cardMessage.setUiState(uiState)
    }

    /**
     * Uses the action defined on the archive destination's Directions class, so this screen must
     * be shown inside that navigation graph.
     */
    private fun navigateToUploadDocument(navArgs: DocumentsUploadViewModel.NavArgs) {
        navigateTo(DocumentsArchiveFragmentDirections.toFragmentDocumentUpload(navArgs))
    }

}
