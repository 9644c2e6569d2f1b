/*
 * Lists the periods a consumption set can cover. Each constant's days starts as null, and because
 * days is a var on a single shared constant, setting it changes that value everywhere.
 */
package it.eldato.app.entity.supply.consumption.detailh2g

enum class SupplyConsumptionsPeriod2G(var days: Int? = null) {
    WEEK(),
    DAY(),
    MONTH(),
    YEAR()
}
