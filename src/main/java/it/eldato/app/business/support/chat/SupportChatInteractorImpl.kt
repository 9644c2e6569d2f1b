/*
 * Implements the support chat interactor by passing both members straight to the injected
 * repository, with no logic of its own.
 */
package it.eldato.app.business.support.chat

import it.eldato.app.dataaccess.repository.support.chat.SupportChatRepository
import it.eldato.app.entity.support.chat.ChatPostMessageAction
import it.eldato.app.entity.support.chat.ChatPostMessagePayload
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SupportChatInteractorImpl @Inject constructor(
    private val chatRepository: SupportChatRepository
) : SupportChatInteractor {

    /**
     * Initialized once at construction, so every read returns the flow the repository exposed
     * then.
     */
    override val actionCloseChat: Flow<ChatPostMessageAction.Close> =
        chatRepository.actionCloseChat

    /**
     * Failures are whatever the repository's Result carries; nothing is mapped here.
     */
    override suspend fun analyzePostMessage(
        payload: ChatPostMessagePayload
    ): Result<ChatPostMessageAction> =
        chatRepository.analyzePostMessage(payload)
}
