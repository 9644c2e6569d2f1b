/*
 * Models one hour of daily consumption as a sealed set of record types sharing an hour, so a when
 * over them can be exhaustive. Variants differ in carrying kWh with cost, kWh alone, or only an
 * index value.
 */
package it.eldato.app.entity.consumptionsh2g.daily

/**
 * Subclasses override hour with their own constructor property and also pass it up, so the base
 * and the override hold the same value.
 */
sealed class DailyConsumptionDetail(open val hour : Int) {

    data class DailyConsumptionPNG(
        override val hour: Int,
        val hourlyKwh: Double,
        val hourlyCost: Double,
        val hourlyKwhDiscounted : Boolean
    ) : DailyConsumptionDetail(hour)

    data class DailyConsumptionPNB(
        override val hour: Int,
        val hourlyKwh : Double,
        val hourlyCost: Double,
        val hourlyKwhDiscounted : Boolean
    ) : DailyConsumptionDetail(hour)

    data class DailyConsumptionGG(
        override val hour: Int,
        val hourlyKwh : Double,
        val hourlyKwhDiscounted : Boolean
    ): DailyConsumptionDetail(hour)

    data class DailyConsumptionBD(
        override val hour: Int,
        val hourlyKwh : Double,
        val hourlyKwhDiscounted : Boolean
    ) : DailyConsumptionDetail(hour)

    /**
     * Cost comes before kWh here, unlike the PNG and PNB variants, so positional arguments and
     * destructuring follow a different order.
     */
    data class DailyConsumptionPUN(
        override val hour: Int,
        val hourlyCost: Double,
        val hourlyKwh : Double,
        val hourlyKwhDiscounted : Boolean
    ): DailyConsumptionDetail(hour)

    data class DailyConsumptionFlat(
        override val hour: Int,
        val hourlyKwh : Double,
        val hourlyKwhDiscounted : Boolean
    ) : DailyConsumptionDetail(hour)

    data class DailyConsumptionFixVar(
        override val hour: Int,
        val hourlyKwh : Double,
        val hourlyKwhDiscounted : Boolean
    ) : DailyConsumptionDetail(hour)

    data class DailyPUNIndex(
        override val hour: Int,
        val hourlyPunIndex: Double
    ) : DailyConsumptionDetail(hour)
}
