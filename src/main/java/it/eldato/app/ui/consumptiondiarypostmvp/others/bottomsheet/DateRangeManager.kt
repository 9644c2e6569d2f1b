/*
 * Holds the selected period as yyyyMMdd strings plus a code, in one process-wide object that any
 * caller can read or overwrite.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet

import java.time.YearMonth
import java.time.format.DateTimeFormatter

object DateRangeManager {
    private var startDate: String? = null
    private var endDate: String? = null
    var podOrPdrCode: String? = null

    /**
     * A null month gives a null string; an end month of 2024-02 becomes 20240229.
     */
    fun setDates(startMonth: YearMonth?, endMonth: YearMonth?) {
        startDate = startMonth?.atDay(1)?.format(DateTimeFormatter.ofPattern("yyyyMMdd"))  // Primo giorno del mese di inizio
        endDate = endMonth?.atEndOfMonth()?.format(DateTimeFormatter.ofPattern("yyyyMMdd"))  // Ultimo giorno del mese di fine

    }

    fun getStartDate(): String? {
        return startDate
    }

    fun getEndDate(): String? {
        return endDate
    }
}
