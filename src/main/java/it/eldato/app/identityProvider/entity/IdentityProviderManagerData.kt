package it.eldato.app.identityProvider.entity

/**
 * What an identity provider flow is started for: recovering a forgotten password, or updating the
 * password of a known username (changed from the profile or reset on request).
 */
sealed interface IdentityProviderManagerData {

    data object RecoverPassword : IdentityProviderManagerData

    sealed interface UpdatePassword : IdentityProviderManagerData {
        val username: String

        data class Change(override val username: String) : UpdatePassword

        data class Reset(override val username: String) : UpdatePassword
    }
}
