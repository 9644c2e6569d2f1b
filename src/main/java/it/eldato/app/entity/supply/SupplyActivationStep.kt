/*
 * Activation steps are ranked by an explicit position so progress can be compared.
 */
package it.eldato.app.entity.supply

enum class SupplyActivationStep(private val position: Int) {
    IN_PROGRESS(position = 0),
    WAITING_CONFIRMATION(position = 1),
    COMPLETE(position = 2),
    ;

    /**
     * Inclusive, so IN_PROGRESS.atLeast(IN_PROGRESS) is true.
     */
    fun atLeast(status: SupplyActivationStep) = position >= status.position
}
