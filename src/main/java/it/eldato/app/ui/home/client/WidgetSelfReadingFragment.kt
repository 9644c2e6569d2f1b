/*
 * Shows a self-reading card on the home screen, driven by a view model that it shares with its
 * parent fragment. Tapping the card asks the view model to act. The view model answers through
 * observed streams: one updates the card, one opens a bottom sheet for choosing supplies, one
 * navigates to the meter reading send screen, and one hides the widget. The view model is added as
 * a lifecycle observer in onCreate, before the view exists, while the streams are observed only
 * once the view is set up.
 */
package it.eldato.app.ui.home.client

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWidgetSelfreadingBinding
import it.eldato.app.presentation.home.client.WidgetSelfReadingViewModel
import it.eldato.app.presentation.home.client.uiState.WidgetSelfReadingAvailabilityDataUiState
import it.eldato.app.presentation.home.client.uiState.WidgetSelfReadingUiState
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.home.HomeFragmentDirections
import it.eldato.app.ui.home.client.adapter.SuppliesActivatingAdapter
import it.eldato.app.uikit.components.bottomsheet.selfreading.HeraBottomSheetSelfReadingList

class WidgetSelfReadingFragment : HeraBaseFragment(R.layout.fragment_widget_selfreading) {

    val binding: FragmentWidgetSelfreadingBinding by viewBinding {
        FragmentWidgetSelfreadingBinding.bind(it)
    }

    // Scoped to the parent fragment so the view model is shared with it
    val viewModel by viewModels<WidgetSelfReadingViewModel>(ownerProducer = {
        requireParentFragment()
    })
    val adapter by lazy { SuppliesActivatingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means the view model receives this fragment's lifecycle events, even
        // though the parent fragment owns it.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeListeners()
    }

    private fun initializeListeners() {
        binding.heraCardStickySelfReading.setOnClickListener {
            viewModel.actionSelfReading()
        }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()

        bindProgressIndicatorTo(viewModel)
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when it is recreated.
        viewModel.dataUiState.observe(viewLifecycleOwner) { setViewData(it) }
        viewModel.showSelfReadingChooseSupply.observe(viewLifecycleOwner) { showSelfReadingBottomSheet(it) }
        viewModel.navigateToSelfReading.observe(viewLifecycleOwner) { navigateToSelfReading(it) }
        viewModel.hasContentToShow.observe(viewLifecycleOwner) { setFragmentVisibility(it) }
    }

    private fun setViewData(uiState: WidgetSelfReadingUiState) {
        binding.heraCardStickySelfReading.setUiState(uiState.cardUiState)
    }

    private fun showSelfReadingBottomSheet(data: WidgetSelfReadingAvailabilityDataUiState) {
        // The result callback is tied to viewLifecycleOwner on childFragmentManager and hands the
        // chosen list back to the shared view model. showNow adds the sheet at once rather than
        // scheduling it.
        HeraBottomSheetSelfReadingList.newInstance(data.data).registerForResult(
            childFragmentManager,
            viewLifecycleOwner
        ) { _, list ->
            viewModel.onUserChooseSupplySelfReading(list)
        }.showNow(childFragmentManager, "tag")
    }

    private fun setFragmentVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden widget takes up no layout space.
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun navigateToSelfReading(args: SupplyMeterReadingSendViewModel.NavArgs) {
        // The action comes from the home fragment's directions and passes the view model's NavArgs
        // through unchanged.
        navigateTo(HomeFragmentDirections.toMeterReadingSend(args))
    }
}
