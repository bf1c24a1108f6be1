/*
 * Stand-in backend (see StubServer): the chat SDK's tokens, which the app fetches for the signed-in user
 * (AppDataStore, by chat flow; the supplies module's own). State: the token issued to each user per flow.
 */
package stubserver

import java.util.UUID

fun chatRoutes(server: StubServer) {
    val flows = setOf("access", "ticketing", "messaging", "mx_chat", "kam_chat")
    val tokens = HashMap<Pair<String, String>, String>()
    fun token(user: String, flow: String) = tokens.getOrPut(user to flow) { UUID.randomUUID().toString() }

    server.post("merchant-app/chat/token/{flow}") { call ->
        val user = sessions.require(call)
        val flow = call.pathParam("flow")
        if (flow !in flows) throw StubServer.ApiError(404, "No chat flow $flow")
        json(mapOf("token" to token(user, flow)))
    }

    server.post("hp/chat/token") { call ->
        json(mapOf("token" to token(sessions.require(call), "hp")))
    }
}
