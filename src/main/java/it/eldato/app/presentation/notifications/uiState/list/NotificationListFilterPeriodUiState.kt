/*
 * Builds the period options of the notification list filter, one item per period from
 * NotificationListFilterPayload.getPeriodList(), in that order. Each item gets a localized title,
 * and its preselection is copied from the period itself rather than computed here.
 */
package it.eldato.app.presentation.notifications.uiState.list

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.notification.NotificationListFilterPayload
import it.eldato.app.uikit.components.chip.HeraChipDropDown

data class NotificationListFilterPeriodUiState(
    val period: NotificationListFilterPayload.Period,
    val title: String,
    override val isPreselected: Boolean,
) : HeraChipDropDown.Item {
    /**
     * Returns the localized title, so any string rendering of the item shows that label.
     */
    override fun toString() = title

    companion object {
        fun build(res: Resources) = NotificationListFilterPayload.getPeriodList().map { period ->
            val title = when (period) {
                NotificationListFilterPayload.Period.All -> res.getString(R.string.notifications_list_filter_period_all)
                // The last-month and last-year titles reuse the bill list's strings.
                NotificationListFilterPayload.Period.LastMonth -> res.getString(R.string.bill_list_filter_period_last_month)
                NotificationListFilterPayload.Period.LastYear -> res.getString(R.string.bill_list_filter_period_last_year)
            }
            NotificationListFilterPeriodUiState(
                period = period,
                title = title,
                isPreselected = period.isPreselected,
            )
        }
    }
}
