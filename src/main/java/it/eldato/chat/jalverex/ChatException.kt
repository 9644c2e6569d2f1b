/*
 * Base chat exception, exposing its description and passing it as the message.
 */
package it.eldato.chat.jalverex

open class ChatException(val description: String) : Exception(description)
