/*
 * Builds a login request from entered credentials, trimming surrounding whitespace from both the
 * username and the password.
 */
package it.eldato.app.data.source.remote.dto.authentication.login

import it.eldato.app.entity.authentication.login.LoginPayload

fun LoginPayload.Login.Credentials.toRequestDto() = LoginRequest(
    username = username.trim(),
    password = password.trim()
)
