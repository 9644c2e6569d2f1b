/*
 * Models one day of interval energy consumption as a closed family of immutable records, all
 * sharing a date, a daily kWh total and an isReal flag. Each of the seven variants adds only the
 * fields its valuation needs: five carry discount and net kWh, three a daily cost, and two a
 * special-day flag. Because the base is sealed, a when over it can cover all variants without an
 * else branch, and adding a variant makes such exhaustive when expressions fail to compile until
 * it is handled.
 */
package it.eldato.app.entity.consumptionsh2g.interval

import java.time.LocalDate

/**
 * The shared properties are open and overridden in each constructor, so data-class equals,
 * hashCode and copy include them. Fields such as dayNotArrived, which defaults to false when
 * omitted, exist only on the subtypes, so code holding the base type must narrow with is or when
 * before reading them.
 */
sealed class IntervalConsumptionData2G(
    open val date: LocalDate,
    open val dailyKwhTotal: Double,
    open val isReal: Boolean
) {
    /**
     * Dati di consumi orari BD
     */
    data class IntervalConsumptionBD(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyKwhDiscount: Double,
        val dailyKwhNet: Double,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari fix vs variabile
     */
    data class IntervalConsumptionFixVar(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari piatta
     */
    data class IntervalConsumptionFlat(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyKwhDiscount: Double,
        val dailyKwhNet: Double,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari con valorizzazione GG
     */
    data class IntervalConsumptionGG(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyKwhDiscount: Double,
        val dailyKwhNet: Double,
        val isSpecialDay: Boolean,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari con valorizzazione PNB
     */
    data class IntervalConsumptionPNB(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyKwhDiscount: Double,
        val dailyKwhNet: Double,
        val dailyCost: Double,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari con valorizzazione PNG
     */
    data class IntervalConsumptionPNG(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyKwhDiscount: Double,
        val dailyKwhNet: Double,
        val dailyCost: Double,
        val isSpecialDay: Boolean,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

    /**
     * Dati di consumi orari con valorizzazione PUN
     */
    data class IntervalConsumptionPUN(
        override val date: LocalDate,
        override val dailyKwhTotal: Double,
        override val isReal: Boolean,
        val dailyCost: Double,
        val dayNotArrived: Boolean = false
    ): IntervalConsumptionData2G(date, dailyKwhTotal, isReal)

}
