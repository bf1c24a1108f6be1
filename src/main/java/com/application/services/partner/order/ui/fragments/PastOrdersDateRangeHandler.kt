/*
 * Applies a picked date range to past orders: it resets the search, updates the label and reloads
 * history in filter mode from the first page.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.util.Pair
import com.application.services.partner.ui.viewmodels.FetchMode
import java.util.Calendar
import java.util.Date

// Handler for date range selection
class PastOrdersDateRangeHandler(
    integer: Int?,
    private val fragment: PastOrdersFragment
) : Function1<Pair<Long, Long>, Unit> {

    /**
     * Both values are epoch milliseconds turned into dates, with first as the start and second as
     * the end.
     */
    override fun invoke(dateRange: Pair<Long, Long>) {
        val startDate = Date(dateRange.first)
        val endDate = Date(dateRange.second)

        fragment.apply {
            clearSearchState()
            updateDateLabel(startDate, endDate)

            pastOrdersVM?.let { vm ->
                val selectedStartDate = Calendar.getInstance().apply { time = startDate }
                val selectedEndDate = Calendar.getInstance().apply { time = endDate }
                val context = requireContext()

                // Refresh data with new date range
                vm.selectedDate = selectedStartDate
                vm.endDate = selectedEndDate
                vm.loadMode = FetchMode.FILTER
                // Rows, list data, page and cursor are reset before fetchHistory, so paging starts
                // again from page 0 with no cursor for the new range.
                vm.orderRows.clear()
                vm.orderListData.setValue(null)
                vm.currentPage = 0
                vm.paginationCursor = null
                vm.fetchHistory(context)
            }
        }
    }
}
