/*
 * Shows a client's support requests as a vertical list on a supply screen, with a loading
 * indicator, an empty-state card and a header button that opens the full request list. User
 * actions such as the header button and item taps go to the view model. The fragment observes the
 * view model's LiveData to fill the adapter, toggle views and navigate. Destinations come from
 * SupplyFragmentDirections, so they sit in the parent supply navigation graph.
 */
package it.eldato.app.ui.supplies.main.client

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyClientHandleRequestsBinding
import it.eldato.app.presentation.supplies.main.client.SupplyClientHandleRequestsViewModel
import it.eldato.app.presentation.supplies.main.client.SupplyClientHandleRequestsViewModel.Direction
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.main.SupplyFragmentDirections
import it.eldato.app.ui.supplies.main.client.SupplyClientFragment.Companion.requireParentSupplyClientFragment
import it.eldato.app.ui.support.requestList.adapter.ReservationListAdapter
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyClientHandleRequestsFragment :
    Hilt_SupplyClientHandleRequestsFragment(R.layout.fragment_supply_client_handle_requests),
    ReservationListAdapter.OnCardClickListener {

    private val binding by viewBinding(FragmentSupplyClientHandleRequestsBinding::bind)
    private val viewModel: SupplyClientHandleRequestsViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first use and then kept for the fragment's lifetime.
     * Passing this as listener routes card taps to onReservationItemClick.
     */
    private val reservationsListAdapter by lazy { ReservationListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the view model is added as a
        // lifecycle observer once per fragment instance, not again each time the view is
        // recreated.
        lifecycle.addObserver(viewModel)
        requireParentSupplyClientFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        setupRequestRecyclerView()
    }

    override fun onReservationItemClick(position: Int) {
        // The position is resolved against the adapter's current list, so the selected item is the
        // one from the last submitted list.
        viewModel.actionRequestSelected(reservationsListAdapter.getItemAt(position))
    }

    private fun setupClickListeners() {
        binding.buttonRequestList.setOnClickListener { viewModel.actionOpenRequestList() }
    }

    private fun setupRequestRecyclerView() {
        binding.recyclerViewRequest.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false,
            )
            adapter = reservationsListAdapter
            // Adds spacing_4 of vertical space between cards.
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4, RecyclerView.VERTICAL)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * and never touch a stale binding.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        with(viewModel) {
            bindMessageIndicatorTo(viewModel)

            requestListUiState.observe(viewLifecycleOwner, ::setupRequestListUiState)
            requestListEmptyStateCardUiState.observe(
                viewLifecycleOwner,
                ::setupRequestListEmptyStateCardUiState,
            )

            isRequestListVisible.observe(
                viewLifecycleOwner,
                ::setupRequestListVisibility,
            )
            // Both this observer and isRequestListVisible set the recycler's visibility, so
            // whichever emits last wins. For example, if loading becomes false and then visibility
            // becomes false, the list stays hidden.
            isRequestListLoading.observe(viewLifecycleOwner, ::setupRequestListIsLoading)
            isRequestListEmptyStateVisible.observe(
                viewLifecycleOwner,
                ::setupRequestListEmptyStateVisibility,
            )
            isRequestListHeaderVisible.observe(
                viewLifecycleOwner,
                ::setupRequestListHeaderVisibility,
            )
            // Resolves to the private navigateTo(Direction) below, not the library overload taking
            // generated directions, because the argument type differs.
            actionNavigateTo.observe(viewLifecycleOwner, ::navigateTo)
        }
    }

    private fun setupRequestListUiState(requestListUiState: List<HeraCardSupportUiState>) {
        reservationsListAdapter.submitList(requestListUiState)
    }

    private fun setupRequestListIsLoading(isLoading: Boolean) {
        binding.progressIndicatorRequestList.isVisible = isLoading
        // Loading hides the list and shows the progress indicator; the end of loading reverses
        // this.
        binding.recyclerViewRequest.isVisible = isLoading.not()
    }

    private fun setupRequestListVisibility(isVisible: Boolean) {
        binding.recyclerViewRequest.isVisible = isVisible
    }

    private fun setupRequestListEmptyStateVisibility(isVisible: Boolean) {
        binding.cardRequestEmptyState.isVisible = isVisible
    }

    private fun setupRequestListHeaderVisibility(isVisible: Boolean) {
        // The title and the open-list button are always shown or hidden together.
        binding.textViewRequestTitle.isVisible = isVisible
        binding.buttonRequestList.isVisible = isVisible
    }

    private fun setupRequestListEmptyStateCardUiState(uiState: HeraDetailCardUiState) {
        binding.cardRequestEmptyState.setUiState(uiState)
    }

    private fun navigateTo(direction: Direction) {
        // ToRequestList is matched by equality, while ToRequestDetail is matched by type so its
        // navArgs can be passed on to the detail screen.
        when (direction) {
            Direction.ToRequestList -> navigateToReservationsList()
            is Direction.ToRequestDetail -> navigateToRequestDetail(direction.navArgs)
        }
    }

    private fun navigateToReservationsList() {
        navigateTo(SupplyFragmentDirections.toReservationList())
    }

    private fun navigateToRequestDetail(navArgs: SupportRequestDetailViewModel.NavArgs) {
        navigateTo(SupplyFragmentDirections.toSupportRequestDetailFragment(navArgs))
    }
}
