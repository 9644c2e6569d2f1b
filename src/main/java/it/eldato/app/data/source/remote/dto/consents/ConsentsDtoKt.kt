/*
 * Converts consent flags between the wire form and the app entity, and builds an outgoing update
 * by merging a payload with the consents already held.
 */
package it.eldato.app.data.source.remote.dto.consents

import it.eldato.app.entity.common.consents.Consents
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload

fun ConsentsDto.toEntity(): Consents = Consents(
    privacy = privacy,
    general = general,
    approval = approval,
    commercial = commercial,
    profiling = profiling
)

/**
 * Each payload kind sets only its own flags, and the rest come from currentConsents.
 */
fun ConsentsUpdatePayload.toDto(currentConsents: Consents): ConsentsDto = when (this) {
    is ConsentsUpdatePayload.Account -> this.toDto(currentConsents)
    is ConsentsUpdatePayload.Login -> this.toDto(currentConsents)
}

/**
 * Account changes only commercial and profiling, and copies privacy, general and approval
 * unchanged.
 */
private fun ConsentsUpdatePayload.Account.toDto(currentConsents: Consents): ConsentsDto =
    ConsentsDto(
        currentConsents.privacy,
        currentConsents.general,
        currentConsents.approval,
        commercial,
        profiling,
    )

/**
 * Login sets privacy and general and keeps approval, but sends commercial and profiling as null
 * rather than their current values.
 */
private fun ConsentsUpdatePayload.Login.toDto(currentConsents: Consents): ConsentsDto =
    ConsentsDto(
        privacy,
        general,
        currentConsents.approval,
        null,
        null,
    )
