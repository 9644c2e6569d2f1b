/*
 * Exception carrying the opening days alongside its message, which defaults to empty.
 */
package it.eldato.app.entity.support.chat

import it.eldato.app.entity.support.SupportOptionCheck

class ChatOutOfTimeException(
    description: String = "",
    val openingDays: List<SupportOptionCheck.Day>,
) : Exception(description)
