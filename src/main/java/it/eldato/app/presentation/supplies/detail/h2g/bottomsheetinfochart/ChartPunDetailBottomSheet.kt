/*
 * Shows the detail of one hourly chart bar in a bottom sheet. newInstance stores the bar index and
 * an H2GPosition ordinal in the arguments. onAttachObservers reads them back and observes
 * dataBottomSheet on a view model shared with the parent fragment. On each emission, for the
 * PnExplore position only, it fills the title with the date and hour range, and the price row with
 * that hour's hourlyPunIndex. Null data swaps the detail rows for a no-consumptions view. The
 * sheet must be created through newInstance and shown as a child of a fragment.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.utils.strings.capitalizeOnlyFirstWord
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.ModaleSheetBinding
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.ui.offerh2g.model.H2GPosition
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import it.eldato.app.uikit.R as UikitR

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ChartPunDetailBottomSheet : Hilt_ChartPunDetailBottomSheet(R.layout.modale_sheet) {

    override var fullScreen = false
    override val fitToContent = true

    /**
     * Scoped to the parent fragment, so this sheet reads the same dataBottomSheet the parent
     * fills; requireParentFragment throws if there is no parent fragment.
     */
    private val sharedViewModelPN: PNExplorePunViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Observers to intercept data from sharedViewModel
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Missing arguments give -1, which fails the range check below, so no row is bound.
        val index = arguments?.getInt(ARG_INDEX) ?: -1
        // -1 never equals an enum ordinal, so without arguments the observer binds nothing.
        val positionOfBS = arguments?.getInt(POSITION_OF_BS) ?: -1

        // Tied to viewLifecycleOwner, so emissions stop once the sheet's view is destroyed; each
        // emission binds the views again.
        sharedViewModelPN.dataBottomSheet.observe(viewLifecycleOwner) { consumptions ->

            if (positionOfBS == H2GPosition.PnExplore.ordinal) {
                binding.apply {
                    // Only the first detail row is used, for the hourly price.
                    chartDetailBarSecondCon.visibility = View.GONE
                    chartDetailBarThirdCon.visibility = View.GONE

                    if (consumptions != null) {
                        // An index outside details leaves the views as inflated; no error view is
                        // shown.
                        if (index >= 0 && index < consumptions.details.size) {
                            val startHour = consumptions.details[index].hour
                            // the hour after 23 wraps around to midnight
                            val endHour = if ((startHour + 1) == 24) 0 else (consumptions.details[index].hour + 1)

                            // LocalTime.of accepts only hours 0 to 23, so the wrapped end hour is
                            // needed. For example, hour 23 gives a range of 23:00 to 00:00, and
                            // hour 9 gives 09:00 to 10:00.
                            chartDetailBarTitle.text =
                                resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                    consumptions.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                    LocalTime.of(consumptions.details[index].hour, 0),
                                    LocalTime.of(endHour, 0)
                                )

                            // PARTE 2 CONSUMO
                            chartDetailBarConsumptionType.text = resources.getString(
                                R.string.hera_2g_chart_bottom_sheet_pn_type
                            )
                            chartDetailBarConsumptionTypeData.text = resources.getString(R.string.hera_2g_chart_bottom_sheet_pn_type_value)

                            // PARTE 3 SPESA
                            chartDetailBarFirstTitle.text =
                                resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_pn_index_title
                                )
                            // Puts the legend icon in the title's left compound drawable slot.
                            chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_pun)

                            chartDetailBarFirstConsumption.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_pn_price)

                            // The unit text is a literal, not a string resource.
                            chartDetailBarFirstConsumptionType.text = "€/kWh"
                            // Swaps the decimal point for a comma in Italian style: a value
                            // printing as 0.1234 shows as 0,1234.
                            chartDetailBarFirstConsumptionValue.text =
                                consumptions.details[index].hourlyPunIndex.toString().replace(".", ",")
                        }
                    } else {
                        // Null data hides the title, the type rows and the first row, and shows
                        // the no-consumptions view.
                        chartDetailBarTitle.visibility = View.GONE
                        chartDetailBarConsumptionTypeData.visibility = View.GONE
                        chartDetailBarConsumptionType.visibility = View.GONE
                        chartDetailBarFirstCon.visibility = View.GONE

                        chartDetailBarNoConsumptions.visibility = View.VISIBLE
                        textView9.visibility = View.GONE

                        // The close action of the empty view only dismisses the sheet.
                        chartDetailBarNoConsumptionsClose.setOnClickListener { dismiss() }
                    }
                }
            }
        }
    }

    /**
     * Prints a short weekday, the day, the full month name and the year in Italian.
     */
    private var dateFormatter = DateTimeFormatter.ofPattern("E d MMMM yyyy", Locale.ITALIAN)
    private val binding by viewBinding(ModaleSheetBinding::bind)

    override val themeId: Int? = UikitR.style.Hera_Theme_BottomSheetDialog

    companion object {
        private const val ARG_X_LABEL = "x_label"
        private const val ARG_Y_VALUE = "y_value"
        private const val ARG_INDEX = "index"
        private const val POSITION_OF_BS = "position_of_bs"

        fun newInstance(
            xLabel: String,
            yValue: Float,
            index: Int,
            position: H2GPosition
        ) =
            ChartPunDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_X_LABEL, xLabel)
                    putFloat(ARG_Y_VALUE, yValue)
                    putInt(ARG_INDEX, index)
                    // Stored as an ordinal, so reordering the H2GPosition entries changes which
                    // position matches PnExplore.
                    putInt(POSITION_OF_BS, position.ordinal)
                }
            }
    }
}
