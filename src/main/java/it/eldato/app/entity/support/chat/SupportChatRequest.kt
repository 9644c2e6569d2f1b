package it.eldato.app.entity.support.chat

/**
 * @param reason - reason the customer is contacting support.
 * @param type - type of the chat, as defined by [SupportChatType].
 */
data class SupportChatRequest(val reason: String, val type: SupportChatType)
