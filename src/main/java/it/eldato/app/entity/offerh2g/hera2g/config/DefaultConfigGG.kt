/*
 * Immutable default setup from a start date naming one Week day and a Double discount.
 */
package it.eldato.app.entity.offerh2g.hera2g.config

import it.eldato.app.entity.offerh2g.Week
import java.time.LocalDate

data class DefaultConfigGG(
        val startDateConfig: LocalDate,
        val specialDay: Week,
        val percDiscount: Double
)
