/*
 * Builds the check-up session request from a partner content payload, together with a profile id
 * and supply type supplied by the caller.
 */
@file:JvmName("PartnerSessionRequestKt")

package it.eldato.app.data.source.remote.dto.partnercontent

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.partnercontent.PartnerContentPayload
import it.eldato.app.entity.supply.SupplyType

/**
 * referer keeps its default, the supply type is mapped through SupplyTypeDef.fromEntity, and
 * contractNumber becomes contractId.
 */
fun PartnerContentPayload.FastCheckUp.toRequestDto(profileId: String, supplyType: SupplyType) = PartnerSessionRequest.FastCheckUp(
    profileId = profileId,
    supplyTypeDef = SupplyTypeDef.fromEntity(supplyType),
    contractId = contractNumber
)
