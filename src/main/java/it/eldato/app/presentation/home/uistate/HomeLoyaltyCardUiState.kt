package it.eldato.app.presentation.home.uistate

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.loyalty.LoyaltyLevel
import it.eldato.app.uikit.components.card.loyalty.uiState.HeraLoyaltyLevelCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState

/**
 * All three builders share the background image, its content description and the chevron cta. Only
 * text, showStatus and status differ.
 */
class HomeLoyaltyCardUiState {

    companion object {

        /**
         * Level and coins are passed to the format string in that order, so the string's
         * placeholders must follow it. A null imageStatusUrl falls back to the gray warning icon
         * instead of a remote image.
         */
        fun buildLevel(res: Resources, loyaltyLevel: LoyaltyLevel) = HeraLoyaltyLevelCardUiState(
            text = res.getString(R.string.home_header_loyalty_card_level, loyaltyLevel.level, loyaltyLevel.coins),
            backgroundImage = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            backgroundImageCd = res.getString(R.string.home_widget_loyalty_content_description),
            cta = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            showStatus = true,
            status = loyaltyLevel.imageStatusUrl?.let { ImageUiState.Remote(url = it) }
                ?: ImageUiState.Resource(R.drawable.ic_error_warning_gray)
        )

        /**
         * The status is the maintenance icon and is shown.
         */
        fun buildMaintenance(res: Resources) = HeraLoyaltyLevelCardUiState(
            text = res.getString(R.string.home_header_loyalty_card_update),
            backgroundImage = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            backgroundImageCd = res.getString(R.string.home_widget_loyalty_content_description),
            cta = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            showStatus = true,
            status = ImageUiState.Resource(R.drawable.ic_loyalty_card_maintenance)
        )

        /**
         * This is the only builder with showStatus false. A status image is still supplied.
         */
        fun buildError(res: Resources) = HeraLoyaltyLevelCardUiState(
            text = res.getString(R.string.home_header_loyalty_card_maintenance),
            backgroundImage = ImageUiState.Resource(R.drawable.img_loyalty_card_genherazioni),
            backgroundImageCd = res.getString(R.string.home_widget_loyalty_content_description),
            cta = ImageUiState.Resource(it.eldato.app.uikit.R.drawable.ic_chevron_right),
            showStatus = false,
            status = ImageUiState.Resource(R.drawable.ic_error_warning_gray)
        )
    }

}
