/*
 * Marks whether a consumption reading was real or estimated.
 */
package it.eldato.app.entity.supply.consumption

enum class SupplyConsumptionReadType(
) {
    REAL,
    ESTIMATED,
}
