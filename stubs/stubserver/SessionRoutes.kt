/* Stand-in backend (see StubServer): the session endpoints every signed-in part relies on. */
package stubserver

fun sessionRoutes(server: StubServer) {
    server.post("oauth/token/renew") { call ->
        val token = call.header(StubServer.ACCESS_TOKEN_HEADER) ?: throw StubServer.ApiError(401, "No token")
        json(mapOf("access_token" to (sessions.renew(token) ?: throw StubServer.ApiError(401, "Token not recognised"))))
    }
}
