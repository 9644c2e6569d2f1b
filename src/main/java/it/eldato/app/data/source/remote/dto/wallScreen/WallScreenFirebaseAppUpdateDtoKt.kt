/*
 * Converts the decoded app-update payload into the domain WallScreen.Update, passing each text
 * field through an HTML-to-formatted-text conversion.
 */
package it.eldato.app.data.source.remote.dto.wallScreen

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.entity.wallScreen.WallScreen

/**
 * Booleans are copied unchanged, while every copied string field goes through
 * fromHtmlToFormattedSpanned, so the entity holds formatted text rather than raw markup.
 */
fun WallScreenFirebaseAppUpdateDto.toEntity() = WallScreen.Update(
    title = title.fromHtmlToFormattedSpanned(),
    body = body.fromHtmlToFormattedSpanned(),
    firstContactLabel = firstContactLabel.fromHtmlToFormattedSpanned(),
    firstContactValue = firstContactValue.fromHtmlToFormattedSpanned(),
    secondContactLabel = secondContactLabel.fromHtmlToFormattedSpanned(),
    secondContactValue = secondContactValue.fromHtmlToFormattedSpanned(),
    isMainCtaEnabled = isMainCtaEnabled,
    mainCtaLabel = mainCtaLabel.fromHtmlToFormattedSpanned(),
    isSkipCtaEnabled = isSkipCtaEnabled,
    skipCtaLabel = skipCtaLabel.fromHtmlToFormattedSpanned()
)
