/*
 * Builds the configuration for a text-input bottom sheet: the image, title, message, hint and both
 * button labels, plus the input length cap.
 */
package it.eldato.app.presentation.advice.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetTextInput

class FeedbackSuggestionUiState {

    companion object {

        /**
         * Limit handed to the bottom sheet as textLengthMax.
         */
        private const val INPUT_TEXT_MAX_LENGTH = 200

        /**
         * Reads every string from the given Resources on each call and returns a new Config each
         * time, so the texts follow that Resources' current configuration.
         */
        fun buildFeedbackSuggestionBSConfig(res: Resources): HeraBottomSheetTextInput.Config =
            HeraBottomSheetTextInput.Config(
                topImageResId = R.drawable.ic_rounded_feedback,
                title = res.getString(R.string.banner_suggestion_bs_title),
                message = res.getString(R.string.banner_suggestion_bs_subtitle),
                hint = res.getString(R.string.banner_suggestion_bs_texthint),
                textButtonConfirm = res.getString(R.string.banner_suggestion_bs_ctaconfirm),
                textButtonCancel = res.getString(R.string.banner_suggestion_bs_ctacancel),
                textLengthMax = INPUT_TEXT_MAX_LENGTH,
            )
    }
}
