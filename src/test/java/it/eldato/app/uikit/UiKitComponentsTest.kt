/*
 * Robolectric tests that build the kit's components on a context themed with the app's style and
 * check what their screens depend on. They check that each component takes room once laid out,
 * that UI states show up as text and visibility, that clicks on inner views reach the callbacks,
 * and that UI states survive a Parcel. A test first attaches a view to a FrameLayout and lays it
 * out at phone width through laidOut. It then drives the view with setUiState and performClick and
 * reads it back through the text and isVisible helpers.
 */
package it.eldato.app.uikit

import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.button.HeraButton
import it.eldato.app.uikit.components.calendar.HeraCalendarVerticalScroll
import it.eldato.app.uikit.components.calendar.HeraCalendarWithDaySelection
import it.eldato.app.uikit.components.calendar.HeraCalendarWithMonthSelector
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarUiState
import it.eldato.app.uikit.components.calendar.uiState.HeraCalendarWithDaySelectionUiState
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import it.eldato.app.uikit.components.calendar.utils.HourSelection
import it.eldato.app.uikit.components.card.detail.HeraDetailCard
import it.eldato.app.uikit.components.card.supply.HeraSupplyCard
import it.eldato.app.uikit.components.card.switchMaterial.HeraCardSwitch
import it.eldato.app.uikit.components.checkbox.HeraCheckbox
import it.eldato.app.uikit.components.fab.SupportFabView
import it.eldato.app.uikit.components.hourSelector.HourSelector
import it.eldato.app.uikit.components.hourSelector.uiState.HourSelectorUiState
import it.eldato.app.uikit.components.label.HeraTag
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.components.textinput.HeraTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth

/**
 * The kit's main components built with the app theme, and the behaviour their screens rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiKitComponentsTest {

    /**
     * The views are built on the application wrapped in the app module's theme, so theme
     * attributes they resolve come from that style. The style comes from the app's R, while the
     * view ids below come from the kit's own R in this package.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        it.eldato.app.R.style.Theme_AndroidApp,
    )

    /**
     * Adds the view to a fresh FrameLayout at full width and wrap-content height. It then measures
     * the parent at exactly 1080 px wide and at most 2400 px high and lays it out at the measured
     * height. Before a layout pass a view's height is 0, so without this step every size check
     * would fail. Returns the same view so calls can chain.
     */
    private fun <V : View> V.laidOut(): V = also {
        val parent = FrameLayout(context)
        parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST),
        )
        parent.layout(0, 0, 1080, parent.measuredHeight)
    }

    /**
     * The !! makes a missing id fail the test with an exception instead of comparing against null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun `main components inflate with the app theme and take room on screen`() {
        // The class's simple name is the assertion message, so a failure names the component whose
        // laid-out height was 0.
        listOf(
            HeraButton(context),
            HeraTextInput(context),
            HeraCheckbox(context),
            HeraCardSwitch(context),
            HeraDetailCard(context),
            HeraSupplyCard(context),
            HeraCalendarVerticalScroll(context),
            HeraCalendarWithMonthSelector(context),
            HeraCalendarWithDaySelection(context),
            HourSelector(context),
            SupportFabView(context),
        ).forEach { view ->
            assertTrue(view.javaClass.simpleName, view.laidOut().height > 0)
        }
    }

    @Test
    fun `a tag shows its state and hides without one`() {
        val tag = HeraTag(context)

        // A success state must both fill the title view and make the tag visible, and a null state
        // afterwards must hide it.
        tag.setUiState(HeraTagUiState.buildSuccess("Attiva"))
        assertEquals("Attiva", tag.text(R.id.textViewTitle))
        assertTrue(tag.isVisible())

        tag.setUiState(null)
        assertFalse(tag.isVisible())
    }

    @Test
    fun `the hour selector shows the picked band, its error and reports clicks`() {
        // Counters let the test check that each callback fired exactly once.
        var selectorClicks = 0
        var buttonClicks = 0
        val selector = HourSelector(context).laidOut()
        selector.setUiState(
            HourSelectorUiState(
                icon = R.drawable.ic_dot,
                title = "Fascia oraria",
                selectorText = "Seleziona fascia",
                buttonText = "Salva",
                onClickSelector = { selectorClicks++ },
                onClickButton = { buttonClicks++ },
            ),
        )
        assertEquals("Seleziona fascia", selector.text(R.id.selectorText))

        // Reporting an empty choice makes the error message visible.
        selector.hourSelectionEmpty()
        assertTrue(selector.findViewById<View>(R.id.hourErrorMessage)!!.isVisible())

        // Picking 10:00 to 12:00 replaces the placeholder with both times as HH:mm joined by " - "
        // and hides the error shown just before.
        selector.updateSelectedHourBand(HourSelection(LocalTime.of(10, 0), LocalTime.of(12, 0)))
        assertEquals("10:00 - 12:00", selector.text(R.id.selectorText))
        assertFalse(selector.findViewById<View>(R.id.hourErrorMessage)!!.isVisible())

        // Clicks on the inner selector row and save button must each reach their own lambda in the
        // state.
        selector.findViewById<View>(R.id.hourSelector)!!.performClick()
        selector.findViewById<View>(R.id.saveButton)!!.performClick()
        assertEquals(1, selectorClicks)
        assertEquals(1, buttonClicks)
    }

    @Test
    fun `the month selector starts on the selected month and steps through the range`() {
        val selector = HeraCalendarWithMonthSelector(context).laidOut()
        // The range is January to March 2024 with February selected, so the label starts on
        // February. One step right reaches March, the last month of the range, where the right
        // arrow must be disabled.
        selector.setUiState(
            HeraCalendarUiState(
                monthStart = YearMonth.of(2024, 1),
                monthEnd = YearMonth.of(2024, 3),
                selectedMonth = YearMonth.of(2024, 2),
                selections = listOf(DateSelection(LocalDate.of(2024, 2, 5), LocalDate.of(2024, 2, 9))),
            ),
        )
        assertEquals("Febbraio 2024", selector.text(R.id.textViewValue))

        selector.findViewById<View>(R.id.imageButtonSwitchRight)!!.performClick()
        assertEquals("Marzo 2024", selector.text(R.id.textViewValue))
        assertFalse(selector.findViewById<View>(R.id.imageButtonSwitchRight)!!.isEnabled)
    }

    @Test
    fun `the day calendar confirms its preset day and shows an error without one`() {
        val picked = mutableListOf<DateSelection>()
        // The current month is used so that LocalDate.now(), the preset day below, falls between
        // monthStart and monthEnd.
        val month = YearMonth.now()
        // Builds a fresh state for each view, and each day the calendar confirms is appended to
        // picked.
        fun state(selection: DateSelection?) = HeraCalendarWithDaySelectionUiState(
            title = "Scegli il giorno",
            description = null,
            buttonText = "Conferma",
            monthStart = month,
            monthEnd = month.plusMonths(1),
            selectedMonth = month,
            selections = selection,
            onClick = { picked += it },
        )

        val empty = HeraCalendarWithDaySelection(context).laidOut()
        empty.setUiState(state(null))
        // With no selection, confirming shows the day error and must not call onClick.
        empty.findViewById<View>(R.id.button)!!.performClick()
        assertTrue(empty.findViewById<View>(R.id.calendarDayError)!!.isVisible())
        assertTrue(picked.isEmpty())

        val preset = DateSelection(LocalDate.now())
        // A separate view, so this check starts from one that never showed the error.
        val withDay = HeraCalendarWithDaySelection(context).laidOut()
        withDay.setUiState(state(preset))
        withDay.findViewById<View>(R.id.button)!!.performClick()
        // The preset selection itself is confirmed, with no day tapped.
        assertEquals(listOf(preset), picked)
    }

    @Test
    fun `the support fab passes its clicks on`() {
        var clicks = 0
        val fab = SupportFabView(context).laidOut()
        // The listener is set on the outer view but the click goes to the inner fab, so the check
        // shows the view passes clicks on.
        fab.setOnClickListener { clicks++ }

        fab.findViewById<View>(R.id.fab)!!.performClick()
        // Turning the badge on after the click must neither fail nor add a click.
        fab.showUnreadMessageEmptyBadge(true)

        assertEquals(1, clicks)
    }

    @Test
    fun `the message bottom sheet shows its texts and reports the tapped action`() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show a dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val actions = mutableListOf<HeraBottomSheetDialogMessage.Action>()
        val sheet = HeraBottomSheetDialogMessage.newInstance(
            HeraBottomSheetDialogMessage.Config(
                title = "Titolo",
                message = "Messaggio",
                firstActionLabel = "Conferma",
                secondActionLabel = "Annulla",
            ),
        ).registerForResult(activity.supportFragmentManager, activity) { _, action -> actions += action }
        // showNow commits the dialog at once, so requireView works on the next line.
        sheet.showNow(activity.supportFragmentManager, "message")

        val root = sheet.requireView()
        assertEquals("Titolo", root.text(R.id.textViewTitle))
        root.findViewById<View>(R.id.buttonActionSecond)!!.performClick()
        // Runs the tasks the click queued on the main looper, so the result has been delivered
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(HeraBottomSheetDialogMessage.Action.SECOND), actions)
    }

    @Test
    fun `calendar and advice states survive a parcel`() {
        val calendar = HeraCalendarUiState(
            monthStart = YearMonth.of(2024, 1),
            monthEnd = YearMonth.of(2024, 3),
            selectedMonth = YearMonth.of(2024, 2),
            selections = listOf(DateSelection(LocalDate.of(2024, 2, 5), LocalDate.of(2024, 2, 9))),
        )
        val alert = HeraAdviceOverlayUiState.Alert(
            id = "a1",
            maxVisualizations = 3,
            consumeWhenActionDone = true,
            title = "Titolo",
            body = "Testo",
            primaryAction = HeraAdviceActionUiState("Apri", "https://example.org", HeraAdviceActionUiState.ActionType.EXTERNAL),
        )

        // The calendar state is compared whole with equals. The alert is compared field by field:
        // its primary action, the linkAction it was built without (which must come back null) and
        // its view limit.
        assertEquals(calendar, calendar.roundTrip(HeraCalendarUiState.CREATOR))
        val restored = alert.roundTrip(HeraAdviceOverlayUiState.Alert.CREATOR)
        assertEquals(alert.primaryAction, restored.primaryAction)
        assertNull(restored.linkAction)
        assertEquals(3, restored.maxVisualizations)
    }

    /**
     * Writes the object into a pooled Parcel and rewinds to position 0 so the read starts where
     * the write began. It then rebuilds the object through the given CREATOR and recycles the
     * Parcel once read.
     */
    private fun <T : android.os.Parcelable> T.roundTrip(creator: android.os.Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
     */
    private fun View.isVisible() = visibility == View.VISIBLE
}
