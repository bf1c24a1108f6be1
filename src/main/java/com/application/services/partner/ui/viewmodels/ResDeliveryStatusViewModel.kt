/*
 * Fetches the current outlet's delivery status in viewModelScope and puts a success or error into
 * job. No loading value is posted, so job keeps its last value, starting at null, until an answer
 * comes.
 */
package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.network.ConfigsAPI
import com.application.services.partner.utils.AppPreferences
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch

/** Why the outlet does not take deliveries: its delivery status (`merchant-app/restaurant/delivery-status`), loaded into job. */
class ResDeliveryStatusViewModel(
    private val api: ConfigsAPI = RetrofitHelper.createService(ConfigsAPI::class.java, "Zomato-Android-Merchant"),
) : ViewModel() {
    val job = MutableLiveData<Resource<ResDeliveryStatusResponse>?>()

    fun fetchData() {
        viewModelScope.launch {
            // The outlet id is read on each call, so after an outlet switch the next fetch asks
            // about the new outlet.
            job.value = runCatching { api.fetchResDeliveryStatus(AppPreferences.getResId()) }.fold(
                { Resource.success(it) },
                { Resource.error(it.message) },
            )
        }
    }
}
