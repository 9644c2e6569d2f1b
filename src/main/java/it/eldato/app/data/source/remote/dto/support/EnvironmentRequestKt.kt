/*
 * Maps a make-report payload to EnvironmentRequest, passing only the address's combined
 * completeAddress string.
 */
@file:JvmName("EnvironmentRequestKt")

package it.eldato.app.data.source.remote.dto.support

import it.eldato.app.entity.support.SupportRequestPayload

fun SupportRequestPayload.MakeReport.toRequestDto() = EnvironmentRequest(
    service = categoryTitle,
    phoneNumber = phoneNumber,
    completeAddress = address.completeAddress,
    detail = description
)
