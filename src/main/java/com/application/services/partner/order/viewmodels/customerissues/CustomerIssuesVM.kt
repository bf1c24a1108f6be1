package com.application.services.partner.order.viewmodels.customerissues

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.order.ui.viewrenderers.OrderRowData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** The outlet's orders with open customer issues, loaded in the mode the screen last set. */
class CustomerIssuesVM(app: Application) : AndroidViewModel(app) {
    private val presenter by lazy { OrderApiPresenter(app) }
    private val repo by lazy { presenter.ordersRepo }

    var customerIssueMode = CustomerIssueMode.NORMAL

    /** The outlet the complaint page was opened for (its res_id argument); unset, the signed-in outlet. */
    var resId: String? = null

    /** Whether the complaint page's order card is open, kept across the page's rebuilds. */
    var orderCardExpanded = false

    /** How the backend writes a complaint's times (created_at). */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)
    val issues = MutableLiveData<Resource<GetAllCustomerIssuesResponse>>()

    /** The complaints list's rows: each order with an open issue (its state, customer and total), or why there are none. */
    val issueRows = MutableLiveData<Resource<List<ListItem>>>()

    fun loadIssues() {
        issues.value = Resource.loading()
        issueRows.value = Resource.loading()
        viewModelScope.launch {
            val result = repo.getOpenIssueOrderIds(hashMapOf("res_id" to AppPreferences.getResId()))
            issues.value = result
            val rows = result.data?.complaints.orEmpty().mapNotNull { it?.orderId }.map { id ->
                async {
                    val order = repo.fetchNewOrder(id).getOrNull()?.orderItem
                    OrderRowData(id, order?.status, order?.creator?.name, order?.orderItemViewModel?.totalText, order?.createdAt)
                }
            }.awaitAll()
            issueRows.value = if (result.data == null) Resource.error(result.message, rows) else Resource.success(rows)
        }
    }

    /** Reloads the issues (a page that changed one closed). */
    fun refreshIssues() = loadIssues()

    private val detailsCurator = ComplaintDetailsCurator()

    /** What turns the complaint page's order into its rows. */
    fun getDetailsCurator(): ComplaintDetailsCurator = detailsCurator

    /** The order the complaint page loaded last, which its refund is for. */
    private var currentOrderId: String? = null

    /** The order with its complaint as the backend has it now, fetched under [tag] (the complaint page's view). */
    fun loadCustomerComplaints(orderId: String, tag: String): LiveData<Resource<OrderItem>> = liveData {
        currentOrderId = orderId
        emit(Resource.loading())
        emit(repo.fetchNewOrder(orderId, tag).fold(
            { fetched -> fetched.orderItem?.let { Resource.success(it) } ?: Resource.error(fetched.message) },
            { Resource.error(it.message, throwable = it) },
        ))
    }

    /**
     * Sends the refund picked on the complaint page ([isRefund] false: the complaint is settled without one) for
     * the page's order; the backend's answer (the order as it now stands, the lines to show).
     */
    fun giveRefund(
        optionType: String?, optionId: Int?, isRefund: Boolean, amount: Float?, percentage: Float?,
        reasonId: Int?, reason: String?, comment: String?, source: String?,
    ): LiveData<Resource<FeedbackResponse>> = liveData {
        val body = buildMap {
            currentOrderId?.let { put("order_id", it) }
            put("res_id", resId ?: AppPreferences.getResId())
            source?.let { put("source", it) }
            optionType?.let { put("source_type", it) }
            optionId?.let { put("option_id", it.toString()) }
            amount?.takeIf { isRefund }?.let { put("amount", it.toInt().toString()) }
            percentage?.takeIf { isRefund }?.let { put("percentage", it.toString()) }
            reasonId?.let { put("reason_id", it.toString()) }
            reason?.let { put("reason", it) }
            comment?.takeIf { it.isNotBlank() }?.let { put("review_text", it) }
        }
        emit(Resource.loading())
        emit(runCatching { presenter.ordersApi.submitRefund(body) }.fold(
            { Resource.success(it) },
            { Resource.error(it.message, throwable = it) },
        ))
    }

    companion object {
        const val TAG = "CustomerIssuesVM"

        /** A picked date range as the filter button shows it: "1 Dec - 15 Dec". */
        fun formatDateRange(startDate: java.util.Date?, endDate: java.util.Date?): String {
            val format = java.text.SimpleDateFormat("d MMM", java.util.Locale.getDefault())
            return listOfNotNull(startDate, endDate).joinToString(" - ") { format.format(it) }
        }
    }
}
