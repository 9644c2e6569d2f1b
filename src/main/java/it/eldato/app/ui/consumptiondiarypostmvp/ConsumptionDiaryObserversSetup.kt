/*
 * Connects the fragment to its view model by observing each LiveData with the view lifecycle
 * owner. The observers show or hide the progress indicator, pass card states to the fragment's
 * setup methods, and turn navigation values into fragment navigation calls. Some of these calls
 * use the fragment's own helper methods, and others pass generated Directions to navigateTo.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View
import com.ey.androidutils.ui.fragment.navigateTo

class ConsumptionDiaryObserversSetup(private val fragment: ConsumptionDiaryPostMvpFragment) {
    /**
     * Call this only while the fragment has a view, because viewLifecycleOwner throws when there
     * is none. Observers are removed when the view is destroyed. Calling observe twice for the
     * same view adds a second observer to each LiveData, so each update is handled twice.
     */
    fun observe() {
        with(fragment) {
            viewModel.isLoading.observe(viewLifecycleOwner) {
                // GONE removes the spinner from the layout instead of only hiding it, so the views
                // around it move when loading starts or stops.
                binding.progressCircular.visibility = if (it) View.VISIBLE else View.GONE
            }
            viewModel.cardMeterReadingUiState.observe(viewLifecycleOwner) { state -> setupCardMeterReadingUiState(state) }
            viewModel.cardFastCheckUpUiState.observe(viewLifecycleOwner) { state -> setupCardFastCheckUpUiState(state) }
            viewModel.adviceSliderFilters.observe(viewLifecycleOwner) { state -> setupAdviceSliderFilters(state) }
            viewModel.cardPnExploreUiState.observe(viewLifecycleOwner) { state -> setupCardPN(state) }
            // LiveData gives a newly added observer the latest value it holds. If a navigation
            // value is already set, this observer and the ones below navigate as soon as they are
            // added.
            viewModel.actionNavigateToConsumption.observe(viewLifecycleOwner) { args -> navigateToConsumptions(args) }
            viewModel.actionNavigateToFixVar.observe(viewLifecycleOwner) { args -> navigateToFixVar(args) }
            viewModel.navigateToH2G.observe(viewLifecycleOwner) { args -> navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toFragmentWrapper(args)) }
            viewModel.actionNavigateToExplorePun.observe(viewLifecycleOwner) { args -> navigateToExplorePun(args) }
            viewModel.actionNavigateToFastCheckUp.observe(viewLifecycleOwner) { args -> navigateToFastCheckup(args) }
            viewModel.actionNavigateToMeterReading.observe(viewLifecycleOwner) { args -> navigateToMeterReadingList(args) }
            viewModel.actionNavigateToBDDiscountDetail.observe(viewLifecycleOwner) { args ->
                navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toBDDetail(args))
            }
            viewModel.actionNavigateToBDFixedOfferDetail.observe(viewLifecycleOwner) { args ->
                navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toBDFixedDetail(args))
            }
            viewModel.actionNavigateToGGDiscountDetail.observe(viewLifecycleOwner) { args ->
                navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toGGDetail(args))
            }
            viewModel.actionNavigateToGGFixedOfferDetail.observe(viewLifecycleOwner) { args ->
                navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toGGFixedDetail(args))
            }
            viewModel.actionNavigateToSupplyManage.observe(viewLifecycleOwner) { args -> navigateToSupplyManage(args) }
            viewModel.actionNavigateToConsumptionDiary.observe(viewLifecycleOwner) { args ->
                navigateToConsumptionDiary(
                    args
                )
            }
        }
    }
}
