/*
 * Plain exception whose only data is the description passed to Exception.
 */
package it.eldato.app.entity.support.chat

class UnhandledChatPostMessage(description: String) : Exception(description)
