/*
 * Maps GENERIC_INFO DTOs that are informative, not overlay-only and carry an image, content title
 * and body into informative advice entities. Any DTO whose mapping throws is passed to
 * printAdviceRejectionWarning and skipped.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice

fun List<AdviceDto>.extractGenericInfo(): List<Advice.GenericInformative> =
    this
        .asSequence()
        .filter {
            // The header used as the title is not checked by this filter.
            it.type == "GENERIC_INFO" &&
                it.isInformative() &&
                !it.isOverlayOnly() &&
                !it.imageInformative.isNullOrEmpty() &&
                !it.contentTitle.isNullOrEmpty() &&
                !it.contentBody.isNullOrEmpty()
        }
        .mapNotNull { dto ->
            runCatching {
                Advice.GenericInformative(
                    id = dto.getUniqueId(),
                    title = dto.header,
                    contentTitle = dto.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
                    contentBody = dto.contentBody?.fromHtmlToFormattedSpanned() ?: "",
                    action = AdviceActionTypeDef.toEntityExecutableActionOrThrow(dto.linkType, dto.linkText, dto.linkUrl),
                    imageUrl = dto.imageInformative ?: "",
                    order = dto.order,
                    positions = AdvicePositionDef.toEntitiesForGenericInformative(dto.positions),
                )
            }.onFailure { printAdviceRejectionWarning(dto, it) }.getOrNull()
        }
        .toList()
