/*
 * Wraps a month header view as a calendar library ViewContainer, exposing its header TextView
 * bound through CalendarMonthHeaderBinding.
 */
package it.eldato.app.uikit.components.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import it.eldato.app.uikit.databinding.CalendarMonthHeaderBinding

class MonthViewContainer(view: View) :
    ViewContainer(view) {
    val textView: TextView = CalendarMonthHeaderBinding.bind(view).textviewHeader
}
