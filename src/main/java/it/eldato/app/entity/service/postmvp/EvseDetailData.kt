/*
 * EVSE detail with its Plugs; only pod may be null.
 */
package it.eldato.app.entity.service.postmvp

data class EvseDetailData(
    val evseId: String,
    val evseType: String,
    val plugs: Plugs,
    val pod: String?
)
