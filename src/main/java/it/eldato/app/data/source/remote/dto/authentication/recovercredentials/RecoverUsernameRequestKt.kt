/*
 * Converts a recovery payload into its request body, setting only the identifier that the payload
 * variant carries and leaving the other field null.
 */
package it.eldato.app.data.source.remote.dto.authentication.recovercredentials

import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload

fun RecoverUsernamePayload.toRequestDto() = when (this) {
    is RecoverUsernamePayload.ThroughFiscalCode -> RecoverUsernameRequest(fiscalCode = fiscalCode)
    is RecoverUsernamePayload.ThroughVatNumber -> RecoverUsernameRequest(vatNumber = vatNumber)
}
