/*
 * Rethrows a failed Result's exception so an enclosing runCatching records it.
 */
@file:JvmName("LoginStateMachineHandlerKt")

package it.eldato.app.data.repository.authentication.login.states

fun <T> Result<T>.throwOnFailure() {
    // On success exceptionOrNull is null, so nothing is thrown.
    exceptionOrNull()?.let { throw it }
}
