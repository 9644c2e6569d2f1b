/*
 * Implements AdviceInteractor on top of AdviceRepository. Reads take the repository's already
 * sorted list, keep the advices tagged with the requested position and cut the result to that
 * position's capacity. Writes are passed straight to the repository.
 */
package it.eldato.app.business.advice

import it.eldato.app.dataaccess.repository.advice.AdviceRepository
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import javax.inject.Inject
import timber.log.Timber

class AdviceInteractorImpl @Inject constructor(
    private val adviceRepository: AdviceRepository
) : AdviceInteractor {

    /**
     * Failures from the repository or from the mapping are logged and become an empty list, so
     * callers never get an error. For example, with a capacity of 3 and 5 of 8 advices matching,
     * the first 3 matches are returned in repository order.
     */
    override suspend fun getAdvicesSorted(position: AdvicePosition): List<Advice> {
        // the position filter is applied before limiting to the position's capacity
        return adviceRepository.getAdvicesSorted()
            .mapCatching { items ->
                items.applyFilters(position)
                    .take(n = position.maxItemsCapacity)
            }
            .onFailure { Timber.i("failure getting advices for $position: $it") }
            .getOrElse { listOf() }
    }

    private fun List<Advice>.applyFilters(position: AdvicePosition): List<Advice> {
        return filter { position in it.positions }
    }

    override suspend fun setAdviceAsConsumed(id: String) {
        adviceRepository.setAsConsumed(id)
    }

    override suspend fun setAsUserIgnored(
        id: String,
        maxIgnoringTimes: Int?
    ) {
        adviceRepository.setAsUserIgnored(id, maxIgnoringTimes)
    }

    override suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType) {
        adviceRepository.setFeedbackReaction(id, reaction)
    }
}
