package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.AppLauncher
import com.application.services.partner.FeatureGate
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.fragments.manageoutlet.OutletStatusProvider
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.Calendar

/** The schedule-off page: a start and an end picked on its buttons, then a reason, schedule the outlet offline at the server; delete drops it. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTimeOffTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    /** Hosts the page as the home does: its requests go through FeatureGate. */
    class Host : ScreenHost(), OutletStatusProvider {
        override fun observeStatus(
            resId: Int, startDate: String, startTime: String, endDate: String?, endTime: String?, isScheduleOff: Boolean,
        ): LiveData<*> = FeatureGate.fetchLiveData(startDate, startTime, isScheduleOff, resId, lifecycleScope.coroutineContext, endDate, endTime)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): Pair<Host, ScheduleTimeOffFragment> {
        server.pointAppAt(AppLauncher.app)
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        // The phone is online.
        val connectivity = AppLauncher.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        AppPreferences.storeString("schedule_off_reason", """[{"id":3,"message":"Kitchen maintenance"},{"id":5,"message":"Staff shortage"}]""")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = ScheduleTimeOffFragment.newInstance(ScheduleTimeOffFragment.SCHEDULE_OFF_TIME_TYPE, null, null, null, "test")
        host.openFragment(page)
        idle()
        return host to page
    }

    /** Picks [day] at [hour]:00 on a row's date and time buttons. */
    private fun pick(row: View, day: Calendar, hour: Int) {
        row.findViewById<View>(R.id.tvDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        row.findViewById<View>(R.id.tvTime).performClick()
        idle()
        ShadowDialog.getLatestDialog().apply {
            findViewById<TimePicker>(R.id.time_picker).apply { currentHour = hour; currentMinute = 0 }
            findViewById<View>(R.id.btn_positive).performClick()
        }
        idle()
    }

    @Test
    fun aPickedTimeAndReasonScheduleTheOutletOfflineAndDeleteDropsIt() {
        val (host, page) = open()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pick(page.requireView().findViewById(R.id.dateSelectorStart), tomorrow, 10)
        pick(page.requireView().findViewById(R.id.dateSelectorEnd), tomorrow, 12)
        page.requireView().findViewById<View>(R.id.btnProceed).performClick()
        idle()

        // The reason step takes the page's place; its proceed sends the schedule with the picked reason.
        val reasons = host.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        reasons.findViewById<RadioGroupWithTextLeft>(R.id.rgReasons).getChildAt(1).performClick()
        reasons.findViewById<View>(R.id.btnProceed).performClick()
        waitOnMainFor("the schedule's answer") { ShadowToast.getTextOfLatestToast()?.contains("goes offline") == true }
        val day = "%04d-%02d-%02d".format(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH))
        assertTrue(AppPreferences.isScheduleSet())
        assertEquals("$day 10:00", AppPreferences.getStartTime().substring(0, 16))
        assertEquals("$day 12:00", AppPreferences.getEndTime().substring(0, 16))

        // Opened again, the page offers to delete the schedule.
        val (_, again) = open()
        again.requireView().findViewById<View>(R.id.btnDelete).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        waitOnMainFor("the delete's answer") { ShadowToast.getTextOfLatestToast() == "Scheduled time off deleted" }
        assertFalse(AppPreferences.isScheduleSet())
    }

    @Test
    fun aScheduleMustStartAheadLastOverAnHourAndAtMostThirtyDays() {
        val (host, page) = open()
        val now = Calendar.getInstance()
        fun at(days: Int, hours: Int) = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, days); add(Calendar.HOUR_OF_DAY, hours) }
        fun check(start: Calendar, end: Calendar): String? {
            page.startCalendar = start
            page.endCalendar = end
            return page.getValidationError()
        }
        assertEquals(host.getString(R.string.past_time_error_msg), check(at(0, -1), at(1, 0)))
        assertEquals(host.getString(R.string.end_slot_greater_than_start_slot), check(at(1, 2), at(1, 0)))
        assertEquals(host.getString(R.string.minimum_time_slot_difference, 1), check(at(1, 0), at(1, 1)))
        assertEquals(host.getString(R.string.difference_in_start_time_and_end_time_slot, 30), check(at(1, 0), at(32, 0)))
        assertNull(check(at(1, 0), at(1, 3)))
    }
}
