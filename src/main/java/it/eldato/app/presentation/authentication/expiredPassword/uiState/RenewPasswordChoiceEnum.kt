/*
 * The two options of the renew-password radio list; each constant's name serves as a list item id.
 */
package it.eldato.app.presentation.authentication.expiredPassword.uiState

enum class RenewPasswordChoiceEnum {
    CHANGE_PASSWORD,
    KEEP_PASSWORD
}
