/*
 * Drives a PUN price explore screen made of an offer card, a bar chart with its legend, and a date
 * selector that sets the chart's period. User actions go to PNExplorePunViewModel: the info link,
 * bar taps, the CSV button and date changes. The fragment then renders what the view model's
 * LiveData streams emit. The legend and chart child fragments are placed when the view is created.
 * The date selector is placed only once the view model emits its navigation arguments.
 */
package it.eldato.app.ui.offerh2g.pn

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels

import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate

import it.eldato.app.R
import it.eldato.app.databinding.FragmentHera2gPnExploreBinding
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart.ChartPunDetailBottomSheet
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.offerh2g.model.H2GPosition
import it.eldato.app.ui.supplies.consumption.chart.ConsumptionLegendFragment
import it.eldato.app.ui.supplies.detail.h2g.Chart2GFragment
import it.eldato.app.uikit.R as coreR
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.card.hera2g.pn.uiState.Hera2GCardPNUiState
import it.eldato.app.uikit.components.snackbar.HeraAlert

class PNOfferExploreFragment :
    HeraBaseFragment(R.layout.fragment_hera_2g_pn_explore),
    ToolbarFragmentDelegate,
    NavigationBarDelegate,
    Chart2GFragment.OnBarSelectedListener,
    Chart2GFragment.OnButtonCSVListener {

    private val viewModel: PNExplorePunViewModel by viewModels()
    private val binding: FragmentHera2gPnExploreBinding by viewBinding(FragmentHera2gPnExploreBinding::bind)

    override val hasNavigationBar = false
    override val hasToolbar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any observer is attached in onAttachObservers.
        // Registering the view model on the fragment lifecycle, not the view lifecycle, keeps it
        // subscribed while only the view is rebuilt.
        viewModel.onOpenFragment()
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachLegendFragment()
        attachChartFragment()

        binding.buttonLinkExplorePN.setOnClickListener { viewModel.clickShowBottomSheet() }
        // The chart fragment is found through its container view, so this depends on
        // attachChartFragment having placed it just above.
        binding.chartDetail.getFragment<Chart2GFragment>().setOnButtonCSVListener(this)
    }

    override fun onBarSelected(xLabel: String, yValue: Float, index: Int) {
        // Bar taps open a detail sheet built from the tapped bar's label, value and index, tagged
        // with the PnExplore position. No view model call is made here.
        ChartPunDetailBottomSheet.newInstance(
            xLabel = xLabel,
            yValue = yValue,
            index = index,
            position = H2GPosition.PnExplore,
        ).show(childFragmentManager, "ChartPunDetailBottomSheet")
    }

    override fun onButtonCSVClicked() {
        viewModel.actionDownloadPunCSV()
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, so updates stop when the view is
     * destroyed and resume with the next view.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()
        bindMessageIndicatorTo(viewModel)
        viewModel.isLoading.observe(this.viewLifecycleOwner, this::isLoading)
        viewModel.showBottomSheet.observe(this.viewLifecycleOwner) {
            showBottomSheet()
        }

        viewModel.dateSelectorData.observe(this.viewLifecycleOwner) { navArgs ->
            attachDateSelectorFragment(navArgs)
            viewModel.setDateSelectionForChart(
                binding.fragmentDateSelector.getFragment<DateSelectorFragment>().getInitialSelection(),
            )
            binding.fragmentDateSelector.getFragment<DateSelectorFragment>().onDateChange = object : DateSelectorFragment.DateChange {
                override fun onDateChange(selection: DateSelection) {
                    viewModel.setDateSelectionForChart(selection)
                }
            }
        }
        viewModel.cardPnExploreUiState.observe(this.viewLifecycleOwner, this::setupCardPN)
        viewModel.showBottomSheet.observe(viewLifecycleOwner) {
        }
        // The chart fragment is looked up again on every emission rather than cached, so it always
        // targets the instance currently in the container.
        viewModel.barChartData.observe(this.viewLifecycleOwner) {
            binding.chartDetail.getFragment<Chart2GFragment>().updateChart(it)
        }
        viewModel.openCSVFile.observe(viewLifecycleOwner, this::openCSVFile)
    }

    private fun setupCardPN(uiState: Hera2GCardPNUiState?) {
        // A null state hides the card and shows the info text box instead. A non-null state shows
        // the card with a gray tint.
        uiState?.let {
            binding.explorePNCard.setupCard(it, true)
            binding.explorePNCard.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), coreR.color.grayscale_gray_1)
            binding.infoTextBox.visibility = View.GONE
            binding.explorePNCard.visibility = View.VISIBLE
        } ?: run {
            binding.explorePNCard.visibility = View.GONE
            binding.infoTextBox.visibility = View.VISIBLE
        }
    }

    private fun showBottomSheet() {
        // showNow attaches the sheet synchronously. The message resource is parsed as HTML in
        // legacy mode, so its markup is rendered rather than shown as text.
        HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                title = null,
                linkLabel = getString(R.string.hera_2g_pn_explore_page_link_button),
                message = HtmlCompat.fromHtml(
                    resources.getString(R.string.hera_2g_pn_explore_bottomsheet),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                ),
                firstActionLabel = getString(R.string.hera_2g_pn_explore_bottomsheet_first_action),
            ),
        ).showNow(childFragmentManager, "BottomSheetPunInfo")
    }

    private fun openCSVFile(intent: Intent) {
        // The trailing lambda is the fallback given to IntentUtils.openIntent, and it shows the
        // cannot-open-CSV alert.
        IntentUtils.openIntent(intent, requireContext()) {
            showCannotOpenCsvError()
        }
    }

    private fun showCannotOpenCsvError() {
        HeraAlert.showError(
            requireView(),
            getString(R.string.supply_consumptions_cannot_open_csv_external_app),
        )
    }

    private fun isLoading(isLoading: Boolean) {
        // The progress indicator uses GONE rather than INVISIBLE, so it takes no layout space
        // while hidden.
        binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun attachDateSelectorFragment(navArgs: DateSelectorViewModel.NavArgs) {
        replaceFragment(
            binding.fragmentDateSelector.id,
            DateSelectorFragment.newInstance(navArgs),
        )
    }

    private fun attachLegendFragment() {
        // The legend is fixed to the PUN unit and the INX promotion, with no bonus flag.
        val legendFragment = ConsumptionLegendFragment.newInstance(
            consumptionUnit = ConsumptionUnit.PUN,
            contractType = IdBrimType.INX,
            isBonus = null,
        )
        replaceFragment(binding.fragmentContainerConsumptionLegend.id, legendFragment)
    }

    private fun attachChartFragment() {
        // A new chart instance is created each time the view is created, replacing whatever the
        // container held.
        val chartFragment = Chart2GFragment.newInstance()
        replaceFragment(binding.chartDetail.id, chartFragment)
    }
}
