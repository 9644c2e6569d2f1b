/*
 * Shows a list of consumption detail cards in a RecyclerView and keeps it in step with the period
 * filter held by the parent fragment. The fragment's own list view model publishes the card
 * states, which are handed straight to the adapter. The filter view model is scoped to the parent
 * fragment, so this fragment reads the parent's filter state instead of owning a copy. Each filter
 * change is passed back into the list view model.
 */
package it.eldato.app.ui.supplies.consumption.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionListBinding
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionListViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.list.adapter.ConsumptionListAdapter
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionListFragment :
    Hilt_ConsumptionListFragment(R.layout.fragment_consumption_list) {

    private val binding by viewBinding(FragmentConsumptionListBinding::bind)
    private val viewModel by viewModels<ConsumptionListViewModel>()
    /**
     * requireParentFragment throws when this fragment is not a child fragment, so it must be
     * hosted inside a parent fragment.
     */
    private val consumptionFilterViewModel by viewModels<ConsumptionFiltersViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val consumptionListAdapter by lazy {
        ConsumptionListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Observers use viewLifecycleOwner, so updates stop once the view is destroyed and binding
        // is no longer valid.
        viewModel.consumptionListUiState.observe(viewLifecycleOwner) { uiState ->
            setupConsumptionListUiState(uiState)
        }
        consumptionFilterViewModel.consumptionPeriodFilter.observe(viewLifecycleOwner) { state ->
            viewModel.actionFiltersUpdate(state)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = consumptionListAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
        }
    }

    private fun setupConsumptionListUiState(uiState: List<HeraCardConsumptionDetailUiState>) {
        consumptionListAdapter.submitList(uiState)
    }

    companion object {
        /**
         * bundleOf throws unless navArgs is a type a Bundle can hold, such as Parcelable or
         * Serializable.
         */
        fun newInstance(navArgs: ConsumptionListViewModel.NavArgs): ConsumptionListFragment {
            return ConsumptionListFragment().apply {
                arguments = bundleOf("data" to navArgs)
            }
        }
    }
}
