/*
 * Carries the contract, contact, home and ownership details needed to request activation of a
 * consumption diary.
 */
package it.eldato.app.entity.supply.vasproduct

data class VasConsumptionDiaryActivationPayload(
    val contractNumber: String,
    val email: String,
    val homeSurfaceM2: Int,
    val people: Int,
    val houseTypology: HouseTypology,
    val isOwner: Boolean
) {
    enum class HouseTypology {
        APARTMENT,
        INDEPENDENT_HOUSE
    }
}
