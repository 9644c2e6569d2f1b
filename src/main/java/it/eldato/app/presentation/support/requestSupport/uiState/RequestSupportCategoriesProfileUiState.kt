/*
 * Carries a profile name and a flag for whether the account has a single profile, and buildFrom
 * just passes both values to the constructor.
 */
package it.eldato.app.presentation.support.requestSupport.uiState

data class RequestSupportCategoriesProfileUiState(
    val profileName: String,
    val isAccountSingleProfile: Boolean,
) {
    companion object {
        fun buildFrom(
            profileName: String,
            isAccountSingleProfile: Boolean,
        ) = RequestSupportCategoriesProfileUiState(
            profileName = profileName,
            isAccountSingleProfile = isAccountSingleProfile,
        )
    }
}
