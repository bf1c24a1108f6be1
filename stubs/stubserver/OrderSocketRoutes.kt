/*
 * Stand-in backend (see StubServer): the order socket. `merchant-app/socket/events` names the events the socket
 * tells of (each with whether it rings and whether it reloads the order lists) and where the socket is: OkHttp's
 * MockWebServer on its own port of 127.0.0.1 (the JDK's HTTP server can't upgrade a connection), which upgrades a
 * signed-in client's handshake (its access token in the headers) to a web socket. The client subscribes to outlets
 * by sending {"name":"subscribe","data":{"resIds":[..]}}; the other routes publish what happens to an outlet's
 * orders (publishOrderEvent) to every socket subscribed to that outlet. The socket server stops with the stand-in.
 */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.Collections

private val sockets: MutableMap<StubServer, OrderSocket> = Collections.synchronizedMap(HashMap())

/** Tells every socket subscribed to [resId] of an event [name] about [orderId]. */
fun StubServer.publishOrderEvent(resId: String, name: String, orderId: String, updateType: String? = null) {
    val message = JsonObject().apply {
        addProperty("name", name)
        add("data", JsonObject().apply {
            addProperty("order_id", orderId)
            updateType?.let { addProperty("update_type", it) }
        })
    }
    sockets[this]?.publish(resId, message.toString())
}

/** How many open sockets are subscribed to [resId] (a subscription arrives after the socket opens). */
fun StubServer.subscribersOf(resId: String): Int = sockets[this]?.subscribersOf(resId) ?: 0

/** Closes every open socket from the server's side (the app loses its socket and opens it again). */
fun StubServer.dropOrderSockets() = sockets[this]?.dropAll()

fun orderSocketRoutes(server: StubServer) {
    server.onStop { sockets.remove(server)?.close() }
    server.get("merchant-app/socket/events") { call ->
        sessions.require(call)
        val socket = sockets.getOrPut(this) { OrderSocket(this) }
        json(JsonObject().apply {
            addProperty("status", "success")
            addProperty("socket_url", socket.url)
            add("socket_events", gson.toJsonTree(listOf(
                mapOf("name" to "new_order", "to_ring" to true, "to_open" to true),
                mapOf("name" to "order_update", "to_ring" to false, "to_open" to true),
                mapOf("name" to "status_refresh", "to_ring" to false, "to_open" to true),
            )))
        })
    }
}

private class OrderSocket(private val stub: StubServer) {
    /** Each open socket and the outlets it subscribed to. */
    private val clients: MutableMap<WebSocket, MutableSet<String>> = Collections.synchronizedMap(HashMap())

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            clients[webSocket] = Collections.synchronizedSet(HashSet())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            if (message.get("name")?.asString != "subscribe") return
            message.getAsJsonObject("data")?.getAsJsonArray("resIds")?.forEach { clients[webSocket]?.add(it.asString) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            clients -= webSocket
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            clients -= webSocket
        }
    }

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val token = request.getHeader(StubServer.ACCESS_TOKEN_HEADER)
                val call = StubServer.Call("GET", "orders", emptyMap(),
                    token?.let { mapOf(StubServer.ACCESS_TOKEN_HEADER.lowercase() to it) }.orEmpty(), "", emptyMap())
                val user = synchronized(stub) { stub.sessions.userOf(call) }
                return if (user == null) MockResponse().setResponseCode(401)
                else MockResponse().withWebSocketUpgrade(listener)
            }
        }
        start(InetAddress.getLoopbackAddress(), 0)
    }
    val url = "ws://127.0.0.1:${server.port}/orders"

    fun publish(resId: String, text: String) {
        synchronized(clients) { clients.filterValues { resId in it }.keys.toList() }.forEach { it.send(text) }
    }

    fun subscribersOf(resId: String) = synchronized(clients) { clients.values.count { resId in it } }

    fun dropAll() = synchronized(clients) { clients.keys.toList() }.forEach { it.close(1001, "going away") }

    fun close() = runCatching { server.shutdown() }
}
