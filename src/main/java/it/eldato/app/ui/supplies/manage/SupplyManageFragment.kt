/*
 * Renders a supply management screen from SupplyManageViewModel. Each LiveData it exposes is
 * observed with the view lifecycle and turned into one view update or navigation step. Taps go
 * back to the view model as action calls, which answer through further streams. The change-offer
 * flow runs: info card tap, then bottom sheet, then offers action, then an Intent started here.
 */
package it.eldato.app.ui.supplies.manage

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyManageBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageInactiveMeterListViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyManageFragment :
    Hilt_SupplyManageFragment(R.layout.fragment_supply_manage),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val viewModel: SupplyManageViewModel by viewModels()
    private val binding: FragmentSupplyManageBinding by viewBinding(FragmentSupplyManageBinding::bind)

    override val hasToolbar = true
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the view model is added as a lifecycle
        // observer once, not again on each view recreation.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Observers use viewLifecycleOwner so they stop when the view is destroyed and are attached
     * afresh for each new view.
     */
    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)
        bindBusinessContinuityMessageErrorTo(viewModel)

        headerData.observe(viewLifecycleOwner, ::attachHeaderFragment)
        canDisplayInactiveMeters.observe(viewLifecycleOwner, ::setupInactiveMetersButton)
        infoCardUiState.observe(viewLifecycleOwner, ::setupInfoCardUiState)
        meterCardUiState.observe(viewLifecycleOwner, ::setupActiveMeterCardUiState)
        actionNavigateToInactiveMeters.observe(viewLifecycleOwner, ::navigateToInactiveMeterList)
        actionNavigateToChangeOffer.observe(viewLifecycleOwner, ::showFindOffersBottomSheet)
        openOffersUrl.observe(viewLifecycleOwner, ::openOffersUrl)
    }

    private fun setupInfoCardUiState(uiState: HeraDetailCardUiState?) {
        binding.cardInfo.apply {
            // A null state hides the card, and the card's action callback is only set when a state
            // is present.
            isVisible = uiState != null
            uiState?.let {
                setReadSingleElementForAccessibility()
                setUiState(uiState)
                setActionCallback { viewModel.actionNavigateToChangeOffer() }
            }
        }
    }

    private fun setupActiveMeterCardUiState(uiState: HeraDetailCardUiState) {
        // The meter title and card are only ever made visible here, so once shown they stay shown
        // for the life of the view.
        binding.textViewMeterTitle.isVisible = true
        binding.meterInfo.apply {
            setReadSingleElementForAccessibility()
            isVisible = true
            setUiState(uiState)
        }
    }

    private fun setupInactiveMetersButton(hasInactiveMeters: Boolean) {
        binding.buttonInactiveMeters.isVisible = hasInactiveMeters
        // The listener is set even when the button is hidden; it can only fire while the button is
        // visible.
        binding.buttonInactiveMeters.setOnClickListener {
            viewModel.actionNavigateToInactiveMeters()
        }
    }

    /**
     * Each header emission builds a new header fragment and replaces whatever occupies
     * fragmentContainerHeader.
     */
    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) =
        SupplyHeaderCompactFragment.newInstance(navArgs)
            .let { replaceFragment(R.id.fragmentContainerHeader, it) }

    private fun navigateToInactiveMeterList(navArgs: SupplyManageInactiveMeterListViewModel.NavArgs) = navigateTo(
        navDirection = SupplyManageFragmentDirections.toSupplyManageInactiveMeterListFragment(navArgs),
    )

    private fun showFindOffersBottomSheet(bsConfig: HeraBottomSheetDialogMessage.Config) =
        HeraBottomSheetDialogMessage.newInstance(bsConfig)
            .registerForResult(childFragmentManager, viewLifecycleOwner) { _, action ->
                if (action == HeraBottomSheetDialogMessage.Action.FIRST) {
                    viewModel.actionOpenOffers()
                }
            }.show(childFragmentManager, "FindOffersBottomsheet")

    /**
     * The Intent arrives ready-made from the view model's openOffersUrl stream and is started as
     * is.
     */
    private fun openOffersUrl(intent: Intent) = startActivity(intent)
}
