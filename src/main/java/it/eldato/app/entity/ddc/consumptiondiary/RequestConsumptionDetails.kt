/*
 * Serializable request for consumption details in which both dates are kept as compact date
 * strings; build fills in dates the caller leaves out from the contract's own consumption period.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class RequestConsumptionDetails(val podOrPdrCode: String,
                                     val startDate: String,
                                     val endDate: String,
                                     val isBySlice: Boolean)
    : Serializable {
    companion object {
        /**
         * Both dates use this pattern: a four-digit year, then a two-digit month and day, with no
         * separators.
         */
        private const val DATETIME_PATTERN = "yyyyMMdd"

        fun build(contract: BpContractDDCData,
                  podOrPdr: String,
                  startDate: LocalDate?,
                  endDate: LocalDate?): RequestConsumptionDetails {
            // A date passed in always wins; otherwise the contract's consumption timestamp
            // supplies the date and its time part is dropped.
            val startDateCorrected = startDate ?: contract.consumptionDateStart?.toLocalDate()
            val endDateCorrected = endDate ?: contract.consumptionDateEnd?.toLocalDate()

            // If neither source gives a date, that field becomes an empty string. Every request
            // made through build has isBySlice set to false.
            return RequestConsumptionDetails(
                    podOrPdrCode = podOrPdr,
                    startDate = startDateCorrected
                            ?.format(DateTimeFormatter.ofPattern(DATETIME_PATTERN)) ?: "",
                    endDate = endDateCorrected
                            ?.format(DateTimeFormatter.ofPattern(DATETIME_PATTERN)) ?: "",
                    isBySlice = false)
        }
    }
}
