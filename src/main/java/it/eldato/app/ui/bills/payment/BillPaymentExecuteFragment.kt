/*
 * Hosts the bill-payment web page inside HeraWebViewFragment, the base named in the Hilt
 * annotation, and lets BillPaymentExecuteViewModel drive it. The view model pushes LiveData events
 * that this class turns into web-view loads, a loading indicator, back navigation, a move to the
 * success screen, or a bottom-sheet message. Every URL the page tries to open goes back to the
 * view model through shouldOverrideUrlLoading, which closes the loop. Answers from the bottom
 * sheets return to the view model as well.
 */
package it.eldato.app.ui.bills.payment

import android.net.Uri
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.common.fragment.webview.HeraWebViewFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

@AndroidEntryPoint(HeraWebViewFragment::class)
class BillPaymentExecuteFragment : Hilt_BillPaymentExecuteFragment(), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasNavigationBar = false

    override val hasToolbar = true

    private val viewModel: BillPaymentExecuteViewModel by viewModels()

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again when the view is recreated. Calling super first keeps whatever the base fragment
     * binds.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)

        viewModel.showProgressIndicator.observe(viewLifecycleOwner) { isLoading ->
            setIsLoading(isLoading)
        }

        // A payment event loads success.url with success.postData through loadUrlPost. A plain
        // loadUrl event loads a URL with no post data.
        viewModel.paymentData.observe(viewLifecycleOwner) { success -> loadUrlPost(success.url, success.postData) }
        viewModel.loadUrl.observe(viewLifecycleOwner) { url -> loadUrl(url) }

        viewModel.actionNavigateBack.observe(viewLifecycleOwner) { navigateBack() }

        viewModel.actionNavigateToThankYouPage.observe(viewLifecycleOwner) { args ->
            navigateToThankYouPage(args)
        }

        viewModel.showItemAlreadyPaidMessage.observe(viewLifecycleOwner) { config ->
            showItemAlreadyPaidMessage(config)
        }
        viewModel.showPaymentCanceledMessage.observe(viewLifecycleOwner) { config ->
            showPaymentCanceledMessage(config)
        }
    }

    /**
     * The view model sees every URI before loading is decided. The Boolean still comes from super,
     * so this inspection never changes whether the web view follows the link.
     */
    override fun shouldOverrideUrlLoading(uri: Uri): Boolean {
        viewModel.analyzePaymentResultUri(uri)
        return super.shouldOverrideUrlLoading(uri)
    }

    private fun navigateToThankYouPage(navArgs: MessageViewModel.NavArgs) {
        // The MessageViewModel.NavArgs from the view model travel unchanged into the
        // toBillPaymentSuccess direction.
        val directions = BillPaymentExecuteFragmentDirections.toBillPaymentSuccess(navArgs)
        navigateTo(directions)
    }

    private fun showItemAlreadyPaidMessage(config: HeraBottomSheetDialogMessage.Config) {
        // The result listener is registered before showNow, so it is in place before the sheet can
        // report an action. Only Action.FIRST reaches the view model, and every other action is
        // ignored.
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionItemAlreadyPaidMessageUnderstood()
                    else -> Unit
                }
            }
            .showNow(childFragmentManager, "pagoPAMessageBottomSheet")
    }

    /**
     * This uses the same pattern and the same tag as the already-paid sheet. Only Action.FIRST is
     * forwarded, here to actionPaymentCanceledUnderstood.
     */
    private fun showPaymentCanceledMessage(config: HeraBottomSheetDialogMessage.Config) {
        HeraBottomSheetDialogMessage.newInstance(config)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionPaymentCanceledUnderstood()
                    else -> Unit
                }
            }
            .showNow(childFragmentManager, "pagoPAMessageBottomSheet")
    }
}
