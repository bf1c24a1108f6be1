/*
 * Checks how a date range from the calendar is handed to the report screen that owns the date
 * sheet. The test fixes the default zone to New York, attaches the screen, and shows the sheet in
 * the screen's child fragment manager, so the screen is the sheet's parent. It then feeds the
 * result handler a pair of UTC-midnight millis and formats what the screen received in the local
 * zone. The original zone is restored in finally, whatever the outcome.
 */
package com.application.services.partner.ui.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.viewinteractions.DateRangeListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The date sheet a report screen opens: a range picked in its calendar reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class DateSheetTest {

    /**
     * Records the two dates the sheet delivers, start first, through DateRangeListener.
     */
    class ReportScreen : Fragment(), DateRangeListener {
        var range: List<Date>? = null
        override fun onDateRangeSelected(startDate: Date, endDate: Date) {
            range = listOf(startDate, endDate)
        }
    }

    @Test
    fun aPickedRangeCoversItsWholeDaysInTheDevicesZone() {
        val zone = TimeZone.getDefault()
        // A zone behind UTC makes each UTC midnight fall on the previous local day, so the test
        // can tell whether the handler keeps the calendar day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val screen = ReportScreen()
            // commitNow attaches the screen at once, so its child fragment manager is ready when
            // the sheet is shown.
            activity.supportFragmentManager.beginTransaction().add(screen, "report").commitNow()
            val sheet = DateBottomSheetFragment()
            sheet.show(screen.childFragmentManager, DateBottomSheetFragment.TAG)
            screen.childFragmentManager.executePendingTransactions()

            // The calendar's 3 to 5 March 2026, as it gives them: UTC midnights.
            DateRangeResultHandler(null, sheet)(Pair(1772496000000L, 1772668800000L))
            val local = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            // The two inputs are 172800000 ms apart, two days, so three whole local days are
            // expected: from the first day's 00:00:00.000 to the last day's 23:59:59.999.
            assertEquals(listOf("2026-03-03 00:00:00.000", "2026-03-05 23:59:59.999"), screen.range?.map { local.format(it) })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
