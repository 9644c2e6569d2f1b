/*
 * Closed set of chat message actions; only Initialize carries data, both as raw strings.
 */
package it.eldato.app.entity.support.chat

sealed interface ChatPostMessageAction {
    data class Initialize(val type: String, val payload: String) : ChatPostMessageAction
    data object NewAgentMessage : ChatPostMessageAction
    data object Close : ChatPostMessageAction
    data object Minimize : ChatPostMessageAction
}
