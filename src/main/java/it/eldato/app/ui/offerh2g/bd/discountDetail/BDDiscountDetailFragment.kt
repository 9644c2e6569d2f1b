/*
 * Shows the detail screen for a band discount contract, driven entirely by LiveData from
 * BDDiscountDetailViewModel. The fragment registers the view model as a lifecycle observer, asks
 * it to refresh whenever a view is created, and renders the header, the change-band card and the
 * discounted-days card from the states it publishes. User taps go the other way: they call emit
 * methods on the view model, which answers through observed navigation streams that this fragment
 * turns into Safe Args actions. The days card gets its click listener only after a header state
 * has arrived.
 */
package it.eldato.app.ui.offerh2g.bd.discountDetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gBdDiscountDetailBinding
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState.Hera2GCardDiscountedDayUiState

class BDDiscountDetailFragment : HeraBaseFragment(R.layout.fragment_hera_2g_bd_discount_detail), ToolbarFragmentDelegate, NavigationBarDelegate {

    private val viewModel: BDDiscountDetailViewModel by viewModels()
    private val binding: FragmentHera2gBdDiscountDetailBinding by viewBinding(FragmentHera2gBdDiscountDetailBinding::bind)

    override val hasToolbar: Boolean = true
    override var hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the view model is added once per
        // fragment instance and not again each time the view is rebuilt.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so data is reloaded
        // after the user comes back from an edit or list screen.
        viewModel.refresh()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Every observer uses viewLifecycleOwner, so it is removed with the view and is not
        // duplicated when the view is recreated.
        with(viewModel) {
            changeBandCardUiState.observe(viewLifecycleOwner) { setupChangePeriodBandCard(it) }
            actionNavigateToEditBand.observe(viewLifecycleOwner) { navigateToEditBandDiscount(it) }
            programmedBandCardUiState.observe(viewLifecycleOwner) { setupProgrammedBandCardUiState(it) }
            currentContract.observe(viewLifecycleOwner) { setupHeader(it) }
            actionNavigateToProgrammedDiscounts.observe(viewLifecycleOwner) { navigateToProgrammedDiscounts(it) }
            actionNavigateToEmptyProgrammedDiscounts.observe(viewLifecycleOwner) { navigateToEmptyProgrammedDiscounts(it) }
            actionNavigateToExplorePun.observe(viewLifecycleOwner) { navigateToExplorePun(it) }
            // The label is needed because the lambda runs inside with(viewModel), and navigateBack
            // must be called on the fragment, not on the view model.
            actionNavigateBack.observe(viewLifecycleOwner) { this@BDDiscountDetailFragment.navigateBack() }
        }
    }

    private fun setupProgrammedBandCardUiState(uiState: Hera2GCardDiscountedDayUiState) {
        setupCardBD(uiState)
    }

    private fun setupCardBD(uiState: Hera2GCardDiscountedDayUiState) {
        // The container stays in its layout visibility until the first programmed-days state is
        // delivered.
        binding.bdDetail.visibility = View.VISIBLE
        binding.cardBDDaysDiscounted.setUiState(uiState)
    }

    private fun setupListeners() {
        binding.cardBDDaysDiscounted.setOnClickListener {
            // Picks the destination at tap time. An empty set of programmed discounts opens the
            // empty-state screen, and any other set opens the list screen.
            if(viewModel.programmedDiscountsAreEmpty()) {
                viewModel.emitNavigateToEmptyProgrammedDiscounts()
            } else {
                viewModel.emitNavigateToProgrammedDiscounts()
            }
        }
    }

    private fun setupChangePeriodBandCard(uiState: Hera2gCardChangeDetailUiState) {
        binding.changeBandCard.setupCard(
            uiState,
            null,
            null,
            false,
            goneHeader = true,
        )
    }

    /**
     * first selects the texts, and second switches PNB to its contribution variant only when it is
     * exactly false. For example, (PNB, null) or (PNB, true) keeps the base PNB title and
     * subtitle, while (PNB, false) replaces them. Any other type leaves both texts unchanged but
     * still reaches setupListeners.
     */
    private fun setupHeader(contract: Pair<IDBRIM, Boolean?>) {

        if (contract.first == IDBRIM.PNB) {
            binding.textView8.text =
                resources.getString(R.string.hera_2g_pnb_title_detail)

            binding.textView7.text =
                resources.getString(R.string.hera_2g_pnb_subtitle_detail)

            if(contract.second == false) {
                binding.textView8.text =
                    resources.getString(R.string.hera_2g_pnb_v_contribution_title_detail)

                binding.textView7.text =
                    resources.getString(R.string.hera_2g_pnb_v_contribution_subtitle_detail)
            }

            // The explore link is made visible only in the PNB branch, and its tap is routed
            // through the view model instead of navigating directly.
            binding.explorePunLinkButton.visibility = View.VISIBLE
            binding.explorePunLinkButton.setOnClickListener {
                viewModel.emitNavigateToExplorePun()
            }
        } else if (contract.first == IDBRIM.BD) {
            binding.textView8.text =
                resources.getString(R.string.hera_2g_bd_edit_discount_page_title)

            binding.textView7.text =
                resources.getString(R.string.hera_2g_bd_edit_discount_page_description)
        }
        // This runs on every header emission. setOnClickListener replaces any earlier listener, so
        // repeated emissions do not stack click handlers.
        setupListeners()
    }

    /**
     * Each navigate helper wraps its NavArgs in the matching generated Directions action from this
     * fragment's navigation graph.
     */
    private fun navigateToExplorePun(navArgs: PNExplorePunViewModel.NavArgs) {
        findNavController().navigate(
            BDDiscountDetailFragmentDirections.actionBandDiscountDetailToPnExplorePun(navArgs)
        )
    }
    private fun navigateToEditBandDiscount(navArgs: BDEditDiscountDetailViewModel.NavArgs) {
        findNavController().navigate(
            BDDiscountDetailFragmentDirections.actionBandDiscountDetailToBandDiscountEditDiscountDetail(navArgs)
        )
    }

    private fun navigateToProgrammedDiscounts(navArgs: BDProgrammedDiscountsViewModel.NavArgs) {
        findNavController().navigate(
            BDDiscountDetailFragmentDirections.actionBandDiscountDetailToBandDiscountProgrammedDiscounts(
                navArgs
            )
        )
    }

    private fun navigateToEmptyProgrammedDiscounts(navArgs: BDEmptyProgrammedDiscountsViewModel.NavArgs) {
        findNavController().navigate(
            BDDiscountDetailFragmentDirections.actionBandDiscountDetailToBandDiscountProgrammedDiscountsEmpty(
                navArgs
            )
        )
    }
}
