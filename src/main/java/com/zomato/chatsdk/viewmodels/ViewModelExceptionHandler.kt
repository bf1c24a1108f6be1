package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A failed location update of the share-location page: the page gets an error answer, and the failure is logged. */
class ViewModelExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val vm: ChatSdkShareLocationVM,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.getLocationData().postValue(ApiResponse.error(exception.toString()))
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "update_location")
    }
}
