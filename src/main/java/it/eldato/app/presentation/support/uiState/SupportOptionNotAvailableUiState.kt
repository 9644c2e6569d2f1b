/*
 * Builds bottom sheets telling the user that a support option cannot be used right now. One
 * builder covers an unavailable chat agent. The other covers a day off for a given service type:
 * it chooses the title and message by type and tags the sheet with the type's name as its request
 * key.
 */
package it.eldato.app.presentation.support.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

class SupportOptionNotAvailableUiState {
    companion object {

        fun buildChatAgentNotAvailableBottomSheetConfig(res: Resources): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = res.getString(R.string.support_bottomsheet_agent_not_available_title),
                message = res.getString(R.string.support_bottomsheet_agent_not_available_message),
                firstActionLabel = res.getString(R.string.support_bottomsheet_agent_not_available_button),
            )
        }

        fun buildDayOffBottomSheetConfig(
            res: Resources,
            serviceType: SupportRequestOption.Type,
        ): HeraBottomSheetDialogMessage.Config {
            // The request key is the enum name, for example CALL_ME_BACK, so the sheet carries the
            // service type it was built for.
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = R.drawable.ic_rounded_exclamation,
                title = buildTitle(res, serviceType),
                message = when (serviceType) {
                    // CHAT reuses the agent-not-available message; every other type gets the
                    // day-off message.
                    SupportRequestOption.Type.CHAT -> res.getString(R.string.support_bottomsheet_agent_not_available_message)
                    else -> res.getString(R.string.support_bottomsheet_day_off_message)
                },
                firstActionLabel = res.getString(R.string.support_bottomsheet_day_off_button),
                requestKey = serviceType.name
            )
        }

        private fun buildTitle(
            res: Resources,
            serviceType: SupportRequestOption.Type,
        ): CharSequence {
            // Any type other than CHAT, CALL_ME_BACK and WHATSAPP yields an empty name.
            val name = when (serviceType) {
                SupportRequestOption.Type.CHAT -> res.getString(R.string.support_option_card_chat)
                SupportRequestOption.Type.CALL_ME_BACK -> res.getString(R.string.support_option_card_recall_title)
                SupportRequestOption.Type.WHATSAPP -> res.getString(R.string.support_option_whatsapp_service)
                else -> ""
            }
            // For CALL_ME_BACK the recall card title becomes the format argument of the day-off
            // title.
            return res.getString(R.string.support_bottomsheet_day_off_title, name)
        }

    }
}
