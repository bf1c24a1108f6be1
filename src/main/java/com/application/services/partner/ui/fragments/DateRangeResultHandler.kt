package com.application.services.partner.ui.fragments

import androidx.core.util.Pair
import java.util.Date

/** Passes the range picked in the date picker to the sheet's listener and closes the sheet. */
class DateRangeResultHandler(index: Int?, val fragment: DateBottomSheetFragment) : (Pair<Long, Long>) -> Unit {

    override fun invoke(selection: Pair<Long, Long>) {
        // Picker selections are UTC epoch milliseconds and become Dates unchanged. The sheet
        // closes even when there is no listener.
        val startDate = Date(selection.first)
        val endDate = Date(selection.second)
        val dateBottomSheetListener = fragment.listener
        if (dateBottomSheetListener != null) {
            dateBottomSheetListener.onDateRangeSelected(startDate, endDate)
        }
        fragment.dismissAllowingStateLoss()
    }
}
