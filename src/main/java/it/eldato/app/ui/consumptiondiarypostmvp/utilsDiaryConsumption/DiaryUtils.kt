/*
 * Builds the request objects and view data for the consumption diary screen from a Supply detail,
 * the user's Profile and a BpContractDDCData record, and fills a mini chart card binding with
 * consumption bars. The request builders and mappers are pure functions that branch on the four
 * supply types (Electricity, Gas, Heating, Water). Each one falls back to empty strings or null
 * for any other type. The date-based builders and toContractData take a BpContractDDCData, so the
 * caller must already have one. The two chart functions are extensions on
 * ConsumptionDiaryPostMvpFragment and read its resources and getString, so they must run while the
 * fragment is attached to a context. They hold no state of their own and only write into the card
 * binding they are given.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption

import androidx.core.view.isVisible

import com.ey.utils.datetime.toFirstDayOfMonth
import com.ey.utils.datetime.toLastDayOfMonth

import it.eldato.app.R
import it.eldato.app.databinding.Hera2gCardDiaryConsumptionMiniChartBinding
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.supplyType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptions2G
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.supplies.detail.chart.uistate.ChartDataUiState2G
import it.eldato.app.ui.consumptiondiarypostmvp.ConsumptionDiaryPostMvpFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.supplies.consumption.chart.utils.setupXAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupYAxisLabels
import it.eldato.app.ui.supplies.consumption.chart.utils.setupAxles2G
import it.eldato.app.ui.supplies.consumption.chart.utils.updateViewPortSettings2Gmini
import it.eldato.app.ui.supplies.detail.h2g.chart.mini.BarChart2GMini

/**
 * Pairs the contract number with the summary data for the face card. The result is non-null only
 * when all three arguments are non-null and the detail matches one of the four supply types.
 * bpContract is only tested for null and its content is never read. The null defaults let callers
 * omit arguments they do not have yet, which simply yields null.
 */
fun dataForFaceCard(
    summaryConsumptionData: ConsumptionSummaryData? = null,
    contractDetail: Supply.Detail? = null,
    bpContract: BpContractDDCData? = null
): Pair<
        String,
        ConsumptionSummaryData
        >? {
    return if (
        summaryConsumptionData != null &&
        contractDetail != null &&
        bpContract != null
    ) {
        // All four branches build the same pair. Matching on the type only decides between a pair
        // and null, so a new supply type needs its own branch here or it silently maps to null.
        when (contractDetail) {
            is Supply.Type.Electricity ->
                Pair(
                    contractDetail.contractNumber,
                    summaryConsumptionData
                )

            is Supply.Type.Gas ->
                Pair(
                    contractDetail.contractNumber,
                    summaryConsumptionData
                )

            is Supply.Type.Heating ->
                Pair(
                    contractDetail.contractNumber,
                    summaryConsumptionData
                )

            is Supply.Type.Water ->
                Pair(
                    contractDetail.contractNumber,
                    summaryConsumptionData
                )

            else -> null
        }
    } else {
        // A missing argument gives the same null as an unsupported supply type, so callers cannot
        // tell the two cases apart from the result.
        null
    }
}

/**
 * Combines the profile's clientCode with the contract's contractNumber. The result is never null:
 * a detail that matches none of the four supply types produces a request with two empty strings,
 * and callers have to recognise that request as unusable themselves.
 */
fun buildBpContractRequest(
    profile: Profile,
    contract: Supply.Detail
): RequestBpContract{
    return when (contract) {
        is Supply.Type.Electricity -> RequestBpContract(
            profile.clientCode,
            contract.contractNumber
        )

        is Supply.Type.Gas -> RequestBpContract(
            profile.clientCode,
            contract.contractNumber
        )

        is Supply.Type.Heating -> RequestBpContract(
            profile.clientCode,
            contract.contractNumber
        )

        is Supply.Type.Water -> RequestBpContract(
            profile.clientCode,
            contract.contractNumber
        )

        else -> RequestBpContract("", "")
    }
}

/**
 * Builds a details request for one calendar month, keyed by the supply's identifier. The month
 * comes from consumptionDateEnd, or from contractDateStart when that is null. The day range
 * therefore follows the most recent consumption date, and before any consumption exists it follows
 * the contract start.
 */
fun buildConsumptionDetailsRequest(
    contract: Supply,
    bpContract: BpContractDDCData
): RequestConsumptionDetails {

    // Uses toFirstDayOfMonth on the chosen date, then removes every dash from its string form. If
    // toString gives the ISO yyyy-MM-dd form, as java.time.LocalDate does, the result is the
    // eight-digit yyyyMMdd form.
    val dateStart = (bpContract.consumptionDateEnd
        ?: bpContract.contractDateStart).toLocalDate().toFirstDayOfMonth().toString()
        .replace("-", "")
    // Uses the same source date as dateStart with toLastDayOfMonth instead, so both ends fall in
    // the same month. Both expressions must change together or the range stops matching.
    val dateEnd = (bpContract.consumptionDateEnd
        ?: bpContract.contractDateStart).toLocalDate().toLastDayOfMonth().toString()
        .replace("-", "")

    // Electricity and water are keyed by pod, gas and heating by pdr. isBySlice is true only
    // for electricity. Any other supply type gets empty strings with isBySlice = true.
    return when (contract) {
        is Supply.Type.Electricity ->

            RequestConsumptionDetails(
                contract.pod,
                dateStart,
                dateEnd,
                isBySlice = true,
            )

        is Supply.Type.Gas ->
            RequestConsumptionDetails(
                contract.pdr,
                dateStart,
                dateEnd,
                isBySlice = false,
            )

        is Supply.Type.Heating ->
            RequestConsumptionDetails(
                contract.pdr,
                dateStart,
                dateEnd,
                isBySlice = false,
            )

        is Supply.Type.Water ->
            RequestConsumptionDetails(
                contract.pod,
                dateStart,
                dateEnd,
                isBySlice = false,
            )

        else -> RequestConsumptionDetails("", "", "", isBySlice = true)
    }
}
/**
 * Builds the summary request with the same month window and the same identifier choice as
 * buildConsumptionDetailsRequest: pod for electricity and water, pdr for gas and heating. The
 * summary request has no slice flag.
 */
fun buildConsumptionSummaryRequest(
    contract: Supply,
    bpContract: BpContractDDCData
): RequestConsumptionSummary {

    // Repeats the date logic of buildConsumptionDetailsRequest line for line. A change to the
    // window in one builder has to be mirrored here, or summary and details will cover different
    // months.
    val dateStart = (bpContract.consumptionDateEnd
        ?: bpContract.contractDateStart).toLocalDate().toFirstDayOfMonth().toString()
        .replace("-", "")
    val dateEnd = (bpContract.consumptionDateEnd
        ?: bpContract.contractDateStart).toLocalDate().toLastDayOfMonth().toString()
        .replace("-", "")

    // Any supply that matches none of the four types yields a request with three empty strings
    // rather than null.
    return when (contract) {
        is Supply.Type.Electricity ->
            RequestConsumptionSummary(
                contract.pod,
                dateStart,
                dateEnd
            )

        is Supply.Type.Gas ->
            RequestConsumptionSummary(
                contract.pdr,
                dateStart,
                dateEnd
            )

        is Supply.Type.Water ->
            RequestConsumptionSummary(
                contract.pod,
                dateStart,
                dateEnd
            )
        is Supply.Type.Heating ->
            RequestConsumptionSummary(
                contract.pdr,
                dateStart,
                dateEnd
            )
        else -> RequestConsumptionSummary("", "", "")
    }
}

/**
 * Fills the mini chart card with dual-band bars, for ELECTRICITY and GAS only. Both types use the
 * same shape: the full-price series is drawn in the fixvar threshold colour and the discounted
 * series in the supply's own colours. Any other type hides the whole card. The bars are only drawn
 * when the list holds at least one DualBand entry. The consumption total (dataForChart.second) is
 * split into an integer part and a decimal part for two separate text views.
 */
fun ConsumptionDiaryPostMvpFragment.miniChartPlaceHolderFixVar(
    card: Hera2gCardDiaryConsumptionMiniChartBinding,
    dataForChart: Pair<
            List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>,
            Double
            >,
    type: SupplyType
) {

    // There are four fixed labels. They are passed to the chart data builder and to the chart, and
    // their size also sets the last axis index given to setupAxles2G (4 - 1 = 3).
    val xAxisValues =
        listOf(
            "21",
            "22",
            "23",
            "24"
        )

    // Nothing in this function sets the card visible again. If a card hidden by the else branch is
    // later reused for ELECTRICITY or GAS, the caller has to make it visible.
    when (type) {

        SupplyType.ELECTRICITY -> {
            // When no DualBand entry is present, the card is left exactly as it was: not hidden
            // and not cleared, unlike the else branch below.
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>()
                    .isNotEmpty()
            ) {

                // Because of type erasure the list cast checks nothing at runtime; the filter
                // above is the only type test. fullPriceRealStart and fullPriceRealEnd use the
                // same colour, so the full-price part of each bar is a flat fill rather than a
                // gradient.
                @Suppress("UNCHECKED_CAST")
                val chartData = (ChartDataUiState2G.dualBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold,
                    fullPriceRealEnd = R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold,
                    discountedPriceRealStart = R.color.consumption_chart_legend_electrcity_f1_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_electrcity_f1_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity
                ))

                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)

                    // This label is a hard-coded literal, while miniChartPlaceHolder reads the
                    // same field from R.string.consumption_diary_mini_chart_date.
                    miniChartDate.text = "Ultimi 4 mesi"

                    // The format uses the default locale, so the separator may already be a comma;
                    // the replace makes it a comma either way. For example 1234.5 gives "1234.50",
                    // then "1234,50", and this field shows "1234,". The next field gets "50".
                    // There is no grouping separator, because %.2f has no grouping flag.
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    // substringAfter returns the whole string when no comma is present. For a
                    // non-finite total such as NaN, both fields therefore show the raw text.
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")

                    miniChartConsumptionType.text = "kWh"

                    // The labels, stack count and data are all assigned before setupAxles2G and
                    // the viewport update. invalidate comes last, so the single redraw it requests
                    // sees every setting above.
                    miniChart.apply {
                        setupXAxisLabels(
                            chartData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        // Set to two stacked segments per bar, to match the two series the
                        // dual-band data carries.
                        stackedBarNumber = 2
                        labels = xAxisValues
                        data = chartData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }

        // Mirrors the ELECTRICITY branch: it also requires DualBand entries. Only the
        // discounted-series colours, the estimation pattern and the unit label differ.
        SupplyType.GAS -> {
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>()
                    .isNotEmpty()
            ) {

                // The full-price colours are the same fixvar threshold colour as electricity. The
                // discounted part uses the gas gradient and the gas estimation pattern.
                @Suppress("UNCHECKED_CAST")
                val chartData = (ChartDataUiState2G.dualBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold,
                    fullPriceRealEnd = R.color.consumption_chart_legend_fixvar_real_consumption_up_theshold,
                    discountedPriceRealStart = R.color.consumption_chart_legend_gas_real_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_gas_real_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_gas
                ))

                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)

                    // This is the same hard-coded label as the ELECTRICITY branch.
                    miniChartDate.text = "Ultimi 4 mesi"
                    // Same integer and comma split as the ELECTRICITY branch, so the total shows
                    // in two parts with a comma between them.
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")
                    miniChartConsumptionType.text = "Smc"

                    miniChart.apply {
                        setupXAxisLabels(
                            chartData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        stackedBarNumber = 2
                        labels = xAxisValues
                        data = chartData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }



        else -> {
            // Hides the root view only. The chart and text views keep whatever they showed before.
            card.root.isVisible = false
        }
    }
}

/**
 * Fills the same mini chart card as miniChartPlaceHolderFixVar, but ELECTRICITY draws dual-band
 * bars and GAS, WATER and HEATING draw single-band MonoBand bars. Each branch needs at least one
 * entry of its band type, or the card is left untouched. Any other supply type leaves the card
 * untouched too, with no hiding. The date label comes from a string resource here rather than a
 * literal.
 */
fun ConsumptionDiaryPostMvpFragment.miniChartPlaceHolder(
    card: Hera2gCardDiaryConsumptionMiniChartBinding,
    dataForChart: Pair<
            List<SupplyConsumptions2G.Consumption2G.Consumption2GBD>,
            Double
            >,
    type: SupplyType
) {

    // There are the same four fixed labels as in miniChartPlaceHolderFixVar, so the last axis
    // index is again 3.
    val xAxisValues =
        listOf(
            "21",
            "22",
            "23",
            "24"
        )

    when (type) {

        SupplyType.ELECTRICITY -> {
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>()
                    .isNotEmpty()
            ) {

                // The electricity series use the f1 gradient for full price and the f2f3 gradient
                // for discounted. Both estimated series share the electricity pattern.
                @Suppress("UNCHECKED_CAST")
                val chartData = (ChartDataUiState2G.dualBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.DualBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_electrcity_f1_gradient_start,
                    fullPriceRealEnd = R.color.consumption_chart_legend_electrcity_f1_gradient_end,
                    discountedPriceRealStart = R.color.consumption_chart_legend_electrcity_f2f3_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_electrcity_f2f3_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity
                ))

                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)
                    miniChartDate.text = getString(R.string.consumption_diary_mini_chart_date)
                    // The total is split at the comma into "1234," and "50" for 1234.5, exactly as
                    // in miniChartPlaceHolderFixVar.
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")

                    miniChartConsumptionType.text = "kWh"

                    miniChart.apply {
                        setupXAxisLabels(
                            chartData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        // Set to two stacks, because the electricity data is dual band.
                        stackedBarNumber = 2
                        labels = xAxisValues
                        data = chartData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }

        // Gas here requires MonoBand entries, unlike miniChartPlaceHolderFixVar, which requires
        // DualBand entries for gas.
        SupplyType.GAS -> {
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
                    .isNotEmpty()
            ) {

                // The value named barData is the whole chart state from monoBandHera2G. Its own
                // barData and xAxisLabelList fields are read below.
                @Suppress("UNCHECKED_CAST")
                val barData = (ChartDataUiState2G.monoBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_gas_real_gradient_start,
                    fullPriceRealEnd = R.color.consumption_chart_legend_gas_real_gradient_end,
                    discountedPriceRealStart = R.color.consumption_chart_legend_environment_excess_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_environment_excess_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_gas,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                ))

                // The text view setup matches the electricity branch except for the unit label
                // assigned further down.
                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)
                    miniChartDate.text = getString(R.string.consumption_diary_mini_chart_date)
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")
                    miniChartConsumptionType.text = "Smc"

                    miniChart.apply {
                        setupXAxisLabels(
                            barData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        // Set to a single stack per bar, to match the single-band data.
                        stackedBarNumber = 1
                        labels = xAxisValues
                        data = barData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }

        // Water uses the same single-band layout as gas, with the water gradient and the water
        // estimation pattern.
        SupplyType.WATER -> {
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
                    .isNotEmpty()
            ) {

                @Suppress("UNCHECKED_CAST")
                val barData = (ChartDataUiState2G.monoBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_water_real_gradient_start,
                    fullPriceRealEnd = R.color.consumption_chart_legend_water_real_gradient_end,
                    discountedPriceRealStart = R.color.consumption_chart_legend_environment_excess_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_environment_excess_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_water,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                ))

                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)
                    miniChartDate.text = getString(R.string.consumption_diary_mini_chart_date)
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")
                    // For water the unit label is "mc".
                    miniChartConsumptionType.text = "mc"

                    miniChart.apply {
                        setupXAxisLabels(
                            barData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        stackedBarNumber = 1
                        labels = xAxisValues
                        data = barData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }

        // Heating uses the same single-band layout, with the heating gradient and pattern. Its
        // unit label is "kWh", not "Smc" or "mc".
        SupplyType.HEATING -> {
            if (dataForChart.first.filterIsInstance<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>()
                    .isNotEmpty()
            ) {

                @Suppress("UNCHECKED_CAST")
                val barData = (ChartDataUiState2G.monoBandHera2G(
                    res = resources,
                    consumptionsList = dataForChart.first as List<SupplyConsumptions2G.Consumption2G.Consumption2GBD.MonoBand>,
                    labels = xAxisValues,
                    yAxisUnit = "",
                    period = SupplyConsumptionsPeriod2G.DAY,
                    largeBars = false,
                    fullPriceRealStart = R.color.consumption_chart_legend_heating_real_gradient_start,
                    fullPriceRealEnd = R.color.consumption_chart_legend_heating_real_gradient_end,
                    discountedPriceRealStart = R.color.consumption_chart_legend_environment_excess_gradient_start,
                    discountedPriceRealEnd = R.color.consumption_chart_legend_environment_excess_gradient_end,
                    fullPriceEstimated = R.drawable.pattern_chart_consumption_estimation_heating,
                    discountedPriceEstimated = R.drawable.pattern_chart_consumption_estimation_electricity2g_discounted
                ))

                // The text setup follows the gas and water branches. The total is split at the
                // comma in the same way.
                card.apply {
                    miniChartIcon.setImageResource(R.drawable.ic_consumptions_diary_stats)
                    textViewTitleCard.text = getString(R.string.consumption_diary_mini_chart_title)
                    miniChartDate.text = getString(R.string.consumption_diary_mini_chart_date)
                    miniChartConsumptionNum.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringBefore(",") + ","
                    miniChartConsumptionNumDecimal.text = "%.2f".format(dataForChart.second)
                        .replace(
                            ".",
                            ","
                        )
                        .substringAfter(",")
                    miniChartConsumptionType.text = "kWh"

                    miniChart.apply {
                        setupXAxisLabels(
                            barData.xAxisLabelList.toTypedArray()
                        )

                        setupYAxisLabels(
                            ""
                        )

                        // Set to a single stack per bar, as for gas and water.
                        stackedBarNumber = 1
                        labels = xAxisValues
                        data = barData.barData
                        setupAxles2G(
                            resources,
                            this,
                            (xAxisValues.size - 1),
                            separator = false,
                            showLabels = false
                        )

                        updateViewPortSettings2Gmini()
                        invalidate()
                    }
                }
            }
        }

        else -> {

        }
    }
}

/**
 * Maps the profile, the supply detail and the BP data into a ContractData. It takes the identifier
 * (pod for electricity and water, pdr for gas and heating) and a date range. The start is
 * consumptionDateStart, or contractDateStart when that is null, so it is always set. The end stays
 * null when consumptionDateEnd is null. This differs from the request builders, which fall back
 * from consumptionDateEnd to contractDateStart.
 */
fun toContractData(
    profile: Profile?,
    detailContract: Supply.Detail?,
    bpContract: BpContractDDCData?
): ContractData? {
    // Any null argument, or a detail that matches none of the four types, gives null.
    return if (profile != null && detailContract != null && bpContract != null) {

        // Each branch casts the detail to Supply.Contract for contractNumber and to Supply for
        // supplyType. A detail that matches a type but does not also implement those types would
        // throw ClassCastException here instead of returning null.
        when (detailContract) {
            is Supply.Type.Electricity ->
                ContractData(
                    profile.clientCode,

                    (detailContract as Supply.Contract).contractNumber,
                    detailContract.pod,
                    (detailContract as Supply).supplyType,
                    bpContract
                        .consumptionDateStart?.toLocalDate()
                        ?: bpContract.contractDateStart.toLocalDate(),
                    bpContract
                        .consumptionDateEnd?.toLocalDate()
                )

            is Supply.Type.Gas ->
                ContractData(
                    profile.clientCode,

                    (detailContract as Supply.Contract).contractNumber,
                    detailContract.pdr,
                    (detailContract as Supply).supplyType,
                    bpContract
                        .consumptionDateStart?.toLocalDate()
                        ?: bpContract.contractDateStart.toLocalDate(),
                    bpContract
                        .consumptionDateEnd?.toLocalDate()
                )

            is Supply.Type.Water ->
                ContractData(
                    profile.clientCode,

                    (detailContract as Supply.Contract).contractNumber,
                    detailContract.pod,
                    (detailContract as Supply).supplyType,
                    bpContract
                        .consumptionDateStart?.toLocalDate()
                        ?: bpContract.contractDateStart.toLocalDate(),
                    bpContract
                        .consumptionDateEnd?.toLocalDate()
                )

            is Supply.Type.Heating ->
                ContractData(
                    profile.clientCode,

                    (detailContract as Supply.Contract).contractNumber,
                    detailContract.pdr,
                    (detailContract as Supply).supplyType,
                    bpContract
                        .consumptionDateStart?.toLocalDate()
                        ?: bpContract.contractDateStart.toLocalDate(),
                    bpContract
                        .consumptionDateEnd?.toLocalDate()
                )

            else -> null
        }
    } else {
        // Reached when any of the three arguments is null. The caller cannot tell this apart from
        // an unsupported supply type.
        null
    }
}
