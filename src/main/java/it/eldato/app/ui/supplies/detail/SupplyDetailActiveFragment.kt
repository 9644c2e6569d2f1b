/*
 * Shows the detail screen of an active supply: it fills the consumption diary, fast check-up and
 * meter reading cards, the period selector and a chart container, all from LiveData exposed by
 * SupplyDetailActiveViewModel. Clicks never navigate directly. They call the view model's action
 * methods, and the resulting NavArgs come back through the observers registered in
 * onAttachObservers, which turn them into SupplyDetailFragmentDirections. A second,
 * fragment-scoped ConsumptionFiltersViewModel records the period chosen in the selector, and
 * navigateToFixVar reads that period back.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentSupplyDetailActiveBinding
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel
import it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel
import it.eldato.app.presentation.supplies.consumption.list.ConsumptionFiltersViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailActiveViewModel
import it.eldato.app.presentation.supplies.detail.uistate.SupplyDetailActiveUiState
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.fixBar.chart.FixVarConsumptionsChartFragment
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionChartFragment
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.selector.HeraSelector
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

@AndroidEntryPoint(HeraBaseFragment::class)
class SupplyDetailActiveFragment : Hilt_SupplyDetailActiveFragment(R.layout.fragment_supply_detail_active) {

    /**
     * Binds the layout passed to the constructor, through FragmentSupplyDetailActiveBinding::bind.
     */
    private val binding by viewBinding(FragmentSupplyDetailActiveBinding::bind)
    private val viewModel: SupplyDetailActiveViewModel by viewModels()

    /**
     * Scoped to this fragment by viewModels(). The selector writes into it, and navigateToFixVar
     * reads its consumptionFixVarPeriod.
     */
    private val periodSelectionViewModel: ConsumptionFiltersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener only triggers a view model action. The actual navigation happens in the
        // matching observer in onAttachObservers.
        binding.buttonConsumptionList.setOnClickListener { viewModel.actionNavigateToConsumption() }
        binding.cardMeterReading.setOnClickListener { viewModel.actionNavigateToMeterReading() }
        binding.buttonManageSupply.setOnClickListener { viewModel.actionNavigateToSupplyManage() }
    }

    /**
     * Inside with(viewModel), bare names such as cardMeterReadingUiState resolve to the view
     * model's members. Observers use viewLifecycleOwner, so LiveData stops delivering once the
     * view is destroyed.
     */
    override fun onAttachObservers() = with(viewModel) {
        super.onAttachObservers()
        bindMessageIndicatorTo(this)
        bindProgressIndicatorTo(this)
        bindBusinessContinuityMessageErrorTo(this)
        cardConsumptionDiaryUiState.observe(viewLifecycleOwner) { setupOrHideConsumptionDiaryCard(it) }
        cardFastCheckUpUiState.observe(viewLifecycleOwner) { setupFastCheckUpCard(it) }
        cardMeterReadingUiState.observe(viewLifecycleOwner) { setupMeterReadingCard(it) }
        periodsSelectorUiState.observe(viewLifecycleOwner) { setupPeriodsSelector(it) }
        // attachConsumptionChartFragment is overloaded, and Kotlin picks the overload by NavArgs
        // type. Both overloads target fragmentContainerConsumption, so whichever LiveData emits
        // last decides which chart is shown.
        attachConsumptionChartFragment.observe(viewLifecycleOwner, ::attachConsumptionChartFragment)
        attachFixVarChartFragment.observe(viewLifecycleOwner, ::attachConsumptionChartFragment)
        actionNavigateToMeterReading.observe(viewLifecycleOwner, ::navigateToMeterReadingList)
        actionNavigateToConsumption.observe(viewLifecycleOwner, ::navigateToConsumptions)
        actionNavigateToSupplyManage.observe(viewLifecycleOwner, ::navigateToSupplyManage)
        actionNavigateToConsumptionDiary.observe(viewLifecycleOwner, ::navigateToConsumptionDiary)
        actionNavigateToFastCheckUp.observe(viewLifecycleOwner, ::navigateToFastCheckup)
        actionNavigateToFixVar.observe(viewLifecycleOwner, ::navigateToFixVar)
    }

    // Reuses the chart fragment already attached under the tag, if any
    private fun attachConsumptionChartFragment(navArgs: FixVarConsumptionsChartViewModel.NavArgs) {
        // The safe cast yields null when nothing is under the tag or the fragment there is not a
        // FixVarConsumptionsChartFragment. In that case a new instance is built from navArgs. A
        // reused instance keeps its own arguments, and the new navArgs are ignored.
        val currentFixBarChartFragment =
            childFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHART) as? FixVarConsumptionsChartFragment
        val newFixBarChartFragment = currentFixBarChartFragment ?: FixVarConsumptionsChartFragment.newInstance(navArgs)
        // The tag is passed again so that the next emission can find this instance.
        replaceFragment(binding.fragmentContainerConsumption.id, newFixBarChartFragment, TAG_FRAGMENT_CHART)
    }

    private fun setupOrHideConsumptionDiaryCard(uiState: SupplyDetailActiveUiState.ConsumptionDiaryCard?) {
        // A null state hides the title, the progress indicator and the card together.
        uiState?.let { setupConsumptionDiaryCard(it) } ?: hideConsumptionDiaryCard()
    }

    private fun setupConsumptionDiaryCard(uiState: SupplyDetailActiveUiState.ConsumptionDiaryCard) = with(binding) {
        // The progress indicator is hidden in both the setup and the hide paths, so it never stays
        // visible once a state arrives.
        progressIndicatorConsumptionDiary.isVisible = false
        textViewConsumptionDiaryTitle.isVisible = true
        cardConsumptionDiary.isVisible = true
        cardConsumptionDiary.setUiState(uiState.cardUiState)
        cardConsumptionDiary.setOnClickListener { viewModel.actionNavigateToConsumptionDiary() }
        // The card body and its action button both lead to the same consumption diary navigation.
        cardConsumptionDiary.actionButtonOnClickListener = View.OnClickListener { viewModel.actionNavigateToConsumptionDiary() }
    }

    private fun hideConsumptionDiaryCard() = with(binding) {
        textViewConsumptionDiaryTitle.isVisible = false
        progressIndicatorConsumptionDiary.isVisible = false
        cardConsumptionDiary.isVisible = false
    }

    private fun setupMeterReadingCard(uiState: HeraDetailCardUiState?) = with(binding.cardMeterReading) {
        // Visibility follows nullity. A null state only hides the card and leaves the previous
        // state and listener in place.
        isVisible = uiState != null
        if (uiState != null) {
            setUiState(uiState)
            setOnClickListener { viewModel.actionNavigateToMeterReading() }
        }
    }

    private fun setupFastCheckUpCard(uiState: HeraDetailCardUiState?) = with(binding.cardFastCheckup) {
        isVisible = uiState != null
        if (uiState != null) {
            setUiState(uiState)
            setOnClickListener { viewModel.actionNavigateToFastCheckUp() }
            // The link inside the card triggers the same action as tapping the card itself.
            setLinkActionCallback { viewModel.actionNavigateToFastCheckUp() }
        }
    }

    private fun setupPeriodsSelector(uiState: List<HeraSelectorItemUiState.Tab>) = with(binding) {
        // The label is only overwritten when isFixvar is true; otherwise the layout's text is
        // kept.
        if (viewModel.isFixvar) textViewPeriods.text = "MESI"
        selectorPeriod.onTabItemSelectedListener = HeraSelector.OnTabItemSelected {
            // isFixvar is passed along with the tab so the filters view model knows which kind of
            // period it is recording.
            periodSelectionViewModel.actionPeriodChanged(it, viewModel.isFixvar)
        }
        selectorPeriod.setUiStateList(uiState)
    }

    private fun navigateToFixVar(navArgs: FixVarConsumptionsViewModel.NavArgs) {
        // With no period chosen, navArgs are passed on unchanged. Otherwise the chosen
        // periodsNumber replaces selectedPeriod.
        if (periodSelectionViewModel.consumptionFixVarPeriod.value == null) {
            navigateTo(SupplyDetailFragmentDirections.toFixBar(navArgs))
        } else {
            val newPeriod = periodSelectionViewModel.consumptionFixVarPeriod.value
            newPeriod?.let {
                // Only selectedPeriod is replaced with the selected period's value; the other
                // arguments are kept by copy.
                val bundle = navArgs.copy(selectedPeriod = it.periodsNumber)
                navigateTo(SupplyDetailFragmentDirections.toFixBar(bundle))
            }
        }
    }

    private fun navigateToConsumptions(navArgs: SupplyConsumptionViewModel.NavArgs) {
        // Each navigate method maps one NavArgs type to one destination in
        // SupplyDetailFragmentDirections.
        navigateTo(SupplyDetailFragmentDirections.toSupplyConsumption(navArgs))
    }

    private fun navigateToMeterReadingList(navArgs: MeterReadingListViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toSupplyMeterReadingList(navArgs))
    }

    private fun navigateToSupplyManage(navArgs: SupplyManageViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toSupplyManageFragment(navArgs))
    }

    private fun navigateToConsumptionDiary(navArgs: ConsumptionDiaryViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toSupplyConsumptionDiaryFragment(navArgs))
    }

    private fun navigateToFastCheckup(navArgs: FastCheckupViewModel.NavArgs) {
        navigateTo(SupplyDetailFragmentDirections.toFastCheckup(navArgs))
    }

    private fun attachConsumptionChartFragment(navArgs: ConsumptionChartViewModel.NavArgs) {
        // Unlike the fix/var overload, this always builds a new ConsumptionChartFragment and
        // passes no tag.
        replaceFragment(binding.fragmentContainerConsumption.id, ConsumptionChartFragment.newInstance(navArgs))
    }

    companion object {
        /**
         * Tag under which the fix/var chart is stored and looked up in childFragmentManager.
         */
        const val TAG_FRAGMENT_CHART = "ConsumptionFixVarChartFragment"

        /**
         * navArgs are stored in the arguments under the key "data". bundleOf throws
         * IllegalArgumentException if the value's type cannot go into a Bundle.
         */
        fun newInstance(navArgs: SupplyDetailActiveViewModel.NavArgs) =
            SupplyDetailActiveFragment().apply { arguments = bundleOf("data" to navArgs) }
    }
}
