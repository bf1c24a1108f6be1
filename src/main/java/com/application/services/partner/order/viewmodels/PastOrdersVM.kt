package com.application.services.partner.order.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.partner.order.models.PastOrdersPage
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.partner.ui.viewmodels.FetchMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.getApiDateFormat
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The order history (PastOrdersFragment): the outlet's orders that are over, from [selectedDate] to
 * [endDate], a page at a time. A NORMAL or FILTER fetch loads the first page again; LOAD_MORE adds
 * the page after the last one, until [isLastPage]. A searched order shows alone in the list.
 */
class PastOrdersVM(private val ordersApi: OrdersAPI) : ViewModel() {
    var resId: String? = null
    var selectedDate: Calendar? = null
    var endDate: Calendar? = null
    var loadMode = FetchMode.NORMAL
    var isLastPage = false
    var currentPage = 0
    var paginationCursor: String? = null
    var appliedFilters: List<FilterTypeItem>? = null
    val filterCategories = LinkedHashMap<FilterCategory, List<FilterTypeItem>>()

    var searchQuery: String? = null
    var searchedOrderRow: OrderRowData? = null
    /** Rows already had, by order id, so a search for one of them needs no request. */
    val orderRows = HashMap<String, OrderRowData?>()

    /** The rows of the pages loaded so far. */
    val orderListData = MutableLiveData<List<OrderRowData>?>()
    private var lastResponse: PastOrdersPage? = null

    /** What the list shows: the loaded rows, or the searched order. */
    val historyItems = MutableLiveData<List<ListItem>?>()
    val loadingEvent = MutableLiveData<Boolean>()
    val noContentEvent = MutableLiveData<Boolean>()
    var fetchJob: Job? = null

    fun setLastResponse(response: PastOrdersPage?) {
        lastResponse = response
    }

    /** Fetches a page as [loadMode] says; a failure is shown on [context] and keeps the rows there are. */
    fun fetchHistory(context: Context?) {
        val loadMore = loadMode == FetchMode.LOAD_MORE
        if (loadMore && (isLastPage || fetchJob?.isActive == true)) return
        if (!loadMore) {
            fetchJob?.cancel()
        }
        val cursor = if (loadMore) paginationCursor else null
        val format = getApiDateFormat(null)
        val start = format.format((selectedDate ?: Calendar.getInstance()).time)
        val end = format.format((endDate ?: Calendar.getInstance()).time)
        val filters = appliedFilters?.joinToString(",") { "${it.type}:${it.filterValue}" }?.takeIf { it.isNotEmpty() }
        val shown = if (loadMore) orderListData.value.orEmpty() else emptyList()
        loadingEvent.value = true
        fetchJob = viewModelScope.launch {
            val page = runCatching {
                ordersApi.getPastOrders(resId ?: AppPreferences.getResId(), start, end, filters, cursor)
            }.onFailure { error ->
                // a fetch that a newer one replaced ends quietly
                if (error is CancellationException) throw error
                context?.let { Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show() }
            }.getOrNull()
            loadingEvent.value = false
            val rows = if (page != null) shown + page.orders.orEmpty() else orderListData.value.orEmpty()
            if (page != null) {
                if (!loadMore) currentPage = 0
                lastResponse = page
                currentPage++
                paginationCursor = page.nextCursor
                isLastPage = page.nextCursor == null
                page.orders?.forEach { row -> row.orderId?.let { orderRows[it] = row } }
            }
            orderListData.value = rows
            historyItems.value = rows
            noContentEvent.value = rows.isEmpty()
        }
    }

    /** The order [orderId] of the history, as the backend has it. */
    fun searchOrder(orderId: String): LiveData<Resource<OrderRowData?>> = liveData {
        emit(Resource.loading())
        emit(runCatching { ordersApi.getPastOrder(orderId) }.fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    /** Shows [row] alone in the list; null shows the loaded rows again. */
    fun showSearchedOrder(row: OrderRowData?) {
        val rows: List<ListItem> = row?.let { listOf(it) } ?: orderListData.value.orEmpty()
        historyItems.value = rows
        noContentEvent.value = rows.isEmpty()
    }
}
