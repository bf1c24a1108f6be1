package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The go-offline sheet takes a picked time only when it lies at least half an hour ahead, and hands it to the screen that opened it. */
@RunWith(RobolectricTestRunner::class)
class GoOfflineSheetTest {

    /** The screen that opens the sheet, as the home does. */
    class Host : AppCompatActivity(), ResStatusToggleBottomSheet.ResStatusToggleListener {
        var scheduledTime: String? = null
        override fun onGoOfflineConfirmed(
            itemPosition: Int, toggleType: Int, reasonId: Int, slotSelected: Int,
            scheduledTime: String?, reasonText: String?, slotCode: String?,
        ) {
            this.scheduledTime = scheduledTime
        }
        override fun getStatusLiveData(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>> = MutableLiveData()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks a day in the sheet's date dialog; the time of day stays the current one. */
    private fun pick(sheet: ResStatusToggleBottomSheet, day: Calendar) {
        sheet.requireView().findViewById<View>(R.id.tvDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    @Test
    fun aTimeTooSoonIsRefusedAndALaterOneGoesToTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val sheet = ResStatusToggleBottomSheet.newInstance(1)
        sheet.show(host.supportFragmentManager, "go_offline")
        idle()
        sheet.requireView().findViewById<RadioButton>(R.id.rb4).isChecked = true

        // Now, or less than half an hour from now, is refused.
        pick(sheet, Calendar.getInstance())
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf(host.getString(R.string.past_time_error_msg), host.getString(R.string.time_gap_more_than_half_hour)))
        assertNull(host.scheduledTime)

        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pick(sheet, tomorrow)
        sheet.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        val day = "%04d-%02d-%02d".format(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH))
        assertEquals(day, host.scheduledTime?.substring(0, 10))
    }
}
