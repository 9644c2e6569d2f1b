/*
 * Models one entry of a nearby-locations list. A sealed base holds the icon, subtitle, distance,
 * optional status and address, and each of the two variants adds one key: a service id or a
 * charger serial number. Every class here implements Serializable, so whole instances can be
 * written with Java serialization.
 */
package it.eldato.app.ui.map.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

sealed class CloseLocation(
    @DrawableRes
    open val icon: Int,
    open val subtitle: String,
    open val distance: String,
    open val status: Status?,
    open val address: String
) : java.io.Serializable {

    /**
     * dotColor and bgColor hold color resource ids, not resolved color values.
     */
    data class Status(
        val text: String,
        @ColorRes
        val dotColor: Int,
        @ColorRes
        val bgColor: Int
    ) : java.io.Serializable

    data class Service(
        val id: String,
        override val icon: Int,
        override val subtitle: String,
        override val distance: String,
        override val status: Status?,
        override val address: String
    ) : CloseLocation(icon, subtitle, distance, status, address)

    data class Recharge(
        val serialNumber: String,
        override val icon: Int,
        override val subtitle: String,
        override val distance: String,
        override val status: Status?,
        override val address: String,
    ) : CloseLocation(icon, subtitle, distance, status, address)
}
