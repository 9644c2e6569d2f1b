/*
 * Classifies how a meter reading was obtained, with UNKNOWN as a catch-all.
 */
package it.eldato.app.entity.supply.meterreadings

enum class MeterReadingType {

    REAL,
    ESTIMATED,
    SELF_READING,
    CALCULATED,
    UNKNOWN
}
