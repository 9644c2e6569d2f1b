/*
 * Immutable holder of account, service and developer-mode flag, compared by value.
 */
package it.eldato.app.entity.support.chat

data class ChatInitializationData(
    val accountId: String,
    val serviceId: String,
    val isDeveloperMode: Boolean,
)
