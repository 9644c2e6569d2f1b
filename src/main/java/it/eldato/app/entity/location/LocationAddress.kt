/*
 * Pairs a HeraLocation with its address text; neither value may be null.
 */
package it.eldato.app.entity.location

data class LocationAddress(val location: HeraLocation, val address: String)
