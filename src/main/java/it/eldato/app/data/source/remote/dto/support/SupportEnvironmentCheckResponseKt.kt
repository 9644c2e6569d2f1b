/*
 * Unwraps the environment-check response to its boolean flag, unchanged.
 */
package it.eldato.app.data.source.remote.dto.support

fun SupportEnvironmentCheckResponse.toEntity(): Boolean =
    environmentCheck
