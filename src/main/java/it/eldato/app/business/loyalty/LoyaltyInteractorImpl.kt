/*
 * Implements LoyaltyInteractor by forwarding each call unchanged to one of two injected
 * repositories: requireStatus goes to LoyaltyStatusRepository, everything else to
 * LoyaltyRepository. Results pass straight through, so failures reach callers exactly as the
 * repositories report them. The only link between the two repositories is in setConsents, which
 * calls resetState on the status repository after a successful save and leaves it untouched on
 * failure.
 */
package it.eldato.app.business.loyalty

import it.eldato.app.dataaccess.repository.loyalty.LoyaltyRepository
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyStatusRepository
import it.eldato.app.entity.loyalty.LoyaltyConsentPayload
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.entity.loyalty.LoyaltyOpeningData
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus

import javax.inject.Inject

class LoyaltyInteractorImpl @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val loyaltyStatusRepository: LoyaltyStatusRepository,
) : LoyaltyInteractor {
    override suspend fun requireStatus(): Result<LoyaltyProfileStatus> =
        loyaltyStatusRepository.requireStatus()

    override suspend fun getOpeningData(): Result<LoyaltyOpeningData> =
        loyaltyRepository.getOpeningData()

    override suspend fun getOpeningDataMaintenanceMode(): Result<LoyaltyOpeningData> =
        loyaltyRepository.getOpeningDataMaintenanceMode()

    override suspend fun getConsentsList(): Result<LoyaltyConsents> =
        loyaltyRepository.getConsents()

    // Once the consents are saved the account is enrolled, so the status is read afresh.
    override suspend fun setConsents(loyaltyConsentPayload: LoyaltyConsentPayload): Result<Unit> =
        loyaltyRepository.setConsents(loyaltyConsentPayload)
            .onSuccess { loyaltyStatusRepository.resetState() }
}
