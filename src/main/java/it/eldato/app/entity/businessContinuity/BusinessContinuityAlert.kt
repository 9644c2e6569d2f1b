/*
 * Holds alert text; isDismissible is a body property fixed to true, so it is left out of equals
 * and copy.
 */
package it.eldato.app.entity.businessContinuity

data class BusinessContinuityAlert(
    val message: CharSequence,
) {
    val isDismissible: Boolean = true
}
