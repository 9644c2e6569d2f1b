/*
 * Maps a list of support requests into the cards of the home requests widget. build converts each
 * entity in turn through entityToUiState. buildIconResId chooses the title icon by request
 * subtype.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.presentation.common.uistate.support.getStatusUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

data class WidgetRequestsUiState(
    val items: List<HeraCardSupportUiState>,
) {

    companion object {
        /**
         * Keeps the input order, one card per entity. An empty list yields a widget with no items.
         */
        fun build(res: Resources, entities: List<SupportRequest>): WidgetRequestsUiState {
            return WidgetRequestsUiState(
                items = entities.map { entityToUiState(res, it) },
            )
        }

        /**
         * Each card has exactly one step, showing the open date, and a null profile name.
         */
        private fun entityToUiState(res: Resources, supportRequest: SupportRequest): HeraCardSupportUiState {
            // Here the imported R is the uikit module's, used for the chevron. App drawables and
            // strings must be fully qualified as it.eldato.app.R.
            return HeraCardSupportUiState(
                id = supportRequest.id,
                drawableTitleResId = buildIconResId(supportRequest),
                drawableRightResId = R.drawable.ic_chevron_right,
                profileName = null,
                title = supportRequest.title,
                status = supportRequest.getStatusUiState(res),
                subItemList = listOf(
                    HeraCardSupportUiState.Step(
                        icon = it.eldato.app.R.drawable.ic_help,
                        title = res.getString(it.eldato.app.R.string.home_widget_requests_insert_date),
                        description = supportRequest.openDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                    )
                )
            )
        }

        /**
         * Only SupportRequest.Request.Supply gets the supplies icon. Every other subtype falls to
         * the generic support icon.
         */
        private fun buildIconResId(request: SupportRequest): Int {
            return when (request) {
                is SupportRequest.Request.Supply -> it.eldato.app.R.drawable.ic_supplies
                else -> it.eldato.app.R.drawable.ic_request_support
            }
        }

    }

}
