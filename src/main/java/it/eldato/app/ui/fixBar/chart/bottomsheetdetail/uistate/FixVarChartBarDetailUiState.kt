/*
 * Builds the Parcelable state for a bottom-sheet detail of one consumption chart bar: a title, a
 * read-type label and a list of ConsumptionFixVar rows with formatted totals, daily averages and a
 * threshold split. Callers use the two companion builders. buildFrom takes a Consumption and picks
 * the gas-style list for MonoBand or the light-style list for TrialBand, while buildFromFixVarH2G
 * picks one band of a ThresholdFixVarData2G by index. Both list builders share the same threshold
 * cases: without a usable threshold they give a single total row, and with one they give total,
 * under, over and threshold rows. No state is kept between calls; each builder returns a new
 * instance, or an empty one when nothing matches.
 */
package it.eldato.app.ui.fixBar.chart.bottomsheetdetail.uistate

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ey.utils.strings.capitalizeOnlyFirstWord
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.interval.IntervalThresholdData2G
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions.Consumption
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * Holds the text for one bar's detail. Only the TrialBand path fills startDate, the two limits,
 * contractNumber and trackClick; the MonoBand, H2G and empty paths leave them at their null
 * defaults.
 */
@Parcelize
class FixVarChartBarDetailUiState(
    val title: String,
    val consumptionType: String,
    val consumptions: List<ConsumptionFixVar>,
    val startDate: LocalDate? = null,
    val lowerLimit: LocalDate? = null,
    val upperLimit: LocalDate? = null,
    val contractNumber: String? = null,
    val trackClick: ((String) -> Unit)? = null
) : Parcelable {

  /**
   * One row of the sheet: a heading with a drawable resource on its left, a labelled total with
   * its unit and, only on rows that show it, a labelled daily average. The under, over and
   * threshold rows, and every 2G row, leave the three daily-average fields null.
   */
  @Parcelize
  data class ConsumptionFixVar(
      val title: String,
      @DrawableRes val titleDrawableLeft: Int,
      val totalTitle: String,
      val total: String,
      val totalUnit: String,
      val dailyAverageTitle: String? = null,
      val dailyAverage: String? = null,
      val dailyAverageUnit: String? = null,
  ) : Parcelable

  companion object {
    /**
     * Chooses the builder from the runtime subtype of consumption. lowerLimit, upperLimit,
     * contractNumber and trackClick reach the state only for TrialBand and are ignored for
     * MonoBand. A null consumption yields the empty state whatever the other arguments are.
     */
    fun buildFrom(
        resources: Resources,
        supplyType: SupplyType,
        consumption: Consumption?,
        noThreshold: Boolean,
        lowerLimit: LocalDate,
        upperLimit: LocalDate,
        contractNumber: String,
        trackClick: ((String) -> Unit)? = null
    ) =
        when (consumption) {
          is Consumption.MonoBand -> {
            // MonoBand goes to the gas-style list builder, which reads consumption.read;
            // supplyType only affects which icons are chosen.
            buildForMonoBand(resources, consumption, supplyType, noThreshold)
          }
          is Consumption.TrialBand -> {
            // TrialBand reads f1Read for the threshold split and also carries the chart limits,
            // contract number and click callback into the state.
            buildForTrialBand(
                resources,
                consumption,
                supplyType,
                noThreshold,
                lowerLimit,
                upperLimit,
                contractNumber,
                trackClick)
          }
          null -> {
            // Empty title, empty type label and no rows; the caller gets a state rather than null.
            buildEmpty()
          }
        }

    /**
     * Returns the detail for the band at position index: 0 matches F1, PK or F0, 1 matches F2 or
     * OP, and 2 matches F3. Details are scanned in order and the first entry whose type fits the
     * index wins; a known type that does not fit is skipped. For example, with index 1 and details
     * typed F1 then F2, F1 is skipped and F2 gives the band 2 title. Every result is labelled as a
     * real reading. Any index outside 0 to 2 can only end in the empty state.
     */
    fun buildFromFixVarH2G(
        resources: Resources,
        index: Int,
        consumption: ThresholdFixVarData2G
    ): FixVarChartBarDetailUiState {
      // forEach is inline, so each return below leaves buildFromFixVarH2G itself. The first match
      // therefore ends the whole method, not just the current iteration.
      consumption.details.forEach { item ->
        when (item.thresholdType) {
          "F1",
          "PK" -> {
            // F1 and PK share one branch and the same title.
            if (index == 0) {
              return FixVarChartBarDetailUiState(
                  title = resources.getString(R.string.hera_2g_pfv_bs_band_1),
                  consumptionType = resources.getString(R.string.consumption_typology_real),
                  consumptions = buildFixVarMonthlyConsumptionsList(resources, item))
            }
          }
          "F0" -> {
            // F0 also belongs to index 0 but has its own title. If both F1 and F0 are present,
            // whichever comes first in details is used.
            if (index == 0) {
              return FixVarChartBarDetailUiState(
                  title = resources.getString(R.string.hera_2g_pfv_bs_band_0),
                  consumptionType = resources.getString(R.string.consumption_typology_real),
                  consumptions = buildFixVarMonthlyConsumptionsList(resources, item))
            }
          }
          "F2" -> {
            // F2 and OP both belong to index 1 but get different titles.
            if (index == 1) {
              return FixVarChartBarDetailUiState(
                  title = resources.getString(R.string.hera_2g_pfv_bs_band_2),
                  consumptionType = resources.getString(R.string.consumption_typology_real),
                  consumptions = buildFixVarMonthlyConsumptionsList(resources, item))
            }
          }
          "OP" -> {
            if (index == 1) {
              return FixVarChartBarDetailUiState(
                  title = resources.getString(R.string.hera_2g_pfv_bs_band_23),
                  consumptionType = resources.getString(R.string.consumption_typology_real),
                  consumptions = buildFixVarMonthlyConsumptionsList(resources, item))
            }
          }
          "F3" -> {
            // F3 is the only type accepted for index 2.
            if (index == 2) {
              return FixVarChartBarDetailUiState(
                  title = resources.getString(R.string.hera_2g_pfv_bs_band_3),
                  consumptionType = resources.getString(R.string.consumption_typology_real),
                  consumptions = buildFixVarMonthlyConsumptionsList(resources, item))
            }
          }
          // An unknown threshold type ends the search with an empty state
          else -> return buildEmpty()
        }
      }

      // Reached when details is empty or no entry fits index.
      return buildEmpty()
    }

    /**
     * Shared empty result; the optional fields stay null.
     */
    private fun buildEmpty() = FixVarChartBarDetailUiState("", "", listOf())

    /**
     * Gas-style state with no dates, contract number or callback.
     */
    private fun buildForMonoBand(
        resources: Resources,
        consumption: Consumption.MonoBand,
        supplyType: SupplyType,
        noThreshold: Boolean
    ) =
        FixVarChartBarDetailUiState(
            title = buildTitle(consumption),
            consumptionType = buildConsumptionTypeLabel(consumption, resources),
            consumptions =
                buildGasConsumptionsList(resources, consumption, supplyType, noThreshold))

    /**
     * The only builder that sets startDate, converting the consumption's usageFromDate, and that
     * forwards the limits, contract number and callback unchanged.
     */
    private fun buildForTrialBand(
        resources: Resources,
        consumption: Consumption.TrialBand,
        supplyType: SupplyType,
        noThreshold: Boolean,
        lowerLimit: LocalDate,
        upperLimit: LocalDate,
        contractNumber: String,
        trackClick: ((String) -> Unit)? = null
    ) =
        FixVarChartBarDetailUiState(
            title = buildTitle(consumption),
            consumptionType = buildConsumptionTypeLabel(consumption, resources),
            consumptions =
                buildLightConsumptionsList(resources, consumption, supplyType, noThreshold),
            startDate = consumption.usageFromDate.toLocalDate(),
            lowerLimit = lowerLimit,
            upperLimit = upperLimit,
            contractNumber = contractNumber,
            trackClick = trackClick)

    /**
     * Formats the start month as its full Italian name passed through capitalizeOnlyFirstWord,
     * then a space and the year. Locale.ITALIAN is fixed, so the month name does not follow the
     * device language.
     */
    private fun buildTitle(consumption: Consumption): String {
      val month =
          consumption.usageFromDate.month
              .getDisplayName(TextStyle.FULL, Locale.ITALIAN)
              .capitalizeOnlyFirstWord()

      return "$month ${consumption.usageFromDate.year}"
    }

    /**
     * Maps the read type to its localized label, with one branch each for REAL and ESTIMATED. The
     * list builders also lowercase this label into their 'Consumo ...' total titles.
     */
    private fun buildConsumptionTypeLabel(consumption: Consumption, resources: Resources) =
        when (consumption.readType) {
          SupplyConsumptionReadType.REAL ->
              resources.getString(R.string.consumption_typology_real)
          SupplyConsumptionReadType.ESTIMATED ->
              resources.getString(R.string.consumption_typology_estimated)
        }

    /**
     * Builds rows for a TrialBand from its f1Read threshold. The cases are checked in this order.
     * noThreshold gives one total row. A null threshold gives one total row. Exactly 0.0 gives one
     * row with the over-threshold icon. Exactly 99999.0 gives one row with the plain icon. Any
     * other threshold gives four rows: total, under, over and the threshold itself. Only the
     * four-row case reads f1Read.value; every other row shows totalUsage and averageUsage.
     */
    private fun buildLightConsumptionsList(
        resources: Resources,
        consumption: Consumption.TrialBand,
        supplyType: SupplyType,
        noThreshold: Boolean
    ): List<ConsumptionFixVar> {
      val mutableList = mutableListOf<ConsumptionFixVar>()
      // The unit text is reused for totals and, with '/gg' appended, for daily averages.
      val unit: ConsumptionUnit = consumption.unit
      val unitValue = unit.value
      // noThreshold takes precedence over any threshold value present on f1Read.
      if (noThreshold) {
        // Numbers use %.2f with String.format's default locale, so the decimal separator follows
        // the device; 12.5 shows as 12,50 under an Italian locale.
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.consumption_consumption_total),
                titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                total = String.format("%.2f", consumption.totalUsage),
                totalUnit = unitValue,
                dailyAverageTitle = resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = String.format("%.2f", consumption.averageUsage),
                dailyAverageUnit = "$unitValue/gg")
        // Early return: the threshold checks below are never reached in this case.
        return mutableList
      }
      if (consumption.f1Read.threshold != null) {
        // For a threshold of exactly 0.0 the method returns at once with a single row. Its icon
        // depends only on the read type, not on supplyType.
        if (consumption.f1Read.threshold == 0.0) {
          return mutableListOf(
              ConsumptionFixVar(
                  title = resources.getString(R.string.consumption_consumption_total),
                  titleDrawableLeft =
                      if (consumption.readType == SupplyConsumptionReadType.REAL) {
                        R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold
                      } else {
                          R.drawable.ic_legend_fix_var_threshold_estimated
                      },
                  totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                  total = String.format("%.2f", consumption.totalUsage),
                  totalUnit = unitValue,
                  dailyAverageTitle =
                      resources.getString(R.string.consumption_consumption_daily_average),
                  dailyAverage = String.format("%.2f", consumption.averageUsage),
                  dailyAverageUnit = "$unitValue/gg"))
        } else {
          // For a threshold of exactly 99999.0 the row matches the no-threshold row, with its icon
          // taken from getTitleDrawable.
          if (consumption.f1Read.threshold == 99999.0) {
            return mutableListOf(
                ConsumptionFixVar(
                    title = resources.getString(R.string.consumption_consumption_total),
                    titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", consumption.totalUsage),
                    totalUnit = unitValue,
                    dailyAverageTitle =
                        resources.getString(R.string.consumption_consumption_daily_average),
                    dailyAverage = String.format("%.2f", consumption.averageUsage),
                    dailyAverageUnit = "$unitValue/gg"))
          } else {
            // First row of the four-row split: the overall total with daily average, and a
            // threshold icon chosen by read type.
            mutableList +=
                ConsumptionFixVar(
                    title = resources.getString(R.string.consumption_consumption_total),
                    titleDrawableLeft =
                        if (consumption.readType == SupplyConsumptionReadType.REAL) {
                          R.drawable.ic_legend_fix_var_light_w_threshold
                        } else {
                            R.drawable.ic_legend_fix_var_light_w_threshold_estimated
                        },
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", consumption.totalUsage),
                    totalUnit = unitValue,
                    dailyAverageTitle =
                        resources.getString(R.string.consumption_consumption_daily_average),
                    dailyAverage = String.format("%.2f", consumption.averageUsage),
                    dailyAverageUnit = "$unitValue/gg")
            // Splits f1Read.value around the threshold. With threshold 100 and value 130, under is
            // 100 and over is 30. With value 80, under is 80 and over is 0. At exactly 100, under
            // is 100 and over is 0.
            val maxLight = consumption.f1Read.threshold ?: 0.0
            val realLight =
                if (consumption.f1Read.value >= maxLight) maxLight else consumption.f1Read.value
            // Over is zero unless the value is strictly above the threshold, so it is never
            // negative.
            val overLight =
                if (consumption.f1Read.value > maxLight) consumption.f1Read.value - maxLight else 0.0
            // The under and over rows show only a total; their daily-average fields stay null.
            mutableList +=
                ConsumptionFixVar(
                    title = "Consumo sotto la soglia",
                    titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", realLight),
                    totalUnit = unitValue)
            mutableList +=
                ConsumptionFixVar(
                    title = "Consumo sopra la soglia",
                    titleDrawableLeft =
                        if (consumption.readType == SupplyConsumptionReadType.REAL) {
                          R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold
                        } else {
                            R.drawable.ic_legend_fix_var_threshold_estimated
                        },
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", overLight),
                    totalUnit = unitValue)
            // The last row shows the threshold value itself with the generic threshold icon.
            mutableList +=
                ConsumptionFixVar(
                    title = "Valore della soglia",
                    titleDrawableLeft = R.drawable.ic_threshold,
                    totalTitle = "Soglia mensile",
                    total = String.format("%.2f", maxLight),
                    totalUnit = unitValue,
                )
          }
        }
      } else {
        // When f1Read has no threshold, this gives the same single total row as the noThreshold
        // case.
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.consumption_consumption_total),
                titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                total = String.format("%.2f", consumption.totalUsage),
                totalUnit = unitValue,
                dailyAverageTitle =
                    resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = String.format("%.2f", consumption.averageUsage),
                dailyAverageUnit = "$unitValue/gg")
      }
      // Holds four rows after the split, or one row in the null-threshold case.
      return mutableList
    }

    /**
     * Builds rows for one 2G band. The unit is always the electricity unit, whatever the band. A
     * threshold that is non-null and neither 0.0 nor 99999.0 gives four rows in the order total,
     * under, over, threshold. Any other threshold gives one total row. All rows carry the
     * real-consumption label and fixed icons, and getTitleDrawable is never used here.
     */
    private fun buildFixVarMonthlyConsumptionsList(
        resources: Resources,
        consumption: IntervalThresholdData2G
    ): List<ConsumptionFixVar> {
      val mutableList = mutableListOf<ConsumptionFixVar>()
      val unit = ConsumptionUnit.ELECTRICITY
      val unitValue = unit.value

      // All three conditions must hold for the split; a null, 0.0 or 99999.0 threshold falls
      // through to the single row.
      if (consumption.kwhThreshold != null &&
          consumption.kwhThreshold != 0.0 &&
          consumption.kwhThreshold != 99999.0) {

        val maxLight = consumption.kwhThreshold ?: 0.0
        // Under is taken from kwhOverThreshold rather than computed from kwhTotal. If nothing is
        // over, under is the whole kwhTotal; otherwise it is the threshold. For example, threshold
        // 200, total 250 and over 50 give under 200; total 150 and over 0 give under 150.
        val realLight =
            if (consumption.kwhOverThreshold == 0.0) consumption.kwhTotal else maxLight

        // The total row has no daily average, unlike the total rows of the Consumption-based
        // builders.
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.consumption_consumption_total),
                titleDrawableLeft = R.drawable.ic_legend_fix_var_light_w_threshold,
                totalTitle =
                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs),
                total = String.format("%.2f", consumption.kwhTotal),
                totalUnit = unitValue)

        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.hera_2g_pfv_under_threshold),
                titleDrawableLeft = R.drawable.ic_chart_legend_consumption_electricity_f1,
                totalTitle =
                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs),
                total = String.format("%.2f", realLight),
                totalUnit = unitValue)

        // The over row shows kwhOverThreshold as received, not kwhTotal minus the threshold.
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.hera_2g_pfv_over_threshold),
                titleDrawableLeft =
                    R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold,
                totalTitle =
                    resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs),
                total = String.format("%.2f", consumption.kwhOverThreshold),
                totalUnit = unitValue)

        // F0 entries get the monthly-threshold title; every other type gets the band-threshold
        // title.
        mutableList +=
            ConsumptionFixVar(
                title =
                    if (consumption.thresholdType == "F0") {
                      resources.getString(R.string.hera_2g_pfv_monthly_threshold)
                    } else {
                      resources.getString(R.string.hera_2g_pfv_band_threshold)
                    },
                titleDrawableLeft = R.drawable.ic_threshold,
                totalTitle = resources.getString(R.string.hera_2g_pfv_threshold_value),
                total = String.format("%.2f", maxLight),
                totalUnit = unitValue)

            return mutableList
      }

      // Reached for a null, 0.0 or 99999.0 threshold: a single total row with no split.
      mutableList +=
          ConsumptionFixVar(
              title = resources.getString(R.string.consumption_consumption_total),
              titleDrawableLeft = R.drawable.ic_chart_legend_consumption_electricity_f1,
              totalTitle =
                  resources.getString(R.string.hera_2g_chart_bottom_sheet_real_consumption_bs),
              total = String.format("%.2f", consumption.kwhTotal),
              totalUnit = unitValue)

      return mutableList
    }

    /**
     * Counterpart of buildLightConsumptionsList for MonoBand, reading consumption.read instead of
     * f1Read. The cases and their order are the same. In the four-row case, only the total row's
     * icon differs, taken from the gas threshold drawables. It serves every MonoBand, so in the
     * single-row cases supplyType still picks the icon through getTitleDrawable.
     */
    private fun buildGasConsumptionsList(
        resources: Resources,
        consumption: Consumption.MonoBand,
        supplyType: SupplyType,
        noThreshold: Boolean
    ): List<ConsumptionFixVar> {
      val mutableList = mutableListOf<ConsumptionFixVar>()
      val unit: ConsumptionUnit = consumption.unit
      val unitValue = unit.value
      // noThreshold returns a single total row before any threshold is inspected.
      if (noThreshold) {
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.consumption_consumption_total),
                titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                total = String.format("%.2f", consumption.totalUsage),
                totalUnit = unitValue,
                dailyAverageTitle =
                    resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = String.format("%.2f", consumption.averageUsage),
                dailyAverageUnit = "$unitValue/gg")
        return mutableList
      }
      if (consumption.read.threshold != null) {
        // For a threshold of exactly 0.0 the result is one row with the over-threshold icon,
        // chosen by read type alone.
        if (consumption.read.threshold == 0.0) {
          return mutableListOf(
              ConsumptionFixVar(
                  title = resources.getString(R.string.consumption_consumption_total),
                  titleDrawableLeft =
                      if (consumption.readType == SupplyConsumptionReadType.REAL) {
                        R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold
                      } else {
                          R.drawable.ic_legend_fix_var_threshold_estimated
                      },
                  totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                  total = String.format("%.2f", consumption.totalUsage),
                  totalUnit = unitValue,
                  dailyAverageTitle =
                      resources.getString(R.string.consumption_consumption_daily_average),
                  dailyAverage = String.format("%.2f", consumption.averageUsage),
                  dailyAverageUnit = "$unitValue/gg"))
        } else {
          // For a threshold of exactly 99999.0 the row is the same as the no-threshold row.
          if (consumption.read.threshold == 99999.0) {
            return mutableListOf(
                ConsumptionFixVar(
                    title = resources.getString(R.string.consumption_consumption_total),
                    titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", consumption.totalUsage),
                    totalUnit = unitValue,
                    dailyAverageTitle =
                        resources.getString(R.string.consumption_consumption_daily_average),
                    dailyAverage = String.format("%.2f", consumption.averageUsage),
                    dailyAverageUnit = "$unitValue/gg"))
          } else {
            mutableList +=
                ConsumptionFixVar(
                    title = resources.getString(R.string.consumption_consumption_total),
                    titleDrawableLeft =
                        if (consumption.readType == SupplyConsumptionReadType.REAL) {
                          R.drawable.ic_legend_fix_var_gas_w_threshold
                        } else {
                            R.drawable.ic_legend_fix_var_gas_w_threshold_estimated
                        },
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", consumption.totalUsage),
                    totalUnit = unitValue,
                    dailyAverageTitle =
                        resources.getString(R.string.consumption_consumption_daily_average),
                    dailyAverage = String.format("%.2f", consumption.averageUsage),
                    dailyAverageUnit = "$unitValue/gg")
            // Same split as the light case: a threshold of 50 with a read value of 65 gives under
            // 50 and over 15, and a value of 40 gives under 40 and over 0.
            val maxGas = consumption.read.threshold ?: 0.0
            val realGas = if (consumption.read.value >= maxGas) maxGas else consumption.read.value
            val overGas = if (consumption.read.value > maxGas) consumption.read.value - maxGas else 0.0
            mutableList +=
                ConsumptionFixVar(
                    title = "Consumo sotto la soglia",
                    titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", realGas),
                    totalUnit = unitValue)
            mutableList +=
                ConsumptionFixVar(
                    title = "Consumo sopra la soglia",
                    titleDrawableLeft =
                        if (consumption.readType == SupplyConsumptionReadType.REAL) {
                          R.drawable.ic_chart_legend_consumption_fixvar_real_consumption_up_theshold
                        } else {
                            R.drawable.ic_legend_fix_var_threshold_estimated
                        },
                    totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                    total = String.format("%.2f", overGas),
                    totalUnit = unitValue)
            // The threshold row labels the value as a monthly threshold.
            mutableList +=
                ConsumptionFixVar(
                    title = "Valore della soglia",
                    titleDrawableLeft = R.drawable.ic_threshold,
                    totalTitle = "Soglia mensile",
                    total = String.format("%.2f", maxGas),
                    totalUnit = unitValue,
                )
          }
        }
      } else {
        // When read has no threshold, the result is a single total row with daily average.
        mutableList +=
            ConsumptionFixVar(
                title = resources.getString(R.string.consumption_consumption_total),
                titleDrawableLeft = getTitleDrawable(supplyType, consumption.readType),
                totalTitle = "Consumo ${buildConsumptionTypeLabel(consumption, resources).lowercase()}",
                total = String.format("%.2f", consumption.totalUsage),
                totalUnit = unitValue,
                dailyAverageTitle =
                    resources.getString(R.string.consumption_consumption_daily_average),
                dailyAverage = String.format("%.2f", consumption.averageUsage),
                dailyAverageUnit = "$unitValue/gg")
      }
      return mutableList
    }

    /**
     * Picks the legend icon from the supply type and the read type. ELECTRICITY, GAS, WATER and
     * HEATING each have a real and an estimated drawable.
     */
    private fun getTitleDrawable(supplyType: SupplyType, readType: SupplyConsumptionReadType): Int {
      return when (supplyType) {
        SupplyType.ELECTRICITY ->
            when (readType) {
              SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_electricity_f1
              SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_electricity_estimated
            }
        SupplyType.GAS ->
            when (readType) {
              SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_gas_real
              SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_gas_estimated
            }
        SupplyType.WATER ->
            when (readType) {
              SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_water_real
              SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_water_estimated
            }
        SupplyType.HEATING ->
            when (readType) {
              SupplyConsumptionReadType.REAL -> R.drawable.ic_chart_legend_consumption_heating_real
              SupplyConsumptionReadType.ESTIMATED -> R.drawable.ic_chart_legend_consumption_heating_estimated
            }
          // ENVIRONMENT gets 0 for both read types instead of a drawable.
          SupplyType.ENVIRONMENT -> 0
      }
    }
  }
}
