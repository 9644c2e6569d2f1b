/*
 * Converts a link response into a ProfileLinkResult, filling its thank-you page title and message.
 */
package it.eldato.app.data.source.remote.dto.profile

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.entity.account.ProfileLinkResult

internal fun ProfileLinkResponse.toEntity(): ProfileLinkResult {
    // When profileOwner is unknown, isLinkedProfileOwned throws IllegalArgumentException, and this
    // mapper does not catch it.
    return ProfileLinkResult(
        thankYouPageTitle = titleAsHtml.fromHtmlToFormattedSpanned(),
        thankYouPageMessage = messageAsHtml.fromHtmlToFormattedSpanned(),
        isLinkedProfileOwned = isLinkedProfileOwned()
    )
}
