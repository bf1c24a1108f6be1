/*
 * Checks the history view model's paging over a date range: a first page, further pages up to the
 * last, nothing more after that, and a new range starting again at page one. The view model comes
 * from the app's factory. A helper sets the load mode, fetches, and waits until loading ends with
 * the expected row count.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.AppLauncher
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.order.waitOnMainFor
import com.application.services.partner.support.SignedInSupportTest
import com.application.services.partner.ui.viewmodels.FetchMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The order history pages through the outlet's orders of a date range, and a new range starts again from its first page. */
@RunWith(RobolectricTestRunner::class)
class PastOrdersVMTest : SignedInSupportTest() {
    /**
     * The mode is set before fetchHistory, which runs in that mode.
     */
    private fun PastOrdersVM.fetch(mode: FetchMode, rows: Int) {
        loadMode = mode
        fetchHistory(null)
        // Waits on both the loading flag and the row count, so a half-finished load is not taken
        // as the result.
        waitOnMainFor("$rows rows") { loadingEvent.value == false && orderListData.value?.size == rows }
    }

    /**
     * A calendar moved back the given number of days from now; 0 gives today.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    @Test
    fun pagesThroughARangeUntilTheLastPage() {
        val vm = ExtraRiderViewModelFactory(AppLauncher.app).create(PastOrdersVM::class.java)
        vm.selectedDate = daysAgo(6)
        vm.endDate = daysAgo(0)
        vm.fetch(FetchMode.NORMAL, 5)
        assertEquals(listOf("8100", "8101", "8102", "8104", "8105"), vm.orderListData.value!!.map { it.orderId })
        // Pages append: 5 rows, then 10, then 11, so the last page held one row.
        vm.fetch(FetchMode.LOAD_MORE, 10)
        vm.fetch(FetchMode.LOAD_MORE, 11)
        assertTrue(vm.isLastPage)
        // One more load-more after the last page adds nothing, and the count stays at 11.
        vm.loadMode = FetchMode.LOAD_MORE
        vm.fetchHistory(null)
        assertEquals(11, (vm.historyItems.value as List<*>).size)

        vm.selectedDate = daysAgo(1)
        vm.endDate = daysAgo(1)
        // Filter mode with a new one-day range restarts the list and the paging: one row, and the
        // current page is back to 1.
        vm.fetch(FetchMode.FILTER, 1)
        assertEquals("8102", (vm.historyItems.value!!.single() as OrderRowData).orderId)
        assertEquals(1, vm.currentPage)
    }
}
