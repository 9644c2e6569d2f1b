/*
 * Turns raw advice DTOs of type OFFERS into highlight and informative offer entities in two steps:
 * a filter on type, variant, overlay-only status and required text fields, then a guarded build.
 * Any exception thrown while building one item, such as from the action conversion, is logged
 * through printAdviceRejectionWarning and only that item is dropped, so one bad DTO never fails
 * the whole list. Output keeps the input order with no sorting, and an empty input gives an empty
 * list.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.data.source.remote.dto.advice.ServiceTypeDef
import it.eldato.app.entity.advice.Advice

/**
 * Extract a list of usable OFFERS HIGHLIGHT advices from this list.
 */
internal fun List<AdviceDto>.extractOfferHighLight(): List<Advice.Offer.Highlight> = filter {
    // filter candidates
    it.type == "OFFERS" && it.isHighlight()
            && !it.isOverlayOnly() && it.contentTitle.isNullOrEmpty().not()
            && it.imageHighlightAndInformative.isNullOrEmpty().not()
            && it.contentBody.isNullOrEmpty().not()

}.mapNotNull {
    // try to build the item
    runCatching {
        // Only the first serviceType entry is used, and a null or empty list passes null to
        // ServiceTypeDef.toEntity. The header is kept as plain text while subHeader, contentTitle
        // and contentBody are HTML-formatted. Example: three candidates where the second one's
        // action conversion throws give a two-item list holding the first and third.
        Advice.Offer.Highlight(
            id = it.getUniqueId(),
            title = it.header,
            subtitle = it.subHeader?.fromHtmlToFormattedSpanned(),
            contentTitle = it.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
            contentBody = it.contentBody?.fromHtmlToFormattedSpanned() ?: "",
            serviceType = ServiceTypeDef.toEntity(it.serviceType?.firstOrNull()),
            imageUrl = it.imageHighlightAndInformative ?: "",
            action = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                type = it.linkType,
                text = it.linkText,
                url = it.linkUrl
            ),
            order = it.order,
            positions = AdvicePositionDef.toEntitiesForOffersHighlight(it.positions),
        )
    }.onFailure { e ->
        printAdviceRejectionWarning(it, e)
    }.getOrNull()
}


/**
 * Extract a list of usable OFFERS INFORMATIVE advices from this list.
 */
internal fun List<AdviceDto>.extractOfferInformative(): List<Advice.Offer.Informative> = filter {
    // filter candidates
    it.type == "OFFERS" && it.isInformative()
            && !it.isOverlayOnly() && it.contentTitle.isNullOrEmpty().not()
            && it.contentBody.isNullOrEmpty().not()
}.mapNotNull {
    // try to build the item
    runCatching {
        // Unlike the highlight variant, the filter does not require an image, so imageUrl becomes
        // an empty string when imageHighlightAndInformative is null. The subtitle is always null,
        // and positions go through the informative mapper instead of the highlight one.
        Advice.Offer.Informative(
            id = it.getUniqueId(),
            title = it.header,
            subtitle = null,
            contentTitle = it.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
            contentBody = it.contentBody?.fromHtmlToFormattedSpanned() ?: "",
            serviceType = ServiceTypeDef.toEntity(it.serviceType?.firstOrNull()),
            imageUrl = it.imageHighlightAndInformative ?: "",
            action = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                type = it.linkType,
                text = it.linkText,
                url = it.linkUrl
            ),
            order = it.order,
            positions = AdvicePositionDef.toEntitiesForOffersInformative(it.positions),
        )
    }.onFailure { e ->
        printAdviceRejectionWarning(it, e)
    }.getOrNull()
}
