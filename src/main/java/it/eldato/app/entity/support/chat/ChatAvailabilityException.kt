/*
 * Sealed errors telling why chat can't open; a when over them covers every case.
 */
package it.eldato.app.entity.support.chat

import it.eldato.app.entity.support.SupportDisabledReason

sealed class ChatAvailabilityException(description: String) : Exception(description) {
    /**
     * Only this case carries a reason, and that reason has no default.
     */
    class Disabled(
        description: String = "Chat is disabled",
        val disabledReason: SupportDisabledReason,
    ) : ChatAvailabilityException(description)

    class NoAgentAvailable(
        description: String = "No agent available",
    ) : ChatAvailabilityException(description)
}
