/*
 * Chooses which year's consumptions to use: the current one or the previous one.
 */
package it.eldato.app.entity.supply.consumption

enum class SupplyEnvironmentTcpConsumptionYear {
    CURRENT,
    PREVIOUS
}
