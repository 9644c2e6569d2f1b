/*
 * Converts consent DTOs into the LoyaltyConsents entity, turning each HTML title and description
 * into formatted spanned text.
 */
package it.eldato.app.data.source.remote.dto.loyalty

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.entity.loyalty.LoyaltyConsents

/**
 * Takes the first entry of each type, with approval becoming prizeRules; first throws
 * NoSuchElementException if any type is missing.
 */
fun List<LoyaltyConsentContentDto>.toEntity() =
    LoyaltyConsents(
        general = first { it.type == LoyaltyConsentTypeDef.GENERAL }.toEntity(),
        prizeRules = first { it.type == LoyaltyConsentTypeDef.APPROVAL }.toEntity(),
        privacy = first { it.type == LoyaltyConsentTypeDef.PRIVACY }.toEntity()
    )

fun LoyaltyConsentContentDto.toEntity() =
    LoyaltyConsents.Consent(
        title = titleAsHtml.fromHtmlToFormattedSpanned(),
        description = contentAsHtml.fromHtmlToFormattedSpanned()
    )
