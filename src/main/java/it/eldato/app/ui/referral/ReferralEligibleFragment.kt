/*
 * Shows the referral screen for an eligible user by filling a header, a referral code card, a
 * bonus list (or an empty-state card when it has no bonuses) and a regulation deadline from the
 * Eligible state emitted by its own view model. Taps on the rules link, copy and share go to that
 * view model, which answers through LiveData that the fragment turns into a started activity or a
 * shared text. Taps on a bonus go instead to the view model owned by the parent fragment, so this
 * fragment must be nested inside another fragment. The list and listeners are set up in
 * onViewCreated, while the observers are attached in onAttachObservers.
 */
package it.eldato.app.ui.referral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentReferralEligibleBinding
import it.eldato.app.presentation.referral.ReferralEligibleViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.presentation.referral.uiState.ReferralBonusUiState
import it.eldato.app.presentation.referral.uiState.ReferralHeaderUiState
import it.eldato.app.presentation.referral.uiState.ReferralRegulationUiState
import it.eldato.app.presentation.referral.uiState.ReferralUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.referral.list.adapter.ReferralBonusListAdapter
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralCardUiState
import it.eldato.app.uikit.R as DesignR

/**
 * Hilt generates Hilt_ReferralEligibleFragment with HeraBaseFragment as its base, and the
 * onAttachObservers override below calls through to that chain.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ReferralEligibleFragment :
    Hilt_ReferralEligibleFragment(R.layout.fragment_referral_eligible),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    ReferralBonusListAdapter.OnBonusClickListener {

    companion object {
        fun newInstance(
            navArgs: ReferralEligibleViewModel.NavArgs
        ): ReferralEligibleFragment =
            ReferralEligibleFragment()
                .apply {
                    val bundle = Bundle().apply {
                        // The nav args are stored under the "data" key, so any code that reads
                        // them back from the arguments must use this same key.
                        putParcelable("data", navArgs)
                    }
                    arguments = bundle
                }
    }

    override val hasToolbar = true
    override val hasNavigationBar = false

    private val binding by viewBinding(FragmentReferralEligibleBinding::bind)

    /**
     * Scoped to this fragment, so its state lives and dies with this screen.
     */
    private val viewModel: ReferralEligibleViewModel by viewModels()
    /**
     * Scoped to the parent fragment and shared with anything else that uses the same owner;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModelParent: ReferralViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy and held by the fragment, so one adapter instance outlives view recreation and keeps
     * this fragment as its click listener.
     */
    private val bonusListAdapter by lazy { ReferralBonusListAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBonusListRecyclerView()
        setupButtonListeners()
    }

    private fun setupButtonListeners() {
        binding.apply {
            buttonRulesExternalLink.setOnClickListener { viewModel.actionGoToRegulation() }
            cardReferral.setOnItemCopiedCallback { viewModel.actionCodeCopied() }
            cardReferral.setOnShareActionClick { viewModel.actionCodeShared() }
        }
    }

    private fun setupBonusListRecyclerView() {
        binding.recyclerViewBonusList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = bonusListAdapter
            addSpaceItemDivider(DesignR.dimen.spacing_4)
        }
    }

    override fun onBonusItemClick(position: Int) {
        // The position is resolved against the adapter's current list, so it must come from that
        // same adapter.
        val bonus = bonusListAdapter.getItemAt(position)
        viewModelParent.actionGoToReferralSummaryPage(bonus)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Bound to viewLifecycleOwner, so no update reaches the binding after the view is
        // destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) { setupReferralEligibleUiState(it) }
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner) { openChromeCustomTab(it) }
        viewModel.openShareChooser.observe(viewLifecycleOwner) { openShareText(it) }
    }

    private fun setupReferralEligibleUiState(uiState: ReferralUiState.Eligible) {
        setupHeader(uiState.headerUiState)
        setupReferralCard(uiState.referralCardUiState)
        setupBonusSection(uiState.referralBonusUiState)
        setupRegulationDeadline(uiState.regulationUiState)
    }

    private fun setupHeader(headerUiState: ReferralHeaderUiState) {
        // When imageUiState is null, the frame image is not touched and keeps whatever it showed
        // before.
        headerUiState.imageUiState?.attachToImageView(binding.layoutHeader.frameImage)
        binding.layoutHeader.apply {
            textViewTitle.text = headerUiState.title
            textViewSubtitle.text = headerUiState.description
        }
    }

    private fun setupReferralCard(referralCardUiState: HeraReferralCardUiState) {
        binding.cardReferral.setUiState(referralCardUiState)
    }

    private fun setupBonusSection(referralBonusUiState: ReferralBonusUiState) {
        binding.apply {
            textViewBonusSectionTitle.text = referralBonusUiState.title
            textViewBonusSectionDescription.text = referralBonusUiState.description
        }
        // An empty list only swaps visibility and does not call submitList, so the adapter keeps
        // its old items; after a list of 3 followed by an empty one, the hidden recycler still
        // holds those 3.
        if (referralBonusUiState.bonusList.isEmpty())
            setupBonusSectionEmptyState()
        else
            setupBonusList(referralBonusUiState.bonusList)
    }

    private fun setupRegulationDeadline(regulationUiState: ReferralRegulationUiState) {
        binding.textViewReferralDeadline.text = regulationUiState.deadlineLabel
    }

    private fun setupBonusList(bonusList: List<HeraReferralBonusCardUiState>) {
        binding.recyclerViewBonusList.apply {
            // The recycler is reshown here because an earlier empty state may have hidden it.
            isVisible = true
        }
        // Setting isVisible to false applies GONE, the same as isGone, so the empty card takes no
        // layout space.
        binding.cardBonusListEmptyState.root.isVisible = false
        bonusListAdapter.submitList(bonusList)
    }

    private fun setupBonusSectionEmptyState() {
        binding.recyclerViewBonusList.apply {
            isGone = true
        }
        binding.cardBonusListEmptyState.root.isVisible = true
    }

    private fun openChromeCustomTab(intent: Intent) {
        // The intent is started unchanged, and startActivity throws if no activity can handle it.
        startActivity(intent)
    }

    private fun openShareText(textToShare: String) {
        IntentUtils.shareText(requireContext(), textToShare = textToShare)
    }
}
