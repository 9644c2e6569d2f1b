/*
 * Holds one invited friend parsed by Moshi: name, status text, whole-number bonus value,
 * activation date string and linked contract.
 */
package it.eldato.app.data.source.remote.dto.referral

import com.squareup.moshi.Json

data class InvitedFriendDto(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "status") val status: String,
    @Json(name = "bonusValue") val bonusValue: Int,
    @Json(name = "activationDate") val activationDate: String,
    @Json(name = "linkedContract") val linkedContract: LinkedContractDto,
)
