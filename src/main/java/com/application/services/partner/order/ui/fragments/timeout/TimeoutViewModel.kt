/*
 * Loads the outlet's order timeout and sends its acknowledgement, each as a LiveData that emits
 * loading and then success or error. Both requests use the outlet id from AppPreferences.
 * Acknowledging can also push a follow-up action to [uiEvent].
 */
package com.application.services.partner.order.ui.fragments.timeout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.TimeoutAcknowledgement
import com.application.services.partner.order.models.TimeoutData
import com.application.services.partner.order.repos.OrdersAPI
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.LiveEvent

/**
 * The outlet's order timeout: its details, and its acknowledgement under the type of the action
 * the outlet took. [uiEvent] carries the action the backend names next, if any.
 */
class TimeoutViewModel(private val ordersApi: OrdersAPI) : ViewModel() {

    /**
     * Set only by a successful acknowledgement whose response carries a clickAction. The liveData
     * builder runs on the main dispatcher by default, so setValue runs on the main thread.
     */
    val uiEvent = LiveEvent<ClickActionData>()

    /**
     * Each call builds a new LiveData, and the request runs again each time one of them becomes
     * active. A thrown request becomes an error carrying the exception's message.
     */
    fun getTimeoutDetails(): LiveData<Resource<TimeoutData>> = liveData {
        emit(Resource.loading())
        emit(runCatching { ordersApi.getOrderTimeout(AppPreferences.getResId()) }
            .fold({ Resource.success(it) }, { Resource.error(it.message) }))
    }

    fun acknowledgeTimeout(type: String): LiveData<Resource<TimeoutAcknowledgement>> = liveData {
        emit(Resource.loading())
        // The response's clickAction is pushed to [uiEvent] before success is emitted, so the
        // event comes ahead of the success resource.
        emit(runCatching { ordersApi.acknowledgeOrderTimeout(AppPreferences.getResId(), type) }.fold(
            { response -> response.clickAction?.let { uiEvent.setValue(it) }; Resource.success(response) },
            { Resource.error(it.message) },
        ))
    }
}
