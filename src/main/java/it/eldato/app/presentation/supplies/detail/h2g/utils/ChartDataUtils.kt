/*
 * Turns consumption details into ChartDataUiState2G values for the 2G consumption charts. Each
 * getChart builder switches on the period; for DAY, WEEK or MONTH it builds bar data with
 * MonoBandDataGenerator2G or DualBandDataGenerator2G, x-axis labels with LabelGenerator2G and a
 * BarColors2G set. It then passes these to monoBandConfig or dualBandConfig, which fill in default
 * colors and call the ChartDataUiState2G factories; a null or other period returns null. MONTH
 * branches write the end date's day of month into MONTH.days before building labels. getEmptyChart
 * builds placeholder charts, and getMiniChart builds a small preview from the last hours of a day.
 */
package it.eldato.app.presentation.supplies.detail.h2g.utils

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.supplies.detail.chart.model.BarColors2G
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.presentation.supplies.detail.chart.utils.DualBandDataGenerator2G
import it.eldato.app.presentation.supplies.detail.chart.utils.LabelGenerator2G
import it.eldato.app.presentation.supplies.detail.chart.utils.MonoBandDataGenerator2G
import java.time.LocalDate

/**
 * Builds the chart for BandDiscount data: DAY is a mono band, while WEEK and MONTH are dual bands.
 * Every branch passes only the full electricity gradient, so the second band's colors and both
 * estimation patterns come from the defaults in the config helpers. There is no unit parameter, so
 * every branch titles the chart with the electricity unit.
 */
internal fun getChartBD(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // consumptionPeriod is nullable. Null matches no branch and reaches else, which returns null,
    // as does any period other than DAY, WEEK and MONTH.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // The day band receives only startDate. endDate is not passed here, so a day chart
            // ignores any end date the caller supplies.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
            // Day labels depend only on the period, not on the dates, so every day chart built
            // here gets the same axis labels.
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
            // Only the first gradient is given. monoBandConfig fills the second gradient with the
            // discount colors and uses the default electricity estimation patterns.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // resources is passed without a name after the named arguments; Kotlin allows this
            // because it stands in its own seventh position.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        // isWeek is true only in WEEK branches throughout this file; DAY and MONTH pass false.
        SupplyConsumptionsPeriod2G.WEEK -> {
            // WEEK and MONTH require consumptions to be the BandDiscount interval subtype. Any
            // other subtype, for example a daily details object, makes this cast throw
            // ClassCastException before any chart is built.
            val bandData = DualBandDataGenerator2G.createDualBand(
                (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount),
                startDate,
                endDate
            )
            // Week labels are built from both dates, unlike day labels. endDate is forwarded as
            // received, even when it is still null from the default.
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The dual band list goes to dualBandConfig, which takes DualBand entries; a mono band
            // list would not type-check here.
            return dualBandConfig(
                period = SupplyConsumptionsPeriod2G.WEEK,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = true,
                colors = barColors,
                resources
            )
        }
        // MONTH uses the same cast as WEEK, so it has the same BandDiscount requirement.
        SupplyConsumptionsPeriod2G.MONTH -> {
            val bandData = DualBandDataGenerator2G.createDualBand(
                (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.BandDiscount),
                startDate,
                endDate
            )
            // apply changes days on the MONTH value itself and returns that same object, so
            // dynamicMonth and SupplyConsumptionsPeriod2G.MONTH are identical and days keeps this
            // value after the call. endDate must be non-null here, or !! throws
            // NullPointerException. For example, an end date on the 30th of its month gives days =
            // 30.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            // The labels are built from MONTH with days already set from endDate, so the
            // assignment above must stay before this call.
            val labels = LabelGenerator2G.buildLabels(dynamicMonth)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The chart receives the same MONTH value carrying the updated days, as the period.
            return dualBandConfig(
                period = dynamicMonth,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        else -> return null
    }
}

/**
 * Builds the chart with a mono band for all three periods and the full electricity gradient.
 * Unlike getChartBD there is no cast, so this function never throws ClassCastException itself. DAY
 * uses only startDate, while WEEK and MONTH also forward endDate.
 */
internal fun getChartFixVar(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // A null or unlisted period falls to else and returns null.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // For DAY, createMonoBand gets only startDate; the end date is not used.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
            // Colors and labels do not depend on each other, so building the colors before the
            // labels gives the same chart as the reverse order used in getChartBD.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The day labels come from the period alone.
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
            // This passes the electricity unit title and isWeek = false, the same as every other
            // DAY branch for electricity data.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        // WEEK passes endDate to both the band generator and the label builder, so a week chart is
        // bounded by the two dates.
        SupplyConsumptionsPeriod2G.WEEK -> {
            // endDate is forwarded even when null; no check is done here.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // This is the only branch of this function with isWeek = true.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.WEEK,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = true,
                colors = barColors,
                resources
            )
        }
        // MONTH builds its band data before touching MONTH.days, so the generator call does not
        // depend on that write.
        SupplyConsumptionsPeriod2G.MONTH -> {
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            // endDate must be non-null, or !! throws here. This write changes the shared MONTH
            // value for every later reader.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            // The labels read the days just written.
            val labels = LabelGenerator2G.buildLabels(dynamicMonth)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The period argument is the updated MONTH value.
            return monoBandConfig(
                period = dynamicMonth,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        else -> return null
    }
}

/**
 * Same steps as getChartFixVar, branch for branch: mono bands for DAY, WEEK and MONTH, the full
 * electricity gradient, the electricity unit title, and null for any other period.
 */
internal fun getChartFlat(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // A null or unlisted period returns null from else.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // The day band uses startDate only.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
            // Only the first gradient is given, so the second gradient and patterns come from
            // monoBandConfig defaults.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        // WEEK forwards both dates to the band and the labels.
        SupplyConsumptionsPeriod2G.WEEK -> {
            // endDate may still be null here; it is passed on unchecked.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // isWeek = true marks this as the week layout.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.WEEK,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = true,
                colors = barColors,
                resources
            )
        }
        // MONTH needs a non-null endDate because of the !! on the next line.
        SupplyConsumptionsPeriod2G.MONTH -> {
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            // The MONTH value is updated in place. For example, an end date on the 28th gives days
            // = 28 for this and later uses of MONTH.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            // The labels are built after the days write, which they depend on.
            val labels = LabelGenerator2G.buildLabels(dynamicMonth)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            return monoBandConfig(
                period = dynamicMonth,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        else -> return null
    }
}

/**
 * Produces the same charts as getChartFixVar: mono bands for all three periods, the full
 * electricity gradient and the electricity title. Only the order of building labels and colors
 * differs, and that order has no effect.
 */
internal fun getChartGG(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // A null or unlisted period returns null.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // The day band takes startDate only.
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The electricity unit title is fixed, since there is no unit parameter.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        // WEEK passes endDate through to the generator and the labels.
        SupplyConsumptionsPeriod2G.WEEK -> {
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // isWeek = true is used only for WEEK.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.WEEK,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = true,
                colors = barColors,
                resources
            )
        }
        // The MONTH band uses both dates.
        SupplyConsumptionsPeriod2G.MONTH -> {
            val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
            // The !! throws if endDate is null. The write persists on the MONTH value after this
            // call returns.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            // The labels depend on the days written just above.
            val labels = LabelGenerator2G.buildLabels(dynamicMonth)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The updated MONTH value is passed as the period.
            return monoBandConfig(
                period = dynamicMonth,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        else -> return null
    }
}

/**
 * Adds a unit switch inside each period. EURO builds cost bands with the euro gradient, the euro
 * estimation pattern and the euro title. ELECTRICITY builds the same mono charts as
 * getChartFixVar. Any other unit returns null. unit sits before the optional endDate in the
 * parameter list.
 */
internal fun getChartPN(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    unit: ConsumptionUnit,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // The outer else handles a null or unlisted period; the inner else handles an unlisted unit.
    // Both return null.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // unit is non-null here, so only the EURO and ELECTRICITY values reach a chart.
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // showCosts = true makes the generator build euro values instead of energy
                    // values.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, showCosts = true)
                    // Day labels are the same for both units.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    // The euro chart sets estimatedFirst explicitly. Its second colors stay null,
                    // so monoBandConfig fills them with the discount gradient and the discounted
                    // electricity pattern.
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The unit title follows the chosen unit, so the axis title switches together
                    // with the bar values.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity branch omits showCosts, so the generator uses its default for
                // that parameter.
                ConsumptionUnit.ELECTRICITY -> {
                    // No bonus or contribution colors here, unlike getChartPNB.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end
                    )
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    // The same call as the DAY branches of the builders without a unit parameter.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // WEEK repeats the EURO and ELECTRICITY split with both dates.
        SupplyConsumptionsPeriod2G.WEEK -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The week euro band also receives endDate and showCosts = true.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    // The week labels are the same for the euro and electricity charts.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    // These are the same euro colors and pattern as in the DAY branch.
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // isWeek = true for both units in WEEK.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity week chart uses the full gradient only.
                ConsumptionUnit.ELECTRICITY -> {
                    // This is the same band call as the euro branch, but without showCosts.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end
                    )
                    // The title here is the electricity unit.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // Here dynamicMonth is set inside each unit branch. A unit matching neither branch
        // therefore returns null without touching MONTH.days or dereferencing endDate, unlike
        // getChartPNB and getChartPNG.
        SupplyConsumptionsPeriod2G.MONTH -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro month band needs both dates.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    // endDate must be non-null here. The write updates the shared MONTH value.
                    val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
                    // The labels use the days just set.
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    // These are the euro colors and the euro estimation pattern, as in the other
                    // euro branches.
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The period passed is the updated MONTH value.
                    return monoBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity month branch repeats the MONTH update on its own.
                ConsumptionUnit.ELECTRICITY -> {
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
                    // This throws on a null endDate, just as the euro branch does.
                    val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end
                    )
                    // The month chart uses isWeek = false and the electricity title.
                    return monoBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        else -> return null
    }
}

/**
 * Matches getChartPN for EURO. For ELECTRICITY it adds a second gradient and estimation pattern
 * chosen from the PunBand bonus flag. DAY stays a mono band, while WEEK and MONTH electricity
 * switch to dual bands through dualBandConfig. Any other unit or period returns null.
 */
internal fun getChartPNB(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    unit: ConsumptionUnit,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // The outer else covers a null or unlisted period.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro day band takes startDate and showCosts only.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, showCosts = true)
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The euro title pairs with the euro colors built above.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // Only this electricity branch chooses second colors; the euro branches always
                // rely on the defaults.
                ConsumptionUnit.ELECTRICITY -> {
                    // DAY checks the daily PunBand subtype, while WEEK and MONTH below check the
                    // interval PunBand subtype. A daily PunBand passed with WEEK therefore falls
                    // to the else colors.
                    val punBand = consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand
                    // Three cases give the second start color. A PunBand with isBonus true gets
                    // the discount gradient. Any other PunBand gets the contribution gradient. A
                    // non-PunBand gets the discount gradient.
                    val secondColorStart = when{
                        // isBonus is compared with == true, so null counts as false. For example,
                        // a PunBand whose isBonus is null selects the contribution gradient on the
                        // next line.
                        punBand && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        // This case is reached only for a PunBand whose isBonus is false or null.
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The end colors follow the same three-way rule as secondColorStart, so each
                    // gradient pair stays matched.
                    val secondColorEnd = when{
                        // The same bonus test as above selects the discount end color.
                        punBand && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        // Reached for a PunBand without a true bonus.
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The second estimation pattern follows the same three cases, so the pattern
                    // always matches the gradient family.
                    val estimatedSecond = when{
                        // A bonus PunBand gets the discounted pattern.
                        punBand && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunBand).isBonus == true -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        // A non-bonus PunBand gets the contribution pattern.
                        punBand -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // Even with second colors chosen, the DAY chart stays a single mono band.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
                    // The day labels do not depend on the bonus case.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    // The second colors are passed positionally as the third and fourth arguments,
                    // and estimatedSecond by name. estimatedFirst stays null, so monoBandConfig
                    // uses the default electricity pattern.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // The title stays electricity whichever second gradient is picked.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // WEEK repeats the unit split, with dual bands for electricity.
        SupplyConsumptionsPeriod2G.WEEK -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro week stays mono even though the electricity week is dual.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    // The labels use both dates.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The euro week uses the mono config with isWeek = true.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                // The week electricity chart is dual band, with the bonus-dependent second
                // gradient.
                ConsumptionUnit.ELECTRICITY -> {
                    // This tests the interval PunBand subtype, matching the week data.
                    val punBand = consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand
                    // isBonus is used directly with &&, so on the interval PunBand it is a
                    // non-null Boolean. True selects the discount gradient, false the contribution
                    // gradient.
                    val secondColorStart = when{
                        // The cast is needed because punBand is a separate Boolean, which gives no
                        // smart cast.
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        // Reached for an interval PunBand whose isBonus is false.
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The end color follows the same rule as the start color.
                    val secondColorEnd = when{
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The pattern follows the same rule as the colors.
                    val estimatedSecond = when{
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        punBand -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // createDualBand takes consumptions without a cast here, unlike getChartBD.
                    val bandData = DualBandDataGenerator2G.createDualBand(consumptions, startDate, endDate)
                    // The week labels are built from both dates.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    // The second gradient here colors the dual band chart.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // This is a dual band config with isWeek = true.
                    return dualBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // MONTH also covers both units.
        SupplyConsumptionsPeriod2G.MONTH -> {
            // dynamicMonth is set before the unit switch. endDate must therefore be non-null and
            // MONTH.days is updated even when the unit matches neither branch and null is
            // returned.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro month band is mono.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    // The labels use the days set above the switch.
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The euro month config has isWeek = false.
                    return monoBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity month chart is dual band.
                ConsumptionUnit.ELECTRICITY -> {
                    // This tests the interval PunBand subtype.
                    val punBand = consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand
                    // A true isBonus gives the discount gradient.
                    val secondColorStart = when{
                        // The cast relies on punBand being checked first in the && expression.
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The same rule applies to the end color.
                    val secondColorEnd = when{
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The same rule applies to the pattern.
                    val estimatedSecond = when{
                        punBand && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunBand).isBonus -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        punBand -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // The dual band data is built from both dates.
                    val bandData = DualBandDataGenerator2G.createDualBand(consumptions, startDate, endDate)
                    // The labels are built from the updated MONTH value.
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    // The full gradient is first, and the bonus-dependent gradient second.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // The period passed is the updated MONTH value.
                    return dualBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        else -> return null
    }
}

/**
 * Same structure as getChartPNB, but it tests the PunDay subtypes instead of PunBand. Every
 * electricity branch, WEEK and MONTH included, stays a mono band with the bonus-dependent second
 * gradient. EURO branches match getChartPN.
 */
internal fun getChartPNG(
    resources: Resources,
    consumptions: Consumption2GDetails,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate,
    unit: ConsumptionUnit,
    endDate: LocalDate? = null
): ChartDataUiState2G? {
    // A null or unlisted period returns null.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The daily euro band is built from startDate with showCosts = true.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, showCosts = true)
                    // The day labels are the same for both units.
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    // These are the euro gradient and the euro estimation pattern.
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The euro title goes with the euro bars.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity day branch picks the second gradient from the PunDay bonus flag.
                ConsumptionUnit.ELECTRICITY -> {
                    // DAY checks the daily PunDay subtype; WEEK and MONTH check the interval
                    // subtype.
                    val punDay = consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay
                    // A PunDay with isBonus true gets the discount gradient, any other PunDay gets
                    // contribution, and a non-PunDay gets discount.
                    val secondColorStart = when{
                        // == true treats a null isBonus as false, which leads to the contribution
                        // colors.
                        punDay && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunDay).isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        // Reached for a PunDay whose isBonus is false or null.
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The end color follows the same three cases.
                    val secondColorEnd = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunDay).isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The pattern follows the same three cases.
                    val estimatedSecond = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionDailyDetails2G.PunDay).isBonus == true -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        punDay -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // The day band takes startDate only.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate)
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
                    // estimatedFirst is left null and defaults to the electricity pattern.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // This is a mono config for the day.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.DAY,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // WEEK splits by unit, with mono bands for both.
        SupplyConsumptionsPeriod2G.WEEK -> {
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro week band uses both dates and showCosts.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // isWeek = true.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity week branch still uses a mono band, unlike getChartPNB.
                ConsumptionUnit.ELECTRICITY -> {
                    // This tests the interval PunDay subtype.
                    val punDay = consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay
                    // isBonus here is a non-null Boolean, as its use in && requires.
                    val secondColorStart = when{
                        // The cast depends on punDay being checked first.
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The end color uses the same rule.
                    val secondColorEnd = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The pattern uses the same rule.
                    val estimatedSecond = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        punDay -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // This is a mono band with both dates, even though second colors are set.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
                    val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
                    // The second colors go to monoBandConfig, which keeps them instead of the
                    // defaults.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // The week config has isWeek = true.
                    return monoBandConfig(
                        period = SupplyConsumptionsPeriod2G.WEEK,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = true,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        // MONTH updates MONTH.days before the unit switch.
        SupplyConsumptionsPeriod2G.MONTH -> {
            // endDate must be non-null even when the unit matches neither branch, and that path
            // still updates MONTH.days before returning null.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate!!.dayOfMonth }
            when (unit) {
                ConsumptionUnit.EURO -> {
                    // The euro month band uses both dates.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate, showCosts = true)
                    // The labels are built from the updated MONTH value.
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    val barColors = BarColors2G(
                        R.color.consumption_chart_legend_electricity_2g_euro_start,
                        R.color.consumption_chart_legend_electricity_2g_euro_end,
                        estimatedFirst = R.drawable.pattern_chart_consumption_estimation_euro
                    )
                    // The euro title and isWeek = false.
                    return monoBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.EURO.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                // The electricity month branch is mono band, with the bonus-dependent second
                // gradient.
                ConsumptionUnit.ELECTRICITY -> {
                    // This tests the interval PunDay subtype.
                    val punDay = consumptions is Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay
                    // A true isBonus selects the discount gradient, and false selects
                    // contribution.
                    val secondColorStart = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_start
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_start
                    }
                    // The end color follows the start color rule.
                    val secondColorEnd = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.color.consumption_bar_chart_2g_gradient_discount_end
                        punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                        else -> R.color.consumption_bar_chart_2g_gradient_discount_end
                    }
                    // The pattern follows the same rule.
                    val estimatedSecond = when{
                        punDay && (consumptions as Consumption2GDetails.ConsumptionIntervalDetails2G.PunDay).isBonus -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                        punDay -> R.drawable.pattern_chart_consumption_estimation_contribution
                        else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                    }
                    // This is a mono band built from both dates.
                    val bandData = MonoBandDataGenerator2G.createMonoBand(consumptions, startDate, endDate)
                    // The labels are built from dynamicMonth.
                    val labels = LabelGenerator2G.buildLabels(dynamicMonth)
                    // The full gradient is first, and the chosen gradient second.
                    val barColors = BarColors2G(
                        R.color.consumption_bar_chart_2g_gradient_full_start,
                        R.color.consumption_bar_chart_2g_gradient_full_end,
                        secondColorStart,
                        secondColorEnd,
                        estimatedSecond = estimatedSecond
                    )
                    // The period passed is the updated MONTH value.
                    return monoBandConfig(
                        period = dynamicMonth,
                        unitTitle = ConsumptionUnit.ELECTRICITY.value,
                        xAxisLabels = labels,
                        bands = bandData,
                        isWeek = false,
                        colors = barColors,
                        resources
                    )
                }
                else -> return null
            }
        }
        else -> return null
    }
}

/**
 * Builds placeholder charts with empty bands and reads no consumptions. DAY needs no dates, while
 * WEEK and MONTH need both, since the !! on startDate and endDate throws NullPointerException when
 * either is null. Colors are always the full electricity gradient, even when consumptionUnit is
 * EURO; only the title follows the unit.
 */
internal fun getEmptyChart(
    resources: Resources,
    consumptionPeriod: SupplyConsumptionsPeriod2G?,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    consumptionUnit: ConsumptionUnit? = ConsumptionUnit.ELECTRICITY
): ChartDataUiState2G? {
    // A null or unlisted period returns null.
    when (consumptionPeriod) {
        SupplyConsumptionsPeriod2G.DAY -> {
            // The empty day band takes no dates.
            val bandData = MonoBandDataGenerator2G.createEmptyMonoBand()
            // These are the same day labels as the data charts, so an empty chart keeps the same
            // axis.
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.DAY)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // consumptionUnit defaults to ELECTRICITY but may be passed as null explicitly; the
            // elvis operator then falls back to the electricity title.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = consumptionUnit?.value ?: ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        // The empty week chart uses both dates.
        SupplyConsumptionsPeriod2G.WEEK -> {
            // After !!, startDate and endDate are smart-cast to non-null for the rest of this
            // branch.
            val bandData = MonoBandDataGenerator2G.createEmptyMonoBand(startDate!!, endDate!!)
            // The labels use the dates already checked on the previous line.
            val labels = LabelGenerator2G.buildLabels(SupplyConsumptionsPeriod2G.WEEK, startDate, endDate)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // isWeek = true, with the unit title chosen as in the DAY branch.
            return monoBandConfig(
                period = SupplyConsumptionsPeriod2G.WEEK,
                unitTitle = consumptionUnit?.value ?: ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = true,
                colors = barColors,
                resources
            )
        }
        // The empty month chart also requires both dates.
        SupplyConsumptionsPeriod2G.MONTH -> {
            // The !! here checks both dates before the MONTH update.
            val bandData = MonoBandDataGenerator2G.createEmptyMonoBand(startDate!!, endDate!!)
            // endDate needs no !! here because the line above already smart-cast it. The write
            // changes the shared MONTH value.
            val dynamicMonth = SupplyConsumptionsPeriod2G.MONTH.apply { days = endDate.dayOfMonth }
            // The labels are built from the updated days.
            val labels = LabelGenerator2G.buildLabels(dynamicMonth)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The month config for an empty chart has isWeek = false.
            return monoBandConfig(
                period = dynamicMonth,
                unitTitle = consumptionUnit?.value ?: ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = labels,
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
        }
        else -> return null
    }
}

/**
 * Builds a small daily chart from the last four hours available in the details,
 * labelled with those hours, paired with the daily kWh total.
 */
internal fun getMiniChart(consumptions: Consumption2GDetails?, resources: Resources): Pair<Double?, ChartDataUiState2G>? {
    // Only the ConsumptionDailyDetails2G subtypes listed below produce a chart; null, interval
    // details and any other subtype return null. In each branch copy is called on the smart-cast
    // subtype, so newDailyMini keeps that subtype and every field except details.
    when(consumptions){
        is Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount -> {
            // This holds up to four selected hours.
            val latestHours = mutableListOf<Int>()
            // sortedByDescending returns a new list, so consumptions.details keeps its order.
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            // index <= 3 keeps the first four entries of the descending list, which are the four
            // highest hours. Hours 0 to 23 give 23, 22, 21 and 20, and a list with two details
            // gives both. An empty list gives none.
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            // Reversing puts the hours in ascending order, for example [20, 21, 22, 23], which is
            // also the label order.
            latestHours.reverse()
            // Filtering the original list keeps every detail whose hour was selected, in the
            // original order. With duplicate hours, such as two entries for hour 23, the sorted
            // list yields 23, 23, 22, 21, so both hour-23 entries stay and the labels read 21, 22,
            // 23, 23.
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy replaces only details, so the other fields are carried over from the input.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The start date is always two days before the device's current local date, whatever
            // day the details belong to. roundToDay = false is passed for every mini chart.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            // The full electricity gradient is used, with defaults for the rest.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            // The labels come from latestHours instead of LabelGenerator2G, so the axis shows only
            // the selected hours as plain numbers; hour 9 becomes "9".
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // copy leaves dailyKwhTotal unchanged, so the returned total is the value carried by
            // the input, not a sum of the four bars. It is typed Double? and may be null.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.FixVar -> {
            // Same four-hour selection as the BandDiscount branch.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            // Ascending order, as above.
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the FixVar subtype.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band data is built from the filtered copy.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total comes from the input's field.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.Flat -> {
            // Same four-hour selection as above.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the Flat subtype.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band data is built from the filtered copy.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total is returned unchanged.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand -> {
            // Same four-hour selection as above.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the PunBand subtype and its isBonus value.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band is built before the colors are chosen; the two do not depend on each other.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            // In this branch consumptions is already smart-cast to PunBand, so punBand is true and
            // isBonus alone decides: true gives the discount gradient and pattern, while false or
            // null gives the contribution ones.
            val punBand = consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunBand
            val secondColorStart = when{
                // The smart cast makes isBonus readable without an explicit cast.
                punBand && consumptions.isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_start
                punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                else -> R.color.consumption_bar_chart_2g_gradient_discount_start
            }
            // The end color follows the same bonus rule.
            val secondColorEnd = when{
                punBand && consumptions.isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_end
                punBand -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                else -> R.color.consumption_bar_chart_2g_gradient_discount_end
            }
            // The pattern follows the same bonus rule.
            val estimatedSecond = when{
                punBand && consumptions.isBonus == true -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                punBand -> R.drawable.pattern_chart_consumption_estimation_contribution
                else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
            }
            // estimatedFirst stays null and defaults to the electricity pattern.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end,
                secondColorStart,
                secondColorEnd,
                estimatedSecond = estimatedSecond
            )
            // The labels are the selected hours, as in the other branches.
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total is returned unchanged from the input.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay -> {
            // Same four-hour selection as above.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the PunDay subtype and isBonus.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band is built from the filtered copy.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            // Smart-cast to PunDay here, so punDay is true and only isBonus selects the discount
            // or contribution colors; null counts as false.
            val punDay = consumptions is Consumption2GDetails.ConsumptionDailyDetails2G.PunDay
            val secondColorStart = when{
                punDay && consumptions.isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_start
                punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_start
                else -> R.color.consumption_bar_chart_2g_gradient_discount_start
            }
            // The end color follows the same rule.
            val secondColorEnd = when{
                punDay && consumptions.isBonus == true -> R.color.consumption_bar_chart_2g_gradient_discount_end
                punDay -> R.color.consumption_chart_legend_electricity_2g_contribution_end
                else -> R.color.consumption_bar_chart_2g_gradient_discount_end
            }
            // The pattern follows the same rule.
            val estimatedSecond = when{
                punDay && consumptions.isBonus == true -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                punDay -> R.drawable.pattern_chart_consumption_estimation_contribution
                else -> R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
            }
            // The second colors and pattern are the ones chosen above.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end,
                secondColorStart,
                secondColorEnd,
                estimatedSecond = estimatedSecond
            )
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total is returned unchanged.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.PunHour -> {
            // Same four-hour selection as above.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the PunHour subtype.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band is built from the filtered copy.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            // Only the first gradient is set, so the second comes from the defaults.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total is returned unchanged.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        is Consumption2GDetails.ConsumptionDailyDetails2G.SpecialDay -> {
            // Same four-hour selection as above.
            val latestHours = mutableListOf<Int>()
            val consumptionDaily = consumptions.details.sortedByDescending { it.hour }
            consumptionDaily.forEachIndexed { index, detail ->
                if (index <= 3) {
                    latestHours.add(detail.hour)
                }
            }
            latestHours.reverse()
            val dailyMini = consumptions.details.filter { detail ->
                latestHours.contains(detail.hour) }
            // The copy keeps the SpecialDay subtype.
            val newDailyMini = consumptions.copy(
                details = dailyMini
            )
            // The band is built from the filtered copy.
            val bandData = MonoBandDataGenerator2G.createMonoBand(newDailyMini, LocalDate.now().minusDays(2), roundToDay = false)
            // Only the first gradient is set.
            val barColors = BarColors2G(
                R.color.consumption_bar_chart_2g_gradient_full_start,
                R.color.consumption_bar_chart_2g_gradient_full_end
            )
            val chart = monoBandConfig(
                period = SupplyConsumptionsPeriod2G.DAY,
                unitTitle = ConsumptionUnit.ELECTRICITY.value,
                xAxisLabels = latestHours.map { it.toString() },
                bands = bandData,
                isWeek = false,
                colors = barColors,
                resources
            )
            // The total is returned unchanged.
            return Pair(consumptions.dailyKwhTotal, chart)
        }
        else -> return null
    }
}

/**
 * Builds a mono band chart state; missing second colors and estimation patterns
 * fall back to the discount gradient and the default electricity patterns.
 */
private fun monoBandConfig(
    period: SupplyConsumptionsPeriod2G,
    unitTitle: String,
    xAxisLabels: List<String>,
    bands: List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>,
    isWeek: Boolean,
    colors: BarColors2G,
    resources: Resources
): ChartDataUiState2G {
    // The first gradient has no default and is used exactly as given.
    val firstColorStart = colors.firstColorStart
    val firstColorEnd = colors.firstColorEnd
    // The second colors default to the discount gradient when a builder leaves them null, which
    // every builder here does except the bonus-dependent electricity branches.
    val secondColorStart = colors.secondColorStart ?: R.color.consumption_bar_chart_2g_gradient_discount_start
    val secondColorEnd = colors.secondColorEnd ?: R.color.consumption_bar_chart_2g_gradient_discount_end
    // Only the euro branches set estimatedFirst; electricity and empty charts get the default
    // electricity pattern here.
    val estimatedFirst = colors.estimatedFirst ?: R.drawable.pattern_chart_consumption_estimation_electricity
    // estimatedSecond is set only where second colors are chosen. For example, a euro chart ends
    // up with the euro pattern first and this discounted pattern second.
    val estimatedSecond = colors.estimatedSecond ?: R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
    // The arguments are positional, so their order must match monoBandHera2G exactly. Swapping
    // secondColorStart and secondColorEnd, or estimatedFirst and estimatedSecond, would compile but
    // draw the wrong colors.
    return ChartDataUiState2G.monoBandHera2G(
        resources, bands, xAxisLabels, unitTitle, period, isWeek,
        firstColorStart, firstColorEnd, secondColorStart, secondColorEnd, estimatedFirst, estimatedSecond
    )
}

/**
 * Builds a dual band chart state; missing second colors and estimation patterns
 * fall back to the discount gradient and the default electricity patterns.
 */
private fun dualBandConfig(
    period: SupplyConsumptionsPeriod2G,
    unitTitle: String,
    xAxisLabels: List<String>,
    bands: List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>,
    isWeek: Boolean,
    colors: BarColors2G,
    resources: Resources
): ChartDataUiState2G {
    // The same defaults as monoBandConfig, applied to dual band data.
    val firstColorStart = colors.firstColorStart
    val firstColorEnd = colors.firstColorEnd
    // getChartBD leaves the second colors null, so its dual bands get the discount gradient here.
    val secondColorStart = colors.secondColorStart ?: R.color.consumption_bar_chart_2g_gradient_discount_start
    val secondColorEnd = colors.secondColorEnd ?: R.color.consumption_bar_chart_2g_gradient_discount_end
    // No dual band caller sets estimatedFirst, so it is always this electricity pattern.
    val estimatedFirst = colors.estimatedFirst ?: R.drawable.pattern_chart_consumption_estimation_electricity
    // Bonus-dependent callers pass their own pattern; getChartBD gets this default.
    val estimatedSecond = colors.estimatedSecond ?: R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
    // The arguments follow the same positional order as the mono call, but the bands are DualBand
    // entries.
    return ChartDataUiState2G.dualBandHera2G(
        resources, bands, xAxisLabels, unitTitle, period, isWeek,
        firstColorStart, firstColorEnd, secondColorStart, secondColorEnd, estimatedFirst, estimatedSecond
    )
}
