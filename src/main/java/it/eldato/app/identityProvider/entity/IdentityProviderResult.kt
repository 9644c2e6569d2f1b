/*
 * Lists the two outcomes an identity provider step can report.
 */
package it.eldato.app.identityProvider.entity

enum class IdentityProviderResult {
    OK,
    CANCEL,
}
