/*
 * Declares the suspending offer-configuration operations: one read and four writes that change,
 * change the default of, reset, or batch-change a contract configuration, each reporting success
 * or failure through Kotlin's Result.
 */
package it.eldato.app.business.offerh2g

import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig

interface OfferInteractor {
    suspend fun getOfferConfigDetail(payload: OfferConfigDetailPayload): Result<OfferConfig>
    suspend fun changeDefaultContractConfiguration(payload: ChangeDefaultContractConfigurationPayload, value: String): Result<Unit>
    suspend fun changeContractConfiguration(payload: ChangeContractConfigurationPayload, value: String): Result<Unit>
    suspend fun resetContractConfiguration(payload: ResetContractConfigurationPayload, value: String): Result<Unit>
    /**
     * Takes a list of payloads that share a single value argument, so several changes can be
     * applied in one call.
     */
    suspend fun changeContractConfigurationList(payload: List<ChangeContractConfigurationPayload>, value: String): Result<Unit>
}
