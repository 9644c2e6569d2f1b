/*
 * Hosts a vertical list of consumption cards. onViewCreated sets up the RecyclerView with a linear
 * layout, item spacing and an adapter. Callers push data through setupConsumptionListUiState,
 * which forwards it to that adapter. The adapter is created lazily and lives as long as the
 * fragment, so a submitted list survives view recreation. Submitting before the view exists only
 * creates the adapter and touches no binding.
 */
package it.eldato.app.ui.supplies.consumption.list.environment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionListBinding
import it.eldato.app.ui.supplies.consumption.list.adapter.ConsumptionListAdapter
import it.eldato.app.uikit.components.card.consumption.uiState.HeraCardConsumptionDetailUiState

@AndroidEntryPoint(Fragment::class)
class ConsumptionListEnvironmentTcpFragment : Hilt_ConsumptionListEnvironmentTcpFragment(R.layout.fragment_consumption_list) {
    private val binding: FragmentConsumptionListBinding by viewBinding { FragmentConsumptionListBinding.bind(it) }

    private val consumptionListAdapter: ConsumptionListAdapter by lazy { ConsumptionListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = consumptionListAdapter
            // Adds spacing between cards, sized by a dimension from the uikit module's resources.
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
        }
    }

    /**
     * ListAdapter ignores a resubmitted list that is the same instance, so callers must pass a new
     * list for changes to appear. A null argument is not possible here, so clearing needs an empty
     * list.
     */
    fun setupConsumptionListUiState(uiState: List<HeraCardConsumptionDetailUiState>) {
        consumptionListAdapter.submitList(uiState)
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle, the same as calling the constructor.
         */
        fun newInstance(): ConsumptionListEnvironmentTcpFragment = ConsumptionListEnvironmentTcpFragment()
    }
}
