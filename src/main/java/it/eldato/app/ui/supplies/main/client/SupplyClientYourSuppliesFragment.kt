/*
 * Shows the user's supplies as a horizontal list, with one trailing element for further items, and
 * forwards every click to the view model. The view model is registered as a lifecycle observer
 * when the fragment is created. Click callbacks, the list button and list taps all become view
 * model actions. The view model answers through LiveData with list state, a loading flag and
 * navigation directions, which this fragment maps to navigation actions.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.HorizontalLayoutManagerPercentWidthWrapMaxHeight
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider

import dagger.hilt.android.AndroidEntryPoint

import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientYourSuppliesBinding
import it.eldato.app.presentation.supplies.list.uistate.SupplyListItemUiState
import it.eldato.app.presentation.supplies.main.client.SupplyClientYourSuppliesViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.list.adapter.SupplyListAdapter
import it.eldato.app.ui.supplies.main.SupplyFragmentDirections
import it.eldato.app.ui.supplies.main.adapter.SupplyListNextItemsAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientYourSuppliesFragment :
    Hilt_SupplyClientYourSuppliesFragment(R.layout.fragment_supply_client_your_supplies),
    SupplyListAdapter.OnSupplyClickListener,
    SupplyListNextItemsAdapter.OnClickListener {

// DEPENDENCIES

    private val binding by viewBinding(FragmentSupplyClientYourSuppliesBinding::bind)
    private val viewModel by viewModels<SupplyClientYourSuppliesViewModel>()

    /**
     * Lazy, so each adapter is built once per fragment instance and receives this fragment as its
     * click listener.
     */
    private val supplyListAdapter by lazy { SupplyListAdapter(this@SupplyClientYourSuppliesFragment) }
    private val supplyListNextElementsAdapter by lazy { SupplyListNextItemsAdapter(this@SupplyClientYourSuppliesFragment) }

// LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind to fragment lifecycle
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupSupplyRecyclerView()
    }

// CALLBACK

    override fun onSupplyItemClick(position: Int) {
        // Looks up the supply at the reported position and leaves the choice of destination to the
        // view model.
        viewModel.actionSupplySelected(supplyListAdapter.getItemAt(position))
    }

    override fun onSupplyNextItemsClick() {
        viewModel.actionSupplyNextItemsClick()
    }

// VIEW SETUP

    private fun setupClickListeners() {
        binding.buttonSupplyList.setOnClickListener {
            viewModel.actionSupplyList()
        }
    }

    private fun setupSupplyRecyclerView() {
        with(binding.recyclerViewSupplies) {
            layoutManager = HorizontalLayoutManagerPercentWidthWrapMaxHeight(requireContext())
            // Order matters: supply rows come first and the next-items element is appended after
            // them.
            adapter = ConcatAdapter(
                supplyListAdapter,
                supplyListNextElementsAdapter,
            )
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.HORIZONTAL)
        }
    }

// OBSERVE LIVEDATA

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Attach messages indicator observer
        bindMessageIndicatorTo(viewModel)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched without a view.
        viewModel.supplyListUiState.observe(viewLifecycleOwner, ::setSupplyListUiState)
        viewModel.isSupplyListLoading.observe(viewLifecycleOwner, ::setupSupplyListIsLoading)
        viewModel.actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
    }

    private fun setupSupplyListIsLoading(isLoading: Boolean) {
        // Loading swaps the two views: the progress indicator shows and the list is removed from
        // layout, and the reverse when loading ends.
        binding.progressIndicatorSupplyList.isVisible = isLoading
        binding.recyclerViewSupplies.isGone = isLoading
    }

    private fun setSupplyListUiState(uiState: SupplyListItemUiState) {
        // Each new state replaces the rows and the next-items count, then resets scrolling to the
        // start.
        supplyListAdapter.submitList(uiState.items)
        supplyListNextElementsAdapter.setValue(uiState.nextElementsCount)
        binding.recyclerViewSupplies.scrollToFirst()
    }

// NAVIGATION

    private fun navigateTo(direction: SupplyClientYourSuppliesViewModel.Direction) {
        // ToSupplyList is matched as a single value, while ToSupplyDetail is matched by type so
        // its navArgs can be passed on.
        when (direction) {
            SupplyClientYourSuppliesViewModel.Direction.ToSupplyList ->
                navigateTo(SupplyFragmentDirections.toSupplyList())
            is SupplyClientYourSuppliesViewModel.Direction.ToSupplyDetail ->
                navigateTo(SupplyFragmentDirections.toSupplyDetail(direction.navArgs))
        }
    }

// TOOLS

    private fun RecyclerView.scrollToFirst() {
        // Posting waits until pending layout work has run, so the scroll applies to the newly
        // submitted rows. If the layout manager is not a LinearLayoutManager, nothing happens.
        post {
            (layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
        }
    }

}
