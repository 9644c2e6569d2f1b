/*
 * Converts a VAS_OFFERS advice DTO into a VAS offer overlay, or null. It keeps the offer guards
 * and HTML-formatted content, but carries event entities instead of a service.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdviceEventDef
import it.eldato.app.entity.advice.AdviceOverlay

fun AdviceDto.toOfferVasOverlayOrNull(): AdviceOverlay? = takeIf { type == "VAS_OFFERS" }
    ?.run {
        // Each failed guard returns null from the whole function, because run is inline.
        if (!containsOverlayPosition()) return null
        // Title must have visible characters, while the body only needs to be non-empty.
        if (contentTitle.isNullOrBlank() || contentBody.isNullOrEmpty()) return null
        if (imageOverlay == null) return null
        runCatching {
            // Events: a null list becomes empty, and ids that AdviceEventDef.toEntity maps to null
            // are skipped, so three ids with one unknown give two events.
            AdviceOverlay.OfferVas(
                id = getUniqueId(),
                title = header,
                contentTitle = contentTitle!!.fromHtmlToFormattedSpanned(),
                contentBody = contentBody!!.fromHtmlToFormattedSpanned(),
                imageUrl = imageOverlay!!,
                linkAction = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                    type = linkType,
                    text = linkText,
                    url = linkUrl
                ),
                dismissCta = dismissCtaText.takeUnless { it.isNullOrBlank() },
                events = events.orEmpty().mapNotNull { AdviceEventDef.toEntity(it) },
                order = order,
                consumeWhenActionDone = true,
                maxVisualizations = maxVisualizations
            )
        }.onFailure {
            // Logs the rejected DTO with its exception before the null result.
            printOverlayRejectionWarning(this, it)
        }.getOrNull()
    }
