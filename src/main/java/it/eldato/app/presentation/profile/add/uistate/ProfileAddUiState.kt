/*
 * Builds, from string and drawable resources, the fixed configuration objects that the profile-add
 * flow passes to its message screen, bottom sheets and info card. Every builder sits in the
 * companion object, keeps no state and needs only Resources (plus the link result in one case), so
 * they can be called in any order. Three return MessageViewModel.NavArgs, two return bottom sheet
 * configs with HTML-parsed messages, and one returns an info card state.
 */
package it.eldato.app.presentation.profile.add.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.account.ProfileLinkResult
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState

class ProfileAddUiState {
    companion object {
        /**
         * Title and message are copied from the link result instead of resources; only the button
         * label is localized here, and the icon depends on ownership.
         */
        fun buildNavArgsToThankYouPage(
            res: Resources,
            profileLinkResult: ProfileLinkResult,
        ) = MessageViewModel.NavArgs(
            title = profileLinkResult.thankYouPageTitle,
            message = profileLinkResult.thankYouPageMessage,
            actionButtonText = res.getString(R.string.profile_add_typ_action_button),
            drawableResId =
                when (profileLinkResult.isLinkedProfileOwned) {
                    // An owned linked profile shows the ok image, while a non-owned one shows the
                    // steps image.
                    true -> R.drawable.img_message_ok
                    false -> R.drawable.img_message_steps
                },
        )

        /**
         * Uses fixed resource texts and the ko image, and sets no secondary button, unlike the
         * unsatisfiable variant.
         */
        fun buildNavArgsToThankYouPageAlreadySentRequest(res: Resources) =
            MessageViewModel.NavArgs(
                title = res.getString(R.string.profile_add_typ_request_already_sent_title),
                message = res.getString(R.string.profile_add_typ_request_already_sent_message),
                actionButtonText = res.getString(R.string.profile_add_typ_request_already_sent_action_button),
                drawableResId = R.drawable.img_message_ko,
            )

        /**
         * This is the only builder that sets a secondary button text, so the message screen gets
         * two actions.
         */
        fun buildNavArgsToThankYouPageUnsatisfiableRequest(res: Resources) =
            MessageViewModel.NavArgs(
                title = res.getString(R.string.profile_add_typ_request_unsatisfaiable_title),
                message = res.getString(R.string.profile_add_typ_request_unsatisfaiable_message),
                actionButtonText = res.getString(R.string.profile_add_typ_request_unsatisfaiable_action_button),
                actionButtonSecondaryText =
                    res.getString(
                        R.string.profile_add_typ_request_unsatisfaiable_action_button_secondary,
                    ),
                drawableResId = R.drawable.img_message_ko,
            )

        /**
         * The message resource is parsed as HTML so its markup renders formatted; no action label
         * is set here.
         */
        fun buildRequisitesBottomSheet(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.profile_add_profile_requisites_bottomsheet_title),
                message =
                    res.getString(R.string.profile_add_profile_requisites_bottomsheet_message)
                        .fromHtmlToFormattedSpanned(),
            )

        /**
         * Reuses the registration code-help strings and adds a done label as the first action.
         */
        fun buildShowCodeHelpBottomSheet(res: Resources) =
            HeraBottomSheetDialogMessage.Config(
                title = res.getString(R.string.registration_client_data_code_help_title),
                message =
                    res.getString(R.string.registration_client_data_code_help_message)
                        .fromHtmlToFormattedSpanned(),
                firstActionLabel = res.getString(R.string.registration_client_data_code_help_done),
            )

        /**
         * An INFO card whose text is used as plain strings, without HTML parsing.
         */
        fun buildInfoBoxMessage(res: Resources) =
            HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.INFO,
                title = res.getString(R.string.profile_add_info_box_title),
                message = res.getString(R.string.profile_add_info_box_message),
            )
    }
}
