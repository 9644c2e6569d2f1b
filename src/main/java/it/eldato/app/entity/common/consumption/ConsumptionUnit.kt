/*
 * Maps each consumption kind to its unit label; ELECTRICITY and HEATING share kWh.
 */
package it.eldato.app.entity.common.consumption

enum class ConsumptionUnit(val value: String) {

    ELECTRICITY("kWh"),
    GAS("Smc"),
    WATER("mc"),
    ENVIRONMENT_TCP("L"),
    HEATING("kWh"),
    EURO("€"),
    PUN("€/kWh")
}
