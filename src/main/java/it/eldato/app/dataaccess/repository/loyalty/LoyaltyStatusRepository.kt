package it.eldato.app.dataaccess.repository.loyalty

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus

/**
 * Repository for retrieving if a user has an active Loyalty profile
 *
 */
@Suppress("TooManyFunctions")
interface LoyaltyStatusRepository : BaseRepository {

    /**
     * @return [Result.Success] with the current loyalty profile if user has one
     * or [Result] with [Result.Error] otherwise
     */
    suspend fun requireStatus(): Result<LoyaltyProfileStatus>
}
