package com.application.services.partner.network.socket

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.services.partner.data.model.socket.EventObject
import com.application.services.partner.data.model.socket.SocketEvent
import com.application.services.partner.data.model.socket.SocketEventData
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.AlertManager
import com.application.services.partner.utils.AppDataStore
import com.application.services.partner.utils.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID

/**
 * The order-alert socket. While the home runs an outlet it keeps a web socket to the server (its
 * address and the events it tells of come from `merchant-app/socket/events`), subscribes it to the
 * outlet and hands each event the server lists on as an [AlertEvent] (AlertManager.alertEvents).
 * The connection's state is [socketState]. Both streams are observed through part M's merged
 * observers, case 0 of each: ObserverDispatcher (a lost socket is opened again at once, an open one
 * checked after [retryDelay]) and SwitchingObserver (the alert, 500 ms after the last event).
 */
class SocketService : Service() {

    val handler = Handler(Looper.getMainLooper())

    /** How long after connecting the merged observer checks the socket again, in ms; also the wait before a failed events request is asked again. */
    var retryDelay = 5_000L

    /** The open connection's id (the server's, else one of the app's), sent with the alerts' analytics. */
    var connectionId: String? = null

    /** The alert waiting to be shown; a newer event within 500 ms replaces it. */
    var pendingAlert: Runnable? = null

    private val client = OkHttpClient()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val gson = Gson()
    private val observers = ArrayList<Pair<LiveData<Any?>, Observer<Any?>>>()
    private var events: Map<String, EventObject> = emptyMap()
    private var webSocket: WebSocket? = null
    private var subscribedResId: String? = null
    private var connecting = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        observeThrough(ObserverDispatcher(this, 0), socketState)
        observeThrough(SwitchingObserver(this, 0), AlertManager.alertEvents)
        connect()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        connect()
        return START_STICKY
    }

    override fun onDestroy() {
        observers.forEach { (data, observer) -> data.removeObserver(observer) }
        observers.clear()
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        webSocket?.close(1000, null)
        webSocket = null
        super.onDestroy()
    }

    /**
     * Opens the socket for the current outlet, unless one is open for it or opening; a socket of another
     * outlet (switched since) is closed first. Without an outlet the service stops.
     */
    fun connect() {
        val resId = AppPreferences.getResId()
        if (webSocket != null && resId != subscribedResId) {
            webSocket?.close(1000, null)
            webSocket = null
        }
        if (webSocket != null || connecting) return
        if (resId.isBlank()) {
            stopSelf()
            return
        }
        connecting = true
        socketState.value = STATE_CONNECTING
        scope.launch {
            val response = AppDataStore.configsRepo.fetchSocketEvents().getOrNull()
            val url = response?.socketUrl
            connecting = false
            if (response == null || url.isNullOrBlank()) {
                // Asked again after retryDelay (state 3 would have the merged observer reconnect at once).
                handler.postDelayed(::connect, retryDelay)
                return@launch
            }
            events = response.socketEvents.orEmpty().mapNotNull { event -> event.name?.let { it to event } }.toMap()
            val request = Request.Builder().url(url).apply {
                accessToken()?.let { header(RetrofitHelper.ACCESS_TOKEN_HEADER, it) }
            }.build()
            // The outlet may have been switched while the socket's address was asked for.
            val outlet = AppPreferences.getResId().ifBlank { resId }
            subscribedResId = outlet
            webSocket = client.newWebSocket(request, Listener(outlet))
        }
    }

    private fun accessToken(): String? =
        runCatching { NetworkConfigHolder.getNetworkConfig(NETWORK_TAG).preferences.accessToken }.getOrNull()
            ?.takeIf { it.isNotEmpty() }

    @Suppress("UNCHECKED_CAST")
    private fun observeThrough(observer: Observer<Any?>, data: LiveData<*>) {
        (data as LiveData<Any?>).observeForever(observer)
        observers += data to observer
    }

    /** The alert a server message tells of: only the events the server listed, rung and refreshed as it listed them. */
    private fun alertOf(message: JsonObject): AlertEvent? {
        val name = message.get("name")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        val event = events[name] ?: return null
        val data = message.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
        val orderId = data?.get("order_id")?.takeIf { it.isJsonPrimitive }?.asString
        val ring = event.isToRing == true
        val refresh = event.isToOpen == true
        return when (name) {
            "new_order" -> AlertEvent.NewOrder(orderId, ring, refresh)
            "status_refresh" -> AlertEvent.StatusRefresh(ring, refresh)
            else -> AlertEvent.OrderUpdate(
                orderId,
                data?.get("update_type")?.takeIf { it.isJsonPrimitive }?.asString ?: name,
                ring,
                refresh
            )
        }
    }

    private inner class Listener(private val resId: String) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            connectionId = response.header("X-Connection-Id") ?: UUID.randomUUID().toString()
            webSocket.send(gson.toJson(SocketEvent("subscribe", SocketEventData(resIds = listOf(resId)))))
            socketState.postValue(STATE_CONNECTED)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            alertOf(message)?.let { AlertManager.alertEvents.postValue(it) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = lost(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost(webSocket)

        private fun lost(socket: WebSocket) {
            handler.post {
                if (webSocket === socket) {
                    webSocket = null
                    socketState.value = STATE_DISCONNECTED
                }
            }
        }
    }

    companion object {
        const val STATE_CONNECTING = 0
        const val STATE_CONNECTED = 1
        const val STATE_DISCONNECTED = 3
        private const val NETWORK_TAG = "Zomato-Android-Merchant"

        /** The socket's state, as the merged observer reads it. */
        val socketState = MutableLiveData<Int>()
    }
}
