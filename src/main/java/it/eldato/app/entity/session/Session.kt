/*
 * Three sealed session states, so a when over Session needs no else.
 */
package it.eldato.app.entity.session

sealed interface Session {

    data object Authenticated : Session

    data object Guest : Session

    data object Unauthenticated : Session
}
