/*
 * Marks a meter as active or inactive, with only these two states.
 */
package it.eldato.app.entity.supply.meter

enum class MeterStatus {
    ACTIVE,
    INACTIVE
}
