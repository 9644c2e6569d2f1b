/*
 * Converts a registration response into a RegistrationResult by passing both HTML strings through
 * fromHtmlToFormattedSpanned. The mapper is internal to the module.
 */
@file:JvmName("RegistrationResponseKt")

package it.eldato.app.data.source.remote.dto.authentication.registration

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.entity.authentication.registration.RegistrationResult

internal fun RegistrationResponse.toEntity() = RegistrationResult(
    thankYouPageTitle = thankYouPageTitleAsHtml.fromHtmlToFormattedSpanned(),
    thankYouPageMessage = thankYouPageMessageAsHtml.fromHtmlToFormattedSpanned()
)
