/*
 * Narrows a notification list to the items dated strictly after the selected period's start date.
 */
@file:JvmName("NotificationListFilterPayloadKt")

package it.eldato.app.entity.notification

fun List<Notification>.applyFilter(filter: NotificationListFilterPayload?): List<Notification> {
    // Returning early keeps the null start date of All from reaching isAfter.
    if (filter == null || filter.date == NotificationListFilterPayload.Period.All) return this
    return this.filter { it.date.isAfter(filter.date.startDate) }
}
