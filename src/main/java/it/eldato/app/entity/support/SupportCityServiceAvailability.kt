/*
 * Pairs a coverage outcome with a list of plain supply contracts.
 */
package it.eldato.app.entity.support

import it.eldato.app.entity.supply.Supply

data class SupportCityServiceAvailability(
    val coverage: Coverage,
    val contractList: List<Supply.Plain>
) {
    enum class Coverage { COVERED, NOT_COVERED, NO_CONTRACTS }
}
