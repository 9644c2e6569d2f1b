/*
 * Hosts one support request step and fills it with the child screen for the option picked earlier
 * in the support flow. On view creation it reads that option from the view model shared across the
 * support graph. It hands the option to its own view model, sets the toolbar title and swaps the
 * matching child fragment into the container. Observers copy the prospect flag and category into
 * the local view model, then render the profile and category cards from its state. Back presses go
 * to the view model, which either emits a confirm-exit sheet config or a signal to navigate back.
 */
package it.eldato.app.ui.support.requestSupport

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels

import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.extension.updateToolbarLayout

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentRequestSupportBinding
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.presentation.support.SharedSupportViewModel
import it.eldato.app.presentation.support.requestSupport.RequestSupportViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.support.requestSupport.makeReport.RequestSupportMakeReportFragment
import it.eldato.app.ui.support.requestSupport.office.RequestSupportOfficeFragment
import it.eldato.app.ui.support.requestSupport.recall.RequestSupportRecallFragment
import it.eldato.app.ui.support.requestSupport.sendRequest.RequestSupportSendRequestFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportRequestStepUiState

/**
 * The title depends on the [SupportRequestOption.Type].
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class RequestSupportFragment : Hilt_RequestSupportFragment(R.layout.fragment_request_support), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    /**
     * Bound from the inflated layout, so it is only usable while the view exists.
     */
    private val binding by viewBinding(FragmentRequestSupportBinding::bind)
    private val viewModel: RequestSupportViewModel by viewModels()
    /**
     * Scoped to the support navigation graph, so every fragment in that graph sees the same
     * instance and the option chosen on the previous screen.
     */
    private val viewModelShared: SharedSupportViewModel by navGraphViewModels(R.id.support_graph)

    override val hasNavigationBar: Boolean
        get() = false

    override val hasToolbar: Boolean
        get() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupOptionFragment()
        // Turns on back interception so system back presses reach onBackPressed below.
        enableInterceptOnBackPressed(true)
    }

    /**
     * Always returns true, so every back press is consumed here and the view model alone decides
     * between asking for confirmation and leaving.
     */
    override fun onBackPressed(): Boolean = viewModel.actionBack().let { true }

    private fun setupOptionFragment() {
        // The local view model receives the option before any child fragment is attached.
        viewModel.supportType = viewModelShared.currentRequestOption
        setToolbarTitle(viewModelShared.currentRequestOption)
        when (viewModelShared.currentRequestOption) {
            SupportRequestOption.Type.CALL_ME_BACK -> replaceSupportFragment(RequestSupportRecallFragment())
            SupportRequestOption.Type.SEND_REQUEST -> replaceSupportFragment(RequestSupportSendRequestFragment())
            SupportRequestOption.Type.BOOK_OFFICE -> replaceSupportFragment(RequestSupportOfficeFragment())
            SupportRequestOption.Type.MAKE_REPORT -> replaceSupportFragment(RequestSupportMakeReportFragment())
            // CHAT, WHATSAPP and a missing option attach no child, so the container stays empty
            // and the title becomes an empty string.
            SupportRequestOption.Type.CHAT, SupportRequestOption.Type.WHATSAPP, null -> Unit
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // The prospect flag is pushed before the observers are registered.
        viewModel.setIsProspect(viewModelShared.isProspect)
        // The category is forwarded only when the shared model has one; otherwise the local view
        // model keeps whatever it already holds.
        viewModelShared.currentCategory?.let { viewModel.setCurrentCategory(it) }
        viewModel.profileUiState.observe(viewLifecycleOwner) { uiState -> onCurrentProfile(uiState) }
        viewModel.profileCardVisibility.observe(viewLifecycleOwner) { visible -> setupProfileCardVisibility(visible) }
        viewModel.categoryUiState.observe(viewLifecycleOwner) { uiState -> onCurrentCategory(uiState) }
        viewModel.showConfirmExitFlowMessage.observe(viewLifecycleOwner) { config -> onShowStopTheRequestBottomSheet(config) }
        // Pops this screen, returning to the options list once the view model reports the request
        // is stopped.
        viewModel.navigateBackToOptions.observe(viewLifecycleOwner) { navigateBack() }
    }

    private fun replaceSupportFragment(fragment: Fragment) {
        // Each call replaces whatever child is in the container, so at most one option screen is
        // shown at a time.
        replaceFragment(
            R.id.fragmentContainerView,
            fragment
        )
    }

    private fun setToolbarTitle(optionType: SupportRequestOption.Type?) {
        val title = when (optionType) {
            SupportRequestOption.Type.CALL_ME_BACK -> getString(R.string.support_request_we_call_you)
            SupportRequestOption.Type.SEND_REQUEST -> getString(R.string.support_request_send_request_page_label)
            SupportRequestOption.Type.BOOK_OFFICE -> getString(R.string.support_option_card_booking_title)
            SupportRequestOption.Type.MAKE_REPORT -> getString(R.string.support_option_card_make_report_title)
            SupportRequestOption.Type.CHAT, SupportRequestOption.Type.WHATSAPP, null -> ""
        }

        // Copies the current toolbar state with only the title changed, keeping the other toolbar
        // settings.
        updateToolbarLayout { copy(title = title) }
    }

    private fun onCurrentCategory(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardSupportCategory.setUiState(uiState)
    }

    private fun onCurrentProfile(uiState: HeraCardSupportRequestStepUiState) {
        binding.cardCurrentProfile.setUiState(uiState)
    }

    private fun setupProfileCardVisibility(isVisible: Boolean) {
        // Setting isVisible to false hides the card as GONE, so it takes no space in the layout.
        binding.cardCurrentProfile.isVisible = isVisible
    }

    private fun onShowStopTheRequestBottomSheet(config: HeraBottomSheetDialogMessage.Config) {
        // The result callback is registered on the child fragment manager and view lifecycle
        // before the sheet is shown, so its actions come back to this fragment.
        HeraBottomSheetDialogMessage.newInstance(config).registerForResult(
            childFragmentManager,
            viewLifecycleOwner
        ) { _, action ->
            when (action) {
                // FIRST continues the request and SECOND stops it; any other action is ignored.
                HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionContinueRequest()
                HeraBottomSheetDialogMessage.Action.SECOND -> viewModel.actionStopRequest()
                else -> Unit
            }
        }.showNow(
            childFragmentManager,
            "StopTheRequestBottomSheet"
        )
    }
}
