/*
 * Shows the detail of a fixed offer, driven entirely by the view model's LiveData streams. The
 * view model is attached as a lifecycle observer on creation and refreshed once the view exists.
 * Each card state fills the change card; when the current contract type is PNG, it also overrides
 * the title and subtitle and reveals the explore link. Offer data writes the same two text views
 * from the discount percentage, so whichever emission arrives last decides the texts shown.
 * Navigation events lead either to the explore screen or back.
 */
package it.eldato.app.ui.offerh2g.gg.fixedOfferDetail

import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gGgFixedOfferDetailBinding
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState

class GGFixedOfferDetailFragment :
    HeraBaseFragment(R.layout.fragment_hera_2g_gg_fixed_offer_detail), ToolbarFragmentDelegate,
    NavigationBarDelegate {
    private val viewModel: GGFixedOfferDetailViewModel by viewModels()
    private val binding: FragmentHera2gGgFixedOfferDetailBinding by viewBinding(FragmentHera2gGgFixedOfferDetailBinding::bind)

    override val hasNavigationBar = false
    override val hasToolbar: Boolean = true

    /**
     * Registering here, before any view exists, lets the view model receive callbacks for the
     * whole fragment lifetime rather than only the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack reloads the data.
        viewModel.refresh()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        viewModel.cardUiState.observe(viewLifecycleOwner) { cardUiState ->
            setupCard(cardUiState)
            // The contract type is read at the moment a card state arrives, not observed, so a
            // change to it alone does not update the texts.
            val currentContractType = viewModel.currentContractType
            if (currentContractType != null) {
                // Comparing with true treats a null flag as false, so PNG with a null flag gets
                // the contribution texts; a null pair or a non-PNG type leaves the texts from
                // offerData untouched.
                if (currentContractType.first == IdBrimType.PNG && currentContractType.second == true) {
                    setupDiscountPngUiBonus()
                } else if (currentContractType.first == IdBrimType.PNG) {
                    setupDiscountPngUiContribution()
                }
            }
        }
        viewModel.navigateToPnExplore.observe(viewLifecycleOwner) {
            navigateToPnExplore(it)
        }
        viewModel.offerData.observe(viewLifecycleOwner) {
            // With no config the texts keep their previous values; the percentage is shown as a
            // whole number through toInt().
            it.currentGGConfig?.let { config ->
                binding.textView8.text = resources.getString(
                    R.string.hera_2g_gg_title,
                    config.percDiscount.toInt().toString())
                binding.textView7.text = resources.getString(
                    R.string.hera_2g_gg_description,
                    config.percDiscount.toInt().toString())
            }
        }
        viewModel.actionNavigateBack.observe(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun navigateToPnExplore(navArgs: PNExplorePunViewModel.NavArgs) {
        findNavController().navigate(GGFixedOfferDetailFragmentDirections.toPNExplore(navArgs))
    }

    /**
     * Differs from the contribution variant only in its two strings.
     */
    private fun setupDiscountPngUiBonus() {
        binding.textView8.text =
            resources.getString(R.string.hera_2g_png_discount_detail_title_bonus)
        binding.textView7.text =
            resources.getString(R.string.hera_2g_png_fixed_sub_title_bonus)
        binding.explorePunLinkButton.visibility = VISIBLE
        // Reassigned on each PNG card emission, replacing the earlier listener rather than adding
        // another.
        binding.explorePunLinkButton.setOnClickListener {
            viewModel.emitNavigationToPnExplore()
        }
    }

    private fun setupDiscountPngUiContribution() {
        binding.textView8.text =
            resources.getString(R.string.hera_2g_png_fixed_title_contribution)
        binding.textView7.text =
            resources.getString(R.string.hera_2g_png_fixed_sub_title_contribution)
        binding.explorePunLinkButton.visibility = VISIBLE
        binding.explorePunLinkButton.setOnClickListener {
            viewModel.emitNavigationToPnExplore()
        }
    }

    private fun setupCard(uiState: Hera2gCardChangeDetailUiState) {
        // Made visible on every state, with its header hidden.
        binding.changeBandCard.visibility = VISIBLE
        binding.changeBandCard.setupCard(
            uiState,
            null,
            null,
            false,
            goneHeader = true
        )
    }
}
