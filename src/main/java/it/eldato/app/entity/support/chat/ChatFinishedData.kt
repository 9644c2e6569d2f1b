package it.eldato.app.entity.support.chat

/**
 * @param contactId - identifier of the finished chat contact
 */
data class ChatFinishedData(val contactId: String)
