/*
 * Binds a DateTimePicker, taps its date and time rows, and drives the dialogs they open through
 * ShadowDialog. Each pick is recorded in picked, tagged date or time. Every tap is followed by a
 * one-second idle, so dialogs appear and picks are applied before the next step. The second test
 * detaches and reattaches the picker before binding, like a recycled list row.
 */
package com.application.services.uikit

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.uikit.customviews.DateTimePicker
import com.application.services.uikit.customviews.IntervalTimePickerDialog
import com.application.services.uikit.snippet.DateItemData
import com.application.services.uikit.snippet.DateItemListener
import com.application.services.uikit.utils.ResourceUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Runs with a plain Application, so each test sets ResourceUtils2.mContext itself before building
 * the picker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateTimePickerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Listener calls in the order they happened, tagged by which callback fired.
     */
    private val picked = mutableListOf<Pair<String, Date>>()
    private val listener = object : DateItemListener {
        override fun onDateSelected(date: Date) { picked.add("date" to date) }
        override fun onTimeSelected(date: Date) { picked.add("time" to date) }
        // Resets are not recorded, and neither test expects one.
        override fun onDateReset(date: Date) {}
    }

    // 14:30, daysAhead days from today.
    private fun at(daysAhead: Int): Calendar = Calendar.getInstance().apply {
        // Each call starts from the current time, so two calls with the same argument give equal
        // Dates as long as the day doesn't change between them.
        add(Calendar.DAY_OF_MONTH, daysAhead)
        set(Calendar.HOUR_OF_DAY, 14)
        set(Calendar.MINUTE, 30)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * The expected tvDate text: two-digit day, short month and year, in the default locale.
     */
    private fun day(calendar: Calendar) = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(calendar.time)

    /**
     * Advances the main looper one second as well as draining it, so posts delayed within that
     * second also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun pickingADayThenATimeMovesTheBoundMomentAndTellsTheListener() {
        ResourceUtils2.mContext = app
        val picker = DateTimePicker(ContextThemeWrapper(app, R.style.AppTheme))
        picker.setDateTimeSelectorListener(listener)
        // maxDaysAhead 7 limits how far the date dialog reaches, and minuteInterval 15 sets the
        // time step.
        picker.bind(DateItemData(at(2).time, maxDaysAhead = 7, minuteInterval = 15))
        val dateView = picker.findViewById<TextView>(R.id.tvDate)
        val timeView = picker.findViewById<TextView>(R.id.tvTime)
        assertEquals(day(at(2)), dateView.text.toString())

        dateView.performClick()
        idle()
        val dateDialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // A 7-day limit gives a range of 7 × 24 × 3600 × 1000 = 604,800,000 ms between the
        // dialog's min and max dates.
        assertEquals(7 * 24 * 3600 * 1000L, dateDialog.datePicker.maxDate - dateDialog.datePicker.minDate)
        val target = at(5)
        // Moves the pick three days later than the bound date. The time of day stays 14:30, so the
        // reported Date equals target.time.
        dateDialog.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH))
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("date" to target.time), picked)
        assertEquals(day(target), dateView.text.toString())

        // An extra second before the time tap keeps it well apart from the last tap.
        idle()
        timeView.performClick()
        idle()
        val timeDialog = ShadowDialog.getLatestDialog() as IntervalTimePickerDialog
        // Tapping the label confirms the shown time. 14:30 already lies on a 15-minute step, so
        // the reported moment is unchanged.
        timeDialog.binding!!.labelView.performClick()
        idle()
        assertEquals("time" to target.time, picked.last())
        // 14:30 is shown in 12-hour form with AM/PM.
        assertEquals("02:30 PM", timeView.text.toString())

        // A row that can't be changed opens no picker.
        picker.bind(DateItemData(target.time, isEnabled = false))
        idle()
        dateView.performClick()
        idle()
        // The latest dialog is still the time dialog, so the disabled row opened nothing.
        assertSame(timeDialog, ShadowDialog.getLatestDialog())
    }

    /** A row scrolled away and back (detached, then attached again) still shows what it is bound to and still reports picks. */
    @Test
    fun reattachedPickerShowsItsNewDataAndReportsPicks() {
        ResourceUtils2.mContext = app
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(activity).also(activity::setContentView)
        val picker = DateTimePicker(ContextThemeWrapper(activity, R.style.AppTheme))
        picker.setDateTimeSelectorListener(listener)
        list.addView(picker)
        // Removing and re-adding runs a detach and then an attach, as a scrolled list row would.
        list.removeView(picker)
        list.addView(picker)
        // Bound only after reattachment, and the view must still show this new date.
        picker.bind(DateItemData(at(3).time))
        val dateView = picker.findViewById<TextView>(R.id.tvDate)
        assertEquals(day(at(3)), dateView.text.toString())

        dateView.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming without a change reports exactly the bound moment.
        assertEquals(listOf("date" to at(3).time), picked)
    }
}
