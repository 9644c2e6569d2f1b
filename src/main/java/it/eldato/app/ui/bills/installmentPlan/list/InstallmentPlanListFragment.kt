/*
 * Shows a list of installment plans under a header with filters, driven by two view models. The
 * list view model is added as a lifecycle observer in onCreate, and the views are then set up in
 * onViewCreated. LiveData observers fill in the header text, list items, loading and empty-state
 * visibility, and period chips. User actions go back to the view models: tapping a row, picking a
 * period chip, or opening the filters sheet. The filters result is passed to the list view model
 * and sets the badge, and the detail screen opens when the list view model emits its navigation
 * event.
 */
package it.eldato.app.ui.bills.installmentPlan.list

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
import it.eldato.app.databinding.FragmentInstallmentPlanListBinding
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.bills.installmentPlan.list.InstallmentListFiltersViewModel
import it.eldato.app.presentation.bills.installmentPlan.list.InstallmentPlanListViewModel
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentListHeaderUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentListUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterPeriodUiState
import it.eldato.app.presentation.bills.installmentPlan.list.uiState.InstallmentPlanListFilterUiState
import it.eldato.app.ui.bills.installmentPlan.list.adapter.InstallmentPlanListAdapter
import it.eldato.app.ui.bills.installmentPlan.list.filters.InstallmentListFiltersBottomsheet
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.bottomsheet.checkBox.HeraBottomSheetCheckboxList
import it.eldato.app.uikit.components.chip.HeraChipDropDown

/**
 * Hilt generates Hilt_InstallmentPlanListFragment extending HeraBaseFragment, and this class
 * extends it, passing the layout id to inflate.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class InstallmentPlanListFragment :
    Hilt_InstallmentPlanListFragment(R.layout.fragment_installment_plan_list), ToolbarFragmentDelegate,
    NavigationBarDelegate {

    private val binding by viewBinding(FragmentInstallmentPlanListBinding::bind)
    private val viewModel by viewModels<InstallmentPlanListViewModel>()
    /**
     * Both view models come from viewModels(), so each is scoped to this fragment.
     */
    private val viewModelFilters by viewModels<InstallmentListFiltersViewModel>()
    /**
     * The adapter belongs to the fragment, not the view, so one instance is reused if the view is
     * recreated.
     */
    private val installmentPlanAdapter by lazy { InstallmentPlanListAdapter() }

    override val hasToolbar: Boolean = true
    override val hasNavigationBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is added in onCreate, so it is registered once per fragment instance rather
        // than once per view creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = installmentPlanAdapter
        }.also {
            it.addSpaceItemDivider(UikitR.dimen.spacing_4)
            // The position is resolved against the adapter's current list at click time, so it
            // maps to the row shown after the latest submitList.
            it.onItemClick { _, _, position ->
                viewModel.actionInstallmentItemSelected(installmentPlanAdapter.getItemAt(position))
            }
        }
    }

    private fun setupHeader() {
        binding.header.buttonFilters.setOnClickListener {
            viewModelFilters.actionOpenFilters()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * not duplicated when the view comes back.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Message indicator
        bindMessageIndicatorTo(viewModel)

        // View model "list".
        viewModel.showProgressIndicator.observe(viewLifecycleOwner) { isLoading(it) }
        viewModel.headerUiState.observe(viewLifecycleOwner) { setupHeaderUiState(it) }
        viewModel.billListUiState.observe(viewLifecycleOwner) { setupBillListUiState(it) }
        viewModel.periodFilterUiState.observe(viewLifecycleOwner) { setupPeriodFilterUiState(it) }

        // View model "filters".
        viewModelFilters.actionOpenFilters.observe(viewLifecycleOwner) { showFiltersBottomsheet() }
        viewModelFilters.filterResultUiState.observe(viewLifecycleOwner) { onViewModelFiltersResult(it) }

        // In-app navigation.
        viewModel.actionNavigateToInstallmentDetail.observe(viewLifecycleOwner, ::navigateToInstallmentDetail)
    }

    private fun setupHeaderUiState(uiState: InstallmentListHeaderUiState) {
        binding.header.textviewProfileOwnerName.setText(uiState.ownerName)
        binding.header.textviewResultsCounter.setText(uiState.resultsNumber)
    }

    private fun onViewModelFiltersResult(uiState: InstallmentPlanListFilterUiState) {
        viewModel.actionSetFilters(uiState)
        // The badge shows how many filters the result has enabled; for example, two enabled
        // filters give a badge of 2.
        binding.header.buttonFilters.badgeCounter = uiState.getEnabledFiltersCount()
    }

    private fun isLoading(isLoading: Boolean) {
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun setupBillListUiState(uiState: InstallmentListUiState) {
        installmentPlanAdapter.submitList(uiState.itemUiStateList)

        // The empty state follows the flag in the UI state, not the size of the submitted list.
        binding.layoutEmptyState.root.visibility = if (uiState.showEmptyState) View.VISIBLE else View.GONE
    }

    private fun setupPeriodFilterUiState(uiState: List<InstallmentPlanListFilterPeriodUiState>) {
        binding.header.chipDropdownPeriodFilter.apply {
            // The typed array call requires every period UI state to be a HeraChipDropDown.Item.
            // The listener is replaced on each emission, and the selected item is cast back to the
            // period type.
            setData(uiState.toTypedArray<HeraChipDropDown.Item>())
            onItemSelectedListener = object : HeraChipDropDown.OnItemSelected {
                override fun onChipDropdownItemSelected(view: View, item: Any) =
                    viewModel.actionPeriodFilterSelected(item as InstallmentPlanListFilterPeriodUiState)
            }
        }
    }

    private fun showFiltersBottomsheet() {
        // showNow commits the sheet synchronously on the child fragment manager, tagged with the
        // checkbox list class name.
        InstallmentListFiltersBottomsheet.newInstance()
            .showNow(childFragmentManager, HeraBottomSheetCheckboxList::class.java.name)
    }

    private fun navigateToInstallmentDetail(navArgs: InstallmentPlanDetailViewModel.NavArgs) {
        // The nav args from the event are passed to the generated directions for the detail
        // destination.
        navigateTo(InstallmentPlanListFragmentDirections.toInstallmentPlanDetail(navArgs))
    }
}
