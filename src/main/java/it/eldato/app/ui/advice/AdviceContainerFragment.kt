/*
 * Shows a list of advice cards built from view-model state, and sends card interactions back to
 * the view model. On creation it reads the fragment tag as an AdvicePosition and asks the view
 * model to refresh for that position. A missing or invalid tag hides the block instead. Once the
 * view exists, observers rebuild the cards on each state emission, open the Play Store, show a
 * feedback bottom sheet or request an in-app review. Referral clicks go through a lazily created
 * delegate that shares viewModelMgm.
 */
package it.eldato.app.ui.advice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.playCore.InAppReview
import com.ey.androidutils.ui.fragment.binding.viewBinding
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAdviceContainerBinding
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.presentation.advice.AdviceViewModel
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.advice.uiState.AdviceUiState
import it.eldato.app.presentation.advice.uiState.FeedbackSuggestionUiState
import it.eldato.app.presentation.home.client.AdviceMgmViewModel
import it.eldato.app.ui.advice.delegate.ReferralDelegate
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetTextInput
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base fragment for Advice and MGM containers.
 * Each screen should host a fragment container with tag attribute specifying its [AdvicePosition]
 */
open class AdviceContainerFragment() : HeraBaseFragment(R.layout.fragment_advice_container) {
    protected val viewModel: AdviceViewModel by viewModels()
    protected val viewModelMgm: AdviceMgmViewModel by viewModels()
    protected val binding: FragmentAdviceContainerBinding by viewBinding(FragmentAdviceContainerBinding::bind)

    /**
     * The delegate is created on first use, either by setupObservers or by an MGM click.
     */
    private val referralDelegate: ReferralDelegate by lazy {
        ReferralDelegate(this@AdviceContainerFragment, viewModelMgm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered as a lifecycle observer before the first refresh is
        // triggered.
        lifecycle.addObserver(viewModel)
        triggerRefreshAdvices()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        viewModel.advicesUiState.observe(viewLifecycleOwner) { setupAdviceViews(it) }
        viewModel.openPlaystore.observe(viewLifecycleOwner) { openPlayStoreApp(it) }
        viewModel.showFeedbackSuggestionBottomSheet.observe(viewLifecycleOwner) { openFeedbackSuggestionBottomSheet(it) }
        viewModel.tryAskInAppReview.observe(viewLifecycleOwner) { tryAskInAppReview() }

        referralDelegate.setupObservers()
    }

    private fun triggerRefreshAdvices() {
        runCatching {
            // tag!! throws when no tag is set, and valueOf throws when the tag is not an
            // AdvicePosition constant name. For example, a tag of "FOO" raises
            // IllegalArgumentException, and the block is hidden.
            viewModel.triggerRefresh(AdvicePosition.valueOf(tag!!))
        }.onFailure {
            onTriggerRefreshAdvicesFailure()
        }
    }

    private fun onTriggerRefreshAdvicesFailure() {
        Timber.w("ADVICE Container fragment is not valid, block will be hidden. Tag: $tag")
        // When this runs from onCreate, the view does not exist yet. Hiding is deferred until a
        // non-null view lifecycle owner is published, because setFragmentVisibility needs
        // binding.root.
        if (view == null) {
            viewLifecycleOwnerLiveData.observe(this) { owner -> if (owner != null) setFragmentVisibility(visible = false) }
            return
        }
        setFragmentVisibility(visible = false)
    }

    fun setFilter(filter: AdviceFilterUiState) {
        viewModel.setFilter(filter)
    }

    fun actionLinkClicked(uiState: AdviceUiState, linkAction: HeraAdviceActionUiState) {
        linkAction.execute(this)
        viewModel.actionLinkClicked(uiState)
    }

    fun actionDismissClicked(uiState: AdviceUiState) {
        // A dismissal first re-runs the refresh for this position, then reports the dismissed
        // item.
        triggerRefreshAdvices()
        viewModel.actionDismissClicked(uiState)
    }

    fun actionSliderCardClicked(uiState: AdviceUiState, linkAction: HeraAdviceActionUiState?, carouselCardId: String) {
        // A card with an action executes it, and a card without one refreshes the advices. The
        // view model is notified in both cases.
        linkAction?.let { it.execute(this) } ?: triggerRefreshAdvices()
        viewModel.actionSliderCardClicked(uiState, carouselCardId)
    }

    fun actionGenericServiceCardClicked(
        uiState: AdviceUiState,
        linkAction: HeraAdviceActionUiState?,
        genericServiceCardId: String,
    ) {
        linkAction?.let { it.execute(this) } ?: triggerRefreshAdvices()
        viewModel.actionGenericServiceCardClicked(uiState, genericServiceCardId)
    }

    fun actionMgmClicked() {
        referralDelegate.handleMgmClick()
    }

    /**
     * The review request runs in lifecycleScope, so it is cancelled if the fragment is destroyed.
     */
    private fun tryAskInAppReview() = lifecycleScope.launch {
        InAppReview()
            .tryShowRequest(requireActivity())
    }

    fun onFeedback(item: AdviceUiState.Feedback, reaction: Advice.Feedback.ReactionType) {
        viewModel.actionFeedback(item, reaction)
    }

    private fun openPlayStoreApp(packageName: String) {
        IntentUtils.openAppPlayStore(requireContext(), packageName)
    }

    private fun openFeedbackSuggestionBottomSheet(idFeedback: String) {
        // Abort cancels the pending feedback, and Confirm sends the typed text under the id
        // emitted by the view model. showNow adds the sheet synchronously.
        HeraBottomSheetTextInput.newInstance(FeedbackSuggestionUiState.buildFeedbackSuggestionBSConfig(resources))
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, actionResult ->
                when (actionResult) {
                    is HeraBottomSheetTextInput.ActionResult.Abort -> viewModel.cancelFeedback()
                    is HeraBottomSheetTextInput.ActionResult.Confirm -> viewModel.sendFeedback(idFeedback, actionResult.text)
                }
            }
            .showNow(childFragmentManager, "feedbackSuggestionBottomSheet")
    }

    private fun setupAdviceViews(itemList: List<AdviceUiState>) = binding.root.run {
        // Clearing first means each emission replaces the whole card list instead of appending to
        // it.
        removeAllViews()
        val newViewToBeAdded: List<View> =
            AdviceViewFactory.buildViews(this@AdviceContainerFragment.resources, itemList, this@AdviceContainerFragment)
        for (view in newViewToBeAdded) {
            addView(view)
        }
        // An empty list hides the block, so a position with no advices takes no space.
        setFragmentVisibility(visible = newViewToBeAdded.isNotEmpty())
    }

    private fun setFragmentVisibility(visible: Boolean) {
        // When the root sits directly in a FragmentContainerView, the container itself is toggled
        // so its space collapses as well. Otherwise only the root is toggled. GONE removes the
        // view from layout.
        binding.root.parent.let {
            if (it is FragmentContainerView) {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            } else {
                binding.root.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
