/*
 * Stand-in backend (see StubServer): the order socket. `merchant-app/socket/events` names the events the socket
 * tells of (each with whether it rings and whether it reloads the order lists) and where the socket is: a small
 * web socket server (RFC 6455, text frames) on its own port of 127.0.0.1, since the JDK's HTTP server can't
 * upgrade a connection. A signed-in client (its access token in the handshake) subscribes to outlets by sending
 * {"name":"subscribe","data":{"resIds":[..]}}; the other routes publish what happens to an outlet's orders
 * (publishOrderEvent) to every socket subscribed to that outlet.
 */
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

private val sockets: MutableMap<StubServer, OrderSocket> = Collections.synchronizedMap(WeakHashMap())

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

fun orderSocketRoutes(server: StubServer) {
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

private class OrderSocket(private val server: StubServer) {
    private inner class Client(val socket: Socket) {
        val outlets: MutableSet<String> = Collections.synchronizedSet(HashSet())
        private val out: OutputStream = socket.getOutputStream()

        @Synchronized
        fun send(opcode: Int, payload: ByteArray) {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }
    }

    private val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val clients: MutableList<Client> = Collections.synchronizedList(ArrayList())
    val url = "ws://127.0.0.1:${listener.localPort}/orders"

    init {
        server.onStop { close() }
        Thread({ while (true) { val s = runCatching { listener.accept() }.getOrNull() ?: break; serve(s) } }, "stub-socket").apply {
            isDaemon = true
            start()
        }
    }

    /** Stops listening and drops every client, as the server's stop does. */
    fun close() {
        runCatching { listener.close() }
        clients.toList().forEach { runCatching { it.socket.close() } }
    }

    fun publish(resId: String, text: String) {
        clients.toList().filter { resId in it.outlets }.forEach { runCatching { it.send(1, text.toByteArray()) } }
    }

    private fun serve(socket: Socket) = Thread({
        socket.use {
            val input = DataInputStream(socket.getInputStream())
            val headers = HashMap<String, String>()
            val requestLine = readLine(input)
            while (true) {
                val line = readLine(input)
                if (line.isEmpty()) break
                val colon = line.indexOf(':')
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
            val key = headers["sec-websocket-key"]
            val call = StubServer.Call("GET", "orders", emptyMap(), headers, "", emptyMap())
            val user = synchronized(server) { server.sessions.userOf(call) }
            val out = socket.getOutputStream()
            if (!requestLine.startsWith("GET ") || key == null || user == null) {
                out.write("HTTP/1.1 ${if (user == null) 401 else 400} Refused\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                return@use
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\nX-Connection-Id: ${UUID.randomUUID()}\r\n\r\n").toByteArray())
            out.flush()
            val client = Client(socket)
            clients += client
            try {
                while (true) {
                    val first = input.read()
                    if (first < 0) break
                    val second = input.readUnsignedByte()
                    var length = (second and 0x7f).toLong()
                    if (length == 126L) length = input.readUnsignedShort().toLong()
                    else if (length == 127L) length = input.readLong()
                    val mask = if (second and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                    val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                    mask?.let { m -> for (i in payload.indices) payload[i] = (payload[i].toInt() xor m[i % 4].toInt()).toByte() }
                    when (first and 0x0f) {
                        1 -> subscribe(client, String(payload))
                        8 -> { client.send(8, payload); break }
                        9 -> client.send(10, payload)
                    }
                }
            } catch (e: java.io.IOException) {
                // the client went away
            } finally {
                clients -= client
            }
        }
    }, "stub-socket-client").apply { isDaemon = true; start() }

    private fun subscribe(client: Client, text: String) {
        val message = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        if (message.get("name")?.asString != "subscribe") return
        message.getAsJsonObject("data")?.getAsJsonArray("resIds")?.forEach { client.outlets += it.asString }
    }

    private fun readLine(input: DataInputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) break
            if (c != '\r'.code) line.append(c.toChar())
        }
        return line.toString()
    }
}
