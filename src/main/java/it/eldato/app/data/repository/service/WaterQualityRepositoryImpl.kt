/*
 * Fetches water quality for a location from the remote API and maps the response into a domain
 * model, resolving text through the application context. The public method calls a private
 * overload that wraps the request in a Result, then unwraps it inside runCatching, so a failed
 * request or a failed mapping both come back as a failed Result.
 */
package it.eldato.app.data.repository.service

import android.content.Context

import com.ey.androidutils.network.runRequestCatching

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.source.remote.api.WaterQualityApi
import it.eldato.app.data.source.remote.dto.service.waterQuality.WaterQualityResponse
import it.eldato.app.data.source.remote.dto.service.waterQuality.toModel
import it.eldato.app.dataaccess.repository.service.WaterQualityRepository
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.service.waterQuality.WaterQuality

import javax.inject.Inject

class WaterQualityRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val waterQualityApi: WaterQualityApi,
) : WaterQualityRepository {
    override suspend fun getWaterQuality(location: HeraLocation): Result<WaterQuality> {
        return runCatching {
            // getOrThrow rethrows a request failure so the surrounding runCatching captures it.
            getWaterQuality(location.latitude, location.longitude)
                .getOrThrow()
                .toModel {
                    // toModel hands over resource ids, which are turned into strings here.
                    appContext.getString(it)
                }
        }
    }

    // The error body is ignored; failures are reported through the Result.
    private suspend fun getWaterQuality(
        lat: Double,
        lng: Double
    ): Result<WaterQualityResponse> = runRequestCatching(
        successValidator = { _, body -> body },
        errorHandler = { _, _ -> }
    ) { waterQualityApi.getWaterQuality(lat, lng) }
}
