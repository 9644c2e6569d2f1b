/*
 * Builds spoken descriptions for calendar day views from a LocalDate, using weekday and month
 * names in the device's default locale. Each public function picks a string resource by day state
 * (or, for non-selectable days, plain concatenation) and sets the result as the view's content
 * description; only the selected-day path also announces it at once. The two private extensions
 * supply the capitalised weekday and lower-case month that all four use.
 */
package it.eldato.app.uikit.components.calendar.accessibility

import android.content.res.Resources
import android.view.View
import it.eldato.app.uikit.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

internal class HeraCalendarSelectableAccessibility {

    companion object {

        /**
         * Announcing makes the new selection spoken immediately, while the stored content
         * description is read only when the view later gets accessibility focus.
         */
        fun configureForSelectedDay(res: Resources, dayView: View, date: LocalDate) {
            val dayName = date.getDayName()
            val day = date.dayOfMonth
            val month = date.getMonthName()
            val contentDescription = res.getString(R.string.hera_2g_bd_edit_calendar_accessibility_selected, dayName, day, month)
            dayView.announceForAccessibility(contentDescription)
            dayView.contentDescription = contentDescription
        }

        fun configureForCurrentDay(res: Resources, dayView: View, date: LocalDate) {
            val dayName = date.getDayName()
            val day = date.dayOfMonth
            val month = date.getMonthName()
            val contentDescription = res.getString(R.string.hera_2g_bd_edit_calendar_accessibility_current_day, dayName, day, month)
            dayView.contentDescription = contentDescription
        }

        fun configureForSelectableDay(res: Resources, dayView: View, date: LocalDate) {
            val dayName = date.getDayName()
            val day = date.dayOfMonth
            val month = date.getMonthName()
            dayView.contentDescription = res.getString(R.string.hera_2g_bd_edit_calendar_accessibility_not_selected, dayName, day, month)
        }

        fun configureForNonSelectableDay(dayView: View, date: LocalDate) {
            val dayName = date.getDayName()
            val day = date.dayOfMonth
            val month = date.getMonthName()
            // Disabling the view marks it as not actionable; its description carries no state
            // wording, unlike the three resource-based cases.
            dayView.isEnabled = false
            dayView.contentDescription = "$dayName $day $month" // date: Monday 15 august
        }

        private fun LocalDate.getDayName() : String {
            val dayName = this.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())
            // Capitalises only the first character, e.g. a default-locale name "lunedì" becomes
            // "Lunedì"; an empty name is returned as is so indexing [0] cannot fail.
            return if (dayName.isNotEmpty()) dayName[0].toString().uppercase() + dayName.substring(1) else dayName
        }

        private fun LocalDate.getMonthName() : String {
            val monthName = this.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            // Lower-cased with default locale rules, e.g. "August" becomes "august".
            return monthName.lowercase()
        }
    }
}
