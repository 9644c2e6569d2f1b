package it.eldato.app.business.service

import it.eldato.app.dataaccess.repository.service.WaterQualityRepository
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.waterQuality.WaterQuality

import javax.inject.Inject

class WaterQualityInteractorImpl @Inject constructor(
    private val waterQualityRepository: WaterQualityRepository
) : WaterQualityInteractor {


    /**
     * Forwards location unchanged and returns the repository's Result as is, so failures are
     * never rethrown here.
     */
    override suspend fun getWaterQuality(location: HeraLocation): Result<WaterQuality> {
        return waterQualityRepository.getWaterQuality(location)
    }
}
