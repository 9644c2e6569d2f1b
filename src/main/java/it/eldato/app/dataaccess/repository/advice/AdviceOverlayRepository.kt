/*
 * Suspend contract for fetching available advice overlays and recording, per overlay id, whether
 * the user ignored or consumed it.
 */
package it.eldato.app.dataaccess.repository.advice

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.advice.AdviceOverlay

interface AdviceOverlayRepository : BaseRepository {
    suspend fun getAvailableAdvices(): Result<List<AdviceOverlay>>

    /**
     * maxIgnoringTimes defaults to null here, so callers may omit it.
     */
    suspend fun setAsUserIgnored(id: String, maxIgnoringTimes: Int? = null): Unit

    suspend fun isConsumed(id: String): Boolean

    suspend fun setAsConsumed(id: String): Unit
}
