/*
 * Lists the two kinds of support chat: support and commercial.
 */
package it.eldato.app.entity.support.chat

enum class SupportChatType {
    SUPPORT,
    COMMERCIAL
}
