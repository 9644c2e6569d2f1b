/*
 * Final data exception subtype that passes its description up as the display message.
 */
package it.eldato.app.entity.businessContinuity

class BusinessContinuityNoDataException(description: CharSequence): BusinessContinuityDataException(description)
