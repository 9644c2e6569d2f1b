/*
 * Channel stored on water and heating readings, including both OTHER and UNKNOWN.
 */
package it.eldato.app.entity.supply.meterreadings

enum class MeterReadingChannel {
    APP,
    WEB,
    MAIL,
    SMS,
    DEALER,
    OTHER,
    UNKNOWN,
}
