/*
 * Open base exception that carries a wall and extends Throwable with no message.
 */
package it.eldato.app.entity.businessContinuity

open class BusinessContinuityException(
    val wall: BusinessContinuityWall
): Throwable()
