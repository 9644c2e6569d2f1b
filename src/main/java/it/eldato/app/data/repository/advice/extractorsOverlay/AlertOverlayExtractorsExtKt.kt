package it.eldato.app.data.repository.advice.extractorsOverlay

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdviceEventDef
import it.eldato.app.entity.advice.AdviceOverlay

// Extracts an OVERLAY advice (with required title/body) into a domain advice overlay.
// This function does not throw exceptions, never.
//
// For parsing event ids, it just ignores the events with non-parsed ids.
//
fun AdviceDto.toAlertOverlayOrNull(): AdviceOverlay? = takeIf { type == "OVERLAY" }?.run {
    // A missing title or body rejects the advice without logging. Only exceptions thrown inside
    // runCatching reach the rejection warning. Because run is inline, this return exits the whole
    // function.
    if (contentTitle == null || contentBody == null) return null
    runCatching {
        AdviceOverlay.Alert(
            id = getUniqueId(),
            title = contentTitle!!.fromHtmlToFormattedSpanned(),
            body = contentBody!!.fromHtmlToFormattedSpanned(),
            linkAction = AdviceActionTypeDef.toEntityAction(linkType, linkText, linkUrl),
            primaryAction = AdviceActionTypeDef.toEntityAction(ctaPrimaryType, ctaPrimaryText, ctaPrimaryUrl),
            secondaryAction = AdviceActionTypeDef.toEntityAction(ctaSecondaryType, ctaSecondaryText, ctaSecondaryUrl),
            events = events?.mapNotNull { eventId -> AdviceEventDef.toEntity(eventId) } ?: emptyList(),
            order = order,
            consumeWhenActionDone = true,
            maxVisualizations = maxVisualizations
        )
    }.onFailure {
        // Any exception raised while building the alert is logged here and becomes a null result.
        printOverlayRejectionWarning(this, it)
    }.getOrNull()
}
