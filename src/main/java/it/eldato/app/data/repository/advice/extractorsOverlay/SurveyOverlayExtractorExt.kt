/*
 * Builds a `Survey` overlay from a "SURVEY" advice DTO, using its link URL as given. A DTO of
 * another type, or one lacking the required content, yields null. A DTO whose mapping throws is
 * logged and also yields null.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdviceEventDef
import it.eldato.app.entity.advice.AdviceOverlay

internal fun AdviceDto.toSurveyOverlayOrNull(): AdviceOverlay? {
    if (type != "SURVEY") return null

    val contentTitle: String? = contentTitle
    val contentBody: String? = contentBody
    val contentImage: String? = image
    // The title must be non-blank, the body non-empty and the image non-null. The link URL may be
    // null here, and its handling is left to the action conversion below.
    if (contentTitle.isNullOrBlank() || contentBody.isNullOrEmpty() ||
        contentImage == null
    ) {
        return null
    }

    // Failures inside the builder, such as an unsupported link type, are caught, logged with the
    // DTO and returned as null.
    return runCatching {
        AdviceOverlay.Survey(
            id = getUniqueId(),
            title = header,
            contentTitle = contentTitle.fromHtmlToFormattedSpanned(),
            contentBody = contentBody.fromHtmlToFormattedSpanned(),
            imageUrl = contentImage,
            linkAction = AdviceActionTypeDef.toEntityExecutableActionOrThrow(linkType, linkText, linkUrl),
            dismissCta = dismissCtaText?.takeIf { it.isNotBlank() },
            order = order,
            events = events?.mapNotNull { AdviceEventDef.toEntity(it) }.orEmpty(),
            consumeWhenActionDone = true,
            maxVisualizations = maxVisualizations
        )
    }
        .onFailure { printOverlayRejectionWarning(this, it) }
        .getOrNull()
}
