package it.eldato.app.presentation.authentication.login.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Builds the UI configurations used by the biometric login.
 */
class BiometricLoginUiState {

    /**
     * Only stateless builders live here. Strings are read from the given Resources on each call,
     * and the sheet is built with isCancelable = false, so closing it is left to its two CTAs.
     */
    companion object {

        /**
         * Defines the [HeraBottomSheetDialogMessage.Config] to display when a user successfully logs in
         * and the application suggests to enable biometric for future accesses.
         */
        fun buildBottomSheetRegistrationConfirm(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_fingerprint,
                title = res.getString(R.string.biometric_login_bs_enable_title),
                message = res.getString(R.string.biometric_login_bs_enable_subtitle),
                firstActionLabel = res.getString(R.string.biometric_login_bs_enable_cta_positive),
                secondActionLabel = res.getString(R.string.biometric_login_bs_enable_cta_negative),
                isCancelable = false,
            )
    }
}
