/*
 * Converts an OFFERS advice DTO into an offer overlay, or null. It uses the same guards as the
 * info extractor: an overlay position, a non-blank content title, a non-empty body and a non-null
 * overlay image. Content title and body are formatted from HTML, and no events are carried.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.ServiceTypeDef
import it.eldato.app.entity.advice.AdviceOverlay

fun AdviceDto.toOfferOverlayOrNull(): AdviceOverlay? = takeIf { type == "OFFERS" }
    ?.run {
        // When containsOverlayPosition is false, the DTO is dropped before any conversion work.
        if (!containsOverlayPosition()) return null
        if (contentTitle.isNullOrBlank() || contentBody.isNullOrEmpty()) return null
        if (imageOverlay == null) return null
        runCatching {
            // A blank dismiss text becomes null, so no dismiss button text is passed on; service
            // keeps only the first converted entry.
            AdviceOverlay.Offer(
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
                service = ServiceTypeDef.toEntity(serviceType).firstOrNull(),
                order = order,
                consumeWhenActionDone = true,
                maxVisualizations = maxVisualizations
            )
        }.onFailure {
            // Any exception from building the offer is logged with the DTO and ends as a null
            // result.
            printOverlayRejectionWarning(this, it)
        }.getOrNull()
    }
