/*
 * Orders mono-band consumptions by usageFromDate. Both arguments are cast to MonoBand, so any
 * other element or a null throws.
 */
package it.eldato.app.presentation.fixVar.chart

import it.eldato.app.entity.supply.consumption.SupplyConsumptions

class FixVarConsumptionsChartGasComparator<T> : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int =
        compareValues(
            (o1 as SupplyConsumptions.Consumption.MonoBand).usageFromDate,
            (o2 as SupplyConsumptions.Consumption.MonoBand).usageFromDate,
        )
}
