/*
 * Request to change a contract's configuration from a date, with an integer discount band start.
 */
package it.eldato.app.entity.offerh2g

import java.time.LocalDate

data class ChangeContractConfigurationPayload(
    val contract: String,
    val date : LocalDate,
    val startHourBandDiscount : Int,
)
