/*
 * Runs the chat screen's startup as four numbered steps. Each step's calls run in parallel on
 * Dispatchers.IO and are awaited before the next step starts. After each step the code tracks an
 * analytics event with the step's own duration and the total time since startTime. Any failed step
 * posts its error code to errorCodeLiveData and ends the flow early. isConnectedLiveData only
 * becomes true once all four steps have passed.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun ChatSDKMainActivityVM.initiateStartUpFlowSuspend(startTime: Long) = coroutineScope {
    // STEP 0
    val step0Deferreds = listOf(
        async(Dispatchers.IO) { ZomatoSDK.getApiLayer().fetchChatAuthToken2() },
        async(Dispatchers.IO) { fetchAncestorData2() }
    )
    
    val step0Results = awaitAll(*step0Deferreds.toTypedArray())
    // The pair is read as (success, error code), and the code is posted only on failure.
    val step0CallResults = ChatActionRouter.combineJobResults(step0Results)
    
    val step0EventName = if (step0CallResults.first) "STEP_0_DONE" else "STEP_0_FAILED"
    val step0EndTime = System.currentTimeMillis()
    // This is the first step, so its time_taken and total_time_since_start are the same value.
    val step0Time = step0EndTime - startTime
    AnalyticsTracker2.trackEvent(
        eventName = step0EventName,
        properties = mapOf(
            "current_time" to step0EndTime.toString(),
            "time_taken" to step0Time.toString(),
            "total_time_since_start" to step0Time.toString()
        )
    )

    if (step0EventName == "STEP_0_FAILED") {
        errorCodeLiveData.postValue(step0CallResults.second)
        return@coroutineScope
    }

    // STEP 1
    val step1Deferreds = listOf(
        async(Dispatchers.IO) { sendLogin2() },
        async(Dispatchers.IO) { ChatConstants.fetchProfileConfigs2() },
        async(Dispatchers.IO) { fetchPubSubConfig2() },
        async(Dispatchers.IO) { loadHistory2() }
    )
    
    val step1Results = awaitAll(*step1Deferreds.toTypedArray())
    val loginResponse = step1Results[0] as? ApiResponse<*>
    val profileConfigResponse = step1Results[1] as? ApiResponse<*>
    val pubSubConfigResponse = step1Results[2] as? ApiResponse<*>
    
    // A failed login only counts when hasMissingConfig() is true; otherwise the flow goes on to
    // the config checks. The checks run in order and report the first failure. A missing error, or
    // a result that is not an ApiResponse, gives -1. The loadHistory2 result is never checked.
    val step1CallResults = if (hasMissingConfig() && loginResponse?.status != ResponseStatus.SUCCESS) {
        val errCode = loginResponse?.error?.errorCode ?: -1
        Pair(false, errCode)
    } else if (profileConfigResponse?.status != ResponseStatus.SUCCESS) {
        val errCode = profileConfigResponse?.error?.errorCode ?: -1
        Pair(false, errCode)
    } else if (pubSubConfigResponse?.status != ResponseStatus.SUCCESS) {
        val errCode = pubSubConfigResponse?.error?.errorCode ?: -1
        Pair(false, errCode)
    } else {
        Pair(true, -1)
    }

    val step1EventName = if (step1CallResults.first) "STEP_1_DONE" else "STEP_1_FAILED"
    val step1EndTime = System.currentTimeMillis()
    AnalyticsTracker2.trackEvent(
        eventName = step1EventName,
        properties = mapOf(
            "current_time" to step1EndTime.toString(),
            "time_taken" to (step1EndTime - step0EndTime).toString(),
            "total_time_since_start" to (step1EndTime - startTime).toString()
        )
    )

    if (step1EventName == "STEP_1_FAILED") {
        errorCodeLiveData.postValue(step1CallResults.second)
        return@coroutineScope
    }

    // If the login session asks for the blocker popup, the window counts as loaded with that flag
    // set. The flow then stops before MQTT, so isConnectedLiveData is not posted.
    val exitMeta = (loginResponse?.data as? ChatStateResponse)?.session
    if (exitMeta?.shouldShowBlockerPopup == true) {
        AnalyticsTracker2.trackEvent(
            eventName = "CHAT_WINDOW_LOADED",
            properties = mapOf(
                "var1" to TimeFormatter.formatDuration(System.currentTimeMillis() - startTime),
                "var2" to loaderCount.toString(),
                "shouldShowBlockerPopup" to "true"
            )
        )
        return@coroutineScope
    }

    // Only an explicit false clears authStatus. A null chatConfig falls into the else branch.
    if (ChatConstants.chatConfig?.isEnabled == false) {
        com.zomato.chatsdk.utils.ChatSDKState.authStatus = null
    } else {
        // The call is made on the view model receiver rather than this coroutineScope, and its
        // result is never awaited here.
        this@initiateStartUpFlowSuspend.async(Dispatchers.IO) { GoogleSigninAuthStatusApi2() }
    }

    // STEP 2
    val step2Deferred = async(Dispatchers.IO) { connectMQTT2() }
    // setUpMqtt runs on the current coroutine while connectMQTT2 is already in flight, before its
    // result is awaited.
    ChatActionRouter.setUpMqtt(mqttClient, initData?.getMqttCredentials(), initData?.getTopicConfigs())
    
    // A result that is not an ApiResponse becomes null, so it is treated as STEP_2_FAILED with
    // error code -1.
    val step2Results = step2Deferred.await() as? ApiResponse<*>
    val step2EventName = if (step2Results?.status != ResponseStatus.SUCCESS) "STEP_2_FAILED" else "STEP_2_DONE"
    val step2EndTime = System.currentTimeMillis()
    
    AnalyticsTracker2.trackEvent(
        eventName = step2EventName,
        properties = mapOf(
            "current_time" to step2EndTime.toString(),
            "time_taken" to (step2EndTime - step1EndTime).toString(),
            "total_time_since_start" to (step2EndTime - startTime).toString()
        )
    )

    if (step2EventName == "STEP_2_FAILED") {
        val errCode = step2Results?.error?.errorCode ?: -1
        errorCodeLiveData.postValue(errCode)
        return@coroutineScope
    }

    // STEP 3
    val step3Deferreds = listOf(
        async(Dispatchers.IO) { retryFailedMessages2() }
    )
    
    val step3Results = awaitAll(*step3Deferreds.toTypedArray())
    
    val step3EndTime = System.currentTimeMillis()
    val step3TimeTaken = step3EndTime - step2EndTime
    val step3TotalTime = step3EndTime - startTime
    // A null count is logged as "failed". Step 3 is tracked as done whatever the retry result is.
    val failedCount = step3Results[0] as Int?
    val failedLog = failedCount?.toString() ?: ("failed")
    
    AnalyticsTracker2.trackEvent(
        eventName = "STEP_3_DONE",
        properties = mapOf(
            "current_time" to step3EndTime.toString(),
            "time_taken" to step3TimeTaken.toString(),
            "total_time_since_start" to step3TotalTime.toString(),
            "number_of_failed_messages" to failedLog
        )
    )

    isConnectedLiveData.postValue(true)
    
    // Measured again after the step 3 event, so it can be slightly larger than step3TotalTime.
    val totalLoadTime = System.currentTimeMillis() - startTime
    AnalyticsTracker2.trackEvent(
        eventName = "CHAT_WINDOW_LOADED",
        properties = mapOf(
            "var1" to TimeFormatter.formatDuration(totalLoadTime),
            "var2" to loaderCount.toString()
        )
    )
}
