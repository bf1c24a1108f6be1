package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.repositories.data.ChatActionRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A failed action send: the window gets the request back with an error answer, and the failure is logged. */
class ActionExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val vm: ChatSDKMainActivityVM,
    private val actionRequest: ChatActionRequest,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.actionRequestLiveData.postValue(actionRequest.copy(response = ApiResponse.error(exception.toString())))
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "send_action_flow")
    }
}
