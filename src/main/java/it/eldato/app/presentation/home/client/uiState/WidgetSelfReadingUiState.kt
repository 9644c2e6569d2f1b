/*
 * Builds the sticky self-reading card for the home screen from a fixed counter image and a
 * localized title.
 */
package it.eldato.app.presentation.home.client.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.card.supplyMeterReading.uiState.HeraCardStickySelfReadingViewUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState

data class WidgetSelfReadingUiState(
    val cardUiState: HeraCardStickySelfReadingViewUiState
) {

    companion object {
        /**
         * Takes no reading data, so every instance built here shows the same image and title.
         */
        fun build(res: Resources) = WidgetSelfReadingUiState(
            cardUiState = HeraCardStickySelfReadingViewUiState(
                image = ImageUiState.Resource(R.drawable.ic_self_reading_counter),
                title = res.getString(R.string.home_widget_selfreading_title)
            )
        )
    }
}
