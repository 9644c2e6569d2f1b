/*
 * Immutable payload pairing a contract String with a LocalDate; neither may be null.
 */
package it.eldato.app.entity.offerh2g

import java.time.LocalDate

data class ResetContractConfigurationPayload (
        val contract: String,
        val date: LocalDate
        )
