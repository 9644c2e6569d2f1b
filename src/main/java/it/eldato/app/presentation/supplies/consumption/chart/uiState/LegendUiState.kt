/*
 * Builds the legend shown under a consumption chart, turning a consumption unit, a contract type
 * and a bonus flag into up to four icon-and-label entries plus an optional description. The single
 * entry point, LegendUiState.build, picks a branch on the unit first and then on the contract
 * type, and only some electricity contract types consult the bonus flag. All labels are resolved
 * through the given Resources when build runs, so the state carries finished text rather than
 * resource ids. Callers read item1 to item4 in order and skip the null slots.
 */
package it.eldato.app.presentation.supplies.consumption.chart.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.uikit.R as UikitR

/**
 * Legend slots are filled positionally from item1 onward, so a two-entry legend has item3 and
 * item4 null. Unused entries, the description and noData stay null by default, and build never
 * sets noData, so it is always null in states from this file.
 */
data class LegendUiState(
    val item1: LegendUiState.Item? = null,
    val item2: LegendUiState.Item? = null,
    val item3: LegendUiState.Item? = null,
    val item4: LegendUiState.Item? = null,
    val description: String? = null,
    val noData: Boolean? = null
) {
    /**
     * Holds the only factory; callers are expected to go through build rather than assemble
     * legends by hand.
     */
    companion object {
        /**
         * The result depends on res's current configuration because every label is fetched here
         * with getString, so a locale change needs a fresh call. Example: build(res, ELECTRICITY,
         * PNB, isBonus = false) returns four items, the f1 and estimated icons with the
         * no_contribution labels followed by the two contribution icons with the with_contribution
         * labels, plus the KWH description.
         */
        fun build(
            res: Resources,
            consumptionUnit: ConsumptionUnit,
            contractType: IdBrimType,
            isBonus: Boolean
        ): LegendUiState {
            // The outer when is used as an expression and has no else branch, so it must name
            // every ConsumptionUnit value. Adding a value to ConsumptionUnit stops this from
            // compiling until a branch is added here.
            return when (consumptionUnit) {
                // Electricity is the only unit with more than one non-empty legend shape, and it
                // is the only place where isBonus changes the result.
                ConsumptionUnit.ELECTRICITY -> {
                    // Unlike the outer when, this one ends in an else branch, so contract types
                    // not listed here still compile and fall through to it.
                    when (contractType) {
                        // PN and CSN share a two-entry legend, real and estimated, that uses the
                        // app's own strings instead of the uikit ones. They also add the shared
                        // KWH description.
                        IdBrimType.PN, IdBrimType.CSN -> LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(R.string.supply_consumption_chart_legend_real_consumption)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(R.string.supply_consumption_chart_legend_estimated_consumption)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        )
                        // When isBonus is true, the third and fourth entries use the discounted
                        // icons with the band_discounted labels. When it is false, they switch to
                        // the contribution icons and labels, while the first two entries keep the
                        // same icons in both cases.
                        IdBrimType.PNB -> if (isBonus) LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_band_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_band_discounted_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        ) else LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_no_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_no_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_with_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_with_contribution_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        )
                        // Matches the PNB branch except that the bonus variant uses the
                        // real_discounted and estimated_discounted labels rather than the band_
                        // ones. The non-bonus variant is identical to the PNB one.
                        IdBrimType.PNG -> if (isBonus) LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_discounted_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        ) else LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_no_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_no_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumptions_electricity_2g_contribution,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_with_contribution_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_contribution_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_with_contribution_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        )
                        // GG ignores isBonus and always yields the same four entries as the PNG
                        // bonus case, with the plain discounted labels.
                        IdBrimType.GG -> LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_discounted_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        )
                        // BD ignores isBonus and always yields the same four entries as the PNB
                        // bonus case, with the band_discounted labels.
                        IdBrimType.BD -> LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_f1,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_not_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted,
                                res.getString(UikitR.string.hera_2g_legend_chart_real_band_discounted_KWH)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_discounted_estimated,
                                res.getString(UikitR.string.hera_2g_legend_chart_estimated_band_discounted_KWH)
                            ),
                            description = res.getString(UikitR.string.hera_2g_legend_chart_KWH_description)
                        )
                        // Uses the same two entries as PN and CSN but passes no description, so
                        // description stays null for PFV.
                        IdBrimType.PFV -> LegendUiState(
                            Item(
                                drawableResId = R.drawable.ic_chart_legend_consumption_electricity_f1,
                                label = res.getString(R.string.supply_consumption_chart_legend_real_consumption)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_estimated,
                                res.getString(R.string.supply_consumption_chart_legend_estimated_consumption)
                            ),
                        )
                        else -> LegendUiState(Item(drawableResId = 0, label = "TEST"), Item(drawableResId = 0, label = "TEST"))
                    }
                }
                // An empty state has no items and no description, so whatever renders the legend
                // must handle all slots being null.
                ConsumptionUnit.GAS -> LegendUiState()
                // Returns the same empty state as the GAS branch.
                ConsumptionUnit.ENVIRONMENT_TCP -> LegendUiState()
                // Returns the same empty state as the GAS branch.
                ConsumptionUnit.HEATING -> LegendUiState()

                // Returns the same empty state as the GAS branch.
                ConsumptionUnit.WATER -> LegendUiState()
                // A non-empty legend appears for this unit only for one contract type; every other
                // type gets the empty state.
                ConsumptionUnit.PUN -> {
                    // The else branch here returns an empty LegendUiState, so for any contract
                    // type other than INX all slots stay null.
                    when (contractType) {
                        // Produces a single entry in item1 with no description, leaving item2
                        // through item4 null.
                        IdBrimType.INX -> LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_pun,
                                res.getString(UikitR.string.hera_2g_legend_chart_pun_index)
                            )
                        )
                        else -> LegendUiState()
                    }
                }
                // The legend for cost charts depends only on the contract type, and isBonus has no
                // effect on it.
                ConsumptionUnit.EURO -> {
                    // The listed types get a cost legend, and anything else falls through to the
                    // else branch.
                    when (contractType) {
                        // PN, PNB and PNG share one two-entry cost legend, actual and estimated,
                        // with its own description. CSN is grouped with PN for electricity but is
                        // not listed here, so it falls through to else.
                        IdBrimType.PN, IdBrimType.PNB, IdBrimType.PNG -> LegendUiState(
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_euro,
                                res.getString(UikitR.string.hera_2g_pn_legend_chart_energy_cost)
                            ),
                            Item(
                                R.drawable.ic_chart_legend_consumption_electricity_2g_euro_estimated,
                                res.getString(UikitR.string.hera_2g_pn_legend_chart_energy_cost_estimated)
                            ),
                            description = res.getString(UikitR.string.hera_2g_pn_legend_chart_energy_cost_description)
                        )
                        else -> LegendUiState(Item(drawableResId = 0, label = ""), Item(drawableResId = 0, label = ""))
                    }
                }


            }
        }
    }

    /**
     * A single legend row. drawableResId is an Android drawable resource id and label is
     * already-resolved display text. Being a data class, two items with the same id and label
     * compare equal.
     */
    data class Item(val drawableResId: Int, val label: String)
}
