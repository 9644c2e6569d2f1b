/*
 * Builds the three cards of the support main page as HeraDetailCardUiState values, one builder per
 * card. Each card pairs a fixed id constant with a chevron action icon, its own image and a
 * localized title and description. Nothing is cached, so every call reads the strings from the
 * given Resources again.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

class SupportMainPageCardUiState {

    companion object {
        /**
         * These ids are the values put into each card's id, so code telling the cards apart should
         * compare against these constants.
         */
        const val ID_REPORT = "REPORT"
        const val ID_RESERVATIONS = "RESERVATIONS"
        const val ID_ASSISTANCE = "ASSISTANCE"

        fun buildReport(res: Resources): HeraDetailCardUiState {
            // The chevron comes from the uikit module's R class, while the card image comes from
            // the app's own R.
            return HeraDetailCardUiState(
                id = ID_REPORT,
                actionButtonIcon = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                imageResId = R.drawable.ic_report,
                title = res.getString(R.string.support_main_page_card_segnalazione_title),
                description = res.getString(R.string.support_main_page_card_segnalazione_description)
            )
        }

        fun buildReservations(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                id = ID_RESERVATIONS,
                actionButtonIcon = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                imageResId = R.drawable.ic_folder_user,
                title = res.getString(R.string.support_main_page_card_prenotazione_title),
                description = res.getString(R.string.support_main_page_card_prenotazione_description)
            )
        }

        fun buildAssistance(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                id = ID_ASSISTANCE,
                actionButtonIcon = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                imageResId = R.drawable.ic_support_report,
                title = res.getString(R.string.support_main_page_card_assistenza_title),
                description = res.getString(R.string.support_main_page_card_assistenza_description)
            )
        }
    }
}
