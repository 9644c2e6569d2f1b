package it.eldato.app.presentation.settings.viewModel.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetCredentialsInput
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Builds bottom-sheet configs for turning biometric login on or off. Every string is resolved from
 * the passed Resources when called, so each config follows that Resources' locale.
 */
internal class BiometricSettingsUiState {
    companion object {
        /**
         * The username is only shown as a header. The input field carries the password hint text.
         */
        fun buildCredentialRequest(res: Resources, username: String): HeraBottomSheetCredentialsInput.Config = HeraBottomSheetCredentialsInput.Config(
            iconRes = R.drawable.ic_rounded_fingerprint,
            title = res.getString(R.string.settings_biometric_bs_enable_title),
            subtitle = res.getString(R.string.settings_biometric_bs_enable_description),
            usernameHeader = username,
            emailHint = res.getString(R.string.settings_biometric_bs_enable_password_hint),
            usernameRecoveryText = res.getString(R.string.settings_biometric_bs_enable_credential_recovery_link),
            positiveCta = res.getString(R.string.settings_biometric_bs_enable_credential_positive_cta),
            cancelCta = res.getString(R.string.settings_biometric_bs_enable_credential_negative_cta)
        )
        /**
         * The disable-confirmation "positive" text goes to the dismiss button and the "negative"
         * text to the cancel button.
         */
        fun buildDisableRequest(res: Resources): HeraBottomSheetDialogMessage.Config = HeraBottomSheetDialogMessage.Config(
            iconRes = R.drawable.ic_rounded_fingerprint,
            title = res.getString(R.string.settings_biometric_bs_disable_title),
            message = res.getString(R.string.settings_biometric_bs_disable_description),
            dismissButtonText = res.getString(R.string.settings_biometric_bs_disable_credential_positive_cta),
            cancelButtonText = res.getString(R.string.settings_biometric_bs_disable_credential_negative_cta)
        )
    }
}
