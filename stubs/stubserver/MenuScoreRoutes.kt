/* Stand-in backend (see StubServer): the menu module's menu score details. */
package stubserver

/**
 * GET merchant-app/menu/score/details?res_id=: the intro of the outlet's menu score and its calculating screen.
 * The first ask for an outlet starts its calculation; the calculating screen is held for what is left of it.
 */
fun menuScoreRoutes(server: StubServer) {
    val calculationMillis = 3_000L
    val calculationStarts = HashMap<String, Long>()   // res id -> when its calculation started

    server.get("merchant-app/menu/score/details") { call ->
        sessions.require(call)
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        val started = calculationStarts.getOrPut(resId) { System.currentTimeMillis() }
        val left = (calculationMillis - (System.currentTimeMillis() - started)).coerceAtLeast(0)
        json(
            mapOf(
                "status" to "success",
                "intro" to mapOf(
                    "text" to "**Know your menu score**\nSee how complete your menu is for outlet $resId.",
                    "primary_button_text" to "Calculate now",
                    "secondary_button_text" to "Later",
                ),
                "calculation_screen_data" to mapOf(
                    "title" to if (left > 0) "Calculating your menu score" else "Your menu score is ready",
                    "delay" to left,
                ),
            )
        )
    }
}
