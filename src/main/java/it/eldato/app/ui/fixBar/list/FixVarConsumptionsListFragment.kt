/*
 * Shows consumption items for one contract and reloads them whenever a month range or a single
 * month is picked in a calendar shared at activity level. The fragment's own view model publishes
 * listUiState, and each emission goes straight into the adapter. The shared calendar view model
 * publishes selections, and each one becomes a getDataForContract call using the contract number
 * from navArgs. Both selection paths send the same kind of request: a start and end pair of
 * YearMonth.
 */
package it.eldato.app.ui.fixBar.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionListBinding
import it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.list.adapter.ConsumptionListAdapter
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.SharedCalendarViewModel
import java.time.YearMonth

@AndroidEntryPoint(HeraBaseFragment::class)
class FixVarConsumptionsListFragment :
    Hilt_FixVarConsumptionsListFragment(R.layout.fragment_fix_var_consumptions_list) {

    private val binding by viewBinding(FragmentConsumptionListBinding::bind)
    private val viewModel by viewModels<FixVarConsumptionsListViewModel>()
    /**
     * Scoped to the activity, so selections made in a calendar outside this fragment reach this
     * instance.
     */
    private val sharedCalendarViewModel by activityViewModels<SharedCalendarViewModel>()
    /**
     * Created once per fragment instance, so setupRecyclerView reattaches the same adapter if the
     * view is recreated.
     */
    private val consumptionListAdapter by lazy { ConsumptionListAdapter() }

    companion object {
        fun newInstance(navArgs: FixVarConsumptionsListViewModel.NavArgs): FixVarConsumptionsListFragment =
            FixVarConsumptionsListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", navArgs)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never touch a
        // stale binding.
        viewModel.listUiState.observe(viewLifecycleOwner) { items ->
            consumptionListAdapter.submitList(items)
        }

        sharedCalendarViewModel.selectedMonthRange.observe(viewLifecycleOwner) { range ->
            range?.let {
                viewModel.getDataForContract(viewModel.navArgs.contractNumber, it)
            }
        }

        sharedCalendarViewModel.selectedMonthYear.observe(viewLifecycleOwner) { date ->
            date?.let {
                // A single month is sent as a range whose start and end are that same month, so a
                // date in March becomes March to March.
                viewModel.getDataForContract(
                    viewModel.navArgs.contractNumber,
                    Pair(
                        YearMonth.of(it.year, it.monthValue),
                        YearMonth.of(it.year, it.monthValue)
                    )
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = consumptionListAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)
        }
    }
}
