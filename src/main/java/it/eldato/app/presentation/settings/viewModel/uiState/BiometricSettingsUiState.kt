/*
 * Builds the configuration objects for the two bottom sheets of the biometric settings screen: one
 * asks for the password to enable biometrics, and the other confirms disabling it. Every text is
 * resolved from string resources when the function is called, so callers pass the current
 * Resources. Both sheets show the same rounded fingerprint image.
 */
package it.eldato.app.presentation.settings.viewModel.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetCredentialsInput
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

internal class BiometricSettingsUiState {
    /**
     * The companion holds stateless factory functions, so they can be called without an instance.
     */
    companion object {
        /**
         * The username is passed through unchanged, and the password is left for the user to type.
         * The recovery link text and the confirm and cancel labels come from the enable-credential
         * strings.
         */
        fun buildCredentialRequest(res: Resources, username: String): HeraBottomSheetCredentialsInput.Config = HeraBottomSheetCredentialsInput.Config(
            topImageResId = R.drawable.ic_rounded_fingerprint,
            title = res.getString(R.string.settings_biometric_bs_enable_title),
            message = res.getString(R.string.settings_biometric_bs_enable_description),
            username = username,
            passwordHint = res.getString(R.string.settings_biometric_bs_enable_password_hint),
            textLink = res.getString(R.string.settings_biometric_bs_enable_credential_recovery_link),
            textButtonConfirm = res.getString(R.string.settings_biometric_bs_enable_credential_positive_cta),
            textButtonCancel = res.getString(R.string.settings_biometric_bs_enable_credential_negative_cta)
        )
        /**
         * The disable-confirmation "positive" text goes to the first action and the "negative"
         * text to the second action.
         */
        fun buildDisableRequest(res: Resources): HeraBottomSheetDialogMessage.Config = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_fingerprint,
            title = res.getString(R.string.settings_biometric_bs_disable_title),
            message = res.getString(R.string.settings_biometric_bs_disable_description),
            firstActionLabel = res.getString(R.string.settings_biometric_bs_disable_credential_positive_cta),
            secondActionLabel = res.getString(R.string.settings_biometric_bs_disable_credential_negative_cta)
        )
    }
}
