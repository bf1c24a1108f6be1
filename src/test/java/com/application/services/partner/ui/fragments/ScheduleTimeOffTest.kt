/*
 * Drives the schedule-off page inside TabbedMainActivity, from a deep link through to the server's
 * answers. open signs in and makes the network report internet access. It then launches the home
 * from the link, rebuilds the home when the link switches outlet, and searches the whole fragment
 * tree for the schedule page. pick works the date dialog and then the time dialog of one row. The
 * first test schedules tomorrow from 10:00 to 12:00 with the second reason, checks the stored
 * times, then reopens the page and deletes the schedule. The second test sets the page's calendars
 * directly and reads its validation messages. Every home created is tracked so it can be destroyed
 * before the next home opens and after the test.
 */
package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.manageoutlet.ScheduleTimeOffFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.Calendar

/**
 * The schedule-off page, the go-offline sheet's second tab (link `not`): a start and an end picked on its buttons, then
 * one of the outlet's reasons, schedule the outlet offline at the server; delete drops it.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimeOffTest {
    private val server = StubServer.start()
    /**
     * Holds each home controller opened in the current test; leave destroys them all and empties
     * the list.
     */
    private val screens = mutableListOf<ActivityController<TabbedMainActivity>>()

    /** The home observes app-wide streams: it leaves them before another test opens a home. */
    @After
    fun stop() {
        // Homes are destroyed before the server is stopped.
        leave()
        server.stop()
    }

    private fun leave() {
        screens.forEach { it.destroy() }
        screens.clear()
    }

    /**
     * Runs the main-looper tasks that are due now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Setup drives the activity to resumed, and the controller is recorded so leave can destroy it
     * later.
     */
    private fun home(intent: Intent?) = Robolectric.buildActivity(TabbedMainActivity::class.java, intent).setup().also { screens += it }.get()

    /**
     * Lists fragments depth-first, each one followed by its child fragments. A sheet holding two
     * pages gives sheet, page one, page two, so pages nested in sheets or pagers are found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens [link] in the app, signed in, with the phone online; returns the home and the sheet's schedule page. */
    private fun open(link: String): Pair<TabbedMainActivity, ScheduleTimeOffFragment> {
        // Only the home opened by this call stays alive.
        leave()
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        val connectivity = AppLauncher.app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the app sees the phone as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The second element of the launcher's pair is the intent the home is built from.
        var activity = home(AppLauncher.open(server, link).second)
        // A switch of outlet opens the home again, for the link it carries.
        if (link.contains("switch_outlet")) {
            // The home that handles the switch finishes and starts another activity. Its started
            // intent is then used to build a new home that carries the inner link.
            val switched = activity
            waitOnMainFor("the outlet switch") { switched.isFinishing }
            leave()
            activity = home(shadowOf(switched).nextStartedActivity)
        }
        var page: ScheduleTimeOffFragment? = null
        // The page may appear only after later main-looper work, so the test polls. The sheet can
        // hold schedule pages of other types, so only the time-off type with a created view
        // counts.
        waitOnMainFor("the schedule page") {
            page = fragments(activity.supportFragmentManager).filterIsInstance<ScheduleTimeOffFragment>()
                .firstOrNull { it.getScheduleOffType() == ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE && it.view != null }
            page != null
        }
        // page is non-null here because the wait returns only after it was set.
        return activity to page!!
    }

    /** Picks [day] at [hour]:00 on a row's date and time buttons. */
    private fun pick(row: View, day: Calendar, hour: Int) {
        row.findViewById<View>(R.id.tvDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog and Calendar both use zero-based months, so the values pass
            // straight through.
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        row.findViewById<View>(R.id.tvTime).performClick()
        idle()
        ShadowDialog.getLatestDialog().apply {
            // The time dialog is the app's own layout; the minute is set to 0, so the pick is
            // exactly hour:00.
            findViewById<TimePicker>(R.id.time_picker).apply { currentHour = hour; currentMinute = 0 }
            findViewById<View>(R.id.btn_positive).performClick()
        }
        idle()
    }

    @Test
    fun aPickedTimeAndReasonScheduleTheOutletOfflineAndDeleteDropsIt() {
        // Storing outlet 202 first lets the switch to 101 be seen at the next assertion.
        AppPreferences.storeString("res_id", "202")
        // Switching to Spice Route brings its details, with the reasons it may give for time off.
        val (home, page) = open("partner-app://switch_outlet?res_id=101&deeplink=" + Uri.encode("partner-app://not"))
        assertEquals("101", AppPreferences.getResId())
        // Tomorrow keeps the start in the future, clear of the past-time rule.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pick(page.requireView().findViewById(R.id.dateSelectorStart), tomorrow, 10)
        // 10:00 to 12:00 is two hours, over the one-hour minimum and far under thirty days.
        pick(page.requireView().findViewById(R.id.dateSelectorEnd), tomorrow, 12)
        page.requireView().findViewById<View>(R.id.btnProceed).performClick()
        idle()

        // The reason step takes the tabs' place; its proceed sends the schedule with the picked reason.
        var step: Fragment? = null
        // The reason step is found by its tag, "2", and must have its view created.
        waitOnMainFor("the reason step") { step = fragments(home.supportFragmentManager).firstOrNull { it.tag == "2" && it.view != null }; step != null }
        val reasons = step!!.requireView().findViewById<RadioGroupWithTextLeft>(R.id.rgReasons)
        assertEquals(3, reasons.childCount)
        // Picks the second of the three reasons.
        reasons.getChildAt(1).performClick()
        step!!.requireView().findViewById<View>(R.id.btnProceed).performClick()
        waitOnMainFor("the schedule's answer") { ShadowToast.getTextOfLatestToast()?.contains("goes offline") == true }
        // Calendar.MONTH is zero-based, so 1 is added: month 0 becomes "01".
        val day = "%04d-%02d-%02d".format(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH))
        assertTrue(AppPreferences.isScheduleSet())
        // The first 16 characters keep "yyyy-MM-dd HH:mm" and drop anything stored after the
        // minutes.
        assertEquals("$day 10:00", AppPreferences.getStartTime().substring(0, 16))
        assertEquals("$day 12:00", AppPreferences.getEndTime().substring(0, 16))

        // Opened again, the page offers to delete the schedule.
        val (_, again) = open("partner-app://not")
        // apply returns the button, so it is clicked only after its visibility is asserted.
        again.requireView().findViewById<View>(R.id.btnDelete).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        // Confirms the delete in the dialog that opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        waitOnMainFor("the delete's answer") { ShadowToast.getTextOfLatestToast() == "Scheduled time off deleted" }
        assertFalse(AppPreferences.isScheduleSet())
    }

    @Test
    fun aScheduleMustStartAheadLastOverAnHourAndAtMostThirtyDays() {
        AppPreferences.storeString("res_id", "101")
        val (host, page) = open("partner-app://not")
        val now = Calendar.getInstance()
        // Each call clones the same now, so offsets never pile up across calls.
        fun at(days: Int, hours: Int) = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days); add(Calendar.HOUR_OF_DAY, hours) }
        fun check(start: Calendar, end: Calendar): String? {
            page.startCalendar = start
            page.endCalendar = end
            return page.getValidationError()
        }
        // A start one hour ago fails the past-time check first.
        assertEquals(host.getString(R.string.past_time_error_msg), check(at(0, -1), at(1, 0)))
        // A start two hours after the end gives the ordering error.
        assertEquals(host.getString(R.string.end_slot_greater_than_start_slot), check(at(1, 2), at(1, 0)))
        // A gap of exactly one hour still gets the minimum-difference message, so the span must
        // exceed one hour.
        assertEquals(host.getString(R.string.minimum_time_slot_difference, 1), check(at(1, 0), at(1, 1)))
        // Thirty-one days from start to end is past the thirty-day limit.
        assertEquals(host.getString(R.string.difference_in_start_time_and_end_time_slot, 30), check(at(1, 0), at(32, 0)))
        // A three-hour span tomorrow passes every check, and the error is null.
        assertNull(check(at(1, 0), at(1, 3)))
    }
}
