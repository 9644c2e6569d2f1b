package it.eldato.app.data.source.local.dto

/**
 * The access token of an authenticated session, as it is stored.
 */
data class SessionTokenDto(val value: String)
