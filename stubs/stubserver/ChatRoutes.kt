/*
 * Stand-in backend (see StubServer): the supplies module's chat token for the signed-in user
 * (NetworkConstants.HP_PAYLOAD_URL; the partner app's own chat tokens are in PartnerDataRoutes).
 * State: the token issued to each user.
 */
package stubserver

import java.util.UUID

fun chatRoutes(server: StubServer) {
    val tokens = HashMap<String, String>()
    fun token(user: String) = tokens.getOrPut(user) { UUID.randomUUID().toString() }

    server.post("hp/chat/token") { call ->
        json(mapOf("token" to token(sessions.require(call))))
    }
}
