/*
 * Shows IntervalTimePickerDialog with a 15-minute step, confirms it by tapping its label, and
 * reads what the OnTimeSetListener received. The minute snaps to the nearest step and rolls into
 * the next hour at 60.
 */
package com.application.services.uikit

import android.app.Application
import android.app.TimePickerDialog
import android.os.Looper
import android.widget.TimePicker
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.uikit.customviews.IntervalTimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs with a plain Application, so the app's own start does not run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntervalTimePickerDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun pick(hour: Int, minute: Int): Pair<Int, Int> {
        // -1 to -1 remains if the listener never fires.
        var picked = -1 to -1
        val listener = TimePickerDialog.OnTimeSetListener { _: TimePicker, h, m -> picked = h to m }
        val dialog = IntervalTimePickerDialog(ContextThemeWrapper(app, R.style.AppTheme), listener, hour, minute, true, 15)
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the label confirms and closes the dialog, passing the snapped time to the
        // listener.
        dialog.binding!!.labelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        return picked
    }

    @Test
    fun timeSnapsToTheNearestIntervalStepAndPastTheHour() {
        // 37 is 7 from 30 and 8 from 45, so it snaps down to 30.
        assertEquals(10 to 30, pick(10, 37))
        // 38 is 8 from 30 and 7 from 45, so it snaps up to 45.
        assertEquals(10 to 45, pick(10, 38))
        // 53 is 7 from 60 and 8 from 45. 60 rolls over to 11:00.
        assertEquals(11 to 0, pick(10, 53))
    }
}
