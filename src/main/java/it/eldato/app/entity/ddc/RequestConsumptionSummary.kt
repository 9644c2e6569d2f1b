/*
 * Request parameters for one code's consumption summary between a start and an end date, both
 * given as strings.
 */
package it.eldato.app.entity.ddc

import java.io.Serializable

data class RequestConsumptionSummary(
    val podOrPdrCode: String,
    val startDate: String,
    val endDate: String,
) : Serializable
