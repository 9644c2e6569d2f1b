/*
 * Declares one suspending call that returns water quality for a given HeraLocation, wrapped in a
 * Result.
 */
package it.eldato.app.dataaccess.repository.service

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.waterQuality.WaterQuality

interface WaterQualityRepository {
    suspend fun getWaterQuality(location: HeraLocation): Result<WaterQuality>
}
