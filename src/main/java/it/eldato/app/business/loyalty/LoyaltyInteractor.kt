/*
 * Declares the suspending loyalty operations: reading the profile status, fetching opening data in
 * two variants, listing consents and saving them.
 */
package it.eldato.app.business.loyalty

import it.eldato.app.entity.loyalty.LoyaltyConsentPayload
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.entity.loyalty.LoyaltyOpeningData
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus

/**
 * Every operation reports failure through Result.
 */
interface LoyaltyInteractor {
    suspend fun requireStatus(): Result<LoyaltyProfileStatus>

    suspend fun getOpeningData(): Result<LoyaltyOpeningData>

    suspend fun getOpeningDataMaintenanceMode(): Result<LoyaltyOpeningData>

    suspend fun getConsentsList(): Result<LoyaltyConsents>

    /**
     * Success carries no data, so the saved consents are not echoed back.
     */
    suspend fun setConsents(loyaltyConsentPayload: LoyaltyConsentPayload): Result<Unit>
}
