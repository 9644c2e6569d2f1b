/*
 * Turns a list of support requests into card states for the request list, with one card per
 * request in the same order. Each card combines the request's id, title and status with the icon,
 * source label and detail rows built by the SupportRequest extensions. Every card gets the
 * right-chevron drawable from the ui kit resources.
 */
package it.eldato.app.presentation.support.requestList.uiState

import android.content.res.Resources

import it.eldato.app.entity.support.SupportProfile
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.uistate.support.getStatusUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

class SupportReservationCardUiState {
    companion object {
        fun buildReservationsList(
            list: List<SupportRequest>,
            profiles: List<SupportProfile>,
            res: Resources
        ): List<HeraCardSupportUiState> {
            return list.map { buildReservationCard(reservation = it, profiles = profiles, res = res) }
        }

        private fun buildReservationCard(
            reservation: SupportRequest,
            profiles: List<SupportProfile>,
            res: Resources
        ): HeraCardSupportUiState {
            return HeraCardSupportUiState(
                id = reservation.id,
                drawableTitleResId = reservation.buildIconSource(),
                drawableRightResId = R.drawable.ic_chevron_right,
                source = reservation.buildSource(res),
                title = reservation.title,
                status = reservation.getStatusUiState(res),
                subItemList = reservation.buildSteps(reservation.profile, profiles, res)
            )
        }
    }
}
