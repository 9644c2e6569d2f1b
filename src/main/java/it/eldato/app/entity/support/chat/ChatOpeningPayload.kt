/*
 * Holds the category name a chat session is opened with.
 */
package it.eldato.app.entity.support.chat

data class ChatOpeningPayload(
    val categoryName: String
)
