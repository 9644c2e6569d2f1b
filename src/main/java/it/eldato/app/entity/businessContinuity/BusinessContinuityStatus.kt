/*
 * Groups the error message, alert and wall that describe one business continuity state.
 */
package it.eldato.app.entity.businessContinuity

data class BusinessContinuityStatus(
    val errorMessage: CharSequence,
    val alert: BusinessContinuityAlert,
    val wall: BusinessContinuityWall,
)
