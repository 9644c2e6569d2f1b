/*
 * Plain exception with no message or cause, raised for invalid addresses.
 */
package it.eldato.app.entity.places

class InvalidAddressException: Exception()
