/*
 * Contract for interpreting posted support chat messages and streaming chat-close actions.
 */
package it.eldato.app.dataaccess.repository.support.chat

import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import kotlinx.coroutines.flow.Flow

interface SupportChatRepository {
    val actionCloseChat:Flow<ChatPostMessageAction.Close>
    /**
     * Suspends; the returned Result carries either the action derived from the payload or a
     * failure.
     */
    suspend fun analyzePostMessage(payload: ChatPostMessagePayload): Result<ChatPostMessageAction>
}
