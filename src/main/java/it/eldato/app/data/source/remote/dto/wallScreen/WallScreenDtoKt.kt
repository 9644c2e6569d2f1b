/*
 * Converts a WallScreenDto into a WallScreen.Maintenance entity by passing each of its six HTML
 * strings through fromHtmlToFormattedSpanned. JvmName sets the name of the Java class that holds
 * this extension.
 */
@file:JvmName("WallScreenDtoKt")

package it.eldato.app.data.source.remote.dto.wallScreen

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.entity.wallScreen.WallScreen

fun WallScreenDto.toEntity() = WallScreen.Maintenance(
    title = title.fromHtmlToFormattedSpanned(),
    body = body.fromHtmlToFormattedSpanned(),
    firstContactLabel = firstContactLabel.fromHtmlToFormattedSpanned(),
    firstContactValue = firstContactValue.fromHtmlToFormattedSpanned(),
    secondContactLabel = secondContactLabel.fromHtmlToFormattedSpanned(),
    secondContactValue = secondContactValue.fromHtmlToFormattedSpanned(),
)
