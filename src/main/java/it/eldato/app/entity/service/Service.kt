/*
 * Models a service location as a sealed, Serializable set of variants. Green stations and
 * information desks share an id, city, address, opening time and coordinates. Each variant adds
 * its own fields: an external link for stations, and booking details for desks.
 */
package it.eldato.app.entity.service

import java.io.Serializable

/**
 * Serializable holds here because every variant field is a String, Double or Boolean.
 */
sealed interface Service : Serializable {
    val id: String
    val city: String
    val address: String
    val phoneNumber: String?
    val openTime: String
    val latitude: Double
    val longitude: Double

    companion object {
        /**
         * The value is in meters, so 4000 means 4 km.
         */
        const val MAX_DISTANCE_METERS_WHEN_LISTING: Int = 4000
    }

    data class GreenStation(
        override val id: String,
        override val city: String,
        override val address: String,
        override val phoneNumber: String?,
        val externalUrl: String?,
        override val openTime: String,
        override val latitude: Double,
        override val longitude: Double,
    ) : Service

    data class DeskInformation(
        override val id: String,
        val idBookingOffice: String,
        override val city: String,
        override val address: String,
        override val phoneNumber: String?,
        override val openTime: String,
        val information: String,
        override val latitude: Double,
        override val longitude: Double,
        val isBookingEnabled: Boolean,
    ) : Service
}
