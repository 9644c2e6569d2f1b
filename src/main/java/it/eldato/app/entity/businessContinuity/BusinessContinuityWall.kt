/*
 * Holds the title, message and action label texts of a wall.
 */
package it.eldato.app.entity.businessContinuity

data class BusinessContinuityWall(
    val title: CharSequence,
    val message: CharSequence,
    val actionLabel: CharSequence,
)
