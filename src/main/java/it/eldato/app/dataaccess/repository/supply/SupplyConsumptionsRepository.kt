/*
 * Declares suspending operations that each produce a CSV of consumption data and hand back its Uri
 * inside a Result, so callers check success before opening the file. The inputs are a contract
 * number, a daily-detail payload, an interval-detail payload or a consumption-details request.
 */
package it.eldato.app.dataaccess.repository.supply

import android.net.Uri
import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails

interface SupplyConsumptionsRepository : BaseRepository {
    suspend fun downloadConsumptionCSVFile(contractNumber: String): Result<Uri>

    /**
     * This takes the same DailyDetailPayload type as downloadConsumptionDailyDetailCSVFile, so the
     * method chosen decides which CSV comes back.
     */
    suspend fun downloadConsumptionPUNCSV(dailyDetail: DailyDetailPayload): Result<Uri>

    suspend fun downloadConsumptionThresholdDetailCSV(intervalDetailPayload: IntervalDetailPayload): Result<Uri>

    suspend fun downloadConsumptionDetailsCSVFile(requestConsumptionDetails: RequestConsumptionDetails): Result<Uri>

    suspend fun downloadConsumptionDailyDetailCSVFile(dailyDetail: DailyDetailPayload): Result<Uri>

    suspend fun downloadConsumptionIntervalDetailCSVFile(intervalDetailPayload: IntervalDetailPayload): Result<Uri>
}
