/*
 * Renders a referral summary as three steps (bonus, invitee, contract), each fed by its own
 * LiveData from ReferralSummaryViewModel. The view model is added as a lifecycle observer in
 * onCreate. The regulation button forwards its clicks to the view model. Observers attached in
 * onAttachObservers draw each state into its container and start any Custom Tab intent the view
 * model emits. Each step container includes all three step sub-layouts, and each renderer shows
 * only its own sub-layout while hiding the other two.
 */
package it.eldato.app.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentReferralSummaryBinding
import it.eldato.app.presentation.referral.ReferralSummaryViewModel
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralBonusStepUiState
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralContractStepUiState
import it.eldato.app.presentation.referral.uiState.ReferralSummaryStepUiState.ReferralInviteeStepUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment

/**
 * The class extends the Hilt-generated Hilt_ReferralSummaryFragment, which extends
 * HeraBaseFragment, so the layout id given here is passed through to the base fragment's
 * constructor.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ReferralSummaryFragment :
    Hilt_ReferralSummaryFragment(R.layout.fragment_referral_summary),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar = true
    override val hasNavigationBar = false

    /**
     * The binding is created with bind on the view that is already inflated from the layout id, so
     * it can only be read while the fragment's view exists.
     */
    private val binding by viewBinding(FragmentReferralSummaryBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so the same instance survives view
     * recreation and configuration changes.
     */
    private val viewModel: ReferralSummaryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration happens in onCreate rather than onViewCreated, so it runs once per
        // fragment instance instead of once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because the binding needs the created view.
        setupButtonListeners()
    }

    private fun setupButtonListeners() {
        // Only the bonus step has a wired button: its regulation link sits in the bonus
        // container's bonus sub-layout, the one that setupBonusStepUiState makes visible.
        binding.containerReferralBonusStep.layoutReferralBonusStep.buttonActionLink.setOnClickListener { viewModel.actionGoToRegulation() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Using viewLifecycleOwner drops these observers when the view is destroyed, so updates
        // never reach a stale binding, and a recreated view gets fresh observers instead of
        // duplicates.
        viewModel.bonusStepUiState.observe(viewLifecycleOwner) {
            setupBonusStepUiState(uiState = it)
        }
        viewModel.inviteeStepUiState.observe(viewLifecycleOwner) {
            setupInviteeStepUiState(uiState = it)
        }
        viewModel.contractStepUiState.observe(viewLifecycleOwner) {
            setupContractStepUiState(uiState = it)
        }
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner) {
            openChromeCustomTab(intent = it)
        }
    }

    private fun setupBonusStepUiState(uiState: ReferralBonusStepUiState) {
        val containerReferralBonusStep = binding.containerReferralBonusStep

        // The bonus container includes all three sub-layouts, so the invitee and contract ones
        // must be hidden explicitly.
        containerReferralBonusStep.layoutReferralBonusStep.root.isVisible = true
        containerReferralBonusStep.layoutReferralInviteeStep.root.isVisible = false
        containerReferralBonusStep.layoutReferralContractStep.root.isVisible = false

        containerReferralBonusStep.imageviewStep.setImageResource(uiState.iconStep)
        containerReferralBonusStep.textViewTitle.text = uiState.titleStep
        containerReferralBonusStep.textViewSubtitle.text = uiState.subtitleStep
        containerReferralBonusStep.layoutReferralBonusStep.textViewLabel.text = uiState.buttonDescription
        containerReferralBonusStep.layoutReferralBonusStep.buttonActionLink.text = uiState.buttonActionLink
    }

    private fun setupInviteeStepUiState(uiState: ReferralInviteeStepUiState) {
        val containerReferralInviteeStep = binding.containerReferralInviteeStep

        containerReferralInviteeStep.layoutReferralInviteeStep.root.isVisible = true
        containerReferralInviteeStep.layoutReferralBonusStep.root.isVisible = false
        containerReferralInviteeStep.layoutReferralContractStep.root.isVisible = false

        containerReferralInviteeStep.imageviewStep.setImageResource(uiState.iconStep)
        containerReferralInviteeStep.textViewTitle.text = uiState.titleStep
        containerReferralInviteeStep.textViewSubtitle.text = uiState.subtitleStep
        // The invitee sub-layout shows a single text, the activation date.
        containerReferralInviteeStep.layoutReferralInviteeStep.textViewContent.text = uiState.activationDate
    }

    private fun setupContractStepUiState(uiState: ReferralContractStepUiState) {
        val containerReferralContractStep = binding.containerReferralContractStep

        containerReferralContractStep.layoutReferralContractStep.root.isVisible = true
        containerReferralContractStep.layoutReferralBonusStep.root.isVisible = false
        containerReferralContractStep.layoutReferralInviteeStep.root.isVisible = false
        // isInvisible keeps the dotted line's layout space while hiding it. Only the contract step
        // does this; the other steps leave the line as the layout defines it.
        containerReferralContractStep.viewDottedLine.isInvisible = true

        containerReferralContractStep.imageviewStep.setImageResource(uiState.iconStep)
        containerReferralContractStep.textViewTitle.text = uiState.titleStep
        containerReferralContractStep.textViewSubtitle.text = uiState.subtitleStep
        containerReferralContractStep.layoutReferralContractStep.textViewContractTitle.text = uiState.contractTitle
        containerReferralContractStep.layoutReferralContractStep.textViewContractNumber.text = uiState.contractNumber
        containerReferralContractStep.layoutReferralContractStep.textViewAddress.text = uiState.address
    }

    private fun openChromeCustomTab(intent: Intent) {
        // The intent is started exactly as built by the view model.
        startActivity(intent)
    }
}
