/*
 * Contract for fetching water quality for a given location, reported through Result.
 */
package it.eldato.app.business.service

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.waterQuality.WaterQuality

interface WaterQualityInteractor {
    suspend fun getWaterQuality(location: HeraLocation): Result<WaterQuality>
}
