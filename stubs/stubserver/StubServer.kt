/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (JDK httpserver)
 * that the start command and the tests run. The app reaches it through its own base-URL setting
 * ("api_end_point" in the "application_settings" preferences; pointAppAt writes it), read by the network kit.
 * Every answer comes from the server's own in-memory state; nothing is canned.
 *
 * How a part adds its endpoints: write stubs/stubserver/<Name>Routes.kt holding one top-level
 * `fun <name>Routes(server: StubServer)` that keeps its state in local vals (so each server has its own copy)
 * and registers handlers, e.g.
 *     server.post("merchant-app/thing/{id}/save") { call -> val user = server.sessions.require(call); ...; json(result) }
 * then add `::<name>Routes` to ROUTE_SETS in Routes.kt (one line). Paths are relative to the base URL, without
 * a leading slash; `{name}` matches one segment (call.pathParam("name")). Handlers run one at a time, so their
 * state needs no locking; throw ApiError(status, message) to answer with an error (its message both at the top and
 * under "error", where the supplies module reads it).
 */
package stubserver

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

class StubServer private constructor() {

    class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        private val params: Map<String, String>,
        /** The body as sent (a file's bytes). */
        val bytes: ByteArray = body.toByteArray(),
    ) {
        fun pathParam(name: String): String = params.getValue(name)
        fun header(name: String): String? = headers[name.lowercase()]
        /** Query parameters and, for form posts, the form fields. */
        fun param(name: String): String? = query[name] ?: form()[name]
        fun form(): Map<String, String> =
            if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseQuery(body) else emptyMap()
        fun json(): JsonObject = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
    }

    class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap(),
        val bytes: ByteArray = body.toByteArray())

    class ApiError(val status: Int, message: String) : RuntimeException(message)

    /** Sign-in state shared by every part: tokens issued to users, checked on each authenticated call. */
    class Sessions {
        private val userByToken = HashMap<String, String>()
        fun issue(userId: String): String = issue(userId, "")
        /** A new token of [userId]'s, starting with [prefix] (the kind of token, e.g. a chat's). */
        fun issue(userId: String, prefix: String): String = (prefix + UUID.randomUUID()).also { userByToken[it] = userId }
        fun userOf(call: Call): String? = call.header(ACCESS_TOKEN_HEADER)?.let { userByToken[it] }
        fun require(call: Call): String = userOf(call) ?: throw ApiError(401, "Not signed in")
        fun revoke(token: String) { userByToken.remove(token) }
        /** Ends every session of [userId], on whatever device it was signed in. */
        fun revokeAll(userId: String) { userByToken.values.removeAll { it == userId } }
        /** Replaces a valid token by a new one for the same user; an unknown token gets nothing. */
        fun renew(token: String): String? = userByToken.remove(token)?.let { issue(it) }
    }

    private class Route(val method: String, val segments: List<String>, val handler: StubServer.(Call) -> Reply)

    private val routes = ArrayList<Route>()
    // The port of the run's first server where it is free again: services the app built in an earlier test keep the address they were made with.
    private val http: HttpServer = try {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    } catch (e: java.net.BindException) {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    }.also { port = it.address.port }
    val gson = Gson()
    val sessions = Sessions()
    /** The outlets a user may run; the partner data routes answer it from their users (the one source every part reads). */
    var outletsOf: (userId: String) -> Set<String> = { emptySet() }
    /** The POS an outlet's menu is kept on (null: none), from the partner data routes' outlets. */
    var posOf: (resId: String) -> String? = { null }
    /** Whether an outlet has an account manager (its details' `am_details`), from the partner data routes' outlets. */
    var hasManager: (resId: String) -> Boolean = { false }
    /** The OTP last sent to a user for a flow (`merchant-app/otp/send`'s source), kept by the partner data routes. */
    var sentOtp: (userId: String, source: String) -> String? = { _, _ -> null }
    /** A user's name as their profile holds it (null: unknown), kept by the partner data routes. */
    var nameOf: (userId: String) -> String? = { null }
    /** Files a ticket raised for a user (id, user, subject, issue, first message) in the support routes' one list of tickets. */
    var fileTicket: (id: String, userId: String, subject: String, issue: String, text: String) -> Unit = { _, _, _, _, _ -> }
    /** The user a support ticket is of (null: no such ticket), from that list. */
    var ticketOwner: (id: String?) -> String? = { null }
    /** An outlet's delivery menu items, id to name, kept by the catalogue routes. */
    var menuItemsOf: (resId: String) -> Map<String, String> = { emptyMap() }
    /** Whether an outlet is taken offline now, kept by the partner core routes' online switch. */
    var offlineOf: (resId: String) -> Boolean = { false }
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun get(path: String, handler: StubServer.(Call) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: StubServer.(Call) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: StubServer.(Call) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: StubServer.(Call) -> Reply) = route("DELETE", path, handler)

    private fun route(method: String, path: String, handler: StubServer.(Call) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun json(body: Any?, status: Int = 200): Reply =
        Reply(status, if (body is JsonElement) body.toString() else gson.toJson(body))

    /** Points the app's base-URL setting at this server. */
    fun pointAppAt(context: Context) {
        context.getSharedPreferences("application_settings", Context.MODE_PRIVATE).edit().putString("api_end_point", url).commit()
    }

    private val stopHooks = ArrayList<() -> Unit>()

    /** Runs [hook] when the server stops (a part's own listeners close with it). */
    fun onStop(hook: () -> Unit) { stopHooks += hook }

    fun stop() {
        http.stop(0)
        stopHooks.forEach { it() }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.trim('/')
            val segments = path.split('/')
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val raw = exchange.requestBody.readBytes()
            val body = raw.toString(Charsets.UTF_8)
            synchronized(this) {
                val match = routes.firstNotNullOfOrNull { r -> match(r, exchange.requestMethod, segments)?.let { r to it } }
                    ?: throw ApiError(404, "No route for ${exchange.requestMethod} /$path")
                val call = Call(exchange.requestMethod, path, parseQuery(exchange.requestURI.rawQuery), headers, body, match.second, raw)
                match.first.handler(this, call)
            }
        } catch (e: ApiError) {
            json(mapOf("status" to "failed", "message" to e.message, "error" to mapOf("message" to e.message)), e.status)
        } catch (e: Exception) {
            json(mapOf("status" to "failed", "message" to e.toString()), 500)
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun match(route: Route, method: String, segments: List<String>): Map<String, String>? {
        if (route.method != method || route.segments.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((pattern, actual) in route.segments.zip(segments)) {
            when {
                pattern.startsWith("{") && pattern.endsWith("}") -> params[pattern.substring(1, pattern.length - 1)] = decode(actual)
                pattern != actual -> return null
            }
        }
        return params
    }

    companion object {
        const val ACCESS_TOKEN_HEADER = "X-Access-Token"
        private var port = 0

        /** Starts a server with every part's routes on a free port of 127.0.0.1. */
        fun start(): StubServer = StubServer().apply {
            ROUTE_SETS.forEach { it(this) }
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.createContext("/") { handle(it) }
            http.start()
        }

        private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val eq = it.indexOf('=')
                if (eq < 0) decode(it) to "" else decode(it.substring(0, eq)) to decode(it.substring(eq + 1))
            }
    }
}
