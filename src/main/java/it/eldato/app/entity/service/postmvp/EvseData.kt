/*
 * One EVSE entry; evseStatus is a mutable var defaulting to null.
 */
package it.eldato.app.entity.service.postmvp

import java.io.Serializable

data class EvseData(
    val evseId: String,
    val maxPower: Double,
    val plugTypeId: Int,
    var evseStatus: String? = null
):  Serializable
