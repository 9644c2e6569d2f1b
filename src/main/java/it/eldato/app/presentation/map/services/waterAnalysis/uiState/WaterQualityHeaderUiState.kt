/*
 * Copies the location and period text from the domain `WaterQuality` into the header view state as
 * they are, with no formatting.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.uiState

import it.eldato.app.entity.service.waterQuality.WaterQuality

data class WaterQualityHeaderUiState(
    val location: CharSequence,
    val period: CharSequence,
) {

    companion object {
        fun build(waterQuality: WaterQuality): WaterQualityHeaderUiState {
            return WaterQualityHeaderUiState(
                location = waterQuality.location,
                period = waterQuality.period,
            )
        }
    }
}
