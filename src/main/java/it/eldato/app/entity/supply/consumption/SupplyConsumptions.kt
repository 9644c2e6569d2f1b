/*
 * Models consumption for each supply kind. Water, gas and heating hold single-band MonoBand
 * entries, and electricity holds multi-read TrialBand entries. Top-level extensions narrow these
 * lists to one entry subtype, either by an inclusive calendar-date range or by a leading count.
 * The ForChart variants return a reversed view. Other extensions compute totals and a mean daily
 * average, and the reified type lets filterIsInstance keep only the requested entry class at run
 * time.
 */
package it.eldato.app.entity.supply.consumption

import java.time.LocalDate
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import java.time.LocalDateTime

/**
 * Returns a reversed view of the entries' start dates with the time dropped, so index i matches
 * index i of buildToDatesForFilter.
 */
fun SupplyConsumptions.buildFromDatesForFilter() = consumptionList.asReversed().map { it.usageFromDate.toLocalDate() }

fun SupplyConsumptions.buildToDatesForFilter() = consumptionList.asReversed().map { it.usageToDate.toLocalDate() }

/**
 * Plain sum of totalUsage; an empty list yields 0.0.
 */
fun List<SupplyConsumptions.Consumption>.getTotalConsumption(): Double {
    var sum = 0.0
    for (consumption in this) {
        sum += consumption.totalUsage
    }
    return sum
}

/**
 * Takes the mean of each entry's averageUsage: entries averaging 2.0 and 4.0 give 3.0. The empty
 * check avoids dividing by zero and leaves 0.0.
 */
fun List<SupplyConsumptions.Consumption>.getDailyAverageConsumption(): Double {
    var sum = 0.0
    var avg = 0.0
    if (!this.isEmpty()) {
        for (consumption in this) {
            sum += consumption.averageUsage
        }
        avg = sum / this.size
    }
    return avg
}

/**
 * Uses the same inclusive range test as filterDateRange, but returns a reversed view, so the last
 * match comes first.
 */
inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterDateRangeForChart(
    startDate: LocalDate,
    endDate: LocalDate
) =
    filterIsInstance<T>().filter {
        // Only calendar days are compared. An entry starting on startDate and ending on endDate is
        // kept, and one ending a day after endDate is dropped.
        val currentFromDate = it.usageFromDate.toLocalDate()
        val currentToDate = it.usageToDate.toLocalDate()
        (currentFromDate.isAfter(startDate) || currentFromDate.isEqual(startDate)) &&
                (currentToDate.isEqual(endDate) || currentToDate.isBefore(endDate))
    }.asReversed()

inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterDateRange(
    startDate: LocalDate,
    endDate: LocalDate
) =
    filterIsInstance<T>().filter {
        val currentFromDate = it.usageFromDate.toLocalDate()
        val currentToDate = it.usageToDate.toLocalDate()
        (currentFromDate.isAfter(startDate) || currentFromDate.isEqual(startDate)) &&
                (currentToDate.isEqual(endDate) || currentToDate.isBefore(endDate))
    }

/**
 * Keeps the first count entries of type T and then reverses them; a count above the size returns
 * them all.
 */
inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterLastPeriodsForChart(
    count: Int
) = filterIsInstance<T>().take(count).asReversed()

inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterLastPeriods(
    count: Int
) = filterIsInstance<T>().take(count)

inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterDateRangeForList(
    startDate: LocalDate,
    endDate: LocalDate
) =
    filterIsInstance<T>().filter {
        val currentFromDate = it.usageFromDate.toLocalDate()
        val currentToDate = it.usageToDate.toLocalDate()
        (currentFromDate.isAfter(startDate) || currentFromDate.isEqual(startDate)) &&
                (currentToDate.isEqual(endDate) || currentToDate.isBefore(endDate))
    }

inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterLastPeriodsForList(
    count: Int
) = filterIsInstance<T>().take(count)

/**
 * Each variant below narrows consumptionList to MonoBand or TrialBand entries. totalUsage and
 * dayAverageUsage are stored as given, not derived from the list.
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
         * Holds one reading and its share as a percent; threshold defaults to null.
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
             * These are computed once at construction. As body properties they stay out of equals
             * and hashCode, and copy recomputes them.
             */
            private val percentageF2F3 = f2Read.percentage + f3Read.percentage
            /**
             * Gives the share of averageUsage in the f2 and f3 reads: averageUsage 10.0 with
             * percentages 20 and 30 gives 10.0 × 0.5 = 5.0. f1Average works the same way.
             */
            val f2f3Average: Float = (averageUsage * (percentageF2F3 / 100f)).toFloat()
            val f1Average: Float = (averageUsage * (f1Read.percentage / 100f)).toFloat()
        }
    }

    // Water, Gas and Heating differ only in type, and each holds MonoBand entries.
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

    data class Electricity(
        override val consumptionList: List<Consumption.TrialBand>,
        override val totalUsage: Double,
        override val dayAverageUsage: Double,
    ) : SupplyConsumptions
}
