/*
 * Lists the kinds of utility a supply can be.
 */
package it.eldato.app.entity.supply

enum class SupplyType {
    ELECTRICITY,
    GAS,
    WATER,
    ENVIRONMENT,
    HEATING
}
