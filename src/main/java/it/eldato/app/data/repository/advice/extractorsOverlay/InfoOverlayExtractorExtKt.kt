/*
 * Converts a GENERIC_INFO advice DTO into an info overlay, or null. The DTO must pass the
 * overlay-position check and have a non-blank content title, a non-empty body and an overlay
 * image. The header stays plain text, while the content title and body are formatted from HTML.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.ServiceTypeDef
import it.eldato.app.entity.advice.AdviceOverlay

fun AdviceDto.toInfoOverlayOrNull(): AdviceOverlay? = takeIf { type == "GENERIC_INFO" }
    ?.run {
        // Because run is inline, this return exits the whole function with null, not just the
        // lambda.
        if (!containsOverlayPosition()) return null
        // Only the title is tested for blank, so a body made only of spaces still passes.
        if (contentTitle.isNullOrBlank() || contentBody.isNullOrEmpty()) return null
        if (imageOverlay == null) return null //gestire meglio il null
        runCatching {
            // Service keeps only the first entry that ServiceTypeDef.toEntity returns, or null
            // when that list is empty.
            AdviceOverlay.Info(
                id = getUniqueId(),
                title = header,
                contentTitle = contentTitle!!.fromHtmlToFormattedSpanned(),
                contentBody = contentBody!!.fromHtmlToFormattedSpanned(),
                imageUrl = imageOverlay!!,
                service = ServiceTypeDef.toEntity(serviceType).firstOrNull(),
                linkAction = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                    type = linkType,
                    text = linkText,
                    url = linkUrl
                ),
                dismissCta = dismissCtaText.takeUnless { it.isNullOrBlank() },
                order = order,
                consumeWhenActionDone = true,
                maxVisualizations = maxVisualizations
            )
        }.onFailure {
            // The failure is reported together with the DTO, and getOrNull then yields null
            // instead of rethrowing.
            printOverlayRejectionWarning(this, it)
        }.getOrNull()
    }
