/*
 * Login states form a chain: each intermediate state validates a payload, handles it and returns
 * the state to move to, until SuccessState ends the chain.
 */
package it.eldato.app.data.repository.authentication.login.states

import it.eldato.app.entity.authentication.login.LoginPayload

sealed interface AuthenticationState {
    interface IntermediateState : AuthenticationState {
        var nextState: AuthenticationState
        fun validatePayload(payload: LoginPayload?): Boolean

        suspend fun handle(payload: LoginPayload?): Result<AuthenticationState>
    }

    data object SuccessState : AuthenticationState
}
