/*
 * Shows a searchable, filterable list of supplies: it forwards user input to SupplyListViewModel
 * and draws what the view model publishes. The view model is added as a lifecycle observer in
 * onCreate. Once the view exists, the recycler view and header are wired, and the observers
 * attached in onAttachObservers update progress, header, list and empty state, and open navigation
 * or the filter sheet. An item click reaches the fragment as an adapter position, is turned into
 * the item at that position and sent to the view model, which answers with NavArgs for the detail
 * screen. Filter choices come back from a bottom sheet and go to the view model.
 */
package it.eldato.app.ui.supplies.list

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyListBinding
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.supplies.list.SupplyListViewModel
import it.eldato.app.presentation.supplies.list.uistate.SupplyListHeaderUiState
import it.eldato.app.presentation.supplies.list.uistate.SupplyListUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.list.adapter.SupplyListAdapter
import it.eldato.app.uikit.R.dimen
import it.eldato.app.uikit.components.bottomsheet.checkBox.HeraBottomSheetCheckboxList
import it.eldato.app.uikit.components.bottomsheet.checkBox.uiState.CheckBoxListItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyListFragment : Hilt_SupplyListFragment(R.layout.fragment_supply_list), ToolbarFragmentDelegate, NavigationBarDelegate, SupplyListAdapter.OnSupplyClickListener {

    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    private val binding by viewBinding(FragmentSupplyListBinding::bind)
    private val viewModel by viewModels<SupplyListViewModel>()
    /**
     * Created lazily once per fragment instance, so the same adapter outlives each view, with the
     * fragment as its click listener.
     */
    private val supplyAdapter by lazy { SupplyListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so the view model is registered once per fragment instance rather than
        // once per recreated view.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupHeader()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = supplyAdapter
            addSpaceItemDivider(dimen.spacing_4)
        }
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so detaching it here stops the RecyclerView and
        // the long-lived adapter from holding each other.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupHeader() {
        // Scoped to viewLifecycleOwner, so the binding between the search field and searchTerm
        // ends with the view.
        binding.header.textInputSearch.bindValue(viewLifecycleOwner, viewModel.searchTerm)
        binding.header.buttonFilters.setOnClickListener { viewModel.actionOpenFilters() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        // Every observer uses viewLifecycleOwner, so callbacks stop when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.showProgressIndicator.observe(viewLifecycleOwner) { isLoading(it) }
        viewModel.actionNavigateToSupplyDetail.observe(viewLifecycleOwner) { navigateToSupplyDetail(it) }
        viewModel.supplyListUiState.observe(viewLifecycleOwner) { setupSupplyListUiState(it) }
        viewModel.headerUiState.observe(viewLifecycleOwner) { setupHeaderUiState(it) }
        viewModel.actionOpenFilters.observe(viewLifecycleOwner) { showFiltersBottomSheet(it) }
    }

    private fun isLoading(isLoading: Boolean) {
        binding.progressIndicator.visibility = if (isLoading) VISIBLE else GONE
    }

    override fun onSupplyItemClick(position: Int) {
        // The position is resolved against the adapter's current list, so the view model gets
        // whichever item is shown at that index.
        viewModel.onSupplyItemSelected(supplyAdapter.getItemAt(position))
    }

    private fun navigateToSupplyDetail(navArgs: SupplyDetailViewModel.NavArgs) {
        navigateTo(SupplyListFragmentDirections.toSupplyDetail(navArgs))
    }

    private fun setupHeaderUiState(uiState: SupplyListHeaderUiState) {
        binding.header.textviewContractsNumber.setText(uiState.contractsNumber)
        binding.header.textviewProfileOwnerName.setText(uiState.profileOwnerName)
        binding.header.buttonFilters.badgeCounter = uiState.activeFiltersCounter
    }

    private fun setupSupplyListUiState(uiState: SupplyListUiState) {
        supplyAdapter.submitList(uiState.supplyList)
        // Visibility follows the view model's showEmptyState flag, not whether the submitted list
        // is empty.
        binding.layoutEmptyState.root.visibility = if (uiState.showEmptyState) VISIBLE else GONE
    }

    private fun showFiltersBottomSheet(checkBoxListItemUiStates: List<CheckBoxListItemUiState>) {
        val bottomsheet = HeraBottomSheetCheckboxList.newInstance(
            HeraBottomSheetCheckboxList.Config(
                getString(R.string.supply_list_filters_bottomsheet_title),
                checkBoxListItemUiStates,
                getString(R.string.supply_list_filters_bottomsheet_apply_filters_button),
                getString(R.string.supply_list_filters_bottomsheet_remove_filters_button)
            )
        )
        // The result callback is registered before showNow, which shows the sheet at once. PRIMARY
        // applies the items returned by the sheet. SECONDARY clears every filter by passing an
        // empty list.
        bottomsheet.registerForResult(childFragmentManager, viewLifecycleOwner) { _, data ->
            when (data.buttonType) {
                HeraBottomSheetCheckboxList.ButtonType.PRIMARY -> viewModel.onFiltersChange(data.items)
                HeraBottomSheetCheckboxList.ButtonType.SECONDARY -> viewModel.onFiltersChange(emptyList())
            }
        }.showNow(childFragmentManager, HeraBottomSheetCheckboxList::class.java.name)
    }
}
