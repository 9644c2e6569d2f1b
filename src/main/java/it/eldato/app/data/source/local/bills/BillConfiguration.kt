/*
 * Holds bill settings: the earliest reference date, a PayPal amount limit, and messages that are
 * looked up by type.
 */
package it.eldato.app.data.source.local.bills

import java.time.LocalDate

data class BillConfiguration(
    val minimumReferenceDate: LocalDate,
    val messageList: List<Message>,
    val payPalAmountLimit: Int,
) {
    data class Message(
        val id: Int,
        val text: String,
        val type: Type,
    )

    /**
     * Throws NoSuchElementException when no message has the type. When several match, the earliest
     * in the list wins.
     */
    fun getMessageTextByType(type: Type): String = messageList.first { it.type == type }.text

    enum class Type {
        EMISSION_DATE_LESS_THAN_5_DAYS,
        EMISSION_DATE_MORE_THAN_5_DAYS,
        EMISSION_DATE_LESS_THAN_LAST_VALID_DATE,
    }
}
