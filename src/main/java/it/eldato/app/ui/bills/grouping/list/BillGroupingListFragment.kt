/*
 * Shows a list of bill-grouping cards with an address filter dropdown, driven by a view model that
 * observes this fragment's lifecycle. Once observers are attached, the view model pushes filter
 * options, the card list and detail navigation arguments into the fragment. Filter choices and
 * card taps go back to the view model as actions. The view model answers with a new list or with
 * navigation arguments, which the fragment turns into a move to the detail screen.
 */
package it.eldato.app.ui.bills.grouping.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import com.ey.androidutils.ui.view.recyclerview.onItemClick
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillGroupingListBinding
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import it.eldato.app.presentation.bills.grouping.list.BillGroupingListViewModel
import it.eldato.app.presentation.bills.grouping.list.uiState.BillGroupingFilterUiState
import it.eldato.app.ui.bills.grouping.list.adapter.BillGroupingListAdapter
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.components.card.bill.grouping.uiState.HeraBillGroupingCardUiState
import it.eldato.app.uikit.components.textinput.HeraTextInputDropdown.OnItemSelected

@AndroidEntryPoint(HeraBaseFragment::class)
class BillGroupingListFragment :
    Hilt_BillGroupingListFragment(R.layout.fragment_bill_grouping_list),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {

    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    private val binding by viewBinding(FragmentBillGroupingListBinding::bind)
    private val viewModel: BillGroupingListViewModel by viewModels()

    // Adapters definitions....................................................

    private val billGroupingAdapter by lazy { BillGroupingListAdapter() }

    // Setup ViewModel ........................................................

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer in onCreate lets it receive the
        // fragment's lifecycle events from creation onward.
        lifecycle.addObserver(viewModel)
    }

    // Fragment lifecycle .....................................................

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before onAttachObservers delivers any list, so the first
        // submitted list has somewhere to go.
        setupRecyclerView()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        // Messages and loading state from the view model are shown through the shared indicators
        // of the base fragment.
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)

        // Each new filter array refills the dropdown and replaces its selection listener.
        viewModel.addressesDropdownUiState.observe(viewLifecycleOwner) {
            setupFilterData(it)
        }
        viewModel.billGroupingList.observe(viewLifecycleOwner) {
            setupList(it)
        }
        // Observed with the view lifecycle, so navigation only happens while the view exists.
        viewModel.actionNavigateToDetail.observe(viewLifecycleOwner) {
            navigateToDetail(it)
        }
    }

    // Setting ................................................................

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = billGroupingAdapter
            addSpaceItemDivider(it.eldato.app.uikit.R.dimen.spacing_4)

            // The tapped position is mapped back to the adapter's current item, and the view
            // model, not the fragment, decides the navigation arguments.
            onItemClick { _, _, position ->
                viewModel.actionNavigateToDetail(billGroupingAdapter.getItemAt(position))
            }
        }
    }

    private fun setupFilterData(list: Array<BillGroupingFilterUiState>) {
        // Index 0 is the initial selection, so every new filter array resets the dropdown to its
        // first entry.
        binding.dropdownFilter.setData(list, 0)
        binding.dropdownFilter.onItemSelectedListener = OnItemSelected {
            // The cast relies on the dropdown returning items from the array given to setData.
            viewModel.actionFilterItemSelected(it as BillGroupingFilterUiState)
        }
    }

    private fun setupList(billGroupingList: List<HeraBillGroupingCardUiState>) {
        billGroupingAdapter.submitList(billGroupingList)
    }

    // Navigation .............................................................

    private fun navigateToDetail(navArgs: BillGroupingDetailViewModel.NavArgs) {
        // The view model's arguments pass unchanged into the generated action for the detail
        // destination.
        navigateTo(BillGroupingListFragmentDirections.toBillsGroupingDetail(navArgs))
    }
}
