/*
 * Declares suspending operations that fetch the most important overlay and mark overlays as
 * consumed or ignored.
 */
package it.eldato.app.business.advice

import it.eldato.app.entity.advice.AdviceOverlay

interface AlertInteractor {
    suspend fun getMostImportantOverlay(): Result<AdviceOverlay>
    suspend fun setAsConsumed(id: String)
    suspend fun setAsUserIgnored(id: String, maxIgnoringTimes: Int? = null)
}
