/*
 * Stand-in backend (see StubServer): the supplies module's chat token for the signed-in user (the app's own chat
 * tokens are part J's). State: the token issued to each user.
 */
package stubserver

import java.util.UUID

fun chatRoutes(server: StubServer) {
    val tokens = HashMap<String, String>()

    server.post("hp/chat/token") { call ->
        json(mapOf("token" to tokens.getOrPut(sessions.require(call)) { UUID.randomUUID().toString() }))
    }
}
