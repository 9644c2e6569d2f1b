/*
 * Builds the info bottom sheet for a data row: its parameter name becomes the title, its
 * description the message, and the action button label comes from string resources.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class WaterResultBottomsheetUiState {
    companion object {
        /**
         * Accepts both Text and Footer rows, since it reads only properties shared through Data.
         */
        fun buildConfig(
            resources: Resources,
            uiState: WaterGeneralValueUiState.Data,
        ): HeraBottomSheetDialogMessage.Config =
            HeraBottomSheetDialogMessage.Config(
                title = uiState.parameterName,
                message = uiState.description,
                firstActionLabel = resources.getString(R.string.service_water_quality_table_information_bottomsheet_action_button),
            )
    }
}
