package com.application.services.partner.order.viewmodels.customerissues

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import com.application.services.partner.order.OrderApiPresenter
import com.application.services.partner.ui.viewmodels.CustomerIssueMode
import com.application.services.partner.utils.AppPreferences
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

/** The outlet's orders with open customer issues, loaded in the mode the screen last set. */
class CustomerIssuesVM(app: Application) : AndroidViewModel(app) {
    private val repo by lazy { OrderApiPresenter(app).ordersRepo }

    var customerIssueMode = CustomerIssueMode.NORMAL

    /** The outlet the complaint page was opened for (its res_id argument); unset, the signed-in outlet. */
    var resId: String? = null

    /** Whether the complaint page's order card is open, kept across the page's rebuilds. */
    var orderCardExpanded = false

    /** How the backend writes a complaint's times (created_at). */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US)
    val issues = MutableLiveData<Resource<GetAllCustomerIssuesResponse>>()

    fun loadIssues() {
        issues.value = Resource.loading()
        viewModelScope.launch {
            issues.value = repo.getOpenIssueOrderIds(hashMapOf("res_id" to AppPreferences.getResId()))
        }
    }

    /** Reloads the issues (a page that changed one closed). */
    fun refreshIssues() = loadIssues()

    companion object {
        const val TAG = "CustomerIssuesVM"

        /** A picked date range as the filter button shows it: "1 Dec - 15 Dec". */
        fun formatDateRange(startDate: java.util.Date?, endDate: java.util.Date?): String {
            val format = java.text.SimpleDateFormat("d MMM", java.util.Locale.getDefault())
            return listOfNotNull(startDate, endDate).joinToString(" - ") { format.format(it) }
        }
    }
}
