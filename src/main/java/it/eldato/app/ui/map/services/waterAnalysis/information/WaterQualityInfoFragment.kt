/*
 * Shows a vertical list of water quality information items, with a floating button that brings the
 * list back to its top. onViewCreated sets up the button and the list and builds the scroll
 * observer that onResume registers and onPause unregisters. The view model supplies the items,
 * which go to the adapter. Link clicks in the adapter go back to the view model, and the intent it
 * emits is started as an activity.
 */
package it.eldato.app.ui.map.services.waterAnalysis.information

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.view.recyclerview.RecyclerViewSpaceItemDecoration
import com.ey.androidutils.ui.view.recyclerview.SpaceItem
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentServicesWaterQualityInformationBinding
import it.eldato.app.presentation.map.services.waterAnalysis.information.WaterQualityInformationViewModel
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.view.RecyclerViewScrollableObserver
import it.eldato.app.ui.map.services.waterAnalysis.ScrollableHeader
import it.eldato.app.ui.map.services.waterAnalysis.information.adapter.WaterQualityInfoAdapter

@AndroidEntryPoint(HeraBaseFragment::class)
class WaterQualityInfoFragment : Hilt_WaterQualityInfoFragment(R.layout.fragment_services_water_quality_information) {
    private val binding by viewBinding(FragmentServicesWaterQualityInformationBinding::bind)
    private val viewModel: WaterQualityInformationViewModel by viewModels()
    /**
     * The lazy adapter belongs to the fragment, so the same instance is reused across view
     * recreations, and onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter: WaterQualityInfoAdapter by lazy { WaterQualityInfoAdapter() }
    /**
     * This is assigned only in bindFabToRecyclerView, which runs from onViewCreated, so onResume
     * would throw UninitializedPropertyAccessException if it ran before the view existed.
     */
    private lateinit var recyclerViewScrollableObserver: RecyclerViewScrollableObserver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFab()
        initializeInfoList()
    }

    override fun onResume() {
        super.onResume()
        recyclerViewScrollableObserver.registerObserver()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the observer registered in onResume. The observer is built only in
        // onViewCreated, so this relies on the view having been created first.
        recyclerViewScrollableObserver.unregisterObserver()
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so that the adapter, which lives as long as the
        // fragment, stops referencing the RecyclerView of the view being destroyed.
        binding.recyclerViewInfo.adapter = null
        super.onDestroyView()
    }

    private fun initializeInfoList() {
        binding.recyclerViewInfo.layoutManager = LinearLayoutManager(requireContext())
        adapter.onLinkClickCallback { uri, name ->
            viewModel.actionLinkClick(uri, name)
        }
        binding.recyclerViewInfo.adapter = adapter
        // A decoration is added once per view creation, so each new RecyclerView gets exactly one
        // spacing decoration.
        binding.recyclerViewInfo.addItemDecoration(
            RecyclerViewSpaceItemDecoration(
                SpaceItem.SpaceItemVertical(
                    it.eldato.app.uikit.R.dimen.spacing_0,
                    it.eldato.app.uikit.R.dimen.spacing_0,
                    it.eldato.app.uikit.R.dimen.spacing_14,
                ),
            ),
        )
        bindFabToRecyclerView()
    }

    private fun bindFabToRecyclerView() {
        // The observer reports whether the list can scroll, and the floating button is visible
        // only while that report is true.
        recyclerViewScrollableObserver = RecyclerViewScrollableObserver(
            adapter,
            binding.recyclerViewInfo,
            { isScrollable -> binding.fabScrollOnTop.isVisible = isScrollable },
        )
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        bindProgressIndicatorTo(viewModel)
        // These observers are tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed and never touch a released binding.
        viewModel.waterQualityInfo.observe(viewLifecycleOwner) { information ->
            updateInformation(information)
        }
        viewModel.chromeCustomTabIntent.observe(viewLifecycleOwner) { intent ->
            openChromeCustomTab(intent)
        }
    }

    private fun updateInformation(uiState: WaterQualityDataUiState.Information) = adapter.submitList(uiState.items)

    private fun openChromeCustomTab(intent: Intent) = startActivity(intent)

    private fun initializeFab() =
        binding.fabScrollOnTop.setOnClickListener {
            // The view model is notified first, then the list smooth-scrolls to position 0 and the
            // parent header is asked to reappear.
            viewModel.actionScrollToTop()
            scrollInfoListToTop()
            tryShowParentHeader()
        }

    private fun tryShowParentHeader() {
        // The as? cast yields null when there is no parent fragment or the parent is not a
        // ScrollableHeader, and in that case showHeader is skipped.
        val header = parentFragment as? ScrollableHeader
        header?.showHeader()
    }

    private fun scrollInfoListToTop() = binding.recyclerViewInfo.smoothScrollToPosition(0)

    companion object {
        // The information state is stored as a Parcelable under the "data" key of the new
        // fragment's arguments.
        fun newInstance(data: WaterQualityDataUiState.Information) =
            WaterQualityInfoFragment().apply {
                arguments = buildBundle(data)
            }

        private fun buildBundle(data: WaterQualityDataUiState.Information) =
            Bundle().apply { putParcelable("data", data) }
    }
}
