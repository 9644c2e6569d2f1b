/*
 * Lists the statuses a supply can have.
 */
package it.eldato.app.entity.supply

enum class SupplyStatus {
    ACTIVE,
    ACTIVATING,
    INACTIVE
}
