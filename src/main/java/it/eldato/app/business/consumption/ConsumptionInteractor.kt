/*
 * Declares consumption operations: suspend reads of daily, interval and threshold details, and
 * four CSV exports that each yield a Uri. Every method wraps its outcome in Kotlin's Result, so
 * callers handle failures through that value.
 */
package it.eldato.app.business.consumption

import android.net.Uri
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload

interface ConsumptionInteractor {
    suspend fun getDailyDetail(payload: DailyDetailPayload): Result<Consumption2GDetails.ConsumptionDailyDetails2G>
    suspend fun getIntervalDetail(payload: IntervalDetailPayload): Result<Consumption2GDetails.ConsumptionIntervalDetails2G>
    /**
     * Threshold data reuses the IntervalDetailPayload taken by the interval detail read, not a
     * payload of its own.
     */
    suspend fun getThresholdDetail(payload: IntervalDetailPayload): Result<ThresholdFixVarData2G>
    suspend fun downloadConsumptionDailyDetailCSVFile(payload: DailyDetailPayload): Result<Uri>
    suspend fun downloadConsumptionIntervalDetailCSVFile(payload: IntervalDetailPayload): Result<Uri>
    /**
     * The PUN export takes a DailyDetailPayload, the same payload as the daily export.
     */
    suspend fun downloadConsumptionPunDetailCSVFile(payload: DailyDetailPayload): Result<Uri>
    suspend fun downloadConsumptionThresholdDetailCSVFile(payload: IntervalDetailPayload): Result<Uri>
}
