/*
 * Runs the document upload screen, in which the view model decides each step and the fragment
 * carries it out. The view model emits LiveData events. The fragment answers by swapping child
 * fragments in one container, showing bottom sheets, navigating, or launching activity-result
 * contracts. Bottom sheet choices and activity results go back to the view model as action calls.
 * The three launchers are lateinit and assigned in onViewCreated, so calling launch before then
 * throws UninitializedPropertyAccessException.
 */
package it.eldato.app.ui.documents.upload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentDocumentsUploadBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.documents.upload.DocumentsUploadViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.snackbar.HeraAlert

@AndroidEntryPoint(HeraBaseFragment::class)
class DocumentsUploadFragment : Hilt_DocumentsUploadFragment(R.layout.fragment_documents_upload), ToolbarFragmentDelegate,
    NavigationBarDelegate {
    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    private val binding by viewBinding(FragmentDocumentsUploadBinding::bind)
    private val viewModel: DocumentsUploadViewModel by viewModels()

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var cameraResultIntent: ActivityResultLauncher<Intent>
    private lateinit var documentResultIntent: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment lifecycle, not viewLifecycleOwner, so the view model keeps
        // receiving events while the view is torn down and rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes back presses to onBackPressed below instead of the default pop.
        enableInterceptOnBackPressed(true)
        initDocumentResultIntent()
        initCameraResultIntent()
        initPickImageResultIntent()
    }

    override fun onBackPressed(): Boolean {
        viewModel.actionOnBack()
        // Returning true always consumes the press. The view model then answers with either
        // navigateBack or showExitConfirmationBS.
        return true
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Both attach events replace the same container, so only one child fragment is ever shown
        // and the latest event wins.
        viewModel.attachAttachFileFragment.observe(viewLifecycleOwner) { attachAttachFileFragment() }
        viewModel.attachAttachedFileListFragment.observe(viewLifecycleOwner) { attachAttachedFileListFragment() }
        viewModel.navigateToThankYouPage.observe(viewLifecycleOwner) { navigateToThankYouPage(it) }
        viewModel.actionOpenDocumentTypeBS.observe(viewLifecycleOwner) { openDocumentTypeBS(it) }
        viewModel.actionOpenChooseAttachmentBS.observe(viewLifecycleOwner) { openChooseAttachmentBS(it) }
        viewModel.navigateBack.observe(viewLifecycleOwner) { navigateBack() }
        viewModel.showExitConfirmationBS.observe(viewLifecycleOwner) { openExitConfirmationBS(it) }
        // The snackbar is anchored to this fragment's root view rather than to a child fragment's
        // view.
        viewModel.showDeleteFileConfirmationMessage.observe(viewLifecycleOwner) { HeraAlert.showSuccess(binding.root, it) }
        // File picking and photo capture are round trips: the view model builds the Intent and
        // this fragment only launches it.
        viewModel.launchPickDocument.observe(viewLifecycleOwner) { launchPickDocumentIntent(it) }
        viewModel.launchCaptureImage.observe(viewLifecycleOwner) { launchCaptureImageIntent(it) }
    }

    private fun attachAttachFileFragment() {
        replaceFragment(binding.fragmentContainerView.id, DocumentsUploadAttachFileFragment())
    }

    private fun attachAttachedFileListFragment() {
        replaceFragment(binding.fragmentContainerView.id, DocumentsUploadAttachedFileListFragment())
    }

    private fun navigateToThankYouPage(navArgs: MessageViewModel.NavArgs) {
        navigateTo(DocumentsUploadFragmentDirections.toDocumentsUploadTypFragment(navArgs))
    }

    private fun openExitConfirmationBS(config: HeraBottomSheetDialogMessage.Config) {
        // Registers the result listener on childFragmentManager before show, so the choice is
        // delivered back to this fragment's view lifecycle.
        HeraBottomSheetDialogMessage.newInstance(config).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner,
        ) { _, action ->
            if (action == HeraBottomSheetDialogMessage.Action.SECOND) {
                // Only the SECOND action confirms leaving. Any other action, including FIRST,
                // keeps the user on the screen.
                viewModel.actionConfirmOnBack()
            }
        }.show(childFragmentManager, "ExitConfirmationBottomSheet")
    }

    private fun openDocumentTypeBS(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner,
        ) { _, action ->
            if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                // Only FIRST is acted on, and no other action calls back into the view model.
                viewModel.acceptInfoDocumentType()
            }
        }.show(childFragmentManager, "DocumentTypeBottomSheet")
    }

    private fun openChooseAttachmentBS(config: HeraBottomSheetItemList.Config) {
        HeraBottomSheetItemList.newInstance(config).registerForResult(
            fragmentManager = childFragmentManager,
            viewLifecycleOwner = viewLifecycleOwner,
        ) { _, item ->
            when (item.id) {
                // Unlike the other two items, image picking skips the view model and launches the
                // photo picker here. Any other item id is ignored.
                DocumentsUploadViewModel.ID_CHOOSE_FILE -> viewModel.actionPickDocument()
                DocumentsUploadViewModel.ID_CHOOSE_IMAGE -> launchPickImage()
                DocumentsUploadViewModel.ID_TAKE_PHOTO -> viewModel.actionTakePhoto()
            }
        }.show(childFragmentManager, "ChooseAttachmentBottomSheet")
    }

    private fun initCameraResultIntent() {
        cameraResultIntent = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads nothing from the result. The view model gets only the signal that capture
                // succeeded, and a cancelled capture does nothing.
                viewModel.actionAttachPhoto()
            }
        }
    }

    private fun initDocumentResultIntent() {
        documentResultIntent = registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Stops silently when the result carries no Intent or no Uri, so an empty pick
                // attaches nothing.
                val data = result?.data ?: return@registerForActivityResult
                val pickedFile = data.data ?: return@registerForActivityResult
                viewModel.actionAttachDocument(pickedFile)
            }
        }
    }

    private fun initPickImageResultIntent() {
        // The picker returns a null Uri when the user dismisses it, and then no view model call is
        // made.
        pickMedia = registerForActivityResult(PickVisualMedia()) { uri -> uri?.let { viewModel.actionAttachPickedImage(it) } }
    }

    private fun launchPickImage() {
        // ImageOnly limits the system picker to images, so videos cannot be chosen through this
        // path.
        pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    private fun launchPickDocumentIntent(intent: Intent) {
        documentResultIntent.launch(intent)
    }

    private fun launchCaptureImageIntent(intent: Intent) {
        cameraResultIntent.launch(intent)
    }
}
