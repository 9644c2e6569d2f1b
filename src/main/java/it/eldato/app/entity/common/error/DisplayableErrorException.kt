/*
 * Marks exceptions that carry a message meant to be shown to the user.
 */
package it.eldato.app.entity.common.error

interface DisplayableErrorException {
    val displayErrorMessage: CharSequence
}
