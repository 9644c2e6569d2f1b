/*
 * Builds the loyalty card state for the home header in three variants: level, maintenance and
 * error. A caller picks the builder that matches the loyalty data it holds. Each call reads its
 * strings from the given Resources and returns a new state object.
 */
package it.eldato.app.presentation.home.uistate

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.loyalty.LoyaltyLevel
import it.eldato.app.uikit.components.card.loyalty.uiState.HeraLoyaltyLevelCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState

/**
 * All three builders share the title image, its content description and the chevron on the right.
 * Only description, openExternalLink and the left image differ.
 */
class HomeLoyaltyCardUiState {

    companion object {

        /**
         * The description formats loyaltyLevel.level and loyaltyLevel.coins into the string
         * resource, in that argument order. The left image is a remote image when imageStatusUrl
         * is non-null. When it is null, the left image falls back to the gray warning icon, the
         * same icon buildError uses.
         */
        fun buildLevel(res: Resources, loyaltyLevel: LoyaltyLevel) = HeraLoyaltyLevelCardUiState(
            description = res.getString(R.string.home_header_loyalty_card_level, loyaltyLevel.level, loyaltyLevel.coins),
            imageTitle = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            imageTitleContentDescription = res.getString(R.string.home_widget_loyalty_content_description),
            imageRight = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            openExternalLink = true,
            imageLeft = loyaltyLevel.imageStatusUrl?.let { ImageUiState.Remote(url = it) }
                ?: ImageUiState.Resource(R.drawable.ic_error_warning_gray)
        )

        /**
         * The left image is the maintenance icon.
         */
        fun buildMaintenance(res: Resources) = HeraLoyaltyLevelCardUiState(
            description = res.getString(R.string.home_header_loyalty_card_update),
            imageTitle = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            imageTitleContentDescription = res.getString(R.string.home_widget_loyalty_content_description),
            imageRight = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            openExternalLink = true,
            imageLeft = ImageUiState.Resource(R.drawable.ic_loyalty_card_maintenance)
        )

        /**
         * This is the only builder with openExternalLink false. A left image is still supplied.
         */
        fun buildError(res: Resources) = HeraLoyaltyLevelCardUiState(
            description = res.getString(R.string.home_header_loyalty_card_maintenance),
            imageTitle = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            imageTitleContentDescription = res.getString(R.string.home_widget_loyalty_content_description),
            imageRight = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            openExternalLink = false,
            imageLeft = ImageUiState.Resource(R.drawable.ic_error_warning_gray)
        )
    }

}
