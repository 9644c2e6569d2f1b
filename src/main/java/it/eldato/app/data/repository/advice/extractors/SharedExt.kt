/*
 * Logs, as a warning, an advice DTO that an extractor dropped, with the error and the full DTO.
 */
package it.eldato.app.data.repository.advice.extractors

import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import timber.log.Timber

fun printAdviceRejectionWarning(
    dto: AdviceDto,
    throwable: Throwable,
) = Timber.w("Advice id ${dto.id} rejected with error $throwable - object: $dto")
