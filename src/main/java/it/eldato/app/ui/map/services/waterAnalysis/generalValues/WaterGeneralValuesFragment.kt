/*
 * Shows the water-quality general values as a list, feeding items from the view model's LiveData
 * into a list adapter and opening a bottom sheet when the view model emits a description config.
 * The view model is attached as a lifecycle observer in onCreate, while the list, its spacing and
 * a scroll-to-top button are set up in onViewCreated. A scroll observer shows the button only
 * while the list can scroll, and it is unregistered in onDestroyView before the adapter is
 * cleared. The button scrolls the list and asks a ScrollableHeader parent to show its header.
 */
package it.eldato.app.ui.map.services.waterAnalysis.generalValues

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.RecyclerViewSpaceItemDecoration
import com.ey.androidutils.ui.view.recyclerview.SpaceItem
import it.eldato.app.databinding.FragmentWaterGeneralValuesBinding
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.WaterGeneralValuesViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.RecyclerViewScrollableObserver
import it.eldato.app.ui.map.services.waterAnalysis.ScrollableHeader
import it.eldato.app.ui.map.services.waterAnalysis.generalValues.adapter.WaterResultsAdapter
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class WaterGeneralValuesFragment :
    HeraBaseFragment(it.eldato.app.R.layout.fragment_water_general_values) {

    private val binding by viewBinding(FragmentWaterGeneralValuesBinding::bind)
    private val viewModel by viewModels<WaterGeneralValuesViewModel>()
    /**
     * Held by the fragment, not the view, so the same adapter instance is reused when the view is
     * recreated.
     */
    private val waterResultsAdapter: WaterResultsAdapter by lazy { WaterResultsAdapter() }

    /**
     * Assigned from onViewCreated, so onDestroyView depends on onViewCreated having run first.
     */
    private lateinit var recyclerViewScrollableObserver: RecyclerViewScrollableObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added once per fragment instance, so the view model follows the fragment's lifecycle
        // rather than each view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The observer was built with both the adapter and the recycler view, so it is detached
        // before the view goes away.
        recyclerViewScrollableObserver.unregisterObserver()
        // Clearing the adapter drops the destroyed view's link to the reused adapter.
        binding.recyclerViewGeneralValues.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRecyclerView()
        initializeFab()
    }

    private fun initializeRecyclerView() {
        binding.recyclerViewGeneralValues.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = waterResultsAdapter
            // A click only reaches the view model; the fragment opens a bottom sheet only when
            // showValueInformationBs emits.
            waterResultsAdapter.setOnItemClickListener { uiState ->
                viewModel.actionShowDescription(uiState)
            }

            // No extra gap above the first or below the last item, with spacing_14 below every
            // other item.
            addItemDecoration(
                RecyclerViewSpaceItemDecoration(
                    SpaceItem.SpaceItemVertical(
                        spaceTopFirstItem = it.eldato.app.uikit.R.dimen.spacing_0,
                        spaceBottomLastItem = it.eldato.app.uikit.R.dimen.spacing_0,
                        spaceBottomItem = it.eldato.app.uikit.R.dimen.spacing_14
                    )
                )
            )

            // Runs after the adapter is set, since the observer receives that same adapter.
            bindFabToRecyclerView(this)
        }
    }

    private fun bindFabToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewScrollableObserver = RecyclerViewScrollableObserver(
            adapter = waterResultsAdapter,
            recyclerView = recyclerView,
            onIsScrollable = { scrollable -> binding.fabScrollOnTop.isVisible = scrollable },
        ).apply {
            registerObserver()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and resume with
        // the new view.
        viewModel.generalValuesUiState.observe(viewLifecycleOwner) { setupTableList(it) }
        viewModel.showValueInformationBs.observe(viewLifecycleOwner) { openInformationBS(it) }
    }

    private fun setupTableList(uiState: WaterQualityDataUiState.GeneralValues) {
        waterResultsAdapter.submitList(uiState.items)
    }

    private fun openInformationBS(config: HeraBottomSheetDialogMessage.Config) {
        // Only Action.FIRST is forwarded to the view model, and showNow commits the sheet on
        // childFragmentManager at once under its tag.
        HeraBottomSheetDialogMessage.newInstance(config = config)
            .registerForResult(
                fragmentManager = childFragmentManager,
                viewLifecycleOwner = viewLifecycleOwner
            ) { _, action ->
                when (action) {
                    HeraBottomSheetDialogMessage.Action.FIRST -> viewModel.actionBottomSheetCancel()
                    else -> Unit
                }
            }
            .showNow(childFragmentManager, "waterResultInfoBS")
    }

    private fun initializeFab() {
        binding.fabScrollOnTop.setOnClickListener {
            // The view model is told first, then the list scrolls to position 0, then the parent
            // header is shown.
            viewModel.actionScrollToTop()
            scrollInfoListToTop()
            tryShowParentHeader()
        }

    }

    /**
     * Does nothing when there is no parent fragment or the parent is not a ScrollableHeader.
     */
    private fun tryShowParentHeader() {
        (parentFragment as? ScrollableHeader)?.showHeader()
    }

    private fun scrollInfoListToTop() {
        binding.recyclerViewGeneralValues.smoothScrollToPosition(0)
    }

    companion object {
        fun newInstance(data: WaterQualityDataUiState.GeneralValues) : WaterGeneralValuesFragment =
            WaterGeneralValuesFragment().apply {
                arguments = buildBundle(data)
            }

        /**
         * bundleOf throws IllegalArgumentException at runtime if the value's type cannot be stored
         * in a Bundle.
         */
        private fun buildBundle(data: WaterQualityDataUiState.GeneralValues): Bundle = bundleOf(
            "data" to data
        )
    }
}
