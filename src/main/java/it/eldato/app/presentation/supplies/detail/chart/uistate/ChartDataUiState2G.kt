/*
 * Turns 2G consumption records into an MPAndroidChart `BarData` with five data sets, plus the
 * labels, unit and period the chart needs. Both builders walk the records once and sort them into
 * real or estimated, full or discounted lists, using each record's position as its x value. Each
 * list is wrapped in a `HeraBarDataSet` styled by `setup2G`. Real sets get a gradient from two
 * color resources, estimated sets get a pattern resource instead, and `largeBars` sets the bar
 * width after `BarData` setup.
 */
package it.eldato.app.presentation.supplies.detail.chart.uistate

import android.content.res.Resources

import com.github.mikephil.charting.data.BarData

import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.ui.supplies.consumption.chart.utils.HeraBarDataSet
import it.eldato.app.ui.supplies.consumption.chart.utils.setup2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarEntry2G
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.StackedBarEntry2G

/**
 * Carries what a 2G chart view needs in one value; the builders pass the labels, y-axis unit and
 * period through unchanged.
 */
data class ChartDataUiState2G(
    val barData: BarData,
    val xAxisLabelList: List<String>,
    val consumptionUnit: String,
    val period: SupplyConsumptionsPeriod2G
){
    companion object {
        /**
         * Builds the chart for mono-band records. The gradient pairs are color resource ids for
         * `Resources.getColor`, and the two estimated values are handed to `setPatternResId`.
         */
        fun monoBandHera2G(
            res: Resources,
            consumptionsList: List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>,
            labels: List<String>,
            yAxisUnit: String,
            period: SupplyConsumptionsPeriod2G,
            largeBars: Boolean,
            fullPriceRealStart: Int,
            fullPriceRealEnd: Int,
            discountedPriceRealStart: Int,
            discountedPriceRealEnd: Int,
            fullPriceEstimated: Int,
            discountedPriceEstimated: Int
        ): ChartDataUiState2G{

            val fullPrice2GEntries = mutableListOf<BarEntry2G>()
            val discountedPrice2GEntries = mutableListOf<BarEntry2G>()
            val fullPriceEstimated2GEntries = mutableListOf<BarEntry2G>()
            val discountedPriceEstimated2GEntries = mutableListOf<BarEntry2G>()
            val notAvailable2GEntries = mutableListOf<BarEntry2G>()

            // The x value is the record's index in `consumptionsList`, so a record at position 3
            // sits at x = 3.0 whichever set it lands in. Records whose read type is neither REAL
            // nor ESTIMATED add no entry.
            consumptionsList.forEachIndexed { index, it ->
                when(it.readType){
                    SupplyConsumptionReadType.REAL -> {
                        // The discounted flag picks the list. For example, a real discounted
                        // record with usage 12 becomes a single entry with y 12.0 in the
                        // discounted list only, with `notAvailable` and `zeroConsumptions` copied
                        // onto it.
                        if(it.discounted){
                            discountedPrice2GEntries.add(BarEntry2G(index.toFloat(), it.usage.toFloat(), it.notAvailable, it.zeroConsumptions))
                        } else {
                            fullPrice2GEntries.add(BarEntry2G(index.toFloat(), it.usage.toFloat(), it.notAvailable, it.zeroConsumptions))
                        }
                    }
                    SupplyConsumptionReadType.ESTIMATED -> {
                        if(it.discounted){
                            discountedPriceEstimated2GEntries.add(BarEntry2G(index.toFloat(), it.usage.toFloat(), it.notAvailable, it.zeroConsumptions))
                        } else {
                            fullPriceEstimated2GEntries.add(BarEntry2G(index.toFloat(), it.usage.toFloat(), it.notAvailable, it.zeroConsumptions))
                        }
                    }
                }
            }

            // The gradient is applied after `setup2G`, so these colors are the ones left on the
            // set.
            val fullPriceBarDataSet = HeraBarDataSet(fullPrice2GEntries, "Full price").apply { setup2G(res) }
            fullPriceBarDataSet.setGradientColor(
                res.getColor(fullPriceRealStart),
                res.getColor(fullPriceRealEnd)
            )

            val discountedPriceBarDataSet = HeraBarDataSet(discountedPrice2GEntries, "Discounted price").apply { setup2G(res) }
            discountedPriceBarDataSet.setGradientColor(
                res.getColor(discountedPriceRealStart),
                res.getColor(discountedPriceRealEnd)
            )

            // Estimated sets get a pattern resource id and no gradient call.
            val fullPriceEstimatedBarDataSet = HeraBarDataSet(fullPriceEstimated2GEntries, "Full price estimated").apply {
                setup2G(res)
                setPatternResId(fullPriceEstimated)
            }

            val discountedPriceEstimatedBarDataSet = HeraBarDataSet(discountedPriceEstimated2GEntries, "Discounted price estimated").apply {
                setup2G(res)
                setPatternResId(discountedPriceEstimated)
            }



            val notAvailableDataSet = HeraBarDataSet(notAvailable2GEntries, "Not available yet")

            // Data sets go in this fixed order: full, discounted, full estimated, discounted
            // estimated, not available; `dualBandHera2G` uses the same order.
            return ChartDataUiState2G(BarData(
                fullPriceBarDataSet,
                discountedPriceBarDataSet,
                fullPriceEstimatedBarDataSet,
                discountedPriceEstimatedBarDataSet,
                notAvailableDataSet
            ).apply {
                setup2G()
                // This is assigned after `setup2G()`, so 0.7 is the width left when `largeBars` is
                // true; otherwise the width `setup2G()` leaves stays.
                if (largeBars) this.barWidth = 0.7f
            },
                labels,
                yAxisUnit,
                period
            )
        }

        /**
         * Takes the same parameters as `monoBandHera2G`, but every REAL or ESTIMATED record yields
         * two entries at the same x: its usage in a full list and its `discountedUsage` in the
         * matching discounted list.
         */
        fun dualBandHera2G(
            res: Resources,
            consumptionsList: List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>,
            labels: List<String>,
            yAxisUnit: String,
            period: SupplyConsumptionsPeriod2G,
            largeBars: Boolean,
            fullPriceRealStart: Int,
            fullPriceRealEnd: Int,
            discountedPriceRealStart: Int,
            discountedPriceRealEnd: Int,
            fullPriceEstimated: Int,
            discountedPriceEstimated: Int
        ): ChartDataUiState2G{
            val fullPrice2GEntries = mutableListOf<StackedBarEntry2G>()
            val discountedPrice2GEntries = mutableListOf<StackedBarEntry2G>()
            val fullPriceEstimated2GEntries = mutableListOf<StackedBarEntry2G>()
            val discountedPriceEstimated2GEntries = mutableListOf<StackedBarEntry2G>()
            val notAvailable2GEntries = mutableListOf<StackedBarEntry2G>()


            consumptionsList.forEachIndexed { index, it ->
                when(it.readType){
                    SupplyConsumptionReadType.REAL -> {
                        // The branches differ only in the third argument of the discounted entry,
                        // which is true only when usage exceeds `discountedUsage`. For usage 50
                        // and discounted 80 it is false; for 120 and 80 it is true. The fourth
                        // argument is false in every call.
                        if(it.usage <= it.discountedUsage){
                            fullPrice2GEntries.add(StackedBarEntry2G(index.toFloat(), it.usage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                            discountedPrice2GEntries.add(StackedBarEntry2G(index.toFloat(), it.discountedUsage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                        } else {
                            fullPrice2GEntries.add(StackedBarEntry2G(index.toFloat(), it.usage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                            discountedPrice2GEntries.add(StackedBarEntry2G(index.toFloat(), it.discountedUsage.toFloat(), true, false, it.notAvailable, it.zeroConsumptions))
                        }
                    }
                    SupplyConsumptionReadType.ESTIMATED -> {
                        if(it.usage <= it.discountedUsage){
                            fullPriceEstimated2GEntries.add(StackedBarEntry2G(index.toFloat(), it.usage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                            discountedPriceEstimated2GEntries.add(StackedBarEntry2G(index.toFloat(), it.discountedUsage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                        } else {
                            fullPriceEstimated2GEntries.add(StackedBarEntry2G(index.toFloat(), it.usage.toFloat(), false, false, it.notAvailable, it.zeroConsumptions))
                            discountedPriceEstimated2GEntries.add(StackedBarEntry2G(index.toFloat(), it.discountedUsage.toFloat(), true, false, it.notAvailable, it.zeroConsumptions))
                        }
                    }
                }
            }

            val fullPriceBarDataSet = HeraBarDataSet(fullPrice2GEntries, "Full price").apply { setup2G(res) }
            fullPriceBarDataSet.setGradientColor(
                res.getColor(fullPriceRealStart),
                res.getColor(fullPriceRealEnd)
            )

            val discountedPriceBarDataSet = HeraBarDataSet(discountedPrice2GEntries, "Discounted price").apply { setup2G(res) }
            discountedPriceBarDataSet.setGradientColor(
                res.getColor(discountedPriceRealStart),
                res.getColor(discountedPriceRealEnd)
            )

            // As in the mono-band case, the estimated sets get a pattern resource id after
            // `setup2G` and no gradient.
            val fullPriceEstimatedBarDataSet = HeraBarDataSet(fullPriceEstimated2GEntries, "Full price estimated").apply { setup2G(res) }
            fullPriceEstimatedBarDataSet.apply {
                setPatternResId(fullPriceEstimated)
            }

            val discountedPriceEstimatedBarDataSet = HeraBarDataSet(discountedPriceEstimated2GEntries, "Discounted price estimated").apply { setup2G(res) }

            discountedPriceEstimatedBarDataSet.apply {
                setPatternResId(discountedPriceEstimated)
            }

            val notAvailableDataSet = HeraBarDataSet(notAvailable2GEntries, "Not available yet")

            // The assembly matches the mono-band builder, so both chart kinds share data set
            // order, `setup2G` styling and the 0.7 width for `largeBars`.
            return ChartDataUiState2G(
                BarData(
                fullPriceBarDataSet,
                discountedPriceBarDataSet,
                fullPriceEstimatedBarDataSet,
                discountedPriceEstimatedBarDataSet,
                notAvailableDataSet
            ).apply {
                setup2G()
                if (largeBars) this.barWidth = 0.7f
            },
                labels,
                yAxisUnit,
                period
            )
        }
    }

}
