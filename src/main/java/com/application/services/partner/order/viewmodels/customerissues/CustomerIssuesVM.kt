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

/** The outlet's orders with open customer issues, loaded in the mode the screen last set. */
class CustomerIssuesVM(app: Application) : AndroidViewModel(app) {
    private val repo by lazy { OrderApiPresenter(app).ordersRepo }

    var customerIssueMode = CustomerIssueMode.NORMAL
    val issues = MutableLiveData<Resource<GetAllCustomerIssuesResponse>>()

    fun loadIssues() {
        issues.value = Resource.loading()
        viewModelScope.launch {
            issues.value = repo.getOpenIssueOrderIds(hashMapOf("res_id" to AppPreferences.getResId()))
        }
    }

    companion object {
        /** A picked date range as the filter button shows it: "1 Dec - 15 Dec". */
        fun formatDateRange(startDate: java.util.Date?, endDate: java.util.Date?): String {
            val format = java.text.SimpleDateFormat("d MMM", java.util.Locale.getDefault())
            return listOfNotNull(startDate, endDate).joinToString(" - ") { format.format(it) }
        }
    }
}
