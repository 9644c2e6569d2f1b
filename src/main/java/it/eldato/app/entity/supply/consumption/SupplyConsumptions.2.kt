package it.eldato.app.entity.supply.consumption

import it.eldato.app.entity.common.consumption.ConsumptionUnit
import java.time.LocalDateTime

/**
 * Sealed, so a `when` over the four supply kinds is exhaustive.
 */
sealed interface SupplyConsumptions {

    val totalUsage: Double
    val consumptionList: List<Consumption>
    val dayAverageUsage: Double

    sealed interface Consumption {

        val id: String
        val usageFromDate: LocalDateTime
        val usageToDate: LocalDateTime
        val readType: SupplyConsumptionReadType
        val totalUsage: Double
        val averageUsage: Double
        val unit: ConsumptionUnit

        /**
         * threshold defaults to null when absent.
         */
        data class Read(
            val type: String,
            val value: Double,
            val percentage: Float,
            val threshold: Double? = null,
        )

        data class MonoBand(
            override val id: String,
            override val usageFromDate: LocalDateTime,
            override val usageToDate: LocalDateTime,
            override val readType: SupplyConsumptionReadType,
            override val totalUsage: Double,
            override val averageUsage: Double,
            override val unit: ConsumptionUnit,
            val read: Read,
        ) : Consumption

        data class TrialBand(
            override val id: String,
            override val usageFromDate: LocalDateTime,
            override val usageToDate: LocalDateTime,
            override val readType: SupplyConsumptionReadType,
            override val totalUsage: Double,
            override val averageUsage: Double,
            override val unit: ConsumptionUnit,
            val f0Read: Read,
            val f1Read: Read,
            val f2Read: Read,
            val f3Read: Read,
        ) : Consumption {
            /**
             * Percentages are read on a 0–100 scale, so the derived averages divide by 100. f0Read
             * plays no part in either split.
             */
            private val percentageF2F3 = f2Read.percentage + f3Read.percentage
            /**
             * The Float percentage is widened to Double against averageUsage, then narrowed back
             * to Float. For example, averageUsage 10.0 with f2 30 and f3 20 gives 10.0 * 0.5 =
             * 5.0.
             */
            val f2f3Average: Float = (averageUsage * (percentageF2F3 / 100f)).toFloat()
            /**
             * With averageUsage 10.0 and f1 40, this gives 4.0.
             */
            val f1Average: Float = (averageUsage * (f1Read.percentage / 100f)).toFloat()
        }
    }

    data class Water(
        override val consumptionList: List<Consumption.MonoBand>,
        override val totalUsage: Double,
        override val dayAverageUsage: Double,
    ) : SupplyConsumptions

    data class Gas(
        override val consumptionList: List<Consumption.MonoBand>,
        override val totalUsage: Double,
        override val dayAverageUsage: Double,
    ) : SupplyConsumptions

    data class Heating(
        override val consumptionList: List<Consumption.MonoBand>,
        override val totalUsage: Double,
        override val dayAverageUsage: Double,
    ) : SupplyConsumptions

    /**
     * Electricity narrows the list to TrialBand, so the per-band reads are reachable without
     * casting.
     */
    data class Electricity(
        override val consumptionList: List<Consumption.TrialBand>,
        override val totalUsage: Double,
        override val dayAverageUsage: Double,
    ) : SupplyConsumptions
}
