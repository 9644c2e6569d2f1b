/*
 * Turns advice DTOs into alert entities: the entry point runs one extractor for GENERIC and one
 * for SPECIFIC types and concatenates the results, generic ones first, each keeping input order.
 * Each extractor keeps only DTOs with positions and a body. Any DTO whose conversion throws is
 * passed to printAdviceRejectionWarning and dropped, so one bad entry does not empty the list.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice

/**
 * No sorting happens here because order is only copied, and a duplicate DTO yields a duplicate
 * alert.
 */
fun List<AdviceDto>.extractAlerts(): List<Advice> =
    buildList {
        addAll(extractAlertGeneric(this@extractAlerts))
        addAll(extractAlertSpecific(this@extractAlerts))

        // Per inserirne altri, questo è il punto
    }

private fun extractAlertGeneric(list: List<AdviceDto>): List<Advice.AlertGeneric> =
    list
        .asSequence()
        .filter { it.type == "GENERIC" && !it.positions.isNullOrEmpty() && !it.contentBody.isNullOrEmpty() }
        .mapNotNull { dto ->
            runCatching {
                Advice.AlertGeneric(
                    id = dto.getUniqueId(),
                    title = dto.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
                    body = dto.contentBody?.fromHtmlToFormattedSpanned() ?: "",
                    action = AdviceActionTypeDef.toEntityAction(dto.linkType, dto.linkText, dto.linkUrl),
                    hasCloseIcon = dto.hideCloseIcon == false, // Può essere null
                    order = dto.order,
                    positions = AdvicePositionDef.toEntitiesForAlertsGeneric(dto.positions),
                )
            }.onFailure { printAdviceRejectionWarning(dto, it) }.getOrNull()
        }
        .toList()

private fun extractAlertSpecific(list: List<AdviceDto>): List<Advice.AlertSpecific> =
    list
        .asSequence()
        .filter { it.type == "SPECIFIC" && !it.positions.isNullOrEmpty() && !it.contentBody.isNullOrEmpty() }
        .mapNotNull { dto ->
            runCatching {
                Advice.AlertSpecific(
                    id = dto.getUniqueId(),
                    title = dto.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
                    body = dto.contentBody?.fromHtmlToFormattedSpanned() ?: "",
                    action = AdviceActionTypeDef.toEntityAction(dto.linkType, dto.linkText, dto.linkUrl),
                    hasCloseIcon = dto.hideCloseIcon == false, // Può essere null
                    order = dto.order,
                    positions = AdvicePositionDef.toEntitiesForAlertsSpecific(dto.positions),
                )
            }.onFailure { printAdviceRejectionWarning(dto, it) }.getOrNull()
        }
        .toList()
