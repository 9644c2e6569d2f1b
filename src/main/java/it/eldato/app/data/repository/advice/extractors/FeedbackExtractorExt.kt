/*
 * Builds feedback entities for FEEDBACK DTOs that are not overlay-only and have feedback enabled,
 * attaching the reaction already recorded in storage under each DTO's unique id.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.repository.advice.storage.AdviceStorage
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice
import kotlin.coroutines.cancellation.CancellationException

/**
 * Uses list operators rather than a sequence because the suspending storage read must run inside
 * inline lambdas.
 */
suspend fun List<AdviceDto>.extractFeedback(storage: AdviceStorage): List<Advice.Feedback> =
    this
        .filter { it.type == "FEEDBACK" && !it.isOverlayOnly() && it.enableFeedback == true }
        .mapNotNull { dto ->
            runCatching {
                val reaction = storage.getFeedbackReaction(dto.getUniqueId())
                Advice.Feedback(
                    id = dto.getUniqueId(),
                    order = Int.MAX_VALUE,
                    positions = AdvicePositionDef.toEntitiesForFeedback(dto.positions),
                    title = dto.contentTitle?.fromHtmlToFormattedSpanned(),
                    givenReaction = reaction,
                )
            }.onFailure {
                // Cancellation is rethrown so the calling coroutine still stops; any other failure
                // only drops this DTO.
                if (it is CancellationException) throw it
                printAdviceRejectionWarning(dto, it)
            }.getOrNull()
        }
