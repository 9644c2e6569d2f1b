/*
 * Builds the navigation arguments for the message screen that is shown when there is no water
 * quality content. The title, message and button text come from string resources, and the icon is
 * a fixed exclamation drawable.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

class WaterQualityErrorUiState {

    companion object {
        /**
         * All strings are read right away from the given `res`, so they use that object's
         * configuration at call time.
         */
        fun buildNoContentMessage(
            res: Resources,
        ): MessageViewModel.NavArgs {
            val title = res.getString(R.string.service_water_quality_no_content_title)
            val message = res.getString(R.string.service_water_quality_no_content_message)
            val icon = R.drawable.ic_rounded_exclamation
            val cta = res.getString(R.string.service_water_quality_no_content_cta)

            return MessageViewModel.NavArgs(
                title = title,
                message = message,
                drawableResId = icon,
                actionButtonText = cta,
            )
        }
    }
}
