/*
 * Immutable value pairing an id and address text with optional PlaceAddress.
 */
package it.eldato.app.entity.address

import it.eldato.app.entity.places.PlaceAddress

/**
 * Because address is nullable, fullAddress can be set without any PlaceAddress.
 */
data class AccountAddress(val id: String, val fullAddress: String, val address: PlaceAddress?)
