/*
 * Builds the domain WallScreen.Maintenance from the maintenance response by taking its first item
 * and formatting each text field from HTML.
 */
package it.eldato.app.data.source.remote.dto.wallScreen

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.entity.wallScreen.WallScreen

fun WallScreenMaintenanceContentDto.toEntity(): WallScreen.Maintenance {
    // Throws if the items list is empty, because requireItem calls first().
    val item = data.maintenance.requireItem()
    // The body is unwrapped from its html field before formatting, while the other fields are
    // plain strings formatted directly.
    return WallScreen.Maintenance(
        title = item.title.fromHtmlToFormattedSpanned(),
        body = item.body.content.fromHtmlToFormattedSpanned(),
        firstContactLabel = item.firstContactLabel.fromHtmlToFormattedSpanned(),
        firstContactValue = item.firstContactValue.fromHtmlToFormattedSpanned(),
        secondContactLabel = item.secondContactLabel.fromHtmlToFormattedSpanned(),
        secondContactValue = item.secondContactValue.fromHtmlToFormattedSpanned()
    )
}
