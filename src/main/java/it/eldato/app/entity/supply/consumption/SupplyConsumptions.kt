package it.eldato.app.entity.supply.consumption

import java.time.LocalDate

/**
 * The dates come out in the reverse order of consumptionList.
 */
fun SupplyConsumptions.buildFromDatesForFilter() = consumptionList.asReversed().map { it.usageFromDate.toLocalDate() }

fun SupplyConsumptions.buildToDatesForFilter() = consumptionList.asReversed().map { it.usageToDate.toLocalDate() }

/**
 * An empty list sums to 0.0.
 */
fun List<SupplyConsumptions.Consumption>.getTotalConsumption(): Double {
    var sum = 0.0
    for (consumption in this) {
        sum += consumption.totalUsage
    }
    return sum
}

/**
 * This is the unweighted mean of each entry's averageUsage, e.g. 2.0 and 4.0 give 3.0. An empty
 * list returns 0.0 instead of dividing by zero.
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
 * Only entries of type T are kept. Both bounds are inclusive: from must be on or after startDate
 * and to on or before endDate, so an entry straddling a bound is dropped. The result is then
 * reversed.
 */
inline fun <reified T : SupplyConsumptions.Consumption> List<SupplyConsumptions.Consumption>.filterDateRangeForChart(
    startDate: LocalDate,
    endDate: LocalDate
) =
    filterIsInstance<T>().filter {
        val currentFromDate = it.usageFromDate.toLocalDate()
        val currentToDate = it.usageToDate.toLocalDate()
        (currentFromDate.isAfter(startDate) || currentFromDate.isEqual(startDate)) &&
                (currentToDate.isEqual(endDate) || currentToDate.isBefore(endDate))
    }.asReversed()

/**
 * This uses the same inclusive range as filterDateRangeForChart but keeps the list order.
 */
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
 * take keeps the first count entries of type T, or fewer if there are not enough, then reverses
 * them. A negative count throws.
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
