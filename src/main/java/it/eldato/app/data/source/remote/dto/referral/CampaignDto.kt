package it.eldato.app.data.source.remote.dto.referral

import com.squareup.moshi.Json

/**
 * Dates arrive as ISO strings; friendCode is the code the profile shares with friends.
 */
data class CampaignDto(
    @Json(name = "id") val id: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "friendCode") val friendCode: String,
    @Json(name = "invitedFriends") val invitedFriends: List<InvitedFriendDto>,
)
