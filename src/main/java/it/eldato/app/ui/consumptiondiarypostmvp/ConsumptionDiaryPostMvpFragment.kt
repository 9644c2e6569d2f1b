/*
 * Drives the consumption diary screen, which shows comparison cards, detail cards, two mini bar
 * charts and an advice slider. The view model is a fragment-scoped lifecycle observer and is asked
 * to refresh every time the view is created. After that, an observer helper and a collector that
 * runs only while the view is STARTED both receive this fragment. The public setup functions take
 * ready-made UI states or summary data and fill, show or hide a card. The navigate functions turn
 * nav arguments into generated directions.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentConsumptionDiaryBinding
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import it.eldato.app.ui.advice.AdviceContainerFragment
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.consumption.chart.utils.setupLayout2G
import it.eldato.app.ui.supplies.consumption.chart.utils.setupRoundedBarRenderer2G
import it.eldato.app.uikit.R as UikitR
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetStaticLayout
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Hilt generates the Hilt_ superclass, which itself extends the base fragment named in the
 * annotation, so injection happens before onCreate.
 */
@AndroidEntryPoint(HeraBaseFragment::class)
class ConsumptionDiaryPostMvpFragment :
    Hilt_ConsumptionDiaryPostMvpFragment(R.layout.fragment_consumption_diary),
    ToolbarFragmentDelegate,
    NavigationBarDelegate {
    /**
     * Scoped to this fragment instance, so the same view model survives view recreation while the
     * fragment stays on the back stack.
     */
    internal val viewModel by viewModels<ConsumptionDiaryPostMvpViewModel>()
    internal val binding by viewBinding(FragmentConsumptionDiaryBinding::bind)

    override val hasNavigationBar = false
    override val hasToolbar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against the fragment lifecycle rather than the view lifecycle, so the view
        // model keeps receiving events across view recreation for as long as the fragment lives.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the data is
        // requested again each time the screen is rebuilt.
        viewModel.refreshData()
        bindMessageIndicatorTo(viewModel)
        // The helper receives the fragment itself, giving it access to the public setup and
        // navigation functions below.
        ConsumptionDiaryObserversSetup(this).observe()

        // Action Button
        binding.buttonManageSupply.setOnClickListener { viewModel.actionNavigateToSupplyManage() }

        // Setup Card
        binding.card3.miniChart.setupRoundedBarRenderer2G(binding.card3.miniChart.resources)
        // showLabels is true for both mini charts, so they show labels.
        binding.card3.miniChart.setupLayout2G(showLabels = true)
        binding.card3.miniChart.setupInteractionSettings()

        binding.card5.miniChart.setupRoundedBarRenderer2G(binding.card5.miniChart.resources)
        binding.card5.miniChart.setupLayout2G(showLabels = true)
        binding.card5.miniChart.setupInteractionSettings()

        // Started only after both mini charts have their renderer, layout and interaction
        // settings, so any data collected is drawn into already configured charts.
        fetchAndObserveConsumptionData()

        setupButtonRole()
        setupButtonDDCFocusOrder()
    }

    /**
     * Cards 1, 2, 3 and 5 are announced as buttons by accessibility services.
     */
    private fun setupButtonRole() {
        binding.card1.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.card2.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.card3.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
        binding.card5.cardContainer.setAccessibilityRole(AccessibilityRoleType.BUTTON)
    }

    /**
     * Sets the screen reader order to subtitle, then card 1, then card 2; each link points at a
     * view id from the layout.
     */
    private fun setupButtonDDCFocusOrder() {
        binding.card1.root.accessibilityTraversalAfter = binding.subTitoloDiario.id
        binding.card2.root.accessibilityTraversalAfter = binding.card1.root.id
    }

    /**
     * repeatOnLifecycle runs the block each time the view lifecycle reaches STARTED and cancels it
     * when the lifecycle drops below STARTED. Because it is tied to viewLifecycleOwner, collection
     * also ends when the view is destroyed.
     */
    private fun fetchAndObserveConsumptionData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                consumptionDataCollector(this@ConsumptionDiaryPostMvpFragment),
            )
        }
    }

    /**
     * Shown in the child fragment manager under a fixed tag. The action label is a hardcoded
     * Italian string rather than a resource.
     */
    fun openInfoBs() {
        HeraBottomSheetStaticLayout
            .newInstance(
                config = HeraBottomSheetStaticLayout.Config(
                    layoutId = R.layout.hera_2g_info_not_active_bs,
                    actionLabel = "Ho capito",
                ),
            )
            .show(childFragmentManager, "hera2GNotActiveInfoBS")
    }

    /**
     * A null state hides the card; a non-null state fills the card and then shows it.
     */
    fun setupCardPN(uiState: Hera2GCardPNUiState?) {
        uiState?.let {
            binding.explorePNCard.setupCard(it)
            binding.explorePNCard.isVisible = true
        } ?: run {
            binding.explorePNCard.isVisible = false
        }
    }

    /**
     * Uses the NavController directly, while the other navigate functions go through the
     * navigateTo helper.
     */
    fun navigateToMeterReadingList(navArgs: MeterReadingListViewModel.NavArgs) {
        findNavController()
            .navigate(ConsumptionDiaryPostMvpFragmentDirections.toSupplyMeterReadingList(navArgs))
    }

    fun navigateToFastCheckup(navArgs: FastCheckupViewModel.NavArgs) {
        navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toFastCheckup(navArgs))
    }

    /**
     * cardChange2 becomes visible even when the state is null, while the meter reading card is
     * shown only for a non-null state. Each call replaces the previous click listener.
     */
    fun setupCardMeterReadingUiState(uiState: HeraDetailCardUiState?) {
        binding.cardChange2.isVisible = true
        binding.cardMeterReading.isVisible = uiState != null
        uiState?.let {
            binding.cardMeterReading.setUiState(it)
            binding.cardMeterReading.setOnClickListener {
                viewModel.actionNavigateToMeterReading()
            }
        }
    }

    /**
     * Unlike the meter reading setup, cardChange2 is shown only with a state; a null state hides
     * just this card and leaves cardChange2 as it was. Tapping the card and tapping its link both
     * trigger the same action.
     */
    fun setupCardFastCheckUpUiState(uiState: HeraDetailCardUiState?) {
        uiState?.let {
            binding.cardChange2.isVisible = true
            binding.cardFastCheckup.isVisible = true
            binding.cardFastCheckup.setUiState(it)
            binding.cardFastCheckup.setOnClickListener { viewModel.actionNavigateToFastCheckUp() }
            binding.cardFastCheckup.setLinkActionCallback { viewModel.actionNavigateToFastCheckUp() }
        } ?: run {
            binding.cardFastCheckup.isVisible = false
        }
    }

    fun setupCardsWithFace1(
        data: ConsumptionSummaryData?,
        contractId: String,
    ) {
        // 1. Estrazione e calcolo dati
        val simTop: Double? = data?.simTopConsumptionValue
        val consumption: Double? = data?.consumptionValue
        // Equals (consumption - simTop) / simTop * 100. For example, simTop 200 and consumption
        // 150 give -25, and consumption 250 gives 25. A missing value or a zero simTop gives 0,
        // which avoids dividing by zero.
        val diff: Double =
            if (simTop != null && consumption != null && simTop != 0.0) {
                -((simTop - consumption) / simTop) * 100
            } else {
                0.0
            }

        // 2. Gestione della UI tramite binding.card1
        with(binding.card1) {
            textViewTitleCard.text =
                getString(R.string.consumption_diary_comparison_with_other_clients)
            // Only a strictly positive diff, meaning more consumption than the reference, picks
            // ic_smileface_n; zero and negative values use ic_smileface_sp.
            imgFace.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    if (diff > 0) R.drawable.ic_smileface_n else R.drawable.ic_smileface_sp,
                ),
            )
            // The string is chosen from the unrounded diff, but the text shows the rounded value.
            // So -0.4 uses ddc_vs_other_percentage yet displays "0%", and -25.0 displays "-25%".
            if (diff < 0) {
                textViewPercentage.text =
                    getString(
                        R.string.ddc_vs_other_percentage,
                        "${
                            diff.roundToInt()
                        }%",
                    )
            } else {
                textViewPercentage.text =
                    getString(
                        R.string.ddc_vs_you_and_others_percentage,
                        "${
                            diff.roundToInt()
                        }%",
                    )
            }
            // Uses the same threshold as the face: gray above zero, green at zero or below.
            textViewPercentage.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (diff > 0) {
                        UikitR
                            .color
                            .grayscale_gray_5
                    } else {
                        UikitR
                            .color
                            .services_environment_green_2
                    },
                ),
            )
            textViewSubtitle.text =
                getString(R.string.consumption_diary_comparison_with_top_clients)

            // 3. Gestione Navigazione
            root.setOnClickListener {

                // The analytics tap is sent before navigating away.
                viewModel.sendCompareWithOthersTap()

                findNavController()
                    .navigate(
                        ConsumptionDiaryPostMvpFragmentDirections.toFragmentVersusOthers(
                            DiaryVersusOthersViewModel.NavArgs(
                                contractId = contractId,
                            ),
                        ),
                    )
            }

            // The card is made visible only after all of its fields and the listener are set.
            root.isVisible = true
        }
    }

    fun setupCardsWithFace2(
        data: ConsumptionSummaryData?,
        contractId: String,
    ) {
        // 1. Calcolo dati
        val valuePY: Float = data?.consumptionValuePY?.toFloat() ?: 0F
        val value: Float = data?.consumptionValue?.toFloat() ?: 0F
        // Relative change against the previous year: valuePY 400 and value 300 give -25. With
        // valuePY at zero the result is capped at 100 when value is positive and 0 otherwise, so
        // there is no division by zero. Null data turns both values into 0 and gives 0.
        val diff: Float =
            if (valuePY == 0F) {
                if (value > 0F) 100F else 0F
            } else {
                (value - valuePY) / valuePY * 100
            }

        // 2. Gestione della UI tramite binding.card2
        with(binding.card2) {
            textViewTitleCard.text =
                getString(R.string.consumption_diary_comparison_with_previous_years)
            imgFace.setImageDrawable(
                ContextCompat.getDrawable(
                    root.context,
                    if (diff > 0F) R.drawable.ic_smileface_n else R.drawable.ic_smileface_sp,
                ),
            )
            // Follows the same rule as card 1: only a negative diff gets the
            // ddc_vs_other_percentage text, and -0.3 still displays "0%".
            if (diff < 0F) {
                textViewPercentage.text =
                    getString(
                        R.string.ddc_vs_other_percentage,
                        "${
                            diff.roundToInt()
                        }%",
                    )
            } else {
                textViewPercentage.text =
                    getString(
                        R.string.ddc_vs_you_and_others_percentage,
                        "${
                            diff.roundToInt()
                        }%",
                    )
            }
            // Gray when consumption rose from the previous year, green when it fell or stayed the
            // same.
            textViewPercentage.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (diff > 0F) {
                        UikitR
                            .color
                            .grayscale_gray_5
                    } else {
                        UikitR
                            .color
                            .services_environment_green_2
                    },
                ),
            )
            textViewSubtitle.text =
                getString(R.string.consumption_diary_comparison_with_previous_year)

            // 3. Gestione Navigazione
            root.setOnClickListener {
                // Sends the tap event first, then navigates to the comparison with the user's own
                // past consumption.
                viewModel.sendCompareWitYearsTap()
                findNavController()
                    .navigate(
                        ConsumptionDiaryPostMvpFragmentDirections.toFragmentVersusYou(
                            DiaryVersusYouViewModel.NavArgs(
                                contractId = contractId,
                            ),
                        ),
                    )
            }

            root.isVisible = true
        }
    }

    fun setupAdviceSliderFilters(filter: AdviceFilterUiState?) {
        // A null filter leaves the slider unchanged. The cast assumes the container view currently
        // holds an AdviceContainerFragment.
        filter?.let { (binding.fragmentAdviceSlider.getFragment() as AdviceContainerFragment).setFilter(it) }
    }

    fun navigateToSupplyManage(navArgs: SupplyManageViewModel.NavArgs) {
        navigateTo(
            ConsumptionDiaryPostMvpFragmentDirections.toSupplyManageFragment(navArgs),
        )
    }

    fun navigateToConsumptionDiary(navArgs: ConsumptionDiaryViewModel.NavArgs) {
        navigateTo(
            ConsumptionDiaryPostMvpFragmentDirections.toSupplyConsumptionDiaryFragment(
                navArgs,
            ),
        )
    }

    fun navigateToExplorePun(navArgs: PNExplorePunViewModel.NavArgs) {
        navigateTo(
            ConsumptionDiaryPostMvpFragmentDirections.toPNExplore(
                navArgs,
            ),
        )
    }

    fun navigateToConsumptions(navArgs: SupplyConsumptionViewModel.NavArgs) {
        navigateTo(
            ConsumptionDiaryPostMvpFragmentDirections.toSupplyConsumptionStandard(navArgs),
        )
    }

    fun navigateToFixVar(navArgs: FixVarConsumptionsViewModel.NavArgs) {
        // Every destination in this group takes its typed NavArgs unchanged and goes through the
        // navigateTo helper.
        navigateTo(ConsumptionDiaryPostMvpFragmentDirections.toFixBar(navArgs))
    }
}
