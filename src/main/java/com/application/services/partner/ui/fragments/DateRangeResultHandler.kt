package com.application.services.partner.ui.fragments

import androidx.core.util.Pair
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** Passes the range picked in the date picker to the sheet's listener and closes the sheet. */
class DateRangeResultHandler(index: Int?, val fragment: DateBottomSheetFragment) : (Pair<Long, Long>) -> Unit {

    override fun invoke(selection: Pair<Long, Long>) {
        // Picker selections are UTC midnights; they become the local start of the first day and
        // the local end of the last day, as the preset ranges are. The sheet closes even when
        // there is no listener.
        val startDate = localDay(selection.first)
        val endDate = DateBottomSheetFragment.endOfDay(localDay(selection.second))
        val dateBottomSheetListener = fragment.listener
        if (dateBottomSheetListener != null) {
            dateBottomSheetListener.onDateRangeSelected(startDate, endDate)
        }
        fragment.dismissAllowingStateLoss()
    }

    /** The local midnight of the calendar day whose UTC midnight is [utcMillis]. */
    private fun localDay(utcMillis: Long): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = utcMillis
        val local = Calendar.getInstance()
        local.clear()
        local.set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
        return local.time
    }
}
