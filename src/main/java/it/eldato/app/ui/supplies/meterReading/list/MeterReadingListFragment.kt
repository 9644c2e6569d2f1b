/*
 * Shows the meter readings of a supply and connects them to the view model. The view model drives
 * the screen through LiveData streams that fill the header, the list, the filter chip, the cards
 * and the navigation events. User actions go back to the view model: a filter choice, a tap on a
 * list item, or a tap on the do-reading card. The adapter and the binding are shared by the setup
 * and observer methods. The view model is also registered as a lifecycle observer on resume.
 */
package it.eldato.app.ui.supplies.meterReading.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.recyclerview.addSpaceItemDivider
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentMeterReadingListBinding
import it.eldato.app.presentation.common.viewmodel.supply.header.compact.SupplyHeaderCompactViewModel
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.presentation.supplies.meterReading.list.uiState.MeterReadingListFilterUiState
import it.eldato.app.presentation.supplies.meterReading.list.uiState.MeterReadingListUiState
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.supply.header.SupplyHeaderCompactFragment
import it.eldato.app.ui.supplies.meterReading.list.adapter.MeterReadingListAdapter
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.businessContinuity.uiState.BusinessContinuityCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.chip.HeraChipDropDown

/**
 * Hilt generates Hilt_MeterReadingListFragment as a subclass of HeraBaseFragment, and this class
 * extends that generated class, so the base helpers and injected members are available here.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class MeterReadingListFragment : Hilt_MeterReadingListFragment(R.layout.fragment_meter_reading_list),
    ToolbarFragmentDelegate, NavigationBarDelegate, MeterReadingListAdapter.OnMeterReadingClickListener {

    private val binding by viewBinding(FragmentMeterReadingListBinding::bind)
    private val viewModel: MeterReadingListViewModel by viewModels()
    /**
     * Built lazily once per fragment instance, so the same adapter is reused if the view is
     * recreated. The fragment itself is passed as the adapter's item-click listener.
     */
    private val meterReadingListAdapter by lazy { MeterReadingListAdapter(this) }
    
    override val hasNavigationBar: Boolean = false
    override val hasToolbar: Boolean = true

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but the lifecycle registry ignores a second add of the same
        // observer. On the first add, the view model receives catch-up events up to RESUMED.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Installs the chip listener once per view. The chip's entries arrive later through
        // setupFilterDataUiState.
        setupFilter()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // Every subscription uses viewLifecycleOwner, so callbacks stop when the view is destroyed
        // and never touch a stale binding.
        viewModel.headerData.observe(viewLifecycleOwner, ::attachHeaderFragment)
        // A new list clears business continuity, and showBusinessContinuityError sets it again.
        // The two streams toggle the same pair of containers.
        viewModel.meterReadingListUiState.observe(viewLifecycleOwner, ::setupSelfReadingUiState)
        viewModel.businessContinuityErrorUiState.observe(viewLifecycleOwner, ::showBusinessContinuityError)
        viewModel.doMeterReadingUiState.observe(viewLifecycleOwner, ::setupDoMeterReadingUiState)
        viewModel.filterDataUiState.observe(viewLifecycleOwner, ::setupFilterDataUiState)
        viewModel.isVisibleFilterButton.observe(viewLifecycleOwner, ::setupFilterButtonVisibility)
        viewModel.meterSelfReadingStatusUiState.observe(viewLifecycleOwner, ::setupMessageMeterReadingUiState)
        viewModel.actionNavigateToSendMeterReading.observe(viewLifecycleOwner, ::navigateToSendMeterSelfReading)
        viewModel.actionNavigateToMeterReadingDetail.observe(viewLifecycleOwner, ::navigateToMeterReadingDetail)
    }

    private fun attachHeaderFragment(navArgs: SupplyHeaderCompactViewModel.NavArgs) {
        val fragment = SupplyHeaderCompactFragment.newInstance(navArgs)
        // Each header emission replaces the child fragment in the container rather than stacking a
        // new one.
        replaceFragment(R.id.fragmentContainerHeader, fragment)
    }

    private fun setupRecyclerView() {
        binding.recyclerviewMeterReading.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = meterReadingListAdapter
            addSpaceItemDivider(UikitR.dimen.spacing_4)
        }
    }

    private fun setupFilter() {
        binding.buttonFilter.onItemSelectedListener = object : HeraChipDropDown.OnItemSelected {
            override fun onChipDropdownItemSelected(view: View, item: Any): Boolean {
                // The cast holds because every entry given to the chip comes from
                // setupFilterDataUiState as a MeterReadingListFilterUiState.
                viewModel.actionSetFilter(item as MeterReadingListFilterUiState)
                return true
            }
        }
    }

    private fun setupSelfReadingUiState(uiState: MeterReadingListUiState) {
        // submitList is given the items of each emission; the adapter's getItemAt is what
        // onMeterReadingClick later reads by position.
        meterReadingListAdapter.submitList(uiState.items)
        binding.businessContinuityContainer.isOnBusinessContinuity = false
        binding.businessContinuityFilterContainer.isOnBusinessContinuity = false
    }

    private fun showBusinessContinuityError(uiState: BusinessContinuityCardUiState) {
        // The header is expanded first, at once and without animation, so the error card is on
        // screen when it appears.
        scrollScreenOnTop()
        binding.businessContinuityContainer.setErrorUiState(uiState)
        binding.businessContinuityContainer.isOnBusinessContinuity = true
        binding.businessContinuityFilterContainer.isOnBusinessContinuity = true
    }

    private fun scrollScreenOnTop(){
        binding.scrollableHeader.setExpanded(true, false)
    }

    private fun setupDoMeterReadingUiState(uiState: HeraDetailCardUiState) {
        binding.cardMeterReading.setUiState(uiState)
        // The card is made visible on each emission and is never hidden again in this class.
        binding.cardMeterReading.visibility = View.VISIBLE
        // Each emission replaces the previous click listener, so only one action call is fired per
        // tap.
        binding.cardMeterReading.setOnClickListener {
            viewModel.actionDoMeterReading()
        }
    }

    private fun setupFilterDataUiState(uiState: List<MeterReadingListFilterUiState>) {
        // The element type of the array is HeraChipDropDown.Item, so the filter states must be of
        // that type to be handed to setData.
        binding.buttonFilter.setData(uiState.toTypedArray<HeraChipDropDown.Item>())
    }

    private fun setupFilterButtonVisibility(isVisible: Boolean) {
        binding.buttonFilter.isVisible = isVisible
    }

    private fun setupMessageMeterReadingUiState(uiState: HeraCardMessageUiState) {
        binding.cardMessage.setUiState(uiState)
        // Like the do-reading card, the message card stays visible once any state has arrived.
        binding.cardMessage.visibility = View.VISIBLE
    }

    private fun navigateToSendMeterSelfReading(navArgs: SupplyMeterReadingSendViewModel.NavArgs) {
        navigateTo(MeterReadingListFragmentDirections.toSupplyMeterReadingSend(navArgs))
    }

    private fun navigateToMeterReadingDetail(navArgs: MeterReadingDetailViewModel.NavArgs) {
        navigateTo(MeterReadingListFragmentDirections.toMeterReadingDetailFragment(navArgs))
    }

    override fun onMeterReadingClick(position: Int) {
        // The adapter position is turned back into its item, so the position must index the list
        // last submitted.
        viewModel.onMeterItemSelected(meterReadingListAdapter.getItemAt(position))
    }
}
