/*
 * Packs a drawable id, a title and a description into a detail-card state, passing all three
 * through unchanged.
 */
package it.eldato.app.presentation.support.requestList.uiState

import androidx.annotation.DrawableRes
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class SupportReservationEmptyCardUiState {

    companion object {

        /**
         * The annotation marks icon as a drawable resource id.
         */
        fun from(@DrawableRes icon: Int, title: String, description: String): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = icon,
                title = title,
                description = description
            )
        }
    }
}
