/*
 * Signals that a meter is missing. It extends Throwable directly, so a catch on Exception will not
 * catch it.
 */
package it.eldato.app.entity.supply.meter

class MeterNotFoundException(message: String = "Meter not found") : Throwable(message)
