/*
 * Builds the CSV download button state in two fixed variants. The enabled one carries a download
 * hint and the disabled one an empty-chart hint, and each accessibility text is read from the
 * given Resources when the state is built.
 */
package it.eldato.app.presentation.supplies.detail.h2g.uistate

import android.content.res.Resources
import it.eldato.app.uikit.R

data class ButtonCSVUiState(
    val isEnabled: Boolean,
    val contentDescription: String,
) {
    companion object {
        fun buildEnabled(res: Resources)
        = ButtonCSVUiState(
            isEnabled = true,
            contentDescription = res.getString(R.string.accessibility_hint_to_download_csv)
        )

        fun buildDisabled(res: Resources)
        = ButtonCSVUiState(
            isEnabled = false,
            contentDescription = res.getString(R.string.accessibility_hint_empty_chart)
        )

    }
}
