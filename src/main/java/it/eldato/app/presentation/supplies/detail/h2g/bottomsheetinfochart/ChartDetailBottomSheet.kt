/*
 * Shows the detail of one selected chart entry in a bottom sheet, using data from
 * H2GInnerFragmentViewModel, which is shared with the parent fragment. The companion factories put
 * the entry index and an H2GPosition ordinal in the arguments. onAttachObservers reads them once,
 * then re-renders the sheet on every dataBottomSheet emission, but only for the Inner position.
 * Each emission resets the views, then branches on the Consumption2GDetails subtype in data.first
 * and, for some subtypes, on the chartUnitPN unit. Hourly subtypes index their details list
 * directly; per-day subtypes are first expanded to one entry per day of the range in data.second.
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
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.presentation.supplies.detail.h2g.H2GInnerFragmentViewModel
import it.eldato.app.ui.base.BaseBottomSheetDialogFragment
import it.eldato.app.ui.offerh2g.model.H2GPosition
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/*
 * Bottom sheet that shows the details of a chart.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ChartDetailBottomSheet : Hilt_ChartDetailBottomSheet(R.layout.modale_sheet) {

    // Shared with the parent fragment, which owns the chart data
    private val sharedViewModelInner: H2GInnerFragmentViewModel by viewModels({ requireParentFragment() })

    /**
     * Binds the same layout passed to the base constructor; the two must stay in sync.
     */
    private val binding by viewBinding(ModaleSheetBinding::bind)

    /**
     * A display option declared by the base class and overridden here as a var, so it can be
     * reassigned on this instance; the sheet starts with it false.
     */
    override var fullScreen: Boolean = false

    /**
     * Fixed to true for this sheet. Like fullScreen and themeId, it is declared by the base
     * bottom-sheet class and only given a value here.
     */
    override val fitToContent: Boolean = true

    /**
     * Written fully qualified because the imported R is the app module's; the style comes from the
     * uikit module's R class instead.
     */
    override val themeId: Int = it.eldato.app.uikit.R.style.Hera_Theme_BottomSheetDialog

    /**
     * ofPattern without a Locale binds the formatter to the default locale when it is built, so
     * weekday and month names follow the device language as of this sheet's creation. The pattern
     * gives the full weekday name, a two-digit day of month and the full month name. Every title
     * path passes the result through capitalizeOnlyFirstWord before showing it.
     */
    private var dateFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")

    /**
     * All rendering lives in the single observer registered here. The arguments are read once,
     * outside it, so every emission reuses the same index and position. LiveData delivers to the
     * observer only while viewLifecycleOwner is at least started, and removes it when that view is
     * destroyed.
     */
    override fun onAttachObservers() {
        super.onAttachObservers()

        // Bundle.getInt returns 0 for a missing key, so -1 results only when there are no
        // arguments at all. The second factory stores no index, so its sheets read 0. Every branch
        // that reads an entry range-checks the index first, so -1 shows nothing beyond the reset
        // state.
        val index = arguments?.getInt("index") ?: -1
        // Enum ordinals are never negative, so the -1 fallback can never equal
        // H2GPosition.Inner.ordinal. In that case, as for any non-Inner position, the whole
        // observer body is skipped and the sheet keeps the texts it was inflated with.
        val positionOfBs = arguments?.getInt("position_of_bs") ?: -1
        // Bundle.getBoolean returns false for a missing key, and that is what sheets built by the
        // first factory carry.
        val isNoDataCard =
            arguments?.getBoolean("is_no_data_card") ?: false
        // Layout texts of the first row's label and unit, restored before each emission.
        val layoutFirstConsumptionText = binding.chartDetailBarFirstConsumption.text
        // Both texts are captured once, here, before any emission runs. Capturing them inside the
        // observer would instead pick up the cost label or the euro sign that an earlier cost
        // emission left on these views.
        val layoutFirstConsumptionTypeText = binding.chartDetailBarFirstConsumptionType.text

        // Each emission redraws from scratch. Apart from the two captured texts, nothing rendered
        // here depends on a previous emission, because the reset below runs before any branch
        // writes to the views.
        sharedViewModelInner.dataBottomSheet.observe(viewLifecycleOwner) { data ->
            if (positionOfBs == H2GPosition.Inner.ordinal) {
                // The second and third rows are hidden on every emission and shown again only by
                // the two three-row per-day branches, BandDiscount and PunBand with ELECTRICITY.
                // Without this reset, a three-row emission followed by a single-row one would
                // leave stale rows on screen.
                binding.chartDetailBarSecondCon.visibility = View.GONE
                binding.chartDetailBarThirdCon.visibility = View.GONE
                // The data views start visible and the empty state hidden on every emission.
                binding.chartDetailBarTitle.visibility = View.VISIBLE
                binding.chartDetailBarConsumptionTypeData.visibility = View.VISIBLE
                binding.chartDetailBarConsumptionType.visibility = View.VISIBLE
                binding.chartDetailBarFirstCon.visibility = View.VISIBLE
                binding.chartDetailBarNoConsumptions.visibility = View.GONE
                // textView9 belongs to the empty state: every empty-state path shows it together
                // with chartDetailBarNoConsumptions, and this reset hides both.
                binding.textView9.visibility = View.GONE
                binding.chartDetailBarFirstConsumption.text = layoutFirstConsumptionText
                binding.chartDetailBarFirstConsumptionType.text = layoutFirstConsumptionTypeText

                // The unit is read from the ViewModel on each emission, not observed, so a unit
                // change appears only once dataBottomSheet emits again. Only the PunDay, PunHour
                // and PunBand subtypes, hourly and per-day, switch on it; every other subtype
                // shows kWh for either unit.
                val type = sharedViewModelInner.chartUnitPN

                // The chain tests data.first against each subtype in turn, and the first passing
                // is-check decides the rendering. ConsumptionDailyDetails2G subtypes carry one
                // date with hourly entries; ConsumptionIntervalDetails2G subtypes carry per-day
                // entries for the range held in data.second.
                if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay) {

                    // Cast once so the branch can read the day's details, date, isReal and
                    // isBonus; the value has just passed the matching is-check.
                    val dayDetails =
                        data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunDay

                    // An index outside details skips the branch, leaving the sheet in its reset
                    // state with the layout's own texts, rather than throwing
                    // IndexOutOfBoundsException on the lookup.
                    if (index >= 0 && index < dayDetails.details.size) {

                        // ELECTRICITY fills the first row with the hour's kWh; the EURO branch
                        // further down fills the same row with the hour's cost instead.
                        if (type == ConsumptionUnit.ELECTRICITY) {
                            // Every entry of a PunDay details list must be a DailyConsumptionPNG;
                            // an entry of another subtype makes this cast throw
                            // ClassCastException.
                            val dailyConsumption =
                                dayDetails.details[index] as DailyConsumptionDetail.DailyConsumptionPNG
                            // The title spans one hour. For hour 9 it receives the LocalTime
                            // values 09:00 and 10:00; for hour 23 the end wraps to 00:00, because
                            // LocalTime.of rejects 24 with DateTimeException. For the same reason,
                            // hour itself must lie between 0 and 23.
                            binding.chartDetailBarTitle.text = resources.getString(
                                R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                dayDetails.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                LocalTime.of(dailyConsumption.hour, 0),
                                LocalTime.of(
                                    if (dailyConsumption.hour + 1 == 24) 0
                                    else dailyConsumption.hour + 1,
                                    0
                                )
                            )

                            // The type line reads as consumption here; the EURO branches put the
                            // costs_type text on this view instead.
                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                            // Real versus estimated comes from the day-level isReal, so every hour
                            // of one PunDay carries the same tag, even though the discount flag
                            // used below differs per hour.
                            binding.chartDetailBarConsumptionTypeData.text = if (dayDetails.isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Three flags pick the first row's label: the day's isReal, the hour's
                            // hourlyKwhDiscounted and the day's isBonus. For example, with all
                            // three true the label is real_consumption_discounted; with isBonus
                            // false it becomes real_consumption_contribution.
                            if (dayDetails.isReal) {
                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    // Comparing with true sends false, and also null where the
                                    // property allows it, to the else branch.
                                    if (dayDetails.isBonus == true) {

                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                        // The icon follows the discount flag. A discounted hour
                                        // gets the discounted or the contribution icon depending
                                        // on isBonus, while a non-discounted hour gets the f1 icon
                                        // whatever isBonus holds.
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution)
                                    }
                                } else {
                                    // A non-discounted hour still switches its label on isBonus,
                                    // but the f1 icon set after this if is the same for both
                                    // cases.
                                    if (dayDetails.isBonus == true) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                    }
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                                }

                                // Three decimals, then the dot becomes a comma: for example,
                                // 0.4567 kWh formats as 0.457 and shows as 0,457. String.format
                                // uses the default locale, so where that locale already writes a
                                // comma the replace changes nothing.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyConsumption.hourlyKwh
                                    ).replace(".", ",")
                            } else {
                                // The estimated side mirrors the real one label for label, using
                                // the estimated strings and the _estimated variants of the
                                // discounted and contribution icons.
                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    if (dayDetails.isBonus == true) {

                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated)
                                    }
                                } else {
                                    if (dayDetails.isBonus == true) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                    }
                                    // Non-discounted estimated hours share the
                                    // electricity_estimated icon, whichever isBonus label was
                                    // chosen above.
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                }

                                // Formatted exactly as in the real case; between real and
                                // estimated hours, only the label and the icon differ.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyConsumption.hourlyKwh
                                    ).replace(".", ",")
                            }
                        } else if (type == ConsumptionUnit.EURO) {

                            // The same PNG cast and the same range guard as in the ELECTRICITY
                            // branch apply; the unit only changes which field of the entry is
                            // shown.
                            val dailyConsumption =
                                dayDetails.details[index] as DailyConsumptionDetail.DailyConsumptionPNG

                            // Built exactly as in the ELECTRICITY branch, so switching unit keeps
                            // the same date and hour range in the title.
                            binding.chartDetailBarTitle.text = resources.getString(
                                R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                dayDetails.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                LocalTime.of(dailyConsumption.hour, 0),
                                LocalTime.of(
                                    if (dailyConsumption.hour + 1 == 24) 0
                                    else dailyConsumption.hour + 1,
                                    0
                                )
                            )

                            // costs_type replaces the consumption type text, while the real or
                            // estimated tag below is chosen the same way as for kWh.
                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                            binding.chartDetailBarConsumptionTypeData.text = if (dayDetails.isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Real and estimated cost rows differ only in the icon, euro versus
                            // euro_estimated; the label, total text, value and unit are identical.
                            if (dayDetails.isReal) {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                // Only cost branches set this label and the unit text. kWh
                                // branches show both as restored from the layout at the start of
                                // the emission.
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                // Two decimals for money: for example, an hourlyCost of 1.5
                                // formats as 1.50 and shows as 1,50.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyConsumption.hourlyCost
                                    ).replace(".", ",")
                                // The euro sign overwrites the layout's unit text; the reset at
                                // the start of the next emission puts the layout text back before
                                // any kWh branch runs.
                                binding.chartDetailBarFirstConsumptionType.text = "€"

                            } else {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                // Of everything the cost row sets, only this icon differs from the
                                // real cost case above.
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyConsumption.hourlyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay) {

                    // Rebuilt on each emission. Its positions, not those of the received details,
                    // are what index selects, so index 0 is always startDate whether or not that
                    // day was received.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionPNG>()
                    // The received days may be sparse and in any order; they are matched to the
                    // calendar by date in the loop below.
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // Example: for a range from day 1 to day 3 with entries received only for days
                    // 1 and 3, the list becomes [day 1, placeholder for day 2, day 3], and index 1
                    // then opens the empty state.
                    var date: LocalDate = data.second.startDate
                    // A null endDate, or a startDate after endDate, leaves the list empty, so the
                    // index guard below fails and the sheet stays as reset. The isEqual test makes
                    // endDate itself part of the range.
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        // find scans the received list once per day and takes the first match. A
                        // date received twice therefore shows only its first entry, and received
                        // dates outside the range never reach the list.
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            // Received entries are added as they are, so their own isReal,
                            // isSpecialDay and dayNotArrived values drive the rendering below.
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The placeholder keeps the loop date, so the list stays aligned with
                            // the calendar; its numeric fields are zero and its flags false,
                            // except the last argument, which is true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionPNG(
                                    date, 0.0, false, 0.0, 0.0, 0.0, false, true
                                )
                            )
                        }
                        // plusDays returns a new LocalDate; reassigning it is what advances the
                        // loop, which stops once date passes endDate.
                        date = date.plusDays(1)
                    }

                    // Read only for its container-level isBonus; the day entries themselves come
                    // from the list built above.
                    val dayDetails =
                        data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay

                    // The bound is the size of the built list, which equals the number of days in
                    // the range, not the number of received days.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived replaces the data views with the empty state
                        // and ends this emission. The next emission makes the data views visible
                        // again through the reset.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                // setOnClickListener replaces any earlier listener, so reaching an
                                // empty state on several emissions still leaves a single dismiss
                                // action on the close view.
                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            // Leaves only this run of the observer lambda; the observer itself
                            // stays registered for later emissions.
                            return@observe
                        }

                        // Per-day titles show only the date, with no hour range, because each
                        // entry covers a whole day.
                        if (type == ConsumptionUnit.ELECTRICITY) {
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                            // Here the real or estimated tag comes from each day's own isReal,
                            // unlike the hourly branch, where the whole day shares a single flag.
                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            if (dailyGroupConsumption[index].isReal) {


                                // For per-day PunDay, the day's isSpecialDay plays the part that
                                // hourlyKwhDiscounted plays in the hourly branch, combined with
                                // the container's isBonus.
                                if (dailyGroupConsumption[index].isSpecialDay) {
                                    // isBonus is read directly here, without the comparison with
                                    // true used in the hourly PunDay branch.
                                    if (dayDetails.isBonus) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution)
                                    }
                                } else {
                                    if (dayDetails.isBonus) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                    }
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                                }

                                // The day's dailyKwhTotal is shown with three decimals and a
                                // comma, like the hourly kWh rows.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyGroupConsumption[index].dailyKwhTotal
                                    ).replace(".", ",")

                            } else {

                                // Estimated days follow the same two flags, with the estimated
                                // strings and the _estimated icons.
                                if (dailyGroupConsumption[index].isSpecialDay) {
                                    if (dayDetails.isBonus) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated)
                                    }
                                } else {
                                    if (dayDetails.isBonus) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                    }

                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                }

                                // Same value and format as the real case; only the label and the
                                // icon above differ.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyGroupConsumption[index].dailyKwhTotal
                                    ).replace(".", ",")
                            }
                        } else if (type == ConsumptionUnit.EURO) {

                            // The per-day EURO title is the date alone, matching the per-day
                            // ELECTRICITY title, so switching unit keeps the heading.
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()

                            // Per-day costs use the same costs_type header as the hourly cost
                            // rows.
                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)

                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Real and estimated per-day costs again differ only in the euro or
                            // euro_estimated icon.
                            if (dailyGroupConsumption[index].isReal) {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                // dailyCost is shown with two decimals: for example, 3.2 formats
                                // as 3.20 and shows as 3,20.
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"

                            } else {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount
                ) {

                    // This branch reads no unit. It fills kWh text whatever chartUnitPN holds, and
                    // the first row keeps the label and unit restored from the layout.
                    val dayDetails =
                        data.first as (Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount)

                    // An out-of-range index skips the branch and leaves the reset views unchanged.
                    if (index >= 0 && index < dayDetails.details.size) {

                        // Entries must be DailyConsumptionBD; any other subtype makes this cast
                        // throw ClassCastException.
                        val dailyConsumption =
                            dayDetails.details[index] as DailyConsumptionDetail.DailyConsumptionBD
                        // The hour-range title follows the same wrap rule as the other hourly
                        // branches, with 23 ending at 0.
                        binding.chartDetailBarTitle.text = resources.getString(
                            R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                            dayDetails.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                            LocalTime.of(dailyConsumption.hour, 0),
                            LocalTime.of(
                                if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                0
                            )
                        )

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        binding.chartDetailBarConsumptionTypeData.text = if (dayDetails.isReal)
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                        else
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // Two flags pick the label here, the day's isReal and the hour's
                        // hourlyKwhDiscounted. There is no isBonus split, so discounted hours
                        // always get the discounted wording and icon.
                        if (dayDetails.isReal) {
                            if (dailyConsumption.hourlyKwhDiscounted) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                            }

                            // The hour's kWh is shown with three decimals, the dot replaced by a
                            // comma.
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format("%.3f", dailyConsumption.hourlyKwh)
                                    .replace(".", ",")
                        } else {
                            // The estimated counterpart uses the same two-way split with the
                            // estimated strings and icons.
                            if (dailyConsumption.hourlyKwhDiscounted) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                            }

                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format("%.3f", dailyConsumption.hourlyKwh)
                                    .replace(".", ",")
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay
                ) {

                    // Follows the same rules as the hourly BandDiscount branch, with entries cast
                    // to DailyConsumptionGG and, again, no unit switch.
                    val dayDetails =
                        data.first as (Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay)

                    if (index >= 0 && index < dayDetails.details.size) {

                        // A details entry of another type makes this cast throw
                        // ClassCastException.
                        val dailyConsumption =
                            dayDetails.details[index] as DailyConsumptionDetail.DailyConsumptionGG
                        binding.chartDetailBarTitle.text = resources.getString(
                            R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                            dayDetails.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                            LocalTime.of(dailyConsumption.hour, 0),
                            LocalTime.of(
                                if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                0
                            )
                        )

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        binding.chartDetailBarConsumptionTypeData.text = if (dayDetails.isReal)
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                        else
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // Labels depend only on isReal and hourlyKwhDiscounted, as in the hourly
                        // BandDiscount branch.
                        if (dayDetails.isReal) {
                            if (dailyConsumption.hourlyKwhDiscounted) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                            }

                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format("%.3f", dailyConsumption.hourlyKwh)
                                    .replace(".", ",")
                        } else {
                            // The estimated split mirrors the real one with the estimated strings
                            // and icons.
                            if (dailyConsumption.hourlyKwhDiscounted) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                            }

                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format("%.3f", dailyConsumption.hourlyKwh)
                                    .replace(".", ",")
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay) {
                    // Built the same way as the per-day PunDay list, but with
                    // IntervalConsumptionGG entries.
                    val dailyGroupConsumption = arrayListOf<IntervalConsumptionData2G.IntervalConsumptionGG>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.SpecialDay).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk; with a null endDate the list stays empty and
                    // nothing beyond the reset is shown.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        // The first received entry with an equal date wins; others with that date
                        // are ignored.
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The placeholder carries the loop date, zeros and false flags, except
                            // its last argument, which is true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionGG(
                                    date, 0.0, false, 0.0, 0.0, false, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The guard is against the built list, so an index up to the number of days in
                    // the range minus one is accepted.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived switches to the empty state and ends this
                        // emission before any text is set.
                        if ( dailyGroupConsumption[index].dayNotArrived ) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                // The close view dismisses the sheet from the empty state; the
                                // data views have no such handler.
                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            // Ends only this emission's handling; later emissions are still
                            // rendered.
                            return@observe
                        }

                        // No unit switch here: the title is the date alone and the row always
                        // shows kWh.
                        binding.chartDetailBarTitle.text =
                            dailyGroupConsumption[index].date.format(dateFormatter).capitalizeOnlyFirstWord()
                                .toString()

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                        // The per-day entry's own isReal picks the tag, so neighbouring days of
                        // one range can differ.
                        binding.chartDetailBarConsumptionTypeData.text =
                            if (dailyGroupConsumption[index].isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // Within real or estimated, the day's isSpecialDay alone picks between the
                        // discounted and the not_discounted wording and icon.
                        if (dailyGroupConsumption[index].isReal) {
                            if (dailyGroupConsumption[index].isSpecialDay) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                            }
                            // The day's dailyKwhTotal is shown with three decimals and a comma.
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        } else {
                            // The estimated case applies the same isSpecialDay split with the
                            // estimated strings and icons.
                            if (dailyGroupConsumption[index].isSpecialDay) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                            }
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        }
                    }
                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour) {

                    // Unlike the PunDay branch, each unit branch repeats its own index guard and
                    // cast. Inside apply, this.details, this.date and this.isReal refer to the
                    // PunHour value.
                    if (type == ConsumptionUnit.ELECTRICITY) {
                        // An out-of-range index skips the whole unit branch and leaves the reset
                        // views.
                        if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunHour).details.size) {
                            (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunHour).apply {
                                // Entries must be DailyConsumptionPUN; another subtype makes this
                                // cast throw ClassCastException.
                                val dailyConsumption =
                                    this.details[index] as (DailyConsumptionDetail.DailyConsumptionPUN)
                                // Same hour-range title as the other hourly branches, with hour 23
                                // ending at 0.
                                binding.chartDetailBarTitle.text = resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                    this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                    LocalTime.of(dailyConsumption.hour, 0),
                                    LocalTime.of(
                                        if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                        0
                                    )
                                )

                                binding.chartDetailBarConsumptionType.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                                binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                                // Here hourlyKwhDiscounted alone splits the label, with no isBonus
                                // involved.
                                if (this.isReal) {

                                    // A discounted hour gets the discounted label and icon.
                                    if (dailyConsumption.hourlyKwhDiscounted) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                    } else {
                                        // A non-discounted hour uses the _bs wording rather than
                                        // the not_discounted one used by the PunDay branch.
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)

                                    }

                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyConsumption.hourlyKwh
                                        ).replace(".", ",")




                                } else {
                                    // The estimated side pairs estimated_consumption_discounted
                                    // with the discounted_estimated icon, and
                                    // estimated_consumption_bs with the estimated icon.
                                    if (dailyConsumption.hourlyKwhDiscounted) {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                    } else {
                                        binding.chartDetailBarFirstTitle.text =
                                            resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                    }

                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyConsumption.hourlyKwh
                                        ).replace(".", ",")
                                }
                            }
                        }
                    } else if (type == ConsumptionUnit.EURO) {

                        // The EURO path re-checks the index against the same details list before
                        // reading the cost.
                        if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunHour).details.size) {
                            (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunHour).apply {
                                val dailyConsumption =
                                    this.details[index] as (DailyConsumptionDetail.DailyConsumptionPUN)
                                binding.chartDetailBarTitle.text = resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                    this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                    LocalTime.of(dailyConsumption.hour, 0),
                                    LocalTime.of(
                                        if (dailyConsumption.hour + 1 == 24) 0
                                        else dailyConsumption.hour + 1,
                                        0
                                    )
                                )

                                binding.chartDetailBarConsumptionType.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                                // The tag follows the day-level isReal, so all hours of one
                                // PunHour day show the same tag.
                                binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                                // The cost row is the same as in the other hourly EURO branches;
                                // only the icon depends on isReal.
                                if (this.isReal) {

                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                    binding.chartDetailBarFirstConsumption.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                    // hourlyCost is shown with two decimals and a comma, as in
                                    // every cost row.
                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.2f",
                                            dailyConsumption.hourlyCost
                                        ).replace(".", ",")
                                    binding.chartDetailBarFirstConsumptionType.text = "€"

                                } else {

                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                    binding.chartDetailBarFirstConsumption.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.2f",
                                            dailyConsumption.hourlyCost
                                        ).replace(".", ",")
                                    binding.chartDetailBarFirstConsumptionType.text = "€"
                                }
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour
                ) {

                    // The per-day PunHour list is built like the others, with
                    // IntervalConsumptionPUN entries.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionPUN>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.PunHour).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk from startDate to endDate; a null endDate leaves the
                    // list empty.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The PUN placeholder takes fewer arguments than the PNG one but keeps
                            // the same pattern: the loop date, zero and false values, and a final
                            // true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionPUN(
                                    date, 0.0, false, 0.0, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The index counts calendar days from startDate, not received entries.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived switches to the empty state and stops this
                        // emission.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            return@observe
                        }

                        // The per-day PunHour ELECTRICITY row has no discount split: isReal alone
                        // picks the _bs label and either the f1 or the estimated icon.
                        if (type == ConsumptionUnit.ELECTRICITY) {
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()
                                    .toString()

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Real days show real_consumption_bs with the f1 icon; estimated days
                            // show estimated_consumption_bs with the estimated icon.
                            if (dailyGroupConsumption[index].isReal) {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyGroupConsumption[index].dailyKwhTotal
                                    ).replace(".", ",")
                            } else {
                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyGroupConsumption[index].dailyKwhTotal
                                    ).replace(".", ",")
                            }

                        } else if (type == ConsumptionUnit.EURO) {

                            // The per-day cost title is the date alone, as in the per-day
                            // ELECTRICITY branch.
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)

                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Real and estimated per-day costs differ only in the euro or
                            // euro_estimated icon.
                            if (dailyGroupConsumption[index].isReal) {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"

                            } else {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.FixVar
                ) {
                    // No unit switch: the hourly FixVar row always shows kWh, with the same labels
                    // as the PunHour ELECTRICITY branch.
                    if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.FixVar).details.size) {
                        (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.FixVar).apply {
                            // Entries must be DailyConsumptionFixVar; another subtype makes this
                            // cast throw ClassCastException.
                            val dailyConsumption =
                                this.details[index] as (DailyConsumptionDetail.DailyConsumptionFixVar)
                            binding.chartDetailBarTitle.text = resources.getString(
                                R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                LocalTime.of(dailyConsumption.hour, 0),
                                LocalTime.of(
                                    if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                    0
                                )
                            )

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                            binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // The day's isReal picks real or estimated wording, and the hour's
                            // hourlyKwhDiscounted picks discounted or _bs.
                            if (this.isReal) {

                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                } else {
                                    // The _bs wording and the f1 icon are used for non-discounted
                                    // real hours.
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)

                                }

                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format("%.3f", dailyConsumption.hourlyKwh)
                                        .replace(".", ",")




                            } else {
                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                } else {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                }

                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyConsumption.hourlyKwh
                                    ).replace(".", ",")
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar
                ) {

                    // The per-day FixVar list is built like the others, with
                    // IntervalConsumptionFixVar entries.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionFixVar>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.FixVar).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk; an empty range leaves nothing to show beyond the
                    // reset.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The FixVar placeholder has the fewest arguments: the loop date, a
                            // zero value, a false flag and a final true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionFixVar(
                                    date, 0.0, false, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The guard uses the built list's size, one per day of the range.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived takes the empty-state path and ends this
                        // emission.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            return@observe
                        }

                        // No unit switch: the title is the date alone and the row is always kWh.
                        binding.chartDetailBarTitle.text =
                            dailyGroupConsumption[index].date.format(dateFormatter)
                                .capitalizeOnlyFirstWord()
                                .toString()

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                        binding.chartDetailBarConsumptionTypeData.text =
                            if (dailyGroupConsumption[index].isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // isReal alone picks the _bs label and the icon; there is no discount
                        // split for per-day FixVar.
                        if (dailyGroupConsumption[index].isReal) {
                            binding.chartDetailBarFirstTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        } else {
                            binding.chartDetailBarFirstTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.Flat
                ) {
                    // Flat follows the FixVar rules: no unit switch, hour-range title and the same
                    // label choices.
                    if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.Flat).details.size) {
                        (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.Flat).apply {
                            // Entries must be DailyConsumptionFlat; another subtype makes this
                            // cast throw ClassCastException.
                            val dailyConsumption =
                                this.details[index] as (DailyConsumptionDetail.DailyConsumptionFlat)
                            binding.chartDetailBarTitle.text = resources.getString(
                                R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                LocalTime.of(dailyConsumption.hour, 0),
                                LocalTime.of(
                                    if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                    0
                                )
                            )

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                            binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Labels depend on the day's isReal and the hour's
                            // hourlyKwhDiscounted, with _bs wording for non-discounted hours.
                            if (this.isReal) {

                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                } else {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)

                                }

                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format("%.3f", dailyConsumption.hourlyKwh)
                                        .replace(".", ",")




                            } else {
                                if (dailyConsumption.hourlyKwhDiscounted) {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                } else {
                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                }

                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.3f",
                                        dailyConsumption.hourlyKwh
                                    ).replace(".", ",")
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.Flat
                ) {

                    // The per-day Flat list is built like the others, with IntervalConsumptionFlat
                    // entries.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionFlat>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.Flat).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk; a null endDate or a reversed range yields an empty
                    // list.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The Flat placeholder carries the loop date, zero values and a false
                            // flag, ending with true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionFlat(
                                    date, 0.0, false, 0.0, 0.0, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The index counts days from startDate within the built list.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived switches to the empty state and stops this
                        // emission.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            return@observe
                        }

                        binding.chartDetailBarTitle.text =
                            dailyGroupConsumption[index].date.format(dateFormatter)
                                .capitalizeOnlyFirstWord()
                                .toString()

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                        binding.chartDetailBarConsumptionTypeData.text =
                            if (dailyGroupConsumption[index].isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // As for per-day FixVar, isReal alone picks the _bs label and the icon.
                        if (dailyGroupConsumption[index].isReal) {
                            binding.chartDetailBarFirstTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs)
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        } else {
                            binding.chartDetailBarFirstTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_bs)
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhTotal
                                ).replace(".", ",")
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount
                ) {
                    // The per-day BandDiscount branch is the first of the two that fill three
                    // rows: total, dailyKwhNet and dailyKwhDiscount.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionBD>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount).details

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk; an empty range skips all three rows.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The BD placeholder carries the loop date, zero values and a false
                            // flag, ending with true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionBD(
                                    date, 0.0, false, 0.0, 0.0, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The guard is against the built list, one entry per day of the range.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived hides the first row and shows the empty
                        // state; the second and third rows are still hidden from the reset at this
                        // point.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            return@observe
                        }

                        // No unit switch: the date-only title is followed by kWh rows whatever
                        // chartUnitPN holds.
                        binding.chartDetailBarTitle.text =
                            dailyGroupConsumption[index].date.format(dateFormatter)
                                .capitalizeOnlyFirstWord()
                                .toString()

                        binding.chartDetailBarConsumptionType.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                        binding.chartDetailBarConsumptionTypeData.text =
                            if (dailyGroupConsumption[index].isReal)
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                            else
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                        // The first row becomes a total under the electricity_total label, set
                        // once for both real and estimated days.
                        binding.chartDetailBarFirstTitle.text =
                            resources.getString(R.string.hera_2g_chart_bottom_sheet_electricity_total)

                        // The total's icon is the combined discounted_and_full legend, in its real
                        // or estimated variant.
                        if (dailyGroupConsumption[index].isReal) {
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_discounted_and_full)
                        } else {
                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_discounted_and_full_estimated)
                        }

                        // The first row shows dailyKwhTotal with three decimals and a comma.
                        binding.chartDetailBarFirstConsumptionValue.text =
                            String.format("%.3f", dailyGroupConsumption[index].dailyKwhTotal)
                                .replace(".", ",")

                        // Undoes the reset's GONE for the two extra rows, which only this branch
                        // and the per-day PunBand ELECTRICITY branch show.
                        binding.chartDetailBarSecondCon.visibility = View.VISIBLE
                        binding.chartDetailBarThirdCon.visibility = View.VISIBLE

                        // The second row shows dailyKwhNet and the third dailyKwhDiscount; isReal
                        // picks the wording and icons of both.
                        if (dailyGroupConsumption[index].isReal) {
                            binding.chartDetailBarSecondTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)

                            // dailyKwhNet is shown with three decimals and a comma.
                            binding.chartDetailBarSecondConsumptionValue.text =
                                String.format("%.3f", dailyGroupConsumption[index].dailyKwhNet)
                                    .replace(".", ",")

                            binding.chartDetailBarSecondTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)


                            // The third row uses the discounted wording and icon for
                            // dailyKwhDiscount.
                            binding.chartDetailBarThirdTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)

                            binding.chartDetailBarThirdConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhDiscount
                                ).replace(".", ",")

                            binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)

                        } else {
                            // The estimated case fills the same two rows with the estimated
                            // strings and the _estimated icons.
                            binding.chartDetailBarSecondTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)

                            binding.chartDetailBarSecondConsumptionValue.text =
                                String.format("%.3f", dailyGroupConsumption[index].dailyKwhNet)
                                    .replace(".", ",")

                            binding.chartDetailBarSecondTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)

                            binding.chartDetailBarThirdTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)

                            binding.chartDetailBarThirdConsumptionValue.text =
                                String.format(
                                    "%.3f",
                                    dailyGroupConsumption[index].dailyKwhDiscount
                                ).replace(".", ",")


                            binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)

                        }

                    }
                } else if (data.first is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand) {

                    // Hourly PunBand switches on the unit, like hourly PunDay, and repeats the
                    // guard and cast in each unit branch.
                    if (type == ConsumptionUnit.ELECTRICITY) {
                        if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).details.size) {
                            (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).apply {
                                // Entries must be DailyConsumptionPNB; another subtype makes this
                                // cast throw ClassCastException.
                                val dailyConsumption =
                                    this.details[index] as (DailyConsumptionDetail.DailyConsumptionPNB)
                                binding.chartDetailBarTitle.text = resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                    this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                    LocalTime.of(dailyConsumption.hour, 0),
                                    LocalTime.of(
                                        if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                        0
                                    )
                                )

                                binding.chartDetailBarConsumptionType.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)
                                binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                                // The label uses the same three flags as the hourly PunDay branch.
                                // The only difference is that a real non-discounted hour sets the
                                // f1 icon inside each isBonus case rather than once after them.
                                if (this.isReal) {
                                    if (dailyConsumption.hourlyKwhDiscounted) {
                                        // Comparing with true sends false, and null where the
                                        // property allows it, to the contribution branch.
                                        if (this.isBonus == true) {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                        } else {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution)
                                        }
                                    } else {
                                        // Both isBonus cases get the f1 icon; only the wording
                                        // differs.
                                        if (this.isBonus == true) {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                                        } else {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)
                                        }
                                    }

                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyConsumption.hourlyKwh
                                        ).replace(".", ",")
                                } else {
                                    // The estimated side keeps the discounted or contribution
                                    // split for discounted hours and a single estimated icon for
                                    // the rest.
                                    if (dailyConsumption.hourlyKwhDiscounted) {
                                        if (this.isBonus == true) {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)
                                        } else {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)
                                            binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated)
                                        }
                                    } else {
                                        // Non-discounted estimated hours choose their wording by
                                        // isBonus, then share the icon set after this if.
                                        if (this.isBonus == true) {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                        } else {
                                            binding.chartDetailBarFirstTitle.text =
                                                resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                        }
                                        binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)
                                    }
                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyConsumption.hourlyKwh
                                        ).replace(".", ",")
                                }
                            }
                        }

                    } else if (type == ConsumptionUnit.EURO) {
                        // The EURO path re-checks the index before reading hourlyCost from the
                        // same PNB entry.
                        if (index >= 0 && index < (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).details.size) {
                            (data.first as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).apply {
                                val dailyConsumption =
                                    this.details[index] as (DailyConsumptionDetail.DailyConsumptionPNB)
                                binding.chartDetailBarTitle.text = resources.getString(
                                    R.string.hera_2g_chart_bottom_sheet_date_with_hour,
                                    this.date.format(dateFormatter).capitalizeOnlyFirstWord(),
                                    LocalTime.of(dailyConsumption.hour, 0),
                                    LocalTime.of(
                                        if (dailyConsumption.hour + 1 == 24) 0 else dailyConsumption.hour + 1,
                                        0
                                    )
                                )

                                binding.chartDetailBarConsumptionType.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)
                                binding.chartDetailBarConsumptionTypeData.text = if (this.isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                                // The cost row matches the other hourly EURO branches; only the
                                // icon follows isReal.
                                if (this.isReal) {

                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                    binding.chartDetailBarFirstConsumption.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.2f",
                                            dailyConsumption.hourlyCost
                                        ).replace(".", ",")
                                    binding.chartDetailBarFirstConsumptionType.text = "€"

                                } else {

                                    binding.chartDetailBarFirstTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                    binding.chartDetailBarFirstConsumption.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                    binding.chartDetailBarFirstConsumptionValue.text =
                                        String.format(
                                            "%.2f",
                                            dailyConsumption.hourlyCost
                                        ).replace(".", ",")
                                    binding.chartDetailBarFirstConsumptionType.text = "€"
                                }
                            }
                        }
                    }

                } else if (data.first is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand
                ) {
                    // The second three-row branch: per-day PunBand fills the total, dailyKwhNet
                    // and dailyKwhDiscount rows when the unit is ELECTRICITY.
                    val dailyGroupConsumption =
                        arrayListOf<IntervalConsumptionData2G.IntervalConsumptionPNB>()
                    val daysReceived =
                        (data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).details
                    // Kept for its isBonus, which picks between discount and contribution wording
                    // and icons across all three rows.
                    val bandDetails =
                        data.first as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand

                    // One entry per day of the selected range; days without data are marked as not arrived
                    val endDate = data.second.endDate
                    // The same inclusive walk; a null endDate leaves the list empty and shows
                    // nothing beyond the reset.
                    var date: LocalDate = data.second.startDate
                    while (endDate != null && (date.isBefore(endDate) || date.isEqual(endDate))) {
                        val receivedDay = daysReceived.find { it.date == date }
                        if (receivedDay != null) {
                            dailyGroupConsumption.add(
                                receivedDay
                            )
                        } else {
                            // The PNB placeholder carries the loop date, zero values and a false
                            // flag, ending with true.
                            dailyGroupConsumption.add(
                                IntervalConsumptionData2G.IntervalConsumptionPNB(
                                    date, 0.0, false, 0.0, 0.0, 0.0, true
                                )
                            )
                        }
                        date = date.plusDays(1)
                    }

                    // The index selects a calendar day of the range, not a received entry.
                    if (index >= 0 && index < dailyGroupConsumption.size) {

                        // A day marked as not arrived hides the data views and ends this emission
                        // before the unit is checked.
                        if (dailyGroupConsumption[index].dayNotArrived) {
                            binding.apply {
                                this.chartDetailBarTitle.visibility = View.GONE
                                this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                                this.chartDetailBarConsumptionType.visibility = View.GONE
                                this.chartDetailBarFirstCon.visibility = View.GONE

                                this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                                this.textView9.visibility = View.VISIBLE

                                this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                                    this@ChartDetailBottomSheet.dismiss()
                                }
                            }
                            return@observe
                        }


                        // ELECTRICITY fills three rows; EURO further down fills a single cost row.
                        if (type == ConsumptionUnit.ELECTRICITY) {
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_consumption_type)

                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // The first row is a total whatever the flags; only its icon varies.
                            binding.chartDetailBarFirstTitle.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_electricity_total)

                            // Four combined icons cover isReal × isBonus: discounted_and_full or
                            // contribution_and_full, each with an estimated variant.
                            if (dailyGroupConsumption[index].isReal) {
                                if (bandDetails.isBonus) {
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_discounted_and_full)
                                } else {
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_contribution_and_full)
                                }
                            } else {
                                if (bandDetails.isBonus) {
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_discounted_and_full_estimated)
                                } else {
                                    binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_2g_contribution_and_full_estimated)
                                }
                            }

                            // The first row shows dailyKwhTotal with three decimals and a comma.
                            binding.chartDetailBarFirstConsumptionValue.text =
                                String.format("%.3f", dailyGroupConsumption[index].dailyKwhTotal)
                                    .replace(".", ",")

                            // Shows the two extra rows that the reset hid; they stay hidden in the
                            // EURO branch below.
                            binding.chartDetailBarSecondCon.visibility = View.VISIBLE
                            binding.chartDetailBarThirdCon.visibility = View.VISIBLE

                            // The second row's wording follows isBonus, not_discounted or
                            // not_contribution, and its icon follows isReal only.
                            if (dailyGroupConsumption[index].isReal) {
                                if (bandDetails.isBonus) {
                                    binding.chartDetailBarSecondTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_discounted)
                                } else {
                                    binding.chartDetailBarSecondTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_not_contribution)
                                }

                                // dailyKwhNet is shown with three decimals and a comma.
                                binding.chartDetailBarSecondConsumptionValue.text =
                                    String.format("%.3f", dailyGroupConsumption[index].dailyKwhNet)
                                        .replace(".", ",")

                                binding.chartDetailBarSecondTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_f1)

                                // The third row shows dailyKwhDiscount in both bonus cases; only
                                // its label and icon switch between discounted and contribution.
                                if (bandDetails.isBonus) {

                                    binding.chartDetailBarThirdTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_discounted)

                                    binding.chartDetailBarThirdConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyGroupConsumption[index].dailyKwhDiscount
                                        ).replace(".", ",")

                                    binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted)
                                } else {
                                    binding.chartDetailBarThirdTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_contribution)

                                    binding.chartDetailBarThirdConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyGroupConsumption[index].dailyKwhDiscount
                                        ).replace(".", ",")

                                    binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution)
                                }

                            } else {
                                // The estimated case repeats the bonus split with the estimated
                                // strings and the _estimated icons.
                                if (bandDetails.isBonus) {
                                    binding.chartDetailBarSecondTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_discounted)
                                } else {
                                    binding.chartDetailBarSecondTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution)
                                }

                                binding.chartDetailBarSecondConsumptionValue.text =
                                    String.format("%.3f", dailyGroupConsumption[index].dailyKwhNet)
                                        .replace(".", ",")

                                binding.chartDetailBarSecondTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_estimated)

                                // Same third-row value as in the real case, with estimated
                                // discount or contribution wording.
                                if (bandDetails.isBonus) {

                                    binding.chartDetailBarThirdTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_discounted)

                                    binding.chartDetailBarThirdConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyGroupConsumption[index].dailyKwhDiscount
                                        ).replace(".", ",")


                                    binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated)

                                } else {
                                    binding.chartDetailBarThirdTitle.text =
                                        resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption_contribution)

                                    binding.chartDetailBarThirdConsumptionValue.text =
                                        String.format(
                                            "%.3f",
                                            dailyGroupConsumption[index].dailyKwhDiscount
                                        ).replace(".", ",")

                                    binding.chartDetailBarThirdTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated)
                                }
                            }
                        } else if (type == ConsumptionUnit.EURO) {

                            // Only one cost row here: the second and third rows keep the GONE set
                            // by the reset, because this branch never shows them.
                            binding.chartDetailBarTitle.text =
                                dailyGroupConsumption[index].date.format(dateFormatter)
                                    .capitalizeOnlyFirstWord()
                                    .toString()

                            binding.chartDetailBarConsumptionType.text =
                                resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_type)

                            binding.chartDetailBarConsumptionTypeData.text =
                                if (dailyGroupConsumption[index].isReal)
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption)
                                else
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_estimated_consumption)

                            // Real and estimated per-day costs differ only in the euro or
                            // euro_estimated icon.
                            if (dailyGroupConsumption[index].isReal) {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"

                            } else {

                                binding.chartDetailBarFirstTitle.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs)
                                binding.chartDetailBarFirstConsumption.text =
                                    resources.getString(R.string.hera_2g_chart_bottom_sheet_costs_total)
                                binding.chartDetailBarFirstTitle.updateStartDrawable(R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated)
                                binding.chartDetailBarFirstConsumptionValue.text =
                                    String.format(
                                        "%.2f",
                                        dailyGroupConsumption[index].dailyCost
                                    ).replace(".", ",")
                                binding.chartDetailBarFirstConsumptionType.text = "€"
                            }
                        }
                    }

                } else {
                    // Any other details subtype falls back to the empty state with a working close
                    // button. A known subtype with an unhandled unit or an out-of-range index does
                    // not reach this branch and shows the sheet as reset at the start of the
                    // emission.
                    binding.apply {
                        // These four views are exactly the ones the reset made visible; the second
                        // and third rows were already hidden by the reset, so they need no change
                        // here.
                        this.chartDetailBarTitle.visibility = View.GONE
                        this.chartDetailBarConsumptionTypeData.visibility = View.GONE
                        this.chartDetailBarConsumptionType.visibility = View.GONE
                        this.chartDetailBarFirstCon.visibility = View.GONE

                        this.chartDetailBarNoConsumptions.visibility = View.VISIBLE
                        this.textView9.visibility = View.VISIBLE

                        // setOnClickListener replaces any earlier listener, so reaching this
                        // branch on several emissions still leaves a single dismiss action.
                        this.chartDetailBarNoConsumptionsClose.setOnClickListener {
                            this@ChartDetailBottomSheet.dismiss()
                        }
                    }
                }
            }
        }
    }


    /**
     * Both factories store position_of_bs, the value the observer compares with
     * H2GPosition.Inner.ordinal before rendering anything.
     */
    companion object {
        /**
         * Builds a sheet for one selected entry: the index is later checked against the details
         * list or the built per-day list, depending on the subtype.
         */
        fun newInstance(
            xLabel: String,
            yValue: Float,
            index: Int,
            position: H2GPosition
        ): ChartDetailBottomSheet {
            // xLabel and yValue go into the same bundle, under their own keys, next to the index
            // and the position.
            val args = Bundle()
            args.putString("x_label", xLabel)
            args.putFloat("y_value", yValue)
            // Must be a position in the subtype's details list, or a day offset from startDate for
            // per-day subtypes, or nothing beyond the reset is drawn.
            args.putInt("index", index)
            // The enum travels as its ordinal, so writer and reader both depend on H2GPosition's
            // declaration order; reordering the enum changes which number means Inner.
            args.putInt("position_of_bs", position.ordinal)
            // Fragments are recreated through their no-argument constructor after a configuration
            // change or process death, so every input travels in the arguments bundle, which the
            // framework restores.
            val fragment = ChartDetailBottomSheet()
            // Arguments must be set before the fragment is attached; onAttachObservers reads them
            // and falls back to -1 or false only when there are none.
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Builds a sheet with no index key, so the observer reads index 0, and records
         * isNoDataCard, which is false unless given.
         */
        fun newInstance(
            position: H2GPosition,
            isNoDataCard: Boolean = false
        ): ChartDetailBottomSheet {
            val args = Bundle()
            args.putInt("position_of_bs", position.ordinal)
            // Stored under is_no_data_card, the key onAttachObservers reads with getBoolean.
            args.putBoolean("is_no_data_card", isNoDataCard)
            val fragment = ChartDetailBottomSheet()
            fragment.setArguments(args)
            // The sheet is returned unattached; the observer's requireParentFragment call needs it
            // to be shown from a parent fragment, or that call throws IllegalStateException.
            return fragment
        }
    }
}
