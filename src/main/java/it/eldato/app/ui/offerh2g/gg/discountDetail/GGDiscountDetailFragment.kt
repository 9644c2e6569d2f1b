/*
 * Drives the discount detail screen from a GGDiscountDetailViewModel. onCreate registers the view
 * model as a lifecycle observer. onViewCreated asks it to refresh and wires the days card click.
 * onAttachObservers binds LiveData that sets the header texts by contract type, fills the two
 * cards and routes navigation actions. Each navigation observer passes the view model's args to a
 * generated GGDiscountDetailFragmentDirections action.
 */
package it.eldato.app.ui.offerh2g.gg.discountDetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gGgDiscountDetailBinding
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM
import it.eldato.app.uikit.components.card.hera2g.programmedDays.uiState.Hera2GCardDiscountedDayUiState

class GGDiscountDetailFragment :
    HeraBaseFragment(R.layout.fragment_hera_2g_gg_discount_detail),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    /**
     * The delegates read these flags, so this screen hides the navigation bar and shows a toolbar.
     */
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val viewModel: GGDiscountDetailViewModel by viewModels()
    private val binding by viewBinding(FragmentHera2gGgDiscountDetailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is tied to the fragment lifecycle rather than viewLifecycleOwner, so it
        // is added once per fragment instance even when the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the data reloads when the user comes back to this screen
        // from the back stack.
        viewModel.refresh()
        setupListeners()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // The emitted value is destructured into the contract kind and a nullable bonus flag,
        // which only matters for PNG.
        viewModel.currentContractType.observe(viewLifecycleOwner) { (idbrim, isBonus) ->
            when (idbrim) {
                IDBRIM.GG -> {
                    binding.textView8.text =
                        resources.getString(R.string.hera_2g_gg_edit_discount_page_title)
                    binding.textView7.text =
                        resources.getString(R.string.hera_2g_gg_edit_discount_page_description)
                }

                // For PNG, isBonus true picks the bonus title and subtitle and false picks the
                // contribution ones. Both cases show the explore link. When isBonus is null
                // nothing is changed, and the texts and link stay as they were.
                IDBRIM.PNG -> {
                    isBonus?.let {
                        if (it) {
                            binding.textView8.text =
                                resources.getString(R.string.hera_2g_png_discount_detail_title_bonus)
                            binding.textView7.text =
                                resources.getString(R.string.hera_2g_png_discount_detail_sub_title_bonus)
                            binding.explorePunLinkButton.isVisible = true
                            binding.explorePunLinkButton.setOnClickListener {
                                viewModel.emitNavigationToExplorePN()
                            }
                        } else {
                            binding.textView8.text =
                                resources.getString(R.string.hera_2g_png_discount_detail_title_contribution)
                            binding.textView7.text =
                                resources.getString(R.string.hera_2g_png_discount_detail_sub_title_contribution)
                            binding.explorePunLinkButton.isVisible = true
                            binding.explorePunLinkButton.setOnClickListener {
                                viewModel.emitNavigationToExplorePN()
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        // Each new change-band state goes to setupChangePeriodBandCard and rebuilds that card.
        viewModel.changeBandCardUiState.observe(viewLifecycleOwner) { state ->
            setupChangePeriodBandCard(state)
        }

        // Each new programmed-days state replaces the days card content through setupCardGG.
        viewModel.programmedBandCardUiState.observe(viewLifecycleOwner) { state ->
            setupProgrammedBandCardUiState(state)
        }

        // The navigation observers below only forward the args the view model builds. The fragment
        // decides no destinations itself.
        viewModel.actionNavigateToPnExplore.observe(viewLifecycleOwner) { args ->
            navigateToPnExplore(args)
        }

        viewModel.actionNavigateToEmptyProgrammedDiscounts.observe(viewLifecycleOwner) { args ->
            navigateToEmptyProgrammedDiscounts(args)
        }

        // This is the only navigation action with no emit call in this fragment, so here it comes
        // only from the view model.
        viewModel.actionNavigateToEditDiscountDetail.observe(viewLifecycleOwner) { args ->
            navigateToEditDiscountDetail(args)
        }

        viewModel.actionNavigateToProgrammedDiscounts.observe(viewLifecycleOwner) { args ->
            navigateToProgrammedDiscounts(args)
        }

        // The emitted value is ignored. Any emission pops this screen.
        viewModel.actionNavigateBack.observe(viewLifecycleOwner) {
            navigateBack()
        }


    }

    private fun setupProgrammedBandCardUiState(uiState: Hera2GCardDiscountedDayUiState) {
        setupCardGG(uiState)
    }

    //region setup view e widget
    private fun setupCardGG(uiState: Hera2GCardDiscountedDayUiState) {
        // The card renders whatever state it receives, and nothing is kept in the fragment.
        binding.cardGGDaysDiscounted.setUiState(uiState)
    }

    private fun setupListeners() {
        binding.cardGGDaysDiscounted.setOnClickListener {
            // The view model decides on tap which screen to open: the empty screen when there are
            // no programmed discounts, otherwise the list.
            if (viewModel.programmedDiscountsAreEmpty()) {
                viewModel.emitNavigateToEmptyProgrammedDiscounts()
            } else {
                viewModel.emitNavigateToProgrammedDiscounts()
            }
        }
    }

    private fun setupChangePeriodBandCard(uiState: Hera2gCardChangeDetailUiState) {
        // The ggDetail container is made visible each time a change-band state arrives.
        binding.ggDetail.isVisible = true
        // Passing goneHeader as true sets the card up without its header.
        binding.changeBandCard.setupCard(uiState, null, null, false, goneHeader = true)
    }

    //endregion
    private fun navigateToPnExplore(navArgs: PNExplorePunViewModel.NavArgs) {
        // Safe Args directions carry the view model's NavArgs as the destination argument.
        findNavController()
            .navigate(GGDiscountDetailFragmentDirections.toPNExplore(navArgs))
    }

    /**
     * Opens the empty programmed discounts screen with the args emitted after a tap on an empty
     * days card.
     */
    private fun navigateToEmptyProgrammedDiscounts(navArgs: GGEmptyProgrammedDiscountsViewModel.NavArgs){
        findNavController()
            .navigate(
                GGDiscountDetailFragmentDirections
                    .actionSpecialDayDetailToSpecialDayProgrammedDiscountsEmpty(navArgs))
    }

    /**
     * Opens the edit discount detail screen with args supplied by the view model.
     */
    private fun navigateToEditDiscountDetail(navArgs: GGEditDiscountDetailViewModel.NavArgs){
        findNavController()
            .navigate(
                GGDiscountDetailFragmentDirections
                    .actionSpecialDayDetailToSpecialDayEditDiscountDetail(navArgs))
    }

    /**
     * Opens the programmed discounts list, reached from a tap on the days card when discounts
     * exist.
     */
    private fun navigateToProgrammedDiscounts(navArgs: GGProgrammedDiscountsViewModel.NavArgs){
        findNavController()
            .navigate(
                GGDiscountDetailFragmentDirections
                    .actionSpecialDayDetailToSpecialDayProgrammedDiscounts(navArgs))
    }
}
