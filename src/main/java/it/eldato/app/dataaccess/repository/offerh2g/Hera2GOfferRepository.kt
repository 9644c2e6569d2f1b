/*
 * Declares the data-access contract for reading one offer configuration and for changing,
 * resetting or setting the default of contract configurations. Every method suspends and returns a
 * Result that the caller checks for success or failure.
 */
package it.eldato.app.dataaccess.repository.offerh2g

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig

interface Hera2GOfferRepository : BaseRepository {
    suspend fun getOfferConfigDetail(payload: OfferConfigDetailPayload): Result<OfferConfig>
    suspend fun changeContractConfiguration(payload: ChangeContractConfigurationPayload, value: String): Result<Unit>
    /**
     * Pairs a whole list of payloads with one shared value and yields a single Result<Unit> for
     * the list, not one per payload.
     */
    suspend fun changeContractConfigurationList(payload: List<ChangeContractConfigurationPayload>, value: String): Result<Unit>
    suspend fun resetContractConfiguration(payload: ResetContractConfigurationPayload, value: String): Result<Unit>
    suspend fun changeDefaultContractConfiguration(payload: ChangeDefaultContractConfigurationPayload, value: String): Result<Unit>
}
