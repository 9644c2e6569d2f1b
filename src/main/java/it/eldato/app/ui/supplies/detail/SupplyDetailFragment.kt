/*
 * Hosts the supply detail screen as three child areas: a header fragment, a body fragment chosen
 * by the view model's mode, and an advice slider whose filter also comes from the view model. The
 * view model is registered as a lifecycle observer in onCreate. Its LiveData streams are wired up
 * in onAttachObservers, and each emission either replaces a child fragment or pushes new state
 * into the existing slider.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyDetailBinding
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.common.viewmodel.supply.header.SupplyHeaderUiState
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.ui.advice.AdviceContainerFragment
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyDetailHeaderFragment
import it.eldato.app.ui.supplies.detail.environment.SupplyDetailActiveEnvironmentTariFragment
import it.eldato.app.ui.supplies.detail.environment.SupplyDetailActiveEnvironmentTcpFragment

/**
 * The layout passed to the base class provides the header container, the detail container and the
 * advice slider container used below.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailFragment :
    Hilt_SupplyDetailFragment(R.layout.fragment_supply_detail),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    /**
     * These flags are read by the delegates: this screen shows a toolbar and hides the navigation
     * bar.
     */
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentSupplyDetailBinding::bind)
    private val viewModel: SupplyDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the view model is added as an observer once per fragment
        // instance, not once per view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed. This
        // avoids callbacks into a stale view and duplicate observers after the view is recreated.
        viewModel.headerUiState.observe(viewLifecycleOwner) { attachHeaderFragment(it) }
        viewModel.attachFragmentForMode.observe(viewLifecycleOwner) { attachFragmentForMode(it) }
        viewModel.adviceSliderFilter.observe(viewLifecycleOwner) { setupAdviceSliderFilter(it) }
    }

    private fun attachFragmentForMode(mode: SupplyDetailViewModel.Mode) {
        // The when is used as an expression with no else branch, so a new Mode subtype will not
        // compile until a branch is added here. Each emission builds a fresh body fragment from
        // the mode's navArgs and replaces the previous one.
        when (mode) {
            is SupplyDetailViewModel.Mode.ActivatingContract -> SupplyDetailActivatingFragment.newInstance(mode.navArgs)
            is SupplyDetailViewModel.Mode.ActiveContract -> SupplyDetailActiveFragment.newInstance(mode.navArgs)
            is SupplyDetailViewModel.Mode.ActiveContractEnvironmentTari -> SupplyDetailActiveEnvironmentTariFragment.newInstance(mode.navArgs)
            is SupplyDetailViewModel.Mode.ActiveContractEnvironmentTcp -> SupplyDetailActiveEnvironmentTcpFragment.newInstance(mode.navArgs)
        }.also { fragment ->
            replaceFragment(R.id.fragmentContainerDetail, fragment)
        }
    }

    private fun attachHeaderFragment(uiState: SupplyHeaderUiState) {
        // The header is rebuilt on every state emission rather than updated in place. The state is
        // handed to the new instance after it is passed to replaceFragment.
        SupplyDetailHeaderFragment.newInstance().apply {
            this@SupplyDetailFragment.replaceFragment(R.id.fragmentContainerHeader, this)
            setupUiState(uiState)
        }
    }

    private fun setupAdviceSliderFilter(filter: AdviceFilterUiState) {
        // getFragment returns the fragment already hosted by that container, cast to
        // AdviceContainerFragment. The filter is applied to that existing instance instead of
        // replacing it.
        val fragment = binding.fragmentAdviceSlider.getFragment<AdviceContainerFragment>()
        fragment.setFilter(filter)
    }
}
