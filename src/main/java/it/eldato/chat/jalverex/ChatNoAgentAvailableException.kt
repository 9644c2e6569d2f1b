/*
 * Thrown when no chat agent is available; the description defaults to empty.
 */
package it.eldato.chat.jalverex

class ChatNoAgentAvailableException(description: String = "") :
    ChatException(description = description)
