/*
 * Converts VAS_OFFERS advice DTOs into highlight or informative VAS entities, using the same
 * filter-then-build pattern: cheap candidate checks come first, then construction runs inside
 * runCatching, where any throw is logged and only that item is skipped. Neither variant requires
 * an image, and neither sets a service type. Results keep the input order, and an empty or fully
 * rejected input gives an empty list.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice

/**
 * Extract a list of usable OFFERS VAS HIGHLIGHT advices from this list.
 */
internal fun List<AdviceDto>.extractOfferVasHighLight(): List<Advice.OfferVas.Highlight> =
    filter {
        // filter candidates
        it.type == "VAS_OFFERS" && it.isHighlight()
                && !it.isOverlayOnly() && it.contentTitle.isNullOrEmpty().not()
                && it.contentBody.isNullOrEmpty().not()
    }.mapNotNull {
        // try to build the item
        runCatching {
            // Here the header is HTML-formatted, unlike in the informative variant. A missing
            // imageHighlightAndInformative gives an empty imageUrl instead of rejecting the item.
            // The action is built from linkType, linkText and linkUrl together, and if that
            // conversion throws, the whole item is discarded.
            Advice.OfferVas.Highlight(
                id = it.getUniqueId(),
                title = it.header?.fromHtmlToFormattedSpanned(),
                subtitle = it.subHeader?.fromHtmlToFormattedSpanned(),
                contentTitle = it.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
                contentBody = it.contentBody?.fromHtmlToFormattedSpanned() ?: "",
                action = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                    type = it.linkType,
                    text = it.linkText,
                    url = it.linkUrl
                ),
                imageUrl = it.imageHighlightAndInformative ?: "",
                order = it.order,
                positions = AdvicePositionDef.toEntitiesForOffersHighlight(it.positions),
            )
        }.onFailure { e ->
            printAdviceRejectionWarning(it, e)
        }.getOrNull()
    }


/**
 * Extract a list of usable OFFERS VAS INFORMATIVE advices from this list.
 */
internal fun List<AdviceDto>.extractOfferVasInformative(): List<Advice.OfferVas.Informative> =
    filter {
        // filter candidates
        it.type == "VAS_OFFERS" && it.isInformative()
                && !it.isOverlayOnly() && it.contentTitle.isNullOrEmpty().not()
                && it.contentBody.isNullOrEmpty().not()

    }.mapNotNull {
        // try to build the item
        runCatching {
            // The header is passed through unformatted, the subtitle is always null, and positions
            // use the informative mapper. Example: a DTO that passes the filter but whose action
            // conversion throws produces no entry, while the other candidates still appear.
            Advice.OfferVas.Informative(
                id = it.getUniqueId(),
                title = it.header,
                subtitle = null,
                contentTitle = it.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
                contentBody = it.contentBody?.fromHtmlToFormattedSpanned() ?: "",
                action = AdviceActionTypeDef.toEntityExecutableActionOrThrow(
                    type = it.linkType,
                    text = it.linkText,
                    url = it.linkUrl
                ),
                imageUrl = it.imageHighlightAndInformative ?: "",
                order = it.order,
                positions = AdvicePositionDef.toEntitiesForOffersInformative(it.positions),
            )
        }.onFailure { e ->
            printAdviceRejectionWarning(it, e)
        }.getOrNull()
    }
