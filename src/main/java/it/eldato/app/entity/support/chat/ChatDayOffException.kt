/*
 * Exception carrying an optional description, empty by default, as its message.
 */
package it.eldato.app.entity.support.chat

class ChatDayOffException(
    description: String = "",
) : Exception(description)
