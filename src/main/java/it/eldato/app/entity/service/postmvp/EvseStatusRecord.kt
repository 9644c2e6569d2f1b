/*
 * Holds one evse's status string plus a status entry for each plug.
 */
package it.eldato.app.entity.service.postmvp

public data class EvseStatusRecord(
    val evseId: String,
    val evseStatus: String,
    val plugStatus: List<PlugStatus>,
)
