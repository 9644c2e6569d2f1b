/*
 * Turns services near the user into serializable card states for the map. The sealed base holds
 * the fields every card shows, and Recharge and Service add their own key: a serial number or an
 * id. The companion builders measure the distance from the user's position, format it in
 * kilometres, and pick an icon and subtitle for each kind of service.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import android.content.res.Resources
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.uikit.R
import java.io.Serializable

sealed class CloseLocationUiState(
    open val icon: Int,
    open val subtitle: String,
    open val distance: String,
    open val status: Status?,
    open val address: String
) : Serializable {


    /**
     * Colours are resource ids, one for the dot and one for the background, not colour values.
     */
    data class Status(val text: String, val dotColor: Int, val bgColor: Int) : Serializable

    data class Recharge(
        val serialNumber: String,
        override val icon: Int,
        override val subtitle: String,
        override val distance: String,
        override val status: Status?,
        override val address: String
    ) :
        CloseLocationUiState(icon, subtitle, distance, status, address)

    data class Service(
        val id: String,
        override val icon: Int,
        override val subtitle: String,
        override val distance: String,
        override val status: Status?,
        override val address: String
    ) :
        CloseLocationUiState(icon, subtitle, distance, status, address)

    companion object {


        fun buildServiceInfoDesk(res: Resources, service: it.eldato.app.entity.service.Service, position: HeraLocation, status: Status?): Service {
            // The distance in metres is divided by 1000 to get kilometres. For example, 1234 m
            // becomes 1.234, is formatted to 1.23 and is shown as 1,23 once the dot is replaced.
            val distance: Float = position.distanceInMetersTo(HeraLocation(service.latitude, service.longitude)).toFloat() / 1000
            return Service(
                id = service.id,
                icon = it.eldato.app.R.drawable.ic_service_item_info_desk,
                subtitle = "Sportello di ${service.city}",
                distance = res.getString(
                    it.eldato.app.R.string.service_info_card_distance,
                    String.format("%.2f", distance).replace(".", ","),
                ),
                status = status,
                address = service.address
            )
        }

        /**
         * Unlike info desks, eco-station cards never carry a status.
         */
        fun buildServiceEcoStation(res: Resources, service: it.eldato.app.entity.service.Service, position: HeraLocation): Service {
            val distance: Float = position.distanceInMetersTo(HeraLocation(service.latitude, service.longitude)).toFloat() / 1000
            return Service(
                id = service.id,
                icon = it.eldato.app.R.drawable.ic_service_item_eco_station,
                subtitle = "Stazione ecologica di ${service.city}",
                distance = res.getString(
                    it.eldato.app.R.string.service_info_card_distance,
                    String.format("%.2f", distance).replace(".", ","),
                ),
                status = null,
                address = service.address
            )
        }

        /**
         * Returns the fixed status for services that can be booked online, so callers can pass it
         * to buildServiceInfoDesk.
         */
        fun buildBookable(): Status {
            return Status("Prenotabile online", R.color.system_success, R.color.system_success_light)
        }

    }
}
