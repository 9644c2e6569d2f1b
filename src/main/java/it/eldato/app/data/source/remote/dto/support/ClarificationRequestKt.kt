/*
 * Maps a clarification payload entity to its request DTO, converting supply status and supply type
 * through the supply definition helpers.
 */
@file:JvmName("ClarificationRequestKt")

package it.eldato.app.data.source.remote.dto.support

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyStatusDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.support.SupportRequestPayload

/**
 * A null supplyStatus stays null rather than going through fromEntity, the category title is sent
 * as reason, and the description is sent as detail.
 */
fun SupportRequestPayload.Clarification.toRequestDto() = ClarificationRequest(
    contractId = contractId,
    contractStatus = supplyStatus?.let { SupplyStatusDef.fromEntity(it) },
    service = SupplyTypeDef.fromEntity(supplyType),
    phoneNumber = phoneNumber,
    reason = categoryTitle,
    detail = description
)
