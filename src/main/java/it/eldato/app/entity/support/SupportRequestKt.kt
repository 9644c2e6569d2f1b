/*
 * List and predicate helpers that narrow support requests by period, type, status, supply kind and
 * open state.
 */
@file:JvmName("SupportRequestKt")

package it.eldato.app.entity.support

import java.time.LocalDateTime

fun SupportRequest.filter(
        periodToMatch: LocalDateTime?,
        requestTypeToMatch: String?,
        statusToMatch: List<SupportRequest.Status>
    ): Boolean {
    // A null period or type and an empty status list each match everything; the period test is
    // strictly after, so a request opened exactly at periodToMatch is excluded.
    return (periodToMatch?.let { openDate.isAfter(it) } ?: true) &&
            (requestTypeToMatch?.let { title == it } ?: true) &&
            (statusToMatch.isEmpty() || statusToMatch.contains(status))
}

fun List<SupportRequest.Request.Supply>.filterHighlighted(): List<SupportRequest.Request.Supply> =
    take(SupportRequest.Request.Supply.HIGHLIGHTED_COUNT)

@JvmName("filterBySupply")
fun <T : SupportRequest> List<T>.filterBySupply(): List<SupportRequest.Request.Supply> =
    filterIsInstance<SupportRequest.Request.Supply>()

fun List<SupportRequest.Request>.filterOpened(): List<SupportRequest.Request> =
    filter { it.status is SupportRequest.Status.Request.Open || it.status is SupportRequest.Status.Request.NotView }
