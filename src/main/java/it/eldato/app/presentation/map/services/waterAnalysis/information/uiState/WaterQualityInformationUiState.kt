package it.eldato.app.presentation.map.services.waterAnalysis.information.uiState

import android.os.Parcelable
import java.net.URI
import kotlinx.parcelize.Parcelize

/**
 * Base [WaterQualityInformationUiState] for a water quality information.
 */
sealed interface WaterQualityInformationUiState : Parcelable {
    val name: CharSequence
    val value: CharSequence

    /**
     * Information entry that also carries an optional [uri] to open.
     */
    @Parcelize
    data class Link(override val name: CharSequence, override val value: CharSequence, val uri: URI?) :
        WaterQualityInformationUiState

    /**
     * This entry only shows its name and value as text. Unlike Link, it has no uri to open.
     */
    @Parcelize
    data class Plain(override val name: CharSequence, override val value: CharSequence) :
        WaterQualityInformationUiState
}
