/*
 * Maps a consumption-diary activation payload into the JSON request body. The extension function
 * copies entity fields into this Moshi-serialized data class, and the @Json names set the wire
 * keys.
 */
package it.eldato.app.data.source.remote.dto.supplies.vasproduct

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import it.eldato.app.data.source.remote.dto.common.definitions.partnercontent.PartnerServiceHouseTypologyDef
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload

@JsonClass(generateAdapter = true)
data class VasConsumptionDiaryActivationRequest(
    @Json(name = "contractId") val contractNumber: String,
    @Json(name = "email") val email: String,
    @Json(name = "emailType") val emailType: String,
    @Json(name = "surface") val surface: Int,
    @Json(name = "people") val people: Int,
    @Json(name = "homeType") val homeType: String,
    @Json(name = "owner") val owner: Boolean
)

/**
 * emailType is always the constant "PROFILE", and houseTypology is converted to its wire string
 * through PartnerServiceHouseTypologyDef.fromEntity.
 */
fun VasConsumptionDiaryActivationPayload.toRequestDto() = VasConsumptionDiaryActivationRequest(
    contractNumber = contractNumber,
    email = email,
    emailType = "PROFILE",
    surface = homeSurfaceM2,
    people = people,
    homeType = PartnerServiceHouseTypologyDef.fromEntity(houseTypology),
    owner = isOwner
)
