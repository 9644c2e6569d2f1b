/*
 * Shows the support options for the category chosen earlier in the support flow as a list of
 * cards, and turns taps and view-model events into bottom sheets, navigation or an external app
 * launch. When the view is created, it passes the shared category to the screen view model and
 * sets the toolbar title. The view model then publishes card states and one-off events, which
 * onAttachObservers routes to private handlers. Three view models take part: a fragment-scoped one
 * for the screen logic, one scoped to the support graph that carries category, chosen option and
 * call-back flag between destinations, and an activity-scoped chat one that receives open-chat
 * requests. Each bottom sheet reports the user's answer back to the screen view model.
 */
package it.eldato.app.ui.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportOptionsBinding
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.support.RequestSupportOptionsViewModel
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import it.eldato.app.presentation.support.requestSupport.uiState.SupportWorkingDaysBottomSheetConfig
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.sendRequest.SupportWorkingDaysBottomSheet
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.HeraDetailCard
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class RequestSupportOptionsFragment :
    Hilt_RequestSupportOptionsFragment(R.layout.fragment_request_support_options),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * This screen hides the bottom navigation bar but shows the toolbar.
     */
    override val hasNavigationBar: Boolean = false
    override val hasToolbar = true

    private val binding by viewBinding(FragmentRequestSupportOptionsBinding::bind)
    private val viewModel by viewModels<RequestSupportOptionsViewModel>()
    private val supportChatViewModel by activityViewModels<SupportChatViewModel>()
    /**
     * Scoped to the support_graph back-stack entry, so values written here stay readable by other
     * destinations of that graph while it remains on the back stack.
     */
    private val viewModelShared by navGraphViewModels<SharedSupportViewModel>(R.id.support_graph) {
        defaultViewModelProviderFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared category may be null, in which case the toolbar title below is null as well.
        viewModel.currentCategorySelected(viewModelShared.currentCategory)
        updateToolbarLayout {
            copy(title = viewModelShared.currentCategory?.title)
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so events stop when the view is destroyed and never
     * touch a binding that no longer exists.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindProgressIndicatorTo(this)
            bindMessageIndicatorTo(this)
            // Mirrors the flag into the graph-scoped view model so later screens of the support
            // flow can read it without asking this screen's view model.
            callMeBackExtended.observe(viewLifecycleOwner) { isExtended ->
                viewModelShared.callMeBackExtended = isExtended
            }
            supportOptionUiStateList.observe(viewLifecycleOwner) { uiStateList ->
                supportOptionUiStateList(uiStateList)
            }
            showDayOffMessage.observe(viewLifecycleOwner) { config ->
                showDayOffBottomSheet(config)
            }
            showOpeningDaysMessage.observe(viewLifecycleOwner) { config ->
                showOpeningDaysBottomSheet(config)
            }
            showNoChatAgentAvailableMessage.observe(viewLifecycleOwner) { config ->
                showNoChatAgentAvailableBottomSheet(config)
            }
            showCallMeBackExtendedMessage.observe(viewLifecycleOwner) { config ->
                showCallMeBackExtendedBottomSheet(config)
            }
            showWhatsAppExtendedMessage.observe(viewLifecycleOwner) { config ->
                showWhatsAppExtendedBottomSheet(config)
            }
            navigateToRequestSupport.observe(viewLifecycleOwner) {
                navigateToRequestSupport()
            }
            openChat.observe(viewLifecycleOwner) { navArgs ->
                navigateToOpenChat(navArgs)
            }
            openWhatsApp.observe(viewLifecycleOwner) { intent ->
                openWhatsApp(intent)
            }
        }
    }

    private fun openWhatsApp(intent: Intent) {
        IntentUtils.launchWhatsAppOrOpenStore(requireContext(), intent)
    }

    /**
     * Clears the container before adding cards, so a re-emitted list, for example after the view
     * is recreated, replaces the cards instead of appending duplicates.
     */
    private fun supportOptionUiStateList(optionsUiStateList: List<HeraDetailCardUiState>) {
        binding.container.removeAllViews()
        optionsUiStateList.forEach { optionUiState ->
            createSupportOptionCard(optionUiState)
        }
    }

    /**
     * The card is added to the container before its id is checked, so an id outside the six known
     * strings still shows a card, but one with no tap action. For example, "whatsApp" maps to
     * WHATSAPP and gets a callback, while any other string gets none.
     */
    private fun createSupportOptionCard(optionUiState: HeraDetailCardUiState): HeraDetailCard {
        return HeraDetailCard(requireContext()).apply {
            setUiState(optionUiState)
            binding.container.addView(this)
            val optionType = when (optionUiState.id) {
                "chat" -> SupportRequestOption.Type.CHAT
                "booking" -> SupportRequestOption.Type.BOOK_OFFICE
                "makeReport" -> SupportRequestOption.Type.MAKE_REPORT
                "sendRequest" -> SupportRequestOption.Type.SEND_REQUEST
                "callMeBack" -> SupportRequestOption.Type.CALL_ME_BACK
                "whatsApp" -> SupportRequestOption.Type.WHATSAPP
                else -> null
            }
            optionType?.let { _optionType ->
                setActionCallback {
                    // The option is written to the shared view model before the screen view model
                    // is notified, so it is already set if the selection leads to another screen.
                    viewModelShared.currentRequestOption = _optionType
                    viewModel.actionOptionSelected(_optionType)
                }
            }
        }
    }

    /**
     * The result callback ignores which action was chosen and reports the day-off info as accepted
     * for any result.
     */
    private fun showDayOffBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        val bottomSheetDialog = HeraBottomSheetDialogMessage.newInstance(config)
        bottomSheetDialog
            .registerForResult(childFragmentManager, this) { _, _ ->
                viewModel.actionAcceptDayOffInfo(config)
            }
            .show(childFragmentManager, "chatUnavailableBottomSheet")
    }

    /**
     * Only the service type of the config is passed back when the working-days sheet returns a
     * result.
     */
    private fun showOpeningDaysBottomSheet(config: SupportWorkingDaysBottomSheetConfig) {
        val bottomSheetDialog = SupportWorkingDaysBottomSheet.newInstance(config)
        bottomSheetDialog
            .registerForResult(childFragmentManager, this) { _, _ ->
                viewModel.actionAcceptOpeningDaysInfo(config.serviceType)
            }
            .show(childFragmentManager, "workingDaysBottomSheet")
    }

    private fun showNoChatAgentAvailableBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        val bottomSheetDialog = HeraBottomSheetDialogMessage.newInstance(config)
        bottomSheetDialog
            .registerForResult(childFragmentManager, this) { _, _ ->
                viewModel.actionAcceptChatOperatorUnavailable()
            }
            .show(childFragmentManager, "chatOperatorUnavailableBottomSheet")
    }

    /**
     * This sheet registers against viewLifecycleOwner, while the other sheets use the fragment
     * itself. FIRST proceeds, SECOND cancels, and any other result does nothing.
     */
    private fun showCallMeBackExtendedBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        val bottomSheetDialog = HeraBottomSheetDialogMessage.newInstance(config)
        bottomSheetDialog
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, result ->
                when (result) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> {
                        viewModel.proceedToCallMeBackExtended()
                    }
                    HeraBottomSheetDialogMessage.Action.SECOND -> {
                        viewModel.cancelCallMeBackExtended()
                    }
                    else -> Unit
                }
            }
            .show(childFragmentManager, "callMeBackExtendedBottomSheet")
    }

    /**
     * The result is reduced to a boolean: FIRST confirms with true, and every other result,
     * including any non-button outcome, sends false.
     */
    private fun showWhatsAppExtendedBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        val bottomSheetDialog = HeraBottomSheetDialogMessage.newInstance(config)
        bottomSheetDialog
            .registerForResult(childFragmentManager, this) { _, result ->
                viewModel.actionConfirmWhatsappExtendedMessage(
                    when (result) {
                        HeraBottomSheetDialogMessage.Action.FIRST -> true
                        else -> false
                    }
                )
            }
            .show(childFragmentManager, "whatsAppExtendedBottomSheet")
    }

    /**
     * The direction comes from the navigation graph's generated directions class for this
     * fragment.
     */
    private fun navigateToRequestSupport() {
        val direction =
            RequestSupportOptionsFragmentDirections.toFragmentSupportRequest()
        navigateTo(navDirection = direction)
    }

    /**
     * Opening the chat is delegated to the activity-scoped chat view model. This fragment performs
     * no navigation of its own here.
     */
    private fun navigateToOpenChat(navArgs: SupportChatViewModel.NavArgs.Open) {
        supportChatViewModel.openChat(navArgs)
    }
}
