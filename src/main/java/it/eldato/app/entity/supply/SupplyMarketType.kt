/*
 * Lists the market types a supply can belong to.
 */
package it.eldato.app.entity.supply

enum class SupplyMarketType {
    FREE,
    REGULATED,
    GRADUAL_PROTECTION,
    UNDEFINED
}
