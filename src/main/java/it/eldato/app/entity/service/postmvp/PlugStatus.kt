/*
 * Pairs a plug's Int id with its status string; EvseStatusRecord holds a list of these.
 */
package it.eldato.app.entity.service.postmvp

public data class PlugStatus(
    val plugId: Int,
    val status: String,
)
