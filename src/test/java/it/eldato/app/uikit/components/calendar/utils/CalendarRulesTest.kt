/*
 * Plain JUnit checks of the calendar helpers. They cover how ContinuousSelectionHelper turns a
 * clicked day plus the current selection into the next selection, which dates a DateSelection
 * contains, and the Italian labels of weekdays and months.
 */
package it.eldato.app.uikit.components.calendar.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * The rules the kit's calendars rest on: how a click changes a range selection, which dates a
 * range holds, and the Italian labels of days and months.
 */
class CalendarRulesTest {

    /**
     * Three March 2024 days in order 5 < 10 < 15, used to click before, on and after an open
     * range.
     */
    private val day10 = LocalDate.of(2024, 3, 10)
    private val day15 = LocalDate.of(2024, 3, 15)
    private val day5 = LocalDate.of(2024, 3, 5)

    @Test
    fun `a click opens a range, a later click closes it, any other click starts again`() {
        // With no selection a click opens a range at that day, and a later day closes it. An
        // earlier day, the same day, or any click on an already closed range opens a new range at
        // the clicked day.
        val opened = ContinuousSelectionHelper.getSelection(day10, null)
        assertEquals(DateSelection(day10), opened)
        assertEquals(DateSelection(day10, day15), ContinuousSelectionHelper.getSelection(day15, opened))
        assertEquals(DateSelection(day5), ContinuousSelectionHelper.getSelection(day5, opened))
        assertEquals(DateSelection(day10), ContinuousSelectionHelper.getSelection(day10, opened))
        assertEquals(DateSelection(day15), ContinuousSelectionHelper.getSelection(day15, DateSelection(day5, day10)))
    }

    @Test
    fun `a closed range holds both its ends, an open one holds no date`() {
        val range = DateSelection(day10, day15)
        assertTrue(range.contains(day10))
        assertTrue(range.contains(day15))
        assertFalse(range.contains(day15.plusDays(1)))
        assertFalse(range.contains(day10.minusDays(1)))
        // An open range contains no date, not even its own start day.
        assertFalse(DateSelection(day10).contains(day10))
    }

    @Test
    fun `days and months are labelled in Italian`() {
        // Weekdays give a three-letter abbreviation. Months give the full capitalised name, or
        // three letters with shortStyle, followed by the year.
        assertEquals("LUN", DayOfWeek.MONDAY.displayText(uppercase = true))
        assertEquals("Marzo 2024", YearMonth.of(2024, 3).displayText())
        assertEquals("Mar 2024", YearMonth.of(2024, 3).displayText(shortStyle = true))
    }
}
