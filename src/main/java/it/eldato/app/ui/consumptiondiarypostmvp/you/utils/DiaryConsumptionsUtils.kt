/*
 * Builds the consumption-diary visuals: a previous-year and current-year text pair, a two-bar
 * comparison chart, and previous-year and current-year donut charts with a percentage legend. The
 * text and bar helpers both take a previous-year value plus a signed difference and add them to
 * get the current figure. The unit string "l" switches them to water styling, and any other unit
 * gives kg styling. setDonutChart sums the rows by sliceCode into three bands (F1, F2, F3) when an
 * F3 row exists, or two bands (F1, F23) otherwise. From those sums it draws the donuts and fills a
 * RecyclerView legend whose cells reuse each chart's centre date label. Every function writes
 * straight into the views and charts it is given, so a call's result is whatever visibility and
 * data it leaves on them.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ey.utils.strings.capitalizeWords
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.model.GradientColor
import com.google.android.material.card.MaterialCardView

import it.eldato.app.R as AppR
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsDataLegacy
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.ui.consumptiondiarypostmvp.you.chart.PieChartRendererRounded
import it.eldato.app.ui.consumptiondiarypostmvp.you.chart.PieLegendAdapter
import it.eldato.app.ui.consumptiondiarypostmvp.you.model.PieChartLegendData
import it.eldato.app.ui.supplies.consumption.chart.utils.setupInteractionSettings
import it.eldato.app.ui.supplies.detail.chart.carbonFootPrint.CustomLimitLineRenderer
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.calendar.utils.DateSelection

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

import kotlin.math.absoluteValue
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fills two labels: textViewPY gets the previous-year figure with its unit, and textViewTY gets
 * two lines. The first line is the current total (valuePY + footPrintValue) in bold. The second
 * line is the signed difference in parentheses, bold and coloured, with a leaf icon for kg.
 * Example: valuePY 120.0 and footPrintValue -15.5 in kg give "120 kg" and "104,5 kg \n(-15,5 kg
 * )".
 */
fun setTextViewsValueFootprint(textViewPY : TextView,
                        textViewTY : TextView,
                        valuePY : Double,
                        footPrintValue : Double,
                        consumptionUnit: String?){

    // The current figure is derived rather than passed in: for example, 120.0 + (-15.5) = 104.5.
    val value = valuePY + footPrintValue;
    // Only the exact string "l" selects "mc". Null or any other unit falls to "kg", and the later
    // colour and icon choices branch on this unit string, not on consumptionUnit.
    val unit = if(consumptionUnit == "l"){
        "mc"
    } else{
        "kg"
    }
    // A zero difference counts as "+". The magnitude is printed separately through absoluteValue,
    // so a negative difference reads "-15,5" and never "--15,5".
    val sign = if(footPrintValue >= 0) "+" else "-";

    // Whole numbers print without decimals (104.0 gives "104"). Other values get one decimal, with
    // any dot turned into a comma (104.5 gives "104,5"), whatever decimal mark the default locale
    // gives String.format.
    val formattedYValue = if (value % 1.0 == 0.0) {
        value.toInt().toString()
    } else {
        String.format("%.1f", value).replace(".", ",")
    }


    // The whole-number test runs on the signed value. For -15.0 the remainder is -0.0, which
    // compares equal to 0.0, so the integer path is still taken and absoluteValue drops the sign.
    val formattedFootPrint = if (footPrintValue % 1.0 == 0.0) {
        footPrintValue.absoluteValue.toInt().toString()
    } else {
        String.format("%.1f", footPrintValue.absoluteValue).replace(".", ",")
    }

    // In the kg variant the second space before ")" is the slot the leaf ImageSpan replaces below.
    // Without it the icon would cover the ")" or the unit. Traced for 104,5 and -15,5: "(" sits at
    // index 10 and the two spaces at 19 and 20.
    val textBottom = if (unit=="kg") "$formattedYValue $unit \n($sign$formattedFootPrint $unit  )" else "$formattedYValue $unit \n($sign$formattedFootPrint $unit)";

    var spannableText = SpannableString(textBottom)

    // The bold range covers the value, one space and the unit. For "104,5 kg" that is 5 + 1 + 2 =
    // 8 characters, indices 0 to 7 (end exclusive at 8).
    spannableText.setSpan(StyleSpan(Typeface.BOLD),
        0,
        (formattedYValue.length +1 + unit.length),
        Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // The first "(" always opens the second line, because the formatted total holds only digits, a
    // comma and possibly a minus sign.
    val start = textBottom.indexOf("(");

    if(start != -1){
        // end is the exclusive index just past the unit inside the parentheses. In the trace,
        // start 10 plus 1 plus the length of "-15,5 kg" (8) gives 19, so indices 11 to 18 are
        // styled.
        val end = start + 1 + (sign + formattedFootPrint + " " + unit).length;
        // Green is used for the kg footprint and the water colour for mc. The range starts after
        // "(" so the parentheses keep the plain text colour.
        spannableText.setSpan(
            ForegroundColorSpan(
            ContextCompat.getColor(
                textViewTY.context,
                if(unit == "kg") R.color.services_environment_green_2 else R.color.services_water_waste)),
            start + 1,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The bold span uses the same range as the colour, so only the signed difference and its
        // unit are emphasised on the second line.
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            start + 1,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Only the kg layout reserves the extra space for the icon, so the mc text never gets an
        // ImageSpan.
        if (unit == "kg") {
            val footprint = ContextCompat.getDrawable(
                textViewTY.context,
                AppR.drawable.ic_footprint_leaf
            )
            // ImageSpan draws the drawable inside its current bounds. A drawable loaded this way
            // has no bounds set, so without this call the icon would not appear. Intrinsic size
            // keeps the asset's own dimensions.
            footprint?.setBounds(
                0,
                0,
                footprint.intrinsicWidth,
                footprint.intrinsicHeight
            )

            footprint?.let {
                // ALIGN_BOTTOM lines the icon up with the bottom of the line rather than the text
                // baseline.
                val footprintImage = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
                // The span covers index end + 1, which is the second of the two spaces (index 20
                // in the trace). The first space stays as a gap between the unit and the icon, and
                // ")" stays visible after it.
                spannableText.setSpan(
                    footprintImage,
                    end + 1,
                    end + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

        }
    }

    // The previous-year label uses the same whole-number or comma-decimal formatting, but has no
    // spans or sign.
    val textPY = if (valuePY % 1.0 == 0.0) {
        valuePY.toInt().toString()
    } else {
        String.format("%.1f", valuePY).replace(".", ",")
    }

    // The previous-year label is set as plain text. Only the current-year label carries spans.
    textViewPY.text = "$textPY $unit"
    textViewTY.text = spannableText

}

/**
 * Draws two bars: previous year at x = 0 and previous year plus the footprint difference at x = 1.
 * Each bar gets its own gradient, and all touch interaction is switched off. Null inputs count as
 * 0.0, so with both null the chart shows two zero-height bars.
 */
fun setCarbonFootPrintBarChart(barChart : BarChart,
                               context : Context,
                               dataCarbonFootprintValuePY : Double?,
                               dataCarbonFootprintValue : Double?,
                               consumptionUnit: String?)
{
    //Set the bar chart
    val py = dataCarbonFootprintValuePY?:0.0
    // The current bar height is derived as a sum: for example, previous 100.0 and difference 20.0
    // give 120.0. A null difference leaves the current bar equal to the previous one.
    val value = (dataCarbonFootprintValuePY?:0.0).plus((dataCarbonFootprintValue?:0.0))
    val entries = listOf(
       BarEntry(0f,py.toFloat()),
       BarEntry(1f,value.toFloat())
    )
    // The empty label is never shown because the legend is disabled below, and per-bar values are
    // hidden so only the bar shapes are drawn.
    val dataSet = BarDataSet(entries,"").apply {
         setDrawValues(false)
         // The bar renderer picks a gradient by entry index. The first GradientColor goes to the
         // previous-year bar at x = 0 and the second to the current bar at x = 1.
         gradientColors = getGradientColors(context, consumptionUnit)
    }
    val barData = BarData(dataSet)
    // Width is in x-axis units. Bars one unit apart with width 0.55 leave a 0.45 gap between them.
    barData.barWidth = 0.55f

    with(barChart){
        description.isEnabled = false
        legend.isEnabled = false

        // The x axis keeps its position and spacing but draws neither labels nor vertical grid
        // lines, so only the bars mark the two periods.
        xAxis.apply{
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawLabels(false)
            granularity = 1f
            labelCount = 2

        }

        // The left axis shows only horizontal grid lines, without labels or an axis line.
        axisLeft.apply{
            setDrawLabels(false)
            setDrawAxisLine(false)
            setDrawGridLines(true)
            // The dash pattern is 10 pixels drawn and 10 pixels skipped, starting at phase 0.
            gridDashedLine = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }

        axisRight.isEnabled = false

        axisLeft.isGranularityEnabled = true
        axisLeft.granularity = 1f
        // The value axis is pinned to start at 0, so bar heights compare from a common baseline
        // rather than from the smaller value.
        axisLeft.axisMinimum = 0f

        val gridColor = ContextCompat.getColor(context, R.color.grayscale_gray_6)
        // The custom renderer is given the x index of the bar that is at least as tall (1 when the
        // current value is greater than or equal to the previous one, otherwise 0) and the lower
        // of the two heights. For example, py 100 and value 120 give 1f and 100f. A tie goes to
        // index 1.
        val limitLineRenderer = CustomLimitLineRenderer(
            context.resources,
            barChart,
            if (py <= value) 1f else 0f,
            min(py, value).toFloat(),
            280f,
            gridColor,
            16
        )

        // The explicit touch settings after this call override any value it sets for the same
        // flags, so the chart ends up fully non-interactive.
        setupInteractionSettings()
        // The renderer is replaced on every call, with a new instance built around the current
        // values.
        renderer = limitLineRenderer
        setClickable(false)
        setContextClickable(false)
        setDoubleTapToZoomEnabled(false)
        setDragEnabled(false)
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)

        // Data is attached after the axes and renderer are configured, and invalidate then forces
        // a redraw with the new values.
        data = barData

        invalidate()
    }
}
/**
 * Returns exactly two gradients, which the bar renderer applies by index: first to the
 * previous-year bar, then to the current bar. Only "l" selects the water palette, and every other
 * unit, null included, gets the CO2 palette.
 */
private fun getGradientColors(context: Context, consumptionUnit: String?): List<GradientColor> {
    // In the water palette the previous-year gradient uses the same colour twice, so that bar is
    // flat while the current bar blends between two water colours.
    return if (consumptionUnit == "l")
        listOf(
            GradientColor(
                ContextCompat.getColor(context, AppR.color.consumption_chart_ddc_liters_previous_year),
                ContextCompat.getColor(context, AppR.color.consumption_chart_ddc_liters_previous_year)
            ),
            GradientColor(
                ContextCompat.getColor(context, AppR.color.consumption_diary_water_end),
                ContextCompat.getColor(context, AppR.color.consumption_diary_water_start)
            )
        )
    else
        listOf(
            GradientColor(
                ContextCompat.getColor(context, AppR.color.consumption_chart_ddc_co2_previous_year_gradient_end),
                ContextCompat.getColor(context, AppR.color.consumption_chart_ddc_co2_previous_year_gradient_start)
            ),
            GradientColor(
                ContextCompat.getColor(context, R.color.gradient_light_deep_green),
                ContextCompat.getColor(context, R.color.gradient_light_green)
            )
        )
}

/**
 * Shows the previous-year (pieChartPY) and current-year (pieChartCY) donuts for the rows in
 * consumptionsList, and a percentage legend in pieChartLegend. Rows are summed per band first. A
 * donut whose band values are all null or zero is hidden. A legend cell for a year is built only
 * when that year has a non-zero band. Each chart's centre text is a date label for the selection
 * in currentSelection, shifted back one year for the previous-year chart.
 */
fun setDonutChart(
    res : Resources,
    consumptionsList : List<ConsumptionDetailsDataLegacy>,
    expandableCard : MaterialCardView,
    pieChartLegend: RecyclerView,
    pieChartsContainer: LinearLayout,
    noDataText : TextView,
    pieChartPY : PieChart,
    pieChartCY : PieChart,
    period : SupplyConsumptionsPeriod2G,
    currentSelection : DateSelection,

) {

    // With no rows at all the card is still shown, but only the no-data text is visible inside it,
    // and the function stops before touching either chart.
    if(consumptionsList.isEmpty()){
        expandableCard.visibility = View.VISIBLE
        pieChartLegend.visibility = View.GONE
        pieChartsContainer.visibility = View.GONE
        noDataText.visibility = View.VISIBLE

        return
    }
    // Visibility is reset at the start of every non-empty call, so a view hidden by an earlier
    // call comes back unless a branch below hides it again.
    expandableCard.visibility = View.VISIBLE
    pieChartLegend.visibility = View.VISIBLE
    pieChartsContainer.visibility = View.VISIBLE
    noDataText.visibility = View.GONE

    // The sort is by string, so codes order as F1, F2, F23, F3. The outer name is shadowed here
    // and again below by the summed lists, each shadow hiding the raw rows.
    val consumptionsList = consumptionsList.sortedBy { it.sliceCode }

    // The current-year-only mode is chosen only when the first sorted row has a null previous-year
    // value and there are exactly two or three rows. Any other size goes to the two-chart path
    // even when previous-year values are null.
    if((consumptionsList.first().consumptionValuePY == null) && (consumptionsList.size == 2 || consumptionsList.size == 3)) {

        // In this mode the previous-year donut stays hidden. Whether three bands or two are drawn
        // depends only on whether any row is coded F3.
        pieChartPY.visibility = View.GONE
        //Disegno il chart solo per il CY
        if(consumptionsList.any { it.sliceCode == "F3" }){

            //Fascia prezzi multi oraria
            val f1 = consumptionsList.filter { it.sliceCode == "F1" }.let{
                // Rows sharing a code are summed with reduce. Null values count as 0.0, and every
                // other field comes from the first matching row. A single matching row is returned
                // unchanged, nulls included. A missing code becomes a zero-valued placeholder, so
                // the band keeps its fixed slot.
                if(it.isEmpty())
                    ConsumptionDetailsDataLegacy("","F1","",0.0,0.0,0,0)
                else
                    it.reduce{ acc, next ->
                        acc.copy(
                            consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                            consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                        )
                    }
            }

            // Only rows coded exactly "F2" are summed here. Rows coded "F23" are matched by
            // neither filter in this three-band mode.
            val f2 = consumptionsList.filter { it.sliceCode == "F2" }.let{
                if(it.isEmpty())
                    ConsumptionDetailsDataLegacy("","F2","",0.0,0.0,0,0)
                else
                    it.reduce{ acc, next ->
                        acc.copy(
                            consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                            consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                        )
                    }
            }

            // Same summing for F3, which keeps the fixed three-slot layout that the entries and
            // colours below index into.
            val f3 = consumptionsList.filter { it.sliceCode == "F3" }.let{
                if(it.isEmpty())
                    ConsumptionDetailsDataLegacy("","F3","",0.0,0.0,0,0)
                else
                    it.reduce{ acc, next ->
                        acc.copy(
                            consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                            consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                        )
                    }
            }

            // The order F1, F2, F3 is fixed here. Indexes 0, 1 and 2 below rely on it for slices,
            // colours and legend cells.
            val consumptionsList = listOf<ConsumptionDetailsDataLegacy>(f1, f2, f3)



            // A null current value becomes a zero-size slice, so all three slots always exist and
            // stay aligned with the three colours.
            val entries = listOf(
                PieEntry(consumptionsList[0].consumptionValue?.toFloat() ?: 0f),
                PieEntry(consumptionsList[1].consumptionValue?.toFloat() ?: 0f),
                PieEntry(consumptionsList[2].consumptionValue?.toFloat() ?: 0f)
            )

            var dataSet = PieDataSet(entries, "Pie chart")
            // Colours map to slices by index. The F2 slice uses the colour named f23, the same one
            // the two-band layout uses for its second band.
            dataSet.colors = listOf(
                ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f1),
                ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f23),
                ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f3),
            )

            //Disegno il chart solo per il CY
            if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }){
                // With no current-year value to draw, the chart is hidden and the no-data text is
                // shown in its place.
                pieChartCY.visibility = View.GONE
                noDataText.visibility = View.VISIBLE
            }
            else {
                pieChartCY.visibility = View.VISIBLE

                // The centre label depends on the period. MONTH gives one or two month-and-year
                // lines, YEAR gives the end year, and any other period gives an empty label.
                val drawDate =
                    if (period == SupplyConsumptionsPeriod2G.MONTH) {
                        val start = currentSelection.startDate
                        // An open-ended selection with a null end date is treated as ending today.
                        val end = currentSelection.endDate ?: LocalDate.now()

                        // Only the month fields are compared. For a March to May 2024 selection
                        // the label has two lines, one per month, each followed by 2024. Start and
                        // end in the same month give a single line.
                        if (start.month == end.month) {
                            "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                        } else {
                            "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                        }
                    } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                        // For a yearly period only the end year is shown, and the start date is
                        // ignored.
                        val end = currentSelection.endDate ?: LocalDate.now()
                        "${end.year}"
                    } else {
                        ""
                    }

                // The label is a SpannableString so the chart's centre text carries its own size,
                // weight and colour.
                val text = SpannableString(drawDate)

                text.setSpan(TextAppearanceSpan(pieChartCY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Black marks the current-year label. The previous-year charts below use a grey
                // colour instead.
                text.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Set center text with the desired size
                pieChartCY.apply {
                    // A fresh rounded renderer is built on every call around the chart's own
                    // animator and viewport handler.
                    renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                    isDrawHoleEnabled = true
                    // The hole radius is computed from a 30 dp value by setDonutChartHoleRadius at
                    // the bottom of this file.
                    holeRadius = setDonutChartHoleRadius(res, 30)
                    // A transparent circle radius of 0 removes the translucent ring the library
                    // draws around the hole by default.
                    transparentCircleRadius = 0f
                    setDrawCenterText(true)
                    setDrawRoundedSlices(true)
                    centerText = text
                    isRotationEnabled = false
                    legend.isEnabled = false
                    description.isEnabled = false
                }


                // Slice values are hidden, so the percentages appear only in the legend list.
                val data = PieData(dataSet)
                data.setDrawValues(false)

                // Data is attached after all styling, and invalidate then redraws the donut.
                pieChartCY.data = data
                pieChartCY.invalidate()
            }

            //gestione legenda
            if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }){
                // This uses the same all-zero test as the chart block above, so the legend
                // disappears together with the donut.
                pieChartLegend.visibility = View.GONE
                noDataText.visibility = View.VISIBLE
            }
            else {

                val unit = "%"

                // This guard avoids a 0 / 0 division, because the resulting NaN would make
                // roundToInt throw. In this else branch at least one value is non-null and
                // non-zero, so the flag is true here.
                val anyPositiveValue =
                    consumptionsList.any { it.consumptionValue != 0.0 }

                val consumptionCY1 = consumptionsList[0].consumptionValue ?: 0.0
                val consumptionCY2 = consumptionsList[1].consumptionValue ?: 0.0
                val consumptionCY3 = consumptionsList[2].consumptionValue ?: 0.0

                // The total is the sum of the three band values, with nulls taken as 0.0.
                val totalConsumptionCY = consumptionCY1 + consumptionCY2 + consumptionCY3

                // Each percentage is the band's share of the total. For 50, 30 and 20 the results
                // are 50, 30 and 20. After rounding the shares need not add up to 100: 1, 1 and 1
                // give 33% each.
                val percentageCY1 =
                    if (anyPositiveValue) (consumptionCY1 / totalConsumptionCY) * 100
                    else 0.0
                val percentageCY2 =
                    if (anyPositiveValue) (consumptionCY2 / totalConsumptionCY) * 100
                    else 0.0

                val percentageCY3 = if (anyPositiveValue) (consumptionCY3 / totalConsumptionCY) * 100
                else 0.0

                // Each Pair holds two legend cells. The third band shares its pair with a
                // transparent, empty filler cell. The F3 cell passes a colour resource in the slot
                // where the other cells pass a drawable, and each cell carries the chart's centre
                // label, which is set in the block above.
                val pieChartDataList = listOf<Pair<PieChartLegendData, PieChartLegendData>>(

                    Pair(
                        PieChartLegendData(
                            AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                            "${percentageCY1.roundToInt()}$unit",
                            "Fascia 1",
                            pieChartCY.centerText.toString()
                        ),
                        PieChartLegendData(
                            AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                            "${percentageCY2.roundToInt()}$unit",
                            "Fascia 2",
                            pieChartCY.centerText.toString()
                        )

                    ),
                    Pair(
                        PieChartLegendData(
                            AppR.color.consumption_diary_f3,
                            "${percentageCY3.roundToInt()}$unit",
                            "Fascia 3",
                            pieChartCY.centerText.toString()
                        ),
                        PieChartLegendData(
                            R.color.transparent,
                            "",
                            "",
                            ""
                        )
                    )
                )

                // A new adapter and layout manager are installed on every call, replacing whatever
                // list the previous call showed.
                pieChartLegend.adapter = PieLegendAdapter(pieChartDataList)
                pieChartLegend.layoutManager =
                    LinearLayoutManager(pieChartLegend.context)
            }
        }
        else{

            // Two-band mode without F3: F1 rows are summed as before, with a zero placeholder when
            // none exist.
            val f1 = consumptionsList.filter { it.sliceCode == "F1" }.let{
                if(it.isEmpty())
                    ConsumptionDetailsDataLegacy("","F1","",0.0,0.0,0,0)
                else
                    it.reduce{ acc, next ->
                        acc.copy(
                            consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                            consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                        )
                    }
            }

            // Only rows coded exactly "F23" form the second band here. Rows coded "F2" are matched
            // by neither filter in this mode.
            val f2 = consumptionsList.filter { it.sliceCode == "F23" }.let{
                if(it.isEmpty())
                    ConsumptionDetailsDataLegacy("","F23","",0.0,0.0,0,0)
                else
                    it.reduce{ acc, next ->
                        acc.copy(
                            consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                            consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                        )
                    }
            }

            // The order F1 then F23 is fixed here, and first() and last() below rely on it.
            val consumptionsList = listOf<ConsumptionDetailsDataLegacy>(f1, f2)

            // There are exactly two slices. Null values become zero-size slices so the positions
            // still line up with the two colours.
            val entries = listOf(
                PieEntry(consumptionsList.first().consumptionValue?.toFloat() ?: 0f),
                PieEntry(consumptionsList.last().consumptionValue?.toFloat() ?: 0f)
            )

            var dataSet = PieDataSet(entries, "Pie chart")
            // Colours are applied by slice index: the F1 colour first, then the F23 colour.
            dataSet.colors = listOf(
                ContextCompat.getColor(pieChartCY.context, AppR.color.consumption_diary_f1),
                ContextCompat.getColor(pieChartCY.context, AppR.color.consumption_diary_f23)
            )

            //Disegno il chart solo per il CY
            if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }) {
                // With both current values null or zero, the donut is hidden and the no-data text
                // is shown.
                pieChartCY.visibility = View.GONE
                noDataText.visibility = View.VISIBLE
            }
            else {
                pieChartCY.visibility = View.VISIBLE

                // The date label rules are the same as in the three-band branch: month pair, end
                // year, or empty for other periods.
                val drawDate =
                    if (period == SupplyConsumptionsPeriod2G.MONTH) {
                        val start = currentSelection.startDate
                        val end = currentSelection.endDate ?: LocalDate.now()

                        if (start.month == end.month) {
                            "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                        } else {
                            "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                        }
                    } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                        val end = currentSelection.endDate ?: LocalDate.now()
                        "${end.year}"
                    } else {
                        ""
                    }


                // The spans cover the whole label, so styling applies even when it spans two
                // lines.
                val text = SpannableString(drawDate)

                text.setSpan(TextAppearanceSpan(pieChartCY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The chart setup matches the three-band donut, so both modes look alike apart
                // from the slice count.
                pieChartCY.apply {
                    renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                    isDrawHoleEnabled = true
                    holeRadius = setDonutChartHoleRadius(res, 30)
                    transparentCircleRadius = 0f
                    setDrawCenterText(true)
                    setDrawRoundedSlices(true)
                    centerText = text
                    isRotationEnabled = false
                    legend.isEnabled = false
                    description.isEnabled = false
                }


                // Slice values are hidden, and the legend below carries the percentages.
                val data = PieData(dataSet)
                data.setDrawValues(false)

                pieChartCY.data = data
                pieChartCY.invalidate()
            }

            // The no-data text was already shown by the chart block under the same condition, so
            // only the legend needs hiding here.
            if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }){
                pieChartLegend.visibility = View.GONE
            }
            else {

                // The legend is made visible here even though the start of the function already
                // did so.
                pieChartLegend.visibility = View.VISIBLE

                val unit = "%"

                // first() is the F1 sum and last() is the F23 sum, following the fixed order
                // above.
                val consumptionCY1 = consumptionsList.first().consumptionValue ?: 0.0
                val consumptionCY2 = consumptionsList.last().consumptionValue ?: 0.0

                val totalConsumptionCY = consumptionCY1 + consumptionCY2

                // These divisions have no zero guard. They run only when at least one current
                // value is non-zero, which is what the else branch requires. For 30 and 70 the
                // results are 30% and 70%.
                val percentageCY1 = (consumptionCY1 / totalConsumptionCY) * 100
                val percentageCY2 = (consumptionCY2 / totalConsumptionCY) * 100

                // A single legend row holds both band cells. No filler is needed because there are
                // exactly two bands.
                val pieChartDataList = listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                    Pair(
                        PieChartLegendData(
                            AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                            "${percentageCY1.roundToInt()}$unit",
                            "Fascia 1",
                            pieChartCY.centerText.toString()
                        ),
                        PieChartLegendData(
                            AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                            "${percentageCY2.roundToInt()}$unit",
                            "Fascia 2 e 3",
                            pieChartCY.centerText.toString()
                        )
                    )
                )

                // The adapter is replaced with a one-row list, and a fresh vertical layout manager
                // is installed with it.
                pieChartLegend.adapter = PieLegendAdapter(pieChartDataList)
                pieChartLegend.layoutManager =
                    LinearLayoutManager(pieChartLegend.context)
            }
        }

        // This return keeps the two-chart path below from also running and overwriting the
        // current-year-only result.
        return
    }

    // In the two-chart path, any F3 row selects the three-band layout for both years. Otherwise
    // the F1 and F23 layout is used.
    if(consumptionsList.any { it.sliceCode == "F3" }) {
        //Fascia prezzi multi oraria

        val f1 = consumptionsList.filter {
            it.sliceCode == "F1"
        }.let{
            // Both years are summed in the same pass. Each band's previous and current totals come
            // from the same reduce, with nulls taken as 0.0.
            if(it.isEmpty())
                ConsumptionDetailsDataLegacy("","F1","",0.0,0.0,0,0)
            else
                it.reduce { acc, next ->
                    acc.copy(
                        consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                        consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                    )
                }
        }

        // Only rows coded "F2" are summed here, so F23 rows are left out of the three-band layout.
        val f2 = consumptionsList.filter {
            it.sliceCode == "F2"
        }.let{
            if(it.isEmpty())
                ConsumptionDetailsDataLegacy("","F2","",0.0,0.0,0,0)
            else
                it.reduce { acc, next ->
                    acc.copy(
                        consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                        consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                    )
                }
        }

        // The F3 band is summed the same way and occupies the third slot.
        val f3 = consumptionsList.filter {
            it.sliceCode == "F3"
        }.let{
            if(it.isEmpty())
                ConsumptionDetailsDataLegacy("","F3","",0.0,0.0,0,0)
            else
                    it.reduce{ acc, next ->
                acc.copy(
                    consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                    consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                )
            }
        }

        // The fixed order F1, F2, F3 is what index-based access below depends on for both years.
        val consumptionsList = listOf<ConsumptionDetailsDataLegacy>(f1, f2, f3)


        //Disegno il chart solo per il PY
        pieChartPY.visibility = View.VISIBLE
        // Previous-year slices read consumptionValuePY, and nulls become zero-size slices.
        val entriesPY = listOf(
            PieEntry(consumptionsList[0].consumptionValuePY?.toFloat() ?: 0f),
            PieEntry(consumptionsList[1].consumptionValuePY?.toFloat() ?: 0f),
            PieEntry(consumptionsList[2].consumptionValuePY?.toFloat() ?: 0f)
        )

        val dataSetPY = PieDataSet(entriesPY, "Pie chart")

        // This colour list is shared by both datasets, so the same band gets the same colour in
        // the previous-year and current-year donuts.
        val PYColors = listOf(
            ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f1),
            ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f23),
            ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f3),
        )

        dataSetPY.colors = PYColors

        // A previous-year donut with nothing to show is hidden. The no-data text is decided only
        // at the end, once both years are known.
        if (consumptionsList.all { it.consumptionValuePY == null || it.consumptionValuePY == 0.0 }) {
            pieChartPY.visibility = View.GONE
        }
        else {
            pieChartPY.visibility = View.VISIBLE

            // The previous-year label shifts the selection back one year. A March to May 2024
            // selection is labelled with March and May 2023.
            val drawDate = if (period == SupplyConsumptionsPeriod2G.MONTH) {
                val start = currentSelection.startDate.minusYears(1)
                // A null end date counts as today minus one year, matching the open-ended rule
                // used for the current year.
                val end = currentSelection.endDate?.minusYears(1) ?: LocalDate.now().minusYears(1)

                if (start.month == end.month) {
                    "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                } else {
                    "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                }
            } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                // For yearly periods the label is the previous end year, for example 2023 when the
                // selection ends in 2024.
                val end = currentSelection.endDate?.minusYears(1) ?: LocalDate.now().minusYears(1)
                "${end.year}"
            } else {
                ""
            }

            val text = SpannableString(drawDate)

            text.setSpan(TextAppearanceSpan(pieChartPY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A grey label marks the previous-year donut, in contrast to the black label on the
            // current-year one.
            text.setSpan(ForegroundColorSpan(Color.parseColor("#677185")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set center text with the desired size
            pieChartPY.apply {
                // Styling is identical to the current-year donut, so the two charts differ only in
                // data and label colour.
                renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                isDrawHoleEnabled = true
                holeRadius = setDonutChartHoleRadius(res, 30)
                transparentCircleRadius = 0f
                setDrawCenterText(true)
                setDrawRoundedSlices(true)
                centerText = text
                isRotationEnabled = false
                legend.isEnabled = false
                description.isEnabled = false
            }


            // Slice values are hidden on the previous-year donut as well.
            val data = PieData(dataSetPY)
            data.setDrawValues(false)

            pieChartPY.data = data
            pieChartPY.invalidate()
        }



        //Disegno il chart solo per il CY

        val entriesCY = listOf(
            PieEntry(consumptionsList[0].consumptionValue?.toFloat() ?: 0f),
            PieEntry(consumptionsList[1].consumptionValue?.toFloat() ?: 0f),
            PieEntry(consumptionsList[2].consumptionValue?.toFloat() ?: 0f)
        )

        // Current-year slices come from consumptionValue, in the same three fixed slots.
        val dataSetCY = PieDataSet(entriesCY, "Pie chart")

        // The dataset reuses the previous-year colour list, so band colours match across both
        // donuts.
        dataSetCY.colors = PYColors

        //Disegno il chart solo per il CY
        if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }){
            // Hiding the current-year donut here does not show the no-data text. That text appears
            // only if both years are empty.
            pieChartCY.visibility = View.GONE
        }
        else {
            pieChartCY.visibility = View.VISIBLE

            // The current-year label uses the unshifted selection dates.
            val drawDate =
                if (period == SupplyConsumptionsPeriod2G.MONTH) {
                    val start = currentSelection.startDate
                    val end = currentSelection.endDate ?: LocalDate.now()

                    if (start.month == end.month) {
                        "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                    } else {
                        "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                    }
                } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                    val end = currentSelection.endDate ?: LocalDate.now()
                    "${end.year}"
                } else {
                    ""
                }


            // Black text marks the current-year label, as in the other current-year branches.
            val text = SpannableString(drawDate)

            text.setSpan(TextAppearanceSpan(pieChartCY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            pieChartCY.apply {
                renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                isDrawHoleEnabled = true
                holeRadius = setDonutChartHoleRadius(res, 30)
                transparentCircleRadius = 0f
                setDrawCenterText(true)
                setDrawRoundedSlices(true)
                centerText = text
                isRotationEnabled = false
                legend.isEnabled = false
                description.isEnabled = false
            }


            // The current-year data is attached after styling, then the chart is redrawn.
            val data = PieData(dataSetCY)
            data.setDrawValues(false)

            pieChartCY.data = data
            pieChartCY.invalidate()
        }

        //CONDIZIONE PER DISEGNO LEGENDA
        val anyPositiveValuePY =
            consumptionsList.any { (it.consumptionValuePY ?: 0.0) != 0.0 }
        // Nulls count as 0.0 here, so each flag is true exactly when the matching donut was drawn
        // above. A cell built from centerText therefore always reads a label set during this call.
        val anyPositiveValueCY =
            consumptionsList.any { (it.consumptionValue ?: 0.0) != 0.0 }

        // The previous-year band values are read by fixed slot index, with nulls taken as 0.0.
        val consumptionPY1 = consumptionsList[0].consumptionValuePY ?: 0.0
        val consumptionPY2 = consumptionsList[1].consumptionValuePY ?: 0.0
        val consumptionPY3 = consumptionsList[2].consumptionValuePY ?: 0.0

        // The previous-year total is the sum of the three band values.
        val totalConsumptionPY = consumptionPY1 + consumptionPY2 + consumptionPY3

        // The guard prevents a 0 / 0 NaN, which would make roundToInt throw. For 20, 30 and 50 the
        // percentages are 20, 30 and 50.
        val percentagePY1 =
            if (anyPositiveValuePY) (consumptionPY1 / totalConsumptionPY) * 100
            else 0.0
        val percentagePY2 =
            if (anyPositiveValuePY) (consumptionPY2 / totalConsumptionPY) * 100
            else 0.0

        val percentagePY3 =
            if (anyPositiveValuePY) (consumptionPY3 / totalConsumptionPY) * 100
            else 0.0

        // The current-year values are read from the same three slots as the previous-year ones.
        val consumptionCY1 = consumptionsList[0].consumptionValue ?: 0.0
        val consumptionCY2 = consumptionsList[1].consumptionValue ?: 0.0
        val consumptionCY3 = consumptionsList[2].consumptionValue ?: 0.0

        val totalConsumptionCY = consumptionCY1 + consumptionCY2 + consumptionCY3
        // The current-year percentages are guarded the same way against a zero total.
        val percentageCY1 =
            if (anyPositiveValueCY) (consumptionCY1 / totalConsumptionCY) * 100
            else 0.0
        val percentageCY2 =
            if (anyPositiveValueCY) (consumptionCY2 / totalConsumptionCY) * 100
            else 0.0
        val percentageCY3 =
            if (anyPositiveValueCY) (consumptionCY3 / totalConsumptionCY) * 100
            else 0.0

        // With both years present, there is one row per band: the previous-year cell comes first
        // and the current-year cell second, each with its own percentage and date label.
        val pieChartDataList = if (anyPositiveValueCY && anyPositiveValuePY) {
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentagePY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentageCY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartCY.centerText.toString()
                    )
                ),
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentagePY2.roundToInt()}%",
                        "Fascia 2",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentageCY2.roundToInt()}%",
                        "Fascia 2",
                        pieChartCY.centerText.toString()
                    )
                ),
                Pair(
                    PieChartLegendData(
                        AppR.color.consumption_diary_f3,
                        "${percentagePY3.roundToInt()}%",
                        "Fascia 3",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.color.consumption_diary_f3,
                        "${percentageCY3.roundToInt()}%",
                        "Fascia 3",
                        pieChartCY.centerText.toString()
                    )
                )
            )
        } else if (anyPositiveValueCY) {
            // With only the current year present, the three cells are packed two per row, and the
            // last slot is filled with a transparent, empty cell.
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentageCY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartCY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentageCY2.roundToInt()}%",
                        "Fascia 2",
                        pieChartCY.centerText.toString()
                    )
                ),
                Pair(
                    PieChartLegendData(
                        AppR.color.consumption_diary_f3,
                        "${percentageCY3.roundToInt()}%",
                        "Fascia 3",
                        pieChartCY.centerText.toString()
                    ),
                    PieChartLegendData(
                        R.color.transparent,
                        "",
                        "",
                        ""
                    )
                )
            )
        } else if (anyPositiveValuePY) {
            // With only the previous year present, the same packing is used, built from the
            // previous-year percentages and label.
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentagePY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentagePY2.roundToInt()}%",
                        "Fascia 2",
                        pieChartPY.centerText.toString()
                    )
                ),
                Pair(
                    PieChartLegendData(
                        AppR.color.consumption_diary_f3,
                        "${percentagePY3.roundToInt()}%",
                        "Fascia 3",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        R.color.transparent,
                        "",
                        "",
                        ""
                    )
                )
            )
        } else {

            // With neither year present, the legend is hidden and an empty list is installed,
            // which clears cells left by an earlier call.
            pieChartLegend.visibility = View.GONE
            listOf()
        }

        // The adapter is always reinstalled, even with an empty list, along with a new layout
        // manager.
        pieChartLegend.adapter = PieLegendAdapter(pieChartDataList)
        pieChartLegend.layoutManager =
            LinearLayoutManager(pieChartLegend.context)


        // The no-data text is shown only when both years are all null or zero. If just one year is
        // empty, only that donut disappears.
        if (consumptionsList.all { it.consumptionValuePY == null || it.consumptionValuePY == 0.0 } &&
            consumptionsList.all { it.consumptionValue == null || it.consumptionValue == 0.0 }
        ) {
            noDataText.visibility = View.VISIBLE
        }


    }
    else{
        // Two-band two-chart path: F1 rows are summed for both years, with a zero placeholder when
        // none exist.
        val f1 = consumptionsList.filter {
            it.sliceCode == "F1"
        }.let{
            if(it.isEmpty())
                ConsumptionDetailsDataLegacy("","F1","",0.0,0.0,0,0)
            else
                it.reduce { acc, next ->
                    acc.copy(
                        consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                        consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                    )
                }
        }

        // Only rows coded exactly "F23" form the second band, and "F2" rows are not counted here.
        val f2 = consumptionsList.filter {
            it.sliceCode == "F23"
        }.let{
            if(it.isEmpty())
                ConsumptionDetailsDataLegacy("","F23","",0.0,0.0,0,0)
            else
                it.reduce { acc, next ->
                    acc.copy(
                        consumptionValue = (acc.consumptionValue ?: 0.0) + (next.consumptionValue ?: 0.0),
                        consumptionValuePY = (acc.consumptionValuePY ?: 0.0) + (next.consumptionValuePY ?: 0.0)
                    )
                }
        }

        // The fixed order F1 then F23 is relied on by every first() and last() call below.
        val consumptionsList = listOf<ConsumptionDetailsDataLegacy>(f1, f2)


        //Disegno il chart solo per il PY
        pieChartPY.visibility = View.VISIBLE
        // Two previous-year slices are built, with null values becoming zero-size slices.
        val entriesPY = listOf(
            PieEntry(consumptionsList.first().consumptionValuePY?.toFloat() ?: 0f),
            PieEntry(consumptionsList.last().consumptionValuePY?.toFloat() ?: 0f)
        )

        val dataSetPY = PieDataSet(entriesPY, "Pie chart")

        // Two colours shared by both datasets keep F1 and F23 coloured alike across the donuts.
        val PYColors = listOf(
            ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f1),
            ContextCompat.getColor(pieChartPY.context, AppR.color.consumption_diary_f23)
        )

        dataSetPY.colors = PYColors

        // A previous-year donut with both values null or zero is hidden.
        if (consumptionsList.all { it.consumptionValuePY == null || it.consumptionValuePY == 0.0 }) {
            pieChartPY.visibility = View.GONE
        }
        else {
            pieChartPY.visibility = View.VISIBLE

            // As in the three-band path, the label shifts the selection back one year.
            val drawDate = if (period == SupplyConsumptionsPeriod2G.MONTH) {
                val start = currentSelection.startDate.minusYears(1)
                val end = currentSelection.endDate?.minusYears(1) ?: LocalDate.now().minusYears(1)

                if (start.month == end.month) {
                    "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                } else {
                    "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                }
            } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                // A null end date falls back to today minus one year.
                val end = currentSelection.endDate?.minusYears(1) ?: LocalDate.now().minusYears(1)
                "${end.year}"
            } else {
                ""
            }

            val text = SpannableString(drawDate)

            text.setSpan(TextAppearanceSpan(pieChartPY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A grey centre label marks the previous year.
            text.setSpan(ForegroundColorSpan(Color.parseColor("#677185")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set center text with the desired size
            pieChartPY.apply {
                // Styling matches every other donut in this function.
                renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                isDrawHoleEnabled = true
                holeRadius = setDonutChartHoleRadius(res, 30)
                transparentCircleRadius = 0f
                setDrawCenterText(true)
                setDrawRoundedSlices(true)
                centerText = text
                isRotationEnabled = false
                legend.isEnabled = false
                description.isEnabled = false
            }


            // The previous-year data is attached, then the chart is redrawn.
            val data = PieData(dataSetPY)
            data.setDrawValues(false)

            pieChartPY.data = data
            pieChartPY.invalidate()
        }

        // The current-year slices are built in the same F1 then F23 order.
        val entriesCY = listOf(
            PieEntry(consumptionsList.first().consumptionValue?.toFloat() ?: 0f),
            PieEntry(consumptionsList.last().consumptionValue?.toFloat() ?: 0f)
        )

        val dataSetCY = PieDataSet(entriesCY, "Pie chart")

        // The previous-year colours are reused so bands match across the two charts.
        dataSetCY.colors = PYColors


        //Disegno il chart solo per il CY
        if (consumptionsList.all {it.consumptionValue == null || it.consumptionValue == 0.0 }){
            // Only this donut is hidden here. The no-data check comes at the end.
            pieChartCY.visibility = View.GONE
        }
        else {
            pieChartCY.visibility = View.VISIBLE

            // The current-year label uses the unshifted selection.
            val drawDate =
                if (period == SupplyConsumptionsPeriod2G.MONTH) {
                    val start = currentSelection.startDate
                    val end = currentSelection.endDate ?: LocalDate.now()

                    if (start.month == end.month) {
                        "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year}"
                    } else {
                        "${start.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${start.year} \n${end.month.getDisplayName(TextStyle.SHORT, Locale.ITALIAN).capitalizeWords()} ${end.year}"
                    }
                } else if (period == SupplyConsumptionsPeriod2G.YEAR) {
                    val end = currentSelection.endDate ?: LocalDate.now()
                    "${end.year}"
                } else {
                    ""
                }


            // The same three spans are applied to the label here as in the other current-year
            // donuts.
            val text = SpannableString(drawDate)

            text.setSpan(TextAppearanceSpan(pieChartCY.context, R.style.TextView_Heading3_Medium_noScale), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, drawDate.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The rounded renderer and hole settings match the other donuts.
            pieChartCY.apply {
                renderer = PieChartRendererRounded(this, animator, viewPortHandler)
                isDrawHoleEnabled = true
                holeRadius = setDonutChartHoleRadius(res, 30)
                transparentCircleRadius = 0f
                setDrawCenterText(true)
                setDrawRoundedSlices(true)
                centerText = text
                isRotationEnabled = false
                legend.isEnabled = false
                description.isEnabled = false
            }


            // The current-year data is attached, then the chart is redrawn.
            val data = PieData(dataSetCY)
            data.setDrawValues(false)

            pieChartCY.data = data
            pieChartCY.invalidate()
        }

        //CONDIZIONE PER DISEGNO LEGENDA
        val anyPositiveValuePY =
            consumptionsList.any { (it.consumptionValuePY ?: 0.0) != 0.0 }
        // Null counts as zero here as well, so these flags match the chart-visibility conditions
        // above.
        val anyPositiveValueCY =
            consumptionsList.any { (it.consumptionValue ?: 0.0) != 0.0 }

        // The total is computed inside the guard so a zero total never reaches the division. For
        // 40 and 60 the first share is 40%.
        val percentagePY1 = if(anyPositiveValuePY) {
            val consumptionPY1 = consumptionsList.first().consumptionValuePY ?: 0.0
            val consumptionPY2 = consumptionsList.last().consumptionValuePY ?: 0.0

            val totalConsumptionPY = consumptionPY1 + consumptionPY2

            (consumptionPY1 / totalConsumptionPY) * 100
        }
        else{
            0.0
        }

        // The second band's share is computed from the same recomputed total: 60% for 40 and 60.
        val percentagePY2 = if(anyPositiveValuePY) {
            val consumptionPY1 = consumptionsList.first().consumptionValuePY ?: 0.0
            val consumptionPY2 = consumptionsList.last().consumptionValuePY ?: 0.0

            val totalConsumptionPY = consumptionPY1 + consumptionPY2

            (consumptionPY2 / totalConsumptionPY) * 100
        }
        else{
            0.0

        }
        // 100 * (a / total) gives the same value as (a / total) * 100 used elsewhere. For 25 and
        // 75 the result is 25%.
        val percentageCY1 = if(anyPositiveValueCY) {
            val consumptionCY1 = consumptionsList.first().consumptionValue ?: 0.0
            val consumptionCY2 = consumptionsList.last().consumptionValue ?: 0.0

            val totalConsumptionCY = consumptionCY1 + consumptionCY2

            100 * (consumptionCY1 / totalConsumptionCY)
        }
        else{
            0.0
        }
        // The second current-year share: 75% for 25 and 75.
        val percentageCY2 = if(anyPositiveValueCY) {
            val consumptionCY1 = consumptionsList.first().consumptionValue ?: 0.0
            val consumptionCY2 = consumptionsList.last().consumptionValue ?: 0.0

            val totalConsumptionCY = consumptionCY1 + consumptionCY2

            100 * (consumptionCY2 / totalConsumptionCY)
        }
        else{
            0.0
        }

        // With both years present there are two rows, F1 then "Fascia 2 e 3", each pairing the
        // previous-year cell with the current-year cell.
        val pieChartDataList = if(anyPositiveValueCY && anyPositiveValuePY) {
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentagePY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentageCY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartCY.centerText.toString()
                    )
                ),
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentagePY2.roundToInt()}%",
                        "Fascia 2 e 3",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentageCY2.roundToInt()}%",
                        "Fascia 2 e 3",
                        pieChartCY.centerText.toString()
                    )
                )
            )
        } else if(anyPositiveValuePY) {
            // With only the previous year present, a single row holds both bands, with no filler
            // needed.
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentagePY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartPY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentagePY2.roundToInt()}%",
                        "Fascia 2 e 3",
                        pieChartPY.centerText.toString()
                    )
                )
            )
        } else if(anyPositiveValueCY) {
            // With only the current year present, a single row again holds both bands.
            pieChartLegend.visibility = View.VISIBLE
            listOf<Pair<PieChartLegendData, PieChartLegendData>>(
                Pair(
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f1,
                        "${percentageCY1.roundToInt()}%",
                        "Fascia 1",
                        pieChartCY.centerText.toString()
                    ),
                    PieChartLegendData(
                        AppR.drawable.ic_chart_legend_consumption_electricity_f2f3,
                        "${percentageCY2.roundToInt()}%",
                        "Fascia 2 e 3",
                        pieChartCY.centerText.toString()
                    )
                )
            )
        } else{
            // With neither year present, the legend is hidden and emptied.
            pieChartLegend.visibility = View.GONE
            listOf()
        }


        // The adapter is replaced every call with a new layout manager, so cells from an earlier
        // call never stay behind.
        pieChartLegend.adapter = PieLegendAdapter(pieChartDataList)
        pieChartLegend.layoutManager =
            LinearLayoutManager(pieChartLegend.context)


        // The no-data text is shown only when both years are all null or zero. Otherwise it stays
        // hidden from the reset at the start.
        if (consumptionsList.all { it.consumptionValuePY == null || it.consumptionValuePY == 0.0 } &&
            consumptionsList.all { it.consumptionValue == null || it.consumptionValue == 0.0 }
        ) {
            noDataText.visibility = View.VISIBLE
        }
    }
}

/**
 * Scales a dp radius by the device's stable density instead of the current one. The current
 * density cancels out, so the result is radiusInDp * DENSITY_DEVICE_STABLE / 160, and a
 * display-size change does not alter it.
 */
private fun setDonutChartHoleRadius(res : Resources, radiusInDp: Int): Float {
    // density equals densityDpi / 160, so the densityDpi terms cancel. For example, 30 dp on a
    // device with a stable density of 420 gives 30 * 420 / 160 = 78.75.
    val radiusInPixels = (radiusInDp * (DisplayMetrics.DENSITY_DEVICE_STABLE.toFloat() / res.displayMetrics.densityDpi)) * res.displayMetrics.density
    return radiusInPixels
}
