package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.services.partner.AppLauncher
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.Calendar

/** The go-offline sheet takes a picked time only when it lies at least half an hour ahead, and the home takes the outlet offline till then. */
@RunWith(RobolectricTestRunner::class)
class GoOfflineSheetTest {
    private val server = StubServer.start()
    private var home: ActivityController<TabbedMainActivity>? = null

    @After
    fun stop() {
        home?.destroy()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aTimeTooSoonIsRefusedAndALaterOneTakesTheOutletOfflineTillThen() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server)
        val host = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        val sheet = ResStatusToggleBottomSheet.newInstance(1)
        sheet.show(host.supportFragmentManager, "go_offline")
        idle()
        sheet.requireView().findViewById<RadioButton>(R.id.rb4).isChecked = true
        val tooSoon = listOf(host.getString(R.string.past_time_error_msg), host.getString(R.string.time_gap_more_than_half_hour))

        // No date picked yet is checked as now, and refused.
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast() in tooSoon)

        // Now, or less than half an hour from now, is refused.
        pickDay(sheet, Calendar.getInstance())
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast() in tooSoon)
        assertNull(host.getStatusLiveData().value)

        pickDay(sheet, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitOnMainFor("the server's answer") { host.getStatusLiveData().value?.data != null }
        val message = host.getStatusLiveData().value?.data?.second?.message.orEmpty()
        // A day ahead, give or take the minute the clock turned while the test ran.
        assertTrue(message, Regex("Your outlet is offline for (23 h 5\\d|24 h 0) min").matches(message))
    }

    @Test
    fun theReasonSheetAsksWhyAfterTheTimeAndSendsOnlyThen() {
        AppPreferences.storeString("access_token", server.sessions.issue("1"))
        AppPreferences.storeString("res_id", "101")
        val (_, toHome) = AppLauncher.open(server)
        val host = Robolectric.buildActivity(TabbedMainActivity::class.java, toHome).setup().also { home = it }.get()
        AppPreferences.storeString("ad_off_reason", """[{"id":1001,"message":"Kitchen is too busy"},{"id":1002,"message":"Ingredients ran out"}]""")
        val sheet = ResStatusToggleBottomSheet.newInstance(2)
        sheet.show(host.supportFragmentManager, "go_offline")
        idle()
        sheet.requireView().findViewById<RadioButton>(R.id.rb1).isChecked = true

        // The time is taken first; the reasons follow, and nothing is sent yet.
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        val reasons = sheet.requireView().findViewById<RadioGroup>(R.id.rgReasons)
        assertTrue(reasons.isShown)
        assertNull(host.getStatusLiveData().value)

        (reasons.getChildAt(0) as RadioButton).performClick()
        assertTrue(reasons.isShown)
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        waitOnMainFor("the server's answer") { host.getStatusLiveData().value?.data != null }
    }
}

/** Picks a day in the go-offline [sheet]'s date dialog, its date button shown; the time of day stays the current one. */
fun pickDay(sheet: ResStatusToggleBottomSheet, day: Calendar) {
    assertTrue(sheet.requireView().findViewById<View>(R.id.tvDate).isShown)
    sheet.requireView().findViewById<View>(R.id.tvDate).performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
        updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}
