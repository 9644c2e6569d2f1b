/*
 * Outcome of the anagraphic data check: the user is a prospect or a client.
 */
package it.eldato.app.entity.authentication.registration

sealed interface RegistrationCheckAnagraphicDataResult {
    data object Prospect : RegistrationCheckAnagraphicDataResult
    data object Client : RegistrationCheckAnagraphicDataResult
}
