package it.eldato.app.ui.home.client.accessibility

import it.eldato.app.uikit.components.card.support.uiState.HeraCardSupportUiState

/**
 * Stateless helpers for [RequestAdapter] accessibility labels.
 */
class RequestAdapterAccessibility {

    companion object {

        /**
         * Builds the content description announced by TalkBack when a support request card is focused.
         * Includes title, status and the first sub-item title/description.
         */
        fun buildContentDescription(item: HeraCardSupportUiState): String {
            val status = item.status?.text
            val subTitle = item.subItemList.firstOrNull()?.title
            val subDescription = item.subItemList.firstOrNull()?.description
            // A null status, or an empty sub-item list, is interpolated as the literal text
            // "null". Sub-title and description are joined by a space, not a comma.
            return "${item.title}, $status, $subTitle $subDescription"
        }
    }
}
