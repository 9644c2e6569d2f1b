/*
 * Turns the chat-check response list into a chat entity, or throws. Only the first element is
 * read. An empty list throws EntityNotFoundException. A disabled entry throws a
 * ChatAvailabilityException chosen by its disabled reason. An enabled entry yields the chat URL
 * from string resources.
 */
package it.eldato.app.data.source.remote.dto.support

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.support.SupportDisabledReason
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.chat.ChatAvailabilityException

fun List<ChatCheckDto>.toCheckChatEntityOrThrow(res: Resources): SupportOptionCheck.Chat =
    firstOrNull()?.let { response ->
        if (!response.isEnabled) throw when (response.disabledReason) {
            "UNAVAILABLE_AGENT" -> ChatAvailabilityException.NoAgentAvailable()
            "OUT_OF_TIME" -> ChatAvailabilityException.Disabled(
                disabledReason = SupportDisabledReason.OutOfTime(response.openingDays.toEntityList())
            )
            "DAY_OFF" -> ChatAvailabilityException.Disabled(disabledReason = SupportDisabledReason.DayOff)
            // A disabled entry with no reason becomes a generic Disabled. An unknown reason string
            // throws IllegalStateException through error().
            null -> ChatAvailabilityException.Disabled(disabledReason = SupportDisabledReason.Disabled)
            else -> error("Unhandled value '${response.disabledReason}' for object\n$response")
        }

        // Reached only when isEnabled is true.
        SupportOptionCheck.Chat(
            url = res.getString(R.string.support_chat_url)
        )
    } ?: throw EntityNotFoundException(SupportOptionCheck.Chat::class)
