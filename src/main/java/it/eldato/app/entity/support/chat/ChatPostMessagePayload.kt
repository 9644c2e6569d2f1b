/*
 * Posted chat message fields; the payload may be null, the category name may not.
 */
package it.eldato.app.entity.support.chat

data class ChatPostMessagePayload(
    val type: String,
    val payload: String?,
    val categoryName: String
)
