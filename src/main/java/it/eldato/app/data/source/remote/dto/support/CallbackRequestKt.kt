/*
 * Builds the call-me-back request body from the domain payload.
 */
@file:JvmName("CallbackRequestKt")

package it.eldato.app.data.source.remote.dto.support

import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportTypeDef
import it.eldato.app.entity.support.SupportRequestPayload

/**
 * A null profile segment is sent as "PROSPECT". The support type is converted through
 * SupportTypeDef.
 */
fun SupportRequestPayload.CallMeBack.toRequestDto(
    profileSegment: String?,
) = CallbackRequest(
    type = SupportTypeDef.fromEntity(supportType),
    phoneNumber = phoneNumber,
    category = categoryTitle,
    profileSegment = profileSegment ?: "PROSPECT"
)
