/*
 * Action-level business continuity exception that only forwards its wall to the base class.
 */
package it.eldato.app.entity.businessContinuity

class BusinessContinuityActionException(wall: BusinessContinuityWall): BusinessContinuityException(wall)
