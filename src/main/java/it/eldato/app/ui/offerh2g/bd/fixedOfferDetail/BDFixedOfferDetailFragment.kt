/*
 * Shows the fixed band-discount offer detail screen, filling a change-detail card and two header
 * texts from the view model's LiveData. The view model observes the fragment lifecycle, is
 * refreshed once the view exists, and its emissions drive every view update through the observers.
 * For PNB contracts the header is replaced and a link button opens the explore-PUN screen with
 * arguments the view model emits.
 */
package it.eldato.app.ui.offerh2g.bd.fixedOfferDetail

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
import it.eldato.app.databinding.FragmentHera2gBdFixedOfferDetailBinding
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState
import it.eldato.app.uikit.components.card.hera2g.model.IDBRIM

class BDFixedOfferDetailFragment : HeraBaseFragment(R.layout.fragment_hera_2g_bd_fixed_offer_detail), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true
    private val viewModel : BDFixedOfferDetailViewModel by viewModels()
    private val binding by viewBinding(FragmentHera2gBdFixedOfferDetailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer, so it receives this fragment's
        // lifecycle events from creation on.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including after a back-stack return, so the data is
        // reloaded for every new view.
        viewModel.refresh()
    }


    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        viewModel.cardUiState.observe(viewLifecycleOwner){
            setupCard(it)
        }
        viewModel.offerData.observe(viewLifecycleOwner){
            // currentContract also writes textView8 and textView7 through setupHeader, so
            // whichever LiveData emits last decides the text shown.
            val percDiscount = it.currentBDConfig?.let { config -> "${config.percDiscount.toInt()}%" }.orEmpty()
            // The discount is truncated, not rounded: a percDiscount of 12.7 becomes "12%", and a
            // null currentBDConfig puts an empty string into both texts.
            binding.textView8.text = resources.getString(R.string.hera_2g_bd_fixed_main_title,percDiscount,(it.hourSizeBandDiscount).toString() )
            binding.textView7.text =  resources.getString(R.string.hera_2g_bd_fixed_main_description,percDiscount)
        }
        viewModel.currentContract.observe(viewLifecycleOwner) {
            setupHeader()
        }
        viewModel.actionNavigateToExplorePun.observe(viewLifecycleOwner){ args ->
            navigateToExplorePun(args)
        }
        viewModel.actionNavigateBack.observe(viewLifecycleOwner){
            navigateBack()
        }
    }
    private fun setupCard(uiState: Hera2gCardChangeDetailUiState){
        // The card is made visible on each emission, whatever uiState holds.
        binding.changeBandCard.visibility = View.VISIBLE
        // The two nulls and the false are passed by position, so their order must match
        // setupCard's parameter list.
        binding.changeBandCard.setupCard(
            uiState = uiState,
            null,
            null,
            false,
            goneHeader = true
        )
    }
    private fun setupHeader(){
        // Reads the contract through getCurrentContract() rather than the emitted value. Contracts
        // other than PNB leave the texts set from offerData unchanged.
        if(viewModel.getCurrentContract() == IDBRIM.PNB){
            binding.textView8.text = resources.getString(R.string.hera_2g_pnb_title_detail)
            binding.textView7.text =  resources.getString(R.string.hera_2g_pnb_subtitle_detail_f)
            binding.explorePunLinkButton.apply {
                // show text button

                isVisible = true
                // set on click listener
                setOnClickListener { viewModel.emitNavigateToExplorePun() }
            }
        }
        // getIsBonus() must be exactly false, so null does not match. When it does match, this
        // block runs after the first one, and the contribution subtitle replaces the earlier
        // subtitle. The click listener set here replaces the earlier one.
        if(viewModel.getCurrentContract() == IDBRIM.PNB && viewModel.getIsBonus() == false){
            binding.textView8.text = resources.getString(R.string.hera_2g_pnb_title_detail)
            binding.textView7.text =  resources.getString(R.string.hera_2g_pnb_contribution_subtitle_detail)
            binding.explorePunLinkButton.apply {
                // show text button
                isVisible = true
                // set on click listener
                setOnClickListener { viewModel.emitNavigateToExplorePun() }
            }
        }
    }

    private fun navigateToExplorePun(navArgs: PNExplorePunViewModel.NavArgs) {
        // The view model builds the arguments, and they are passed unchanged through the generated
        // navigation action.
        findNavController().navigate(BDFixedOfferDetailFragmentDirections.actionBandDiscountDetailToPnExplorePun(navArgs))
    }

}
