/*
 * Displays an activation document's detail: a header, action, steps, info and error cards, an
 * empty state, and a list of signed documents, all driven by a view model that each subclass
 * supplies. onViewCreated sets up the list, and onAttachObservers binds each view model stream to
 * a setter that updates one part of the binding. Taps on a list row and on the download card's
 * button call back into the view model. The card, steps and documents setters only make their
 * views visible and never hide them, so each one's starting visibility comes from the layout.
 */
package it.eldato.app.ui.documents.activation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsDocumentDetailBinding
import it.eldato.app.presentation.documents.activation.DocumentActivationDetailViewModel
import it.eldato.app.presentation.documents.activation.uiState.DocumentActivationDetailHeaderUiState
import it.eldato.app.presentation.documents.activation.uiState.SignedDocumentUiState
import it.eldato.app.ui.documents.BaseDocumentsFragment
import it.eldato.app.ui.documents.activation.adapter.DocumentActivationSignedDocumentsAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState

@AndroidEntryPoint(BaseDocumentsFragment::class)
abstract class BaseActivationDocumentDetailFragment :
    Hilt_BaseActivationDocumentDetailFragment(R.layout.fragment_documents_document_detail),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * The toolbar is shown and the navigation bar is hidden through the two delegate interfaces.
     */
    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    /**
     * The binding wraps the fragment's view, so it is read only from onViewCreated and from
     * observers tied to the view's lifecycle.
     */
    private val binding: FragmentDocumentsDocumentDetailBinding by viewBinding(
        FragmentDocumentsDocumentDetailBinding::bind,
    )

    /**
     * Because of lazy, one adapter is created on first use and kept by the fragment, so the same
     * instance is attached again if the view is recreated.
     */
    private val documentActivationSignedDocumentsAdapter by lazy { DocumentActivationSignedDocumentsAdapter() }

    /**
     * Every observer and click handler in this class reads this subclass-provided view model.
     */
    abstract val viewModel: DocumentActivationDetailViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no
            // setter touches a binding that no longer exists.
            headerUiState.observe(viewLifecycleOwner, ::setupHeader)
            emptyStateUiState.observe(viewLifecycleOwner, ::setupEmptyState)
            cardDownloadUiState.observe(viewLifecycleOwner, ::setupCardDownload)
            cardStepsUiState.observe(viewLifecycleOwner, ::setupCardSteps)
            cardInfoMessageUiState.observe(viewLifecycleOwner, ::setupCardInfoMessage)
            signedDocumentList.observe(viewLifecycleOwner, ::setupDocuments)
            cardErrorMessageUiState.observe(viewLifecycleOwner, ::setupCardErrorMessage)
            actionOpenDocumentTypeBS.observe(viewLifecycleOwner, ::openDocumentTypeBS)
            isApparoundDownloadDisabled.observe(viewLifecycleOwner, ::setupApparoundState)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewUploadedDocuments.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = documentActivationSignedDocumentsAdapter
            addMaterialDrawableItemDivider()
            // The clicked position selects the item from the adapter's current list; for example,
            // tapping the third row gives pos 2, and getItemAt(2) is passed to
            // actionDownloadDocumentSigned.
            onItemClick { _, _, pos: Int ->
                documentActivationSignedDocumentsAdapter.getItemAt(pos).run(viewModel::actionDownloadDocumentSigned)
            }
        }
    }

    private fun setupEmptyState(toShow: Boolean) {
        // This is the only setter that can both show and hide its view.
        binding.documentDetailEmptyStateContainer.isVisible = toShow
    }

    private fun setupDocuments(signedDocumentUiStates: List<SignedDocumentUiState>) {
        // The container is shown even when the list is empty; the empty case is covered separately
        // by emptyStateUiState.
        binding.documentDetailDocumentsContainer.isVisible = true
        documentActivationSignedDocumentsAdapter.submitList(signedDocumentUiStates)
    }

    private fun setupHeader(uiState: DocumentActivationDetailHeaderUiState) = with(binding.documentDetailHeader) {
        textViewDocumentType.text = uiState.title
        textViewProfileOwnerName.text = uiState.profileName
        tagStatus.setUiState(uiState.status)
        textViewFooter.text = uiState.activatedBy
    }

    private fun setupCardDownload(uiState: HeraMessageActionCardUiState) {
        binding.cardAction.setUiState(uiState)
        // Each emission sets the listener again, so the button always calls
        // actionDownloadDocumentToSign on the current view model.
        binding.cardAction.setActionButtonOnClickListener { viewModel.actionDownloadDocumentToSign() }
    }

    private fun setupApparoundState(isApparound: Boolean) {
        // Only true changes anything, so a later false leaves the button disabled and keeps the
        // Apparound texts.
        if (isApparound) {
            binding.cardAction.setActionButtonEnabled(false)
            binding.textViewUploadedDocumentsTitle.text = getString(R.string.documents_detail_uploaded_documents_title_apparound)
            binding.textViewUploadedDocumentsDescription.text = getString(R.string.documents_detail_uploaded_documents_description_apparound)
        }
    }

    private fun setupCardSteps(uiState: HeraCardStepsUiState) {
        // The steps card becomes visible on its first state and stays visible after that.
        binding.cardSteps.isVisible = true
        binding.cardSteps.configure(uiState)
    }

    private fun setupCardInfoMessage(uiState: HeraCardMessageUiState) {
        binding.cardMessage.isVisible = true
        binding.cardMessage.setUiState(uiState)
    }

    private fun setupCardErrorMessage(uiState: HeraCardMessageUiState) {
        // The error card is shown on its first state and is never hidden again here.
        binding.cardErrorMessage.isVisible = true
        binding.cardErrorMessage.setUiState(uiState)
    }

    private fun openDocumentTypeBS(config: HeraBottomSheetDialogMessage.Config) {
        // Each emission builds a new sheet from its config and shows it in the child fragment
        // manager under this tag.
        HeraBottomSheetDialogMessage.newInstance(config).show(childFragmentManager, "DocumentTypeBottomsheet")
    }
}
