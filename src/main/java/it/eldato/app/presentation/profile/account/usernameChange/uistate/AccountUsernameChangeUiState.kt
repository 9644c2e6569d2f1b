/*
 * Holds the email and its confirmation for the username change form, either blank or prefilled
 * from a registered account.
 */
package it.eldato.app.presentation.profile.account.usernameChange.uistate

import it.eldato.app.entity.account.Account

data class AccountUsernameChangeUiState(
    val email: String,
    val emailConfirmation: String
) {
    
    companion object {
        
        fun buildEmpty(): AccountUsernameChangeUiState {
            return AccountUsernameChangeUiState(
                email = "",
                emailConfirmation = ""
            )
        }
        
        /**
         * Both fields take the account's username, so a prefilled form starts with a matching
         * email and confirmation.
         */
        fun build(account: Account.Registered): AccountUsernameChangeUiState {
            return AccountUsernameChangeUiState(
                email = account.username,
                emailConfirmation = account.username
            )
        }
    }
}
