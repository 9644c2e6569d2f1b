/*
 * Shows a horizontal list of supplies being activated, inside a parent fragment whose view model
 * it shares. User actions go to the view model, and the view model's LiveData streams drive the
 * list contents, the navigation and whether the widget is shown. The root view starts hidden and
 * is shown only once the view model reports content.
 */
package it.eldato.app.ui.home.client

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.recyclerview.HorizontalLinearLayoutManagerPercentageWidth
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetSupplyActivatingBinding
import it.eldato.app.presentation.home.client.WidgetSupplyActivatingViewModel
import it.eldato.app.presentation.home.client.uiState.WidgetSupplyActivatingUiState
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.client.adapter.SuppliesActivatingAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class WidgetSupplyActivatingFragment : Hilt_WidgetSupplyActivatingFragment(R.layout.fragment_widget_supply_activating) {

    val binding: FragmentWidgetSupplyActivatingBinding by viewBinding(FragmentWidgetSupplyActivatingBinding::bind)
    /**
     * Scoped to the parent fragment, so every fragment using that scope gets the same instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel: WidgetSupplyActivatingViewModel by viewModels({ requireParentFragment() })

    /**
     * Lazy, so one adapter instance outlives view recreation and is reattached to each new
     * RecyclerView.
     */
    val adapter: SuppliesActivatingAdapter by lazy { SuppliesActivatingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the view model observes the fragment lifecycle once per
        // fragment instance, not once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
        initializeActivationsList()
        // Hidden until observers report content, so an empty widget never flashes on screen.
        setFragmentVisibility(false)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindProgressIndicatorTo(viewModel)
        with(viewModel) {
            suppliesInActivationUiState.observe(viewLifecycleOwner) { updateSuppliesList(it) }
            navigateToSupplyDetails.observe(viewLifecycleOwner) { this@WidgetSupplyActivatingFragment.navigateToSupplyDetails(it) }
            navigateToDeeplink.observe(viewLifecycleOwner) { this@WidgetSupplyActivatingFragment.navigateTo(it) }
            // Both this stream and updateSuppliesList set visibility, so whichever emits last
            // decides; a list of 0 items sets GONE.
            hasContentToShow.observe(viewLifecycleOwner) { setFragmentVisibility(it) }
        }
    }

    private fun initializeListeners() {
        binding.buttonShowAll.setOnClickListener {
            viewModel.onShowAllSupplies()
        }
    }

    private fun initializeActivationsList() {
        with(binding.recyclerViewActivations) {
            layoutManager = HorizontalLinearLayoutManagerPercentageWidth(requireContext())
            adapter = this@WidgetSupplyActivatingFragment.adapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.HORIZONTAL)
        }
        // Clicks only notify the view model, which answers through navigateToSupplyDetails or
        // navigateToDeeplink.
        adapter.setOnItemActionClickCallback { validationUiState ->
            viewModel.onItemClicked(validationUiState)
        }
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateSuppliesList(data: WidgetSupplyActivatingUiState) {
        adapter.submitList(data.items)
        setFragmentVisibility(data.items.isNotEmpty())
    }

    private fun navigateToSupplyDetails(data: SupplyDetailViewModel.NavArgs) {
        // A global action, so it resolves from whatever destination currently hosts the parent.
        navigateTo(MainGraphDirections.actionGlobalSupplyDetail(data))
    }

}
