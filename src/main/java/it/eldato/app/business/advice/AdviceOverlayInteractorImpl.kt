/*
 * Implements AlertInteractor on top of AdviceOverlayRepository. Reads pick a single overlay from
 * the available ones, and consumed or ignored marks are forwarded to the repository.
 */
package it.eldato.app.business.advice

import it.eldato.app.dataaccess.repository.advice.AdviceOverlayRepository
import it.eldato.app.entity.advice.AdviceOverlay
import it.eldato.app.entity.advice.getMostImportantOrNull
import it.eldato.app.entity.common.error.EntityNotFoundException
import javax.inject.Inject

class AdviceOverlayInteractorImpl @Inject constructor(
    private val adviceOverlayRepository: AdviceOverlayRepository
) : AlertInteractor {
    /**
     * A failed repository Result passes through unchanged. An empty list, or one where
     * getMostImportantOrNull returns null, becomes a failure carrying EntityNotFoundException.
     */
    override suspend fun getMostImportantOverlay(): Result<AdviceOverlay> {
        return adviceOverlayRepository.getAvailableAdvices()
            .mapCatching { advices: List<AdviceOverlay> ->
                advices.getMostImportantOrNull()
                    ?: throw EntityNotFoundException("No available advice overlay")
            }
    }

    override suspend fun setAsConsumed(id: String) {
        adviceOverlayRepository.setAsConsumed(id)
    }

    override suspend fun setAsUserIgnored(
        id: String,
        maxIgnoringTimes: Int?
    ) {
        adviceOverlayRepository.setAsUserIgnored(id, maxIgnoringTimes)
    }
}
