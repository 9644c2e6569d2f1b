/*
 * Builds the nearby-locations list state for either information desks or green stations. It keeps
 * only one service subtype, pairs each service with its distance from the current position, drops
 * those beyond the range limit and sorts the rest nearest first. The same sorted pairs feed both
 * lists, so a row's index in listRecycler finds its Service at the same index in listDetails.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import android.content.res.Resources

import com.ey.utils.conditionals.ifTrue

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.Service

import java.io.Serializable

/**
 * When built by the factories below, both lists have the same length and order.
 */
data class CloseLocationsListUiState(
    val listRecycler: List<CloseLocationUiState>,
    val listDetails: List<Service>
) : Serializable {

    companion object {
        fun buildForHeraPoints(
            res: Resources,
            services: List<Service>,
            currentPosition: HeraLocation,
        ): CloseLocationsListUiState {
            // Only Service.DeskInformation entries pass. The distance in each pair is ignored
            // after sorting, and booking-enabled desks get a bookable status.
            val sortedServices = getServicesWithinRangeSorted<Service.DeskInformation>(services, currentPosition)
            return CloseLocationsListUiState(
                listRecycler = sortedServices.map { (location, _) ->
                    CloseLocationUiState.buildServiceInfoDesk(
                        res = res,
                        service = location,
                        position = currentPosition,
                        status = location.isBookingEnabled.ifTrue { CloseLocationUiState.buildBookable() }
                    )
                },
                listDetails = sortedServices.map { (location, _) ->  location }
            )
        }

        fun buildForGreenStations(
            res: Resources,
            services: List<Service>,
            currentPosition: HeraLocation,
        ): CloseLocationsListUiState {
            // Same pipeline as buildForHeraPoints, but restricted to GreenStation, and no status
            // is passed for these rows.
            val sortedLocations = getServicesWithinRangeSorted<Service.GreenStation>(services, currentPosition)
            return CloseLocationsListUiState(
                listRecycler = sortedLocations.map { (location, _) ->
                    CloseLocationUiState.buildServiceEcoStation(
                        res = res,
                        service = location,
                        position = currentPosition
                    )
                },
                listDetails = sortedLocations.map { (location,_) ->  location }
            )
        }

        // Services of type T within MAX_VISIBLE_DISTANCE meters, paired with their distance, nearest first.
        private inline fun <reified T : Service> getServicesWithinRangeSorted(
            kiosks: List<Service>, deviceLocation: HeraLocation
        ) = kiosks
            .asSequence()
            .filterIsInstance<T>()
            .map { service ->
                val loc = HeraLocation(
                    latitude = service.latitude,
                    longitude = service.longitude
                )
                // The distance is computed once per service and reused by both the filter and the
                // sort below.
                Pair(service, deviceLocation.distanceInMetersTo(loc))
            }
            .filter { (_, distance) -> distance <= MAX_VISIBLE_DISTANCE }
            .sortedBy { (_, distance) -> distance }
            .toList()

        /**
         * The bound is inclusive: a distance of exactly 4000 is kept, while 4001 is dropped.
         */
        private const val MAX_VISIBLE_DISTANCE = 4000
    }
}
