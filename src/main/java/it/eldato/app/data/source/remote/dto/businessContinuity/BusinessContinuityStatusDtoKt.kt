/*
 * Converts the business continuity DTO into the domain status. The HTML strings from the server
 * become formatted spans, while the error text and the wall button label come from app resources.
 */
package it.eldato.app.data.source.remote.dto.businessContinuity

import android.content.Context

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.businessContinuity.BusinessContinuityAlert
import it.eldato.app.entity.businessContinuity.BusinessContinuityStatus
import it.eldato.app.entity.businessContinuity.BusinessContinuityWall

internal fun BusinessContinuityStatusDto.toEntity(appContext: Context): BusinessContinuityStatus {
    // The alert shows the generic message, and the wall uses the bottom-sheet title and content.
    // The context is needed only for the two string resources.
    return BusinessContinuityStatus(
        errorMessage = appContext.getString(R.string.business_continuity_error_message),
        alert = BusinessContinuityAlert(
            message = genericMessage.fromHtmlToFormattedSpanned(),
        ),
        wall = BusinessContinuityWall(
            title = title.fromHtmlToFormattedSpanned(),
            message = message.fromHtmlToFormattedSpanned(),
            actionLabel = appContext.getString(R.string.business_continuity_wall_cta),
        ),
    )
}
