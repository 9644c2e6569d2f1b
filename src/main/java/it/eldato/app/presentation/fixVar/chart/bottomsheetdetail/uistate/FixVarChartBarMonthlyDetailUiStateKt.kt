/*
 * Builds the rows of the monthly bar-detail bottom sheet from a
 * FixVarChartBarMonthlyDetailUiState, picked by the tapped bar index, by which band readings are
 * zero, by which thresholds are set and by whether the reading is real or estimated. It first
 * derives each band's excess above its threshold, clamped at zero, then runs one when whose first
 * matching branch wins, so the order of branches decides the result. Branches without a usable
 * threshold return one total row. Branches with a threshold return four rows: total, below
 * threshold, above threshold and the threshold itself. Every number is printed with two decimals
 * and a comma, and the two helpers at the end supply the icon and caption that depend on the read
 * type.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate

import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType

/**
 * Voci del dettaglio mensile per la fascia indicata da [index];
 * lista vuota se nessun caso corrisponde.
 */
fun FixVarChartBarMonthlyDetailUiState.toValueItems(
    index: Int
): List<ValueItem> {
    // The four readings are read once and reused by every guard below, where exact comparisons
    // matter: the monthly branches need f1, f2 and f3 to equal exactly 0.0, and the separate-band
    // branches need f0 to equal exactly 0.0.
    val f0 = f0Read.value
    val f1 = f1Read.value
    val f2 = f2Read.value
    val f3 = f3Read.value

    // The same unit string is the suffix of every row, including the threshold row, so all values
    // on the sheet share one unit.
    val consumptionUnit = ConsumptionUnit.ELECTRICITY.value

    // monthly
    val isM0 = f0Read.threshold != 0.0 && f0Read.threshold != 99999.0
    // Excess of the monthly reading over its threshold, never below zero. For example, f0 = 250
    // with threshold 200 gives 50, while f0 = 150 gives 0. The below-threshold row shows f0 minus
    // this value, which is 200 in the first case and 150 in the second.
    val overThresholdM0 = if (isM0) {
        maxOf(0.0, f0 - (f0Read.threshold ?: 0.0))
    } else 0.0

    // f1
    val isF1 = f1Read.threshold != null && f1Read.threshold != 0.0 && f1Read.threshold != 99999.0
    // isF1 needs a non-null threshold that is neither 0.0 nor 99999.0. A threshold equal to either
    // value leads to the single-row branch instead of the four-row one. Example: f1 = 90 with
    // threshold 100 gives an excess of 0, so the below row shows 90,00.
    val overThresholdF1 = if (isF1) {
        maxOf(0.0, f1 - (f1Read.threshold ?: 0.0))
    } else 0.0

    // f2
    val isF2 = f2Read.threshold != null && f2Read.threshold != 0.0 && f2Read.threshold != 99999.0
    // Excess of f2 over its own threshold. Only the separate-band index 1 branches use it. The
    // f2+f3 branches measure the sum against the same threshold through overThresholdF1f2WithF3
    // instead.
    val overThresholdF2 = if (isF2) {
        maxOf(0.0, f2 - (f2Read.threshold ?: 0.0))
    } else 0.0

    // f3
    val isF3 = f3Read.threshold != null && f3Read.threshold != 0.0 && f3Read.threshold != 99999.0
    // Despite its name, this value is computed only from f3 and f3Read.threshold, and only the
    // index 2 branches read it.
    val overThresholdF1f2f3 = if (isF3) {
        maxOf(0.0, f3 - (f3Read.threshold ?: 0.0))
    } else 0.0

    // score casi
    val caseMonthlyThreshold = if (f0Read.threshold != null) 1 else 0
    // Equals 1 only when f3 has no threshold, and it gates the index 0 "single f1" group and the
    // index 1 "f2+f3" group. When f3Read.threshold is non-null, both groups are skipped and index
    // 0 and 1 fall through to the separate-band branches further down.
    val caseF1f2f3Threshold = if (f3Read.threshold == null) 1 else 0
    // Combined f2+f3 consumption measured against f2's threshold, set only when f3 has no
    // threshold and isF2 holds, otherwise 0. Example: f2 = 80, f3 = 50 and threshold 100 give
    // max(0, 130 - 100) = 30.
    val overThresholdF1f2WithF3 =
        if (f3Read.threshold == null && isF2) maxOf(
            0.0,
            f2 + f3 - (f2Read.threshold ?: 0.0)
        ) else 0.0

    // Guards are tried top to bottom: index 0 monthly, index 0 f1, index 1 f2+f3, then the
    // separate bands for index 0, 1 and 2. An index outside 0..2, a negative or NaN f1, f2 or f3,
    // or a state that no guard matches returns an empty list. Each label, icon or threshold branch
    // needs a readType of REAL or ESTIMATED.
    return when {
        // simulazione singolo mensile
        (index == 0 && f0 >= 0.0 && caseMonthlyThreshold != 0 && f1 == 0.0 && f2 == 0.0 && f3 == 0.0 && !isM0) -> {
            // One total row, because the monthly threshold is non-null but equals 0.0 or 99999.0.
            // The icon and caption follow readType through the helpers. Example: f0 = 123.456 is
            // printed "%.2f" as 123.46 and shown as 123,46. If the locale already prints a comma,
            // the replace has nothing to change.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f0 >= 0.0 && caseMonthlyThreshold != 0 && f1 == 0.0 && f2 == 0.0 && f3 == 0.0 && isM0 && readType == SupplyConsumptionReadType.REAL) -> {
            // Four rows for a real reading. The below-threshold row shows f0 minus the excess,
            // which equals the smaller of f0 and the threshold. The threshold row formats
            // f0Read.threshold, which caseMonthlyThreshold guarantees is non-null here.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f0 - overThresholdM0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdM0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA MENSILE",
                    value = "${"%.2f".format(f0Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f0 >= 0.0 && caseMonthlyThreshold != 0 && f1 == 0.0 && f2 == 0.0 && f3 == 0.0 && isM0 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // The numbers are the same as in the real case, and only the drawables change. The
            // below row here uses a pattern drawable rather than the icon buildIconRes returns for
            // ESTIMATED. The helpers' when covers only REAL and ESTIMATED with no else, so once
            // the shared guard holds, one of the two isM0 branches matches.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_electricity,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f0 - overThresholdM0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdM0).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA MENSILE",
                    value = "${"%.2f".format(f0Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        // simulazione singolo f1
        (index == 0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && !isF1) -> {
            // Reached for index 0 only when no monthly branch matched. For example, all four
            // readings at 0.0 with a monthly threshold set are caught above. f0 is not checked
            // here, so only f1 is shown, as one row because f1 has no usable threshold.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && isF1 && readType == SupplyConsumptionReadType.REAL) -> {
            // The total label here is "CONSUMO TOTALE FASCIA" rather than the "CONSUMO TOTALE" of
            // the single-row case. The threshold row reads f1Read.threshold, which isF1 guarantees
            // is non-null.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f1 - overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f1Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && isF1 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // The estimated counterpart of the branch above, with identical values. Here the below
            // row uses the same drawable that buildIconRes returns for ESTIMATED.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_estimated,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f1 - overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f1Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        // simulazione f2+f3
        (index == 1 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && !isF2) -> {
            // For index 1 with no usable f2 threshold, f2 and f3 are merged into one total.
            // Example: f2 = 80 and f3 = 50 show 130,00.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f2 + f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 1 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && isF2 && readType == SupplyConsumptionReadType.REAL) -> {
            // Below and above come from the combined excess against f2's threshold. With f2 = 80,
            // f3 = 50 and threshold 100, the rows show total 130,00, below 100,00, above 30,00 and
            // threshold 100,00.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f2 + f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f2 + f3 - overThresholdF1f2WithF3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1f2WithF3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f2Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 1 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && caseF1f2f3Threshold != 0 && isF2 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // Same values as the real case. f3 + f2 is the same sum written in the other order.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f3 + f2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_estimated,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f3 + f2 - overThresholdF1f2WithF3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1f2WithF3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f2Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        // simulazione fasce separate
        // singolo f1
        (index == 0 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && !isF1) -> {
            // The separate-band group is reached for index 0 or 1 only when f3Read.threshold is
            // non-null, since otherwise the groups above have already matched any state with
            // non-negative f1, f2 and f3. Each branch here also needs f0 to equal exactly 0.0, or
            // it falls through to the empty list.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF1 && readType == SupplyConsumptionReadType.REAL) -> {
            // Same four f1 rows as the earlier f1 group, reached here because f3 carries a
            // threshold.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f1 - overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f1Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 0 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF1 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // The estimated variant of the separate f1 rows, with the same numbers and only the
            // drawables changed.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_estimated,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f1 - overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f1Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        // singolo f2
        (index == 1 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && !isF2) -> {
            // Unlike the index 1 branches above, f2 is shown alone here and f3 is left out of the
            // total.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 1 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF2 && readType == SupplyConsumptionReadType.REAL) -> {
            // Uses overThresholdF2, the excess of f2 over its own threshold. Example: f2 = 120
            // with threshold 100 gives below 100,00 and above 20,00.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f2 - overThresholdF2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f2Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 1 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF2 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // The estimated variant of the separate f2 rows, with the same values and estimated
            // drawables.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_estimated,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f2 - overThresholdF2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF2).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f2Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        // singolo f3
        (index == 2 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && !isF3) -> {
            // Index 2 is handled only by these three branches. If f0 is not exactly 0.0, or any
            // band is negative, tapping the third bar yields an empty list.
            listOf(
                ValueItem(
                    drawableRes = buildIconRes(readType),
                    label = "CONSUMO TOTALE",
                    value = "${"%.2f".format(f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                )
            )
        }

        (index == 2 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF3 && readType == SupplyConsumptionReadType.REAL) -> {
            // f3 is measured against its own threshold through overThresholdF1f2f3. Example: f3 =
            // 40 with threshold 30 gives below 30,00 and above 10,00.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_f1,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f3 - overThresholdF1f2f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1f2f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f3Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        (index == 2 && f0 == 0.0 && f1 >= 0.0 && f2 >= 0.0 && f3 >= 0.0 && isF3 && readType == SupplyConsumptionReadType.ESTIMATED) -> {
            // The estimated variant of the f3 rows, with the same numbers and estimated drawables.
            listOf(
                ValueItem(
                    drawableRes = R.drawable.ic_legend_fix_var_light_w_threshold_estimated,
                    label = "CONSUMO TOTALE FASCIA",
                    value = "${"%.2f".format(f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_chart_legend_consumption_electricity_estimated,
                    label = "CONSUMO SOTTO LA SOGLIA",
                    value = "${"%.2f".format(f3 - overThresholdF1f2f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.pattern_chart_consumption_estimation_fix_var,
                    label = "CONSUMO SOPRA LA SOGLIA",
                    value = "${"%.2f".format(overThresholdF1f2f3).replace(".", ",")}",
                    correlatedCaption = buildConsumptionTypeLabel(readType),
                    suffix = consumptionUnit
                ),
                ValueItem(
                    drawableRes = R.drawable.ic_threshold,
                    label = "SOGLIA PER FASCIA",
                    value = "${"%.2f".format(f3Read.threshold).replace(".", ",")}",
                    correlatedCaption = "Valore della soglia",
                    suffix = consumptionUnit
                )
            )
        }

        else -> emptyList()
    }
}

/* --- Helpers --- */

@DrawableRes
fun buildIconRes(readType: SupplyConsumptionReadType): Int {
    // Only the single-row branches call this. The four-row branches name their drawables directly.
    // The when lists both read types with no else, so adding a case to SupplyConsumptionReadType
    // stops this expression from compiling until it is handled here.
    return when (readType) {
        SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_electricity_f1
        SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_electricity_estimated
    }
}

/**
 * Caption of every consumption row. Threshold rows use the fixed caption "Valore della soglia"
 * instead, so changing this text leaves those rows unaffected.
 */
fun buildConsumptionTypeLabel(readType: SupplyConsumptionReadType): String {
    return when (readType) {
        SupplyConsumptionReadType.REAL -> "Consumo reale"
        SupplyConsumptionReadType.ESTIMATED -> "Consumo stimato"
    }
}
