/*
 * Converts a PHOTO advice DTO into an image overlay, or returns null when the type differs, the
 * image is missing or building the overlay throws.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.entity.advice.AdviceOverlay

fun AdviceDto.toImageOverlayOrNull(): AdviceOverlay? = takeIf { type == "PHOTO" }
    ?.run {
        // An empty string is rejected here, but a whitespace-only image value passes and becomes
        // the image URL.
        if (image.isNullOrEmpty()) return null
        // A null link text falls back to "Link"; any exception thrown inside this block is logged
        // with the DTO and turned into null.
        runCatching {
            AdviceOverlay.Image(
                id = getUniqueId(),
                title = header,
                dismissCta = dismissCtaText.takeUnless { it.isNullOrBlank() },
                imageUrl = image!!,
                linkAction = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                    type = linkType,
                    text = linkText ?: "Link",
                    url = linkUrl
                ),
                order = order,
                consumeWhenActionDone = true,
                maxVisualizations = maxVisualizations
            )
        }.onFailure {
            printOverlayRejectionWarning(this, it)
        }.getOrNull()
    }
