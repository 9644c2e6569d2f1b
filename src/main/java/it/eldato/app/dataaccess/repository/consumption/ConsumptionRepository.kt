package it.eldato.app.dataaccess.repository.consumption

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G
import it.eldato.app.entity.consumptionsh2g.daily.DailyDetailPayload
import it.eldato.app.entity.consumptionsh2g.interval.IntervalDetailPayload

/**
 * Repository for retrieving consumption details.
 * Specific endpoint for 2G consumption details.
 * Operates within the context of the selected user profile.
 */
interface ConsumptionRepository : BaseRepository {

    /**
     * Retrieves daily consumption detail
     *
     * @param payload Parameters required to retrieve the daily consumption detail
     * @return the daily consumption detail
     * */
    suspend fun getDailyDetail(payload: DailyDetailPayload): Result<Consumption2GDetails.ConsumptionDailyDetails2G>

    /**
     * Retrieves interval consumption detail
     *
     * @param payload Parameters required to retrieve the related consumption detail
     * @return the interval consumption detail
     * */
    suspend fun getIntervalDetail(payload: IntervalDetailPayload):
        Result<Consumption2GDetails.ConsumptionIntervalDetails2G>

    /**
     * Retrieves threshold classification fix/var for interval consumption details
     *
     * @param payload Parameters required to retrieve the related consumption detail
     * @return the threshold fix or var value
     * */
    suspend fun getIntervalThresholdDetail(payload: IntervalDetailPayload): Result<ThresholdFixVarData2G>
}
