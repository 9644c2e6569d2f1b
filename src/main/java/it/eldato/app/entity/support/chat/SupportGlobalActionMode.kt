package it.eldato.app.entity.support.chat

import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportOptionCheck

/**
 * Class used to manage UI related to chat/assistance
 */
enum class SupportGlobalActionMode {
    CHAT,
    CHAT_WITH_WHATSAPP,
    DISABLED;

    companion object {
        fun buildFrom(
            chatOptionCheck: SupportOptionCheck.Chat?,
            profile: Profile.Detail?
        ): SupportGlobalActionMode {
            // A Chat check is only built when the chat is enabled, so null counts as the chat being
            // unavailable.
            val isChatAvailable = when (chatOptionCheck) {
                is SupportOptionCheck.Chat -> true
                else -> false
            }
            // A missing profile or segment is treated as not top score.
            val isWhatsappOptionAvailable = when (profile?.profileSegment?.isTopScore ?: false) {
                true -> true
                else -> false
            }
            // Top score profiles get the WhatsApp option even when the chat is not enabled
            return when {
                isWhatsappOptionAvailable -> CHAT_WITH_WHATSAPP
                !isChatAvailable -> DISABLED
                else -> CHAT
            }
        }
    }
}
