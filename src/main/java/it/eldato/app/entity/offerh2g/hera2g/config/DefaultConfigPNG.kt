package it.eldato.app.entity.offerh2g.hera2g.config

import it.eldato.app.entity.offerh2g.Week
import java.time.LocalDate

/**
 * The DefaultConfigPNG class represents a default configuration
 *
 * @param startDateConfig LocalDate that represent the date the configuration will start
 * @param specialDay Week that represents the special day of the week
 * @param contributionBonusFactor Double that represents the contribution bonus factor
 */
data class DefaultConfigPNG(
        val startDateConfig: LocalDate,
        val specialDay: Week,
        val contributionBonusFactor: Double
)
