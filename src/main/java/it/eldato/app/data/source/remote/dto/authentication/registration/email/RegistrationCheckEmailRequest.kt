package it.eldato.app.data.source.remote.dto.authentication.registration.email

import com.squareup.moshi.Json

import it.eldato.app.data.source.remote.dto.common.base.BaseRequest
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep

data class RegistrationCheckEmailRequest(
    @Json(name = "email") val email: String
) : BaseRequest

/**
 * Only the email is checked; its confirmation stays on the device.
 */
internal fun RegistrationMailStep.Payload.toRequestDto() = RegistrationCheckEmailRequest(
    email = email
)
