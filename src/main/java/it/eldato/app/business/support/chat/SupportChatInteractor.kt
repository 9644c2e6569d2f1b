/*
 * Declares the support chat contract: a flow of close-chat actions plus analysis of a posted
 * message into a Result-wrapped action.
 */
package it.eldato.app.business.support.chat

import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import kotlinx.coroutines.flow.Flow

interface SupportChatInteractor {

    val actionCloseChat: Flow<ChatPostMessageAction.Close>

    suspend fun analyzePostMessage(payload: ChatPostMessagePayload): Result<ChatPostMessageAction>
}
