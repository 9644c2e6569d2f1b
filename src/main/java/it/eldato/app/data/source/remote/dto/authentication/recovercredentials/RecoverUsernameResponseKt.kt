/*
 * Converts the recovery response into its entity by parsing each HTML string into formatted
 * spanned text. A null field stays null instead of being parsed.
 */
package it.eldato.app.data.source.remote.dto.authentication.recovercredentials

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult

fun RecoverUsernameResponse.toEntity() = RecoverUsernameResult(
    thankYouPageTitle = thankYouPageTitleAsHtml?.fromHtmlToFormattedSpanned(),
    thankYouPageMessage = thankYouPageMessageAsHtml?.fromHtmlToFormattedSpanned()
)
