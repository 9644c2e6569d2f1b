/*
 * Filter options for a reading list, where only ALL has isPreselected set.
 */
package it.eldato.app.entity.supply.meterreadings

enum class MeterReadingListFilterType(val isPreselected: Boolean) {
    ESTIMATED(false),
    REAL(false),
    ALL(true),
}
