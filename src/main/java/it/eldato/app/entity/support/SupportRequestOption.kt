/*
 * One contact channel, its availability and optional hours, with two derived flags.
 */
package it.eldato.app.entity.support

import java.time.LocalTime

data class SupportRequestOption(
    val type: Type,
    val isAvailable: Boolean = true,
    val timeStart: LocalTime? = null,
    val timeEnd: LocalTime? = null
) {
    enum class Type {
        CHAT,
        CALL_ME_BACK,
        SEND_REQUEST,
        BOOK_OFFICE,
        MAKE_REPORT,
        WHATSAPP,
    }

    /**
     * If either time is null the window counts as open-ended; with both times set, both flags are
     * false.
     */
    val isOpenH24: Boolean =
        isAvailable && (timeStart == null || timeEnd == null)

    val isTodayDisabled: Boolean =
        !isAvailable && (timeStart == null || timeEnd == null)
}
