/*
 * Serializable request value naming a podOrPdrCode, with start and end dates held as unchecked
 * strings.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class RequestConsumptionSummary(val podOrPdrCode: String,
                                     val startDate: String,
                                     val endDate: String)
    : Serializable
