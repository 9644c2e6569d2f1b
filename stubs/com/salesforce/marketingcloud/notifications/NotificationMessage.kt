// Stand-in for the Salesforce Marketing Cloud SDK's notification message
// (com.salesforce.marketingcloud.notifications), which no registry here serves.
package com.salesforce.marketingcloud.notifications

/** A Marketing Cloud push as read from its data: id, title, text and all its keys as [payload]. */
data class NotificationMessage(
    val id: String,
    val title: String?,
    val alert: String,
    val payload: Map<String, String>?,
)
