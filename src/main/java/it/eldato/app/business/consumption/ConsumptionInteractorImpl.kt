/*
 * Implements ConsumptionInteractor as a pass-through. Detail reads go to ConsumptionRepository,
 * and CSV downloads go to SupplyConsumptionsRepository. No method caches, maps or keeps shared
 * state. Each one returns the repository's Result unchanged, so success values and failures come
 * straight from the data layer. Both repositories arrive through constructor injection.
 */
package it.eldato.app.business.consumption

import android.net.Uri
import it.eldato.app.dataaccess.repository.consumption.ConsumptionRepository
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload
import javax.inject.Inject

class ConsumptionInteractorImpl @Inject constructor(
    private val consumptionRepository: ConsumptionRepository,
    private val supplyConsumptionsRepository: SupplyConsumptionsRepository
) : ConsumptionInteractor {

    override suspend fun getDailyDetail(
        payload: DailyDetailPayload
    ): Result<Consumption2GDetails.ConsumptionDailyDetails2G> =
        consumptionRepository.getDailyDetail(payload)

    override suspend fun getIntervalDetail(
        payload: IntervalDetailPayload
    ): Result<Consumption2GDetails.ConsumptionIntervalDetails2G> =
        consumptionRepository.getIntervalDetail(payload)

    /**
     * Delegates to getIntervalThresholdDetail, whose name differs from the interface method, so a
     * search on the interface name will not find it.
     */
    override suspend fun getThresholdDetail(payload: IntervalDetailPayload): Result<ThresholdFixVarData2G> =
        consumptionRepository.getIntervalThresholdDetail(payload)

    override suspend fun downloadConsumptionDailyDetailCSVFile(payload: DailyDetailPayload): Result<Uri> =
        supplyConsumptionsRepository.downloadConsumptionDailyDetailCSVFile(payload)

    override suspend fun downloadConsumptionIntervalDetailCSVFile(payload: IntervalDetailPayload): Result<Uri> =
        supplyConsumptionsRepository.downloadConsumptionIntervalDetailCSVFile(payload)

    /**
     * The PUN export calls downloadConsumptionPUNCSV, named unlike the interface method.
     */
    override suspend fun downloadConsumptionPunDetailCSVFile(payload: DailyDetailPayload): Result<Uri> =
        supplyConsumptionsRepository.downloadConsumptionPUNCSV(payload)

    /**
     * The threshold export goes to downloadConsumptionThresholdDetailCSV with the interval payload
     * unchanged.
     */
    override suspend fun downloadConsumptionThresholdDetailCSVFile(payload: IntervalDetailPayload): Result<Uri> =
        supplyConsumptionsRepository.downloadConsumptionThresholdDetailCSV(payload)
}
