/*
 * Runs a bill list screen that connects a search field, a status-filter button, a period chip
 * dropdown and a RecyclerView to BillListViewModel and BillListFiltersViewModel. User input goes
 * into view model action methods. LiveData observed in onAttachObservers then drives the
 * rendering: loading indicator, header texts, list contents, empty state, period options and the
 * two bottom sheets. Status filters chosen through BillListFiltersViewModel are forwarded into
 * BillListViewModel and shown as a badge count, and a custom period picked in the calendar sheet
 * returns through actionCustomPeriodSelected. A bill click resolves its item through the adapter,
 * and navigation to the detail screen runs only when the view model emits
 * actionNavigateToBillDetail.
 */
package it.eldato.app.ui.bills.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.MainGraphDirections
import it.eldato.app.R
import it.eldato.app.databinding.FragmentBillListBinding
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.bills.list.BillListFiltersViewModel
import it.eldato.app.presentation.bills.list.BillListViewModel
import it.eldato.app.presentation.bills.list.uistate.BillListFilterPeriodUiState
import it.eldato.app.presentation.bills.list.uistate.BillListFilterStatusUiState
import it.eldato.app.presentation.bills.list.uistate.BillListHeaderUiState
import it.eldato.app.presentation.bills.list.uistate.BillListUiState
import it.eldato.app.ui.bills.list.adapter.BillListAdapter
import it.eldato.app.ui.bills.list.filters.BillListFiltersBottomSheet
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.R as UiKit
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogCalendarSelection
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogCalendarSelection.Config
import it.eldato.app.uikit.components.bottomsheet.checkBox.HeraBottomSheetCheckboxList
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarVerticalScrollUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown

/**
 * With the Hilt Gradle plugin, the annotation value makes the generated Hilt_BillListFragment base
 * class extend HeraBaseFragment, so this fragment inherits HeraBaseFragment's behaviour and still
 * gets injection.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class BillListFragment : Hilt_BillListFragment(R.layout.fragment_bill_list),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    BillListAdapter.OnBillClickListener {

    /**
     * The binding is created from the fragment's view with FragmentBillListBinding::bind, so it is
     * usable only while that view exists.
     */
    private val binding: FragmentBillListBinding by viewBinding(FragmentBillListBinding::bind)

    /**
     * Both view models are scoped to this fragment through viewModels(), so they outlive view
     * recreation and configuration changes.
     */
    private val viewModel: BillListViewModel by viewModels()
    private val viewModelFilters: BillListFiltersViewModel by viewModels()

    /**
     * Because of lazy, one adapter is built per fragment instance and reused when the view is
     * recreated; the fragment passes itself as the click listener.
     */
    private val billListAdapter: BillListAdapter by lazy { BillListAdapter(this) }

    override val hasToolbar: Boolean = true

    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's own lifecycle, not the view lifecycle, so it
        // receives lifecycle events for the whole life of the fragment.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeader()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = billListAdapter
            addSpaceItemDivider(UiKit.dimen.spacing_4)
        }
    }

    private fun setupHeader() {
        // The search field is bound to viewModel.searchTerm under the view lifecycle owner, so the
        // binding ends when the view is destroyed.
        binding.header.textInputSearch.bindValue(viewLifecycleOwner, viewModel.searchTerm)
        // The button does not open the sheet directly; it fires an event on the filters view
        // model, and the observer below reacts to it.
        binding.header.buttonFilters.setOnClickListener { viewModelFilters.actionOpenFilters() }
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are dropped with the view and attached
     * again when it is recreated.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        viewModelFilters.actionOpenFilters.observe(viewLifecycleOwner) {
            this.showFiltersBottomSheet()
        }

        viewModelFilters.filterResultUiState.observe(viewLifecycleOwner) {
            onViewModelFiltersResult(it)
        }

        viewModel.showProgressIndicator.observe(viewLifecycleOwner) {
            isLoading(it)
        }

        viewModel.headerUiState.observe(viewLifecycleOwner) {
            setupHeaderUiState(it)
        }

        viewModel.billListUiState.observe(viewLifecycleOwner) {
            setupBillListUiState(it)
        }

        viewModel.periodFilterUiState.observe(viewLifecycleOwner) {
            setupPeriodFilterUiState(it)
        }

        viewModel.actionOpenCustomPeriodSelection.observe(viewLifecycleOwner) {
            showCalendarBottomSheet(it)
        }

        viewModel.customPeriodSelected.observe(viewLifecycleOwner) {
            setupCustomPeriodSelected(it)
        }

        viewModel.actionNavigateToBillDetail.observe(viewLifecycleOwner) {
            navigateToBillDetail(it)
        }
    }

    /**
     * The chosen statuses reach the list view model first; the badge then shows
     * enabledFiltersCount, for example 2 when two filters are checked.
     */
    private fun onViewModelFiltersResult(item: BillListFilterStatusUiState) {
        viewModel.actionSetFilters(item)
        binding.header.buttonFilters.apply {
            badgeCounter = item.enabledFiltersCount
        }
    }

    private fun isLoading(isLoading: Boolean) {
        binding.progressIndicator.isVisible = isLoading
    }

    private fun setupHeaderUiState(item: BillListHeaderUiState) {
        binding.header.textviewResultsCounter.text = item.contractsNumber
        binding.header.textviewProfileOwnerName.text = item.profileOwnerName
    }

    private fun setupBillListUiState(item: BillListUiState) {
        billListAdapter.submitList(item.itemUiStateList)
        // The empty state follows the showEmptyState flag from the UI state, not the size of the
        // submitted list.
        binding.layoutEmptyState.root.isVisible = item.showEmptyState
    }

    private fun setupPeriodFilterUiState(item: List<BillListFilterPeriodUiState>) {
        binding.header.chipDropdownPeriodFilter.setData(item.toTypedArray())
        // Each emission replaces the listener; the cast holds because setData received only
        // BillListFilterPeriodUiState items.
        binding.header.chipDropdownPeriodFilter.onItemSelectedListener = object : HeraChipDropDown.OnItemSelected {
            override fun onChipDropdownItemSelected(view: View, item: Any) =
                viewModel.actionPeriodFilterSelected(item as BillListFilterPeriodUiState)
        }
    }

    private fun setupCustomPeriodSelected(item: String) {
        // The chip text is overwritten with the custom period label supplied by the view model.
        binding.header.chipDropdownPeriodFilter.setText(item)
    }

    private fun showFiltersBottomSheet() {
        // showNow commits the transaction at once; the tag is the HeraBottomSheetCheckboxList
        // class name.
        BillListFiltersBottomSheet.newInstance().showNow(
            childFragmentManager,
            HeraBottomSheetCheckboxList::class.java.name
        )
    }

    private fun showCalendarBottomSheet(item: HeraCalendarVerticalScrollUiState) {
        // The result callback is registered on childFragmentManager under the view lifecycle
        // before showNow, and it forwards the picked value to actionCustomPeriodSelected.
        HeraBottomSheetDialogCalendarSelection.newInstance(
            Config(
                title = resources.getString(R.string.bill_list_filter_period_custom_bs_title),
                selectedDateHint = resources.getString(R.string.bill_list_filter_period_custom_bs_subtitle),
                firstActionLabel = resources.getString(R.string.bill_list_filter_period_custom_bs_apply_button),
                secondActionLabel = resources.getString(R.string.bill_list_filter_period_custom_bs_cancel_button),
                appearance = Config.Appearance(
                    fullScreen = true
                ),
                calendarVerticalScrollUiState = item
            )
        ).registerForResult(childFragmentManager, viewLifecycleOwner) { _, item ->
            viewModel.actionCustomPeriodSelected(item)
        }.showNow(childFragmentManager, "CalendarBottomsheet")
    }

    private fun navigateToBillDetail(item: BillDetailViewModel.NavArgs) {
        // The navigation arguments built by the view model go unchanged into the generated
        // MainGraphDirections action.
        val navAction = MainGraphDirections.toBillDetail(item)
        navigateTo(navAction)
    }

    override fun onBillItemClick(position: Int) {
        // A position of RecyclerView.NO_POSITION (-1) means the holder has no adapter position, so
        // the method returns before getItemAt would be called with that index.
        if (position == RecyclerView.NO_POSITION) return
        val itemUiState = billListAdapter.getItemAt(position)
        viewModel.actionBillItemSelected(itemUiState)
    }
}
