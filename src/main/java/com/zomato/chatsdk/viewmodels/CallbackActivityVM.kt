/*
 * Drives the callback screen's startup and keeps the state it learns. InitialStartupFlow calls the
 * view model's fetch methods two at a time on IO threads. Each of those fetch methods stores a
 * successful result in initData or in the session fields. Once both steps succeed, the flow
 * connects MQTT from initData and posts completion; a failed step posts its error instead.
 * MqttReconnectionConnectTask repeats that connect later from whatever initData then holds. The
 * exception handlers log uncaught coroutine failures under their own labels.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.mqtt.MqttSubscriber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Handles uncaught failures of a coroutine that has it in its context by logging them under the
 * startup flow's source; nothing is posted to the screen.
 */
class InitialStartupExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "callback_initial_startup_flow")
    }
}

/**
 * Runs the callback window startup in two parallel steps (tokens, then pub/sub config and
 * conversation), tracks the timing of each step and connects MQTT once both succeed.
 */
class InitialStartupFlow(
    val startTime: Long,
    val callbackActivityVM: CallbackActivityVM
) {
    /**
     * The caller's scope owns every async call here, so cancelling that scope cancels the fetches.
     * If a call throws instead of returning a failed response, awaitAll rethrows and no step event
     * is tracked.
     */
    suspend fun run(scope: CoroutineScope) {
        // combineJobResults gives a pair: first is whether both jobs succeeded, and second is the
        // error that gets posted on failure.
        val stepZeroResult = ChatActionRouter.combineJobResults(
            awaitAll(
                scope.async(Dispatchers.IO) { ChatActionRouter.fetchAccessToken() },
                scope.async(Dispatchers.IO) { callbackActivityVM.fetchPayloadToken() }
            )
        )
        val stepZeroEvent = if (stepZeroResult.first) "STEP_0_DONE" else "STEP_0_FAILED"
        val stepZeroTime = System.currentTimeMillis()
        // For example, with startTime 1000 and step zero ending at 1400, both time_taken and
        // total_time_since_start are 400, since this step starts at startTime.
        val stepZeroTaken = stepZeroTime - startTime
        AnalyticsTracker2.trackEvent(
            stepZeroEvent,
            mapOf(
                "current_time" to stepZeroTime.toString(),
                "time_taken" to stepZeroTaken.toString(),
                "total_time_since_start" to stepZeroTaken.toString()
            )
        )
        // Returning here means step one never runs after step zero fails.
        if (stepZeroEvent == "STEP_0_FAILED") {
            (callbackActivityVM.startupErrorLiveData as MutableLiveData<Any?>).postValue(stepZeroResult.second)
            return
        }

        val stepOneResult = ChatActionRouter.combineJobResults(
            awaitAll(
                scope.async(Dispatchers.IO) { callbackActivityVM.getPubSubConfig() },
                scope.async(Dispatchers.IO) {
                    // The id is read from the repo at this moment.
                    callbackActivityVM.getCallbackConversation(callbackActivityVM.callbackId)
                }
            )
        )
        val stepOneEvent = if (stepOneResult.first) "STEP_1_DONE" else "STEP_1_FAILED"
        val currentTimeMillis = System.currentTimeMillis()
        // Continuing the example, if step one ends at 1900, time_taken is 500 (measured from
        // stepZeroTime) and total_time_since_start is 900.
        AnalyticsTracker2.trackEvent(
            stepOneEvent,
            mapOf(
                "current_time" to currentTimeMillis.toString(),
                "time_taken" to (currentTimeMillis - stepZeroTime).toString(),
                "total_time_since_start" to (currentTimeMillis - startTime).toString()
            )
        )
        if (stepOneEvent == "STEP_1_FAILED") {
            (callbackActivityVM.startupErrorLiveData as MutableLiveData<Any?>).postValue(stepOneResult.second)
            return
        }

        // mqttClient is a var, so the client current at this point is the one connected.
        val mqttClient = callbackActivityVM.mqttClient
        val initData = callbackActivityVM.initData
        // This needs pubSubConfig from getPubSubConfig and subscription data from the
        // conversation's topics, so it can only follow step one.
        ChatActionRouter.connectMqtt(mqttClient, initData.pubSubConfig, initData.subscriptionData())
        // Completion is posted only after connectMqtt returns, and never after a failed step.
        callbackActivityVM.startupCompletedLiveData.postValue(true)
        val totalTime = System.currentTimeMillis() - startTime
        AnalyticsTracker2.trackEvent(
            "CALLBACK_WINDOW_LOADED",
            mapOf(
                "var1" to TimeFormatter.formatDuration(totalTime),
                "var2" to callbackActivityVM.trackingSource.toString()
            )
        )
    }
}

class CallbackMqttReconnectionExceptionHandler(
    val callbackActivityVM: CallbackActivityVM
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Before logging, the failure is reported as a connection state through the view model's
        // handler.
        callbackActivityVM.connectionStateHandler.reportConnectionState(200, true)
        AnalyticsTracker2.logFlowException(exception, exceptionSource = "mqtt_reconnection_flow")
    }
}

class RetryCallbackExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The URL is built from the close-request path even though the label names a retry.
        val endpoint = ApiUrlBuilder.buildUrl("user/users/callback/closeRequest")
        AnalyticsTracker2.logHandlerException(endpoint, "retry_callback_request", exception)
    }
}

class MqttReconnectionConnectTask(
    val callbackActivityVM: CallbackActivityVM
) {
    /**
     * This reuses initData as the startup flow left it, so it relies on that flow having filled
     * pubSubConfig and the topics.
     */
    suspend fun invoke() {
        val mqttClient = callbackActivityVM.mqttClient
        val initData = callbackActivityVM.initData
        ChatActionRouter.connectMqtt(mqttClient, initData.pubSubConfig, initData.subscriptionData())
    }
}

/**
 * The callback screen's view model: its request (cancel, call again), the session the server
 * answers with, the startup flow's outcome and the live connection's indicator.
 */
class CallbackActivityVM(
    val repo: CallbackActivityRepo,
    var mqttClient: MqttSubscriber,
    val trackingSource: String?,
) : ViewModel() {

    /**
     * The only action at present; submitAction's when must cover each value.
     */
    enum class Action { RETRY }

    /**
     * This is re-read from the repo on every access rather than cached.
     */
    val callbackId: String?
        get() = repo.callbackId

    /** The session's ids and state (resolved: the request is over), as the server last gave them. */
    var sessionId: String? = null
    var conversationId: String? = null
    /**
     * Only onCallbackConversation sets this; applySession leaves it untouched.
     */
    var status: ChatSessionType? = null

    val cancelResponse: MutableLiveData<ApiResponse<StartCallbackSessionResponse>> = MutableLiveData()
    /**
     * It is typed read-only but created mutable, so InitialStartupFlow can cast it and post errors
     * into it.
     */
    val startupErrorLiveData: LiveData<Any?> = MutableLiveData()
    val startupCompletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Shown for a while after the connection comes back; [connectedJob] hides it again. */
    val connectedIndicator: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The job is kept so that a newer reconnect, or a disconnect, can cancel a hide that is still
     * pending.
     */
    var connectedJob: Job? = null

    /** Connection losses since the last connect, and whether a reconnect is under way. */
    var retryCount = 0
    var reconnecting = false

    /**
     * Null fields keep their earlier values. For example, a session with sessionId "s2" and a null
     * conversationId replaces only sessionId.
     */
    fun applySession(session: CallbackSession) {
        session.sessionId?.let { sessionId = it }
        session.conversationId?.let { conversationId = it }
    }

    fun submitAction(action: Action) {
        when (action) {
            // If the response has no data or no session, nothing changes. Uncaught failures go to
            // the handler added to the context.
            Action.RETRY -> viewModelScope.launch(Dispatchers.IO + RequestCallAgainExceptionHandler(CoroutineExceptionHandler)) {
                repo.requestCallAgain().data?.session?.let { applySession(it) }
            }
        }
    }

    /**
     * Delegates to the router's network check each time; nothing is cached.
     */
    fun isOnline(): Boolean = ChatActionRouter.isNetworkAvailable()

    /** What the startup flow learns: the broker and the conversation's topics. */
    val initData = CallbackInitData()

    /**
     * Declared after initData, so initData already exists when this handler receives the view
     * model.
     */
    val connectionStateHandler = CallbackConnectionStateHandler(this)

    /** The payload token the request's session opens with, from the host (the screen's source picks the endpoint). */
    suspend fun fetchPayloadToken(): Serializable? =
        ChatSdkInitializer.requireInitInterface().restoreState(
            HashMap<String, String>().apply { trackingSource?.let { put("source", it) } },
            null
        )

    /** [fetchPayloadToken] resumed by [continuation]: its stored result is the token. */
    internal fun fetchPayloadTokenApiJob(continuation: FetchPayloadTokenContinuation): Any? =
        (continuation.result as Result<*>).getOrThrow()

    /** The broker's config; kept in [initData] when the call succeeds. */
    suspend fun getPubSubConfig(): ApiResponse<PubSubConfigResponse> = onPubSubConfig(repo.getPubSubConfig())

    /** [getPubSubConfig] resumed by [continuation], with the call's stored result. */
    @Suppress("UNCHECKED_CAST")
    internal fun getPubSubConfig(continuation: GetPubSubConfigContinuation): Any? =
        onPubSubConfig((continuation.result as Result<*>).getOrThrow() as ApiResponse<PubSubConfigResponse>)

    /**
     * A non-success response leaves the earlier config in place, and a success with null data
     * stores null. The response comes back unchanged so combineJobResults sees its status.
     */
    private fun onPubSubConfig(response: ApiResponse<PubSubConfigResponse>): ApiResponse<PubSubConfigResponse> {
        if (response.status == ResponseStatus.SUCCESS) initData.pubSubConfig = response.data
        return response
    }

    /** The conversation of the request [callbackId]: its session ids and topics are kept when the call succeeds. */
    suspend fun getCallbackConversation(callbackId: String?): ApiResponse<ChatSessionPubSubChannel> =
        onCallbackConversation(repo.getCallbackConversation(callbackId))

    /** [getCallbackConversation] resumed by [continuation], with the call's stored result. */
    @Suppress("UNCHECKED_CAST")
    internal fun getCallbackConversation(callbackId: String?, continuation: GetCallbackConversationContinuation): Any? =
        onCallbackConversation((continuation.result as Result<*>).getOrThrow() as ApiResponse<ChatSessionPubSubChannel>)

    /**
     * Session ids, status and both topic configs are written only when the status is SUCCESS and
     * data is present. A failure therefore keeps all earlier values.
     */
    private fun onCallbackConversation(
        response: ApiResponse<ChatSessionPubSubChannel>
    ): ApiResponse<ChatSessionPubSubChannel> {
        val conversation = response.data
        if (response.status == ResponseStatus.SUCCESS && conversation != null) {
            applySession(CallbackSession(conversation.sessionId, conversation.conversationId))
            status = conversation.status
            initData.conversationConfig = conversation.pubsubInfo
            initData.conversationUserConfig = conversation.conversationUserPubsubConfig
        }
        return response
    }

    /** The connection is back: the indicator shows, and hides after its wait. */
    fun onReconnect() {
        // Cancelling first stops an older timer from hiding the indicator early. After reconnects
        // at t0 and t1, only t1's timer hides it.
        connectedJob?.cancel()
        connectedIndicator.postValue(true)
        connectedJob = viewModelScope.launch { ResetConnectedIndicatorCoroutine(this@CallbackActivityVM)() }
    }

    /** The connection is gone: the indicator hides. */
    fun onDisconnect() {
        // The pending hide is cancelled so it cannot post again after this.
        connectedJob?.cancel()
        connectedIndicator.postValue(false)
    }
}
