package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly

import com.ey.utils.strings.capitalizeWords
import it.eldato.app.uikit.components.calendar.utils.displayText
import java.time.Month

/**
 * The twelve short month names (Italian, like the rest of the calendar), capitalized, starting
 * from month number monthSystemNum: 1 gives "Gen" to "Dic".
 */
fun getMonthList(monthSystemNum: Int): List<String> =
    (0 until 12).map { Month.of((monthSystemNum - 1 + it) % 12 + 1).displayText().capitalizeWords() }
