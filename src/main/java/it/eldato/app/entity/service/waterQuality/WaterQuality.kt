/*
 * Bundles a location and period with descriptive info rows and analysis values.
 */
package it.eldato.app.entity.service.waterQuality

data class WaterQuality(
    val location: String,
    val period: String,
    val info: WaterQualityInfo,
    val analysisValues: WaterQualityAnalysis
)
