package it.eldato.app.dataaccess.repository.loyalty

import it.eldato.app.entity.loyalty.LoyaltyConsentPayload
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.entity.loyalty.LoyaltyOpeningData

/**
 * getOpeningData and getOpeningDataMaintenanceMode share a signature. Their failure also covers
 * terms and conditions not yet accepted, so a failure is not only a request error.
 */
@Suppress("TooManyFunctions")
interface LoyaltyRepository {
    /**
     * @return [Result.Success] with the current preference value for [LoyaltyConsents] if request was successful
     * or [Result.Error] otherwise
     */
    suspend fun getConsents(): Result<LoyaltyConsents>

    /**
     * Saves the preference value for [LoyaltyConsents]
     *
     * @return [Result.Success] if request was successful, or [Result.Error] on fail
     */
    suspend fun setConsents(consents: LoyaltyConsentPayload): Result<Unit>

    /**
     * @return [Result.Success] with [LoyaltyOpeningData] if already accepted the terms and conditions or [Result.Error] otherwise
     */
    suspend fun getOpeningData(): Result<LoyaltyOpeningData>

    /**
     * @return [Result.Success] with [LoyaltyOpeningData] if already accepted the terms and conditions or [Result.Error] otherwise
     */
    suspend fun getOpeningDataMaintenanceMode(): Result<LoyaltyOpeningData>
}
