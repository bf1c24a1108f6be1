package com.application.services.partner.order.viewmodels.deliverystaff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.deliverystaff.response.DeliveryStaffListResponse
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The outlet's own delivery staff for the assign sheet: loading, then the list, or why it could not be had. */
class DeliveryStaffViewModel(private val ordersApi: OrdersAPI) : ViewModel() {

    val staffState = MutableLiveData<Resource<DeliveryStaffListResponse?>>()

    suspend fun loadDeliveryStaff() {
        staffState.value = runCatching { ordersApi.getDeliveryStaff(AppPreferences.getResId()) }
            .fold({ Resource.success(it) }, { Resource.error(it.message) })
    }

    /** The rows of [data]: one a staff member with an id, then its second button; none when it lists no staff. */
    suspend fun populateDeliveryStaffData(data: DeliveryStaffListResponse): List<ListItem> {
        val staff = data.staff.orEmpty().mapNotNull { member -> member.id?.let { DeliveryStaffListRVData(it, member.name, member.phone) } }
        if (staff.isEmpty()) return emptyList()
        return staff + listOfNotNull(data.secondaryButton?.let { ButtonData(text = it.text, deeplink = it.deepLink) })
    }
}
