/*
 * Thrown when a chat cannot be created; the description defaults to empty.
 */
package it.eldato.chat.jalverex

class ChatCreationFailureException(description: String = "") :
    ChatException(description = description)
