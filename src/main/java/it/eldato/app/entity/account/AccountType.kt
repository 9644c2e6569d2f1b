/*
 * A sealed account kind with exactly two singleton cases, so a when over it needs no else branch.
 */
package it.eldato.app.entity.account

sealed interface AccountType {
    data object Prospect : AccountType
    data object Client : AccountType
}
