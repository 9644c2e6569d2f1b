/*
 * Holds an activation step with optional title and description text.
 */
package it.eldato.app.entity.supply

data class SupplyActivationTracking(
    val status: SupplyActivationStep,
    val statusTitle: CharSequence?,
    val statusDescription: CharSequence?,
)
